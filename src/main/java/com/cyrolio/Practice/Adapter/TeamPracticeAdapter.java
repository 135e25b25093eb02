/*
 * Renders team-practice rows from TeamList. A status badge takes its text and background color
 * from the status code, and the row also shows distance, area, category, venue, start time,
 * sign-up count and icon. Taps on cl_team are reported as child clicks.
 */
package com.cyrolio.Practice.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.R;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * 球队练球
 */
public class TeamPracticeAdapter extends BaseQuickAdapter<TeamList, BaseViewHolder> implements LoadMoreModule {
    private int types = 0;

    public TeamPracticeAdapter(List<TeamList> data, int types) {
        super(R.layout.item_team_practice_2, data);
        addChildClickViewIds(R.id.cl_team);

        this.types = types;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamList item) {
        String s1 = item.getStatus();
        String s2 = "";
        int color = 0;

        // Status codes "0" to "6" each map to a label, and all but "1" also set a badge color.
        // Status "1" keeps color 0, which is fully transparent, and an unknown code leaves an
        // empty label with color 0. A null status throws NullPointerException at the switch.
        switch (s1){
            case "0":
                color = Color.parseColor("#FF2CD18A");
                s2 = "正在报名";
                break;

            case "1":
                s2 = "已报名";
                break;
            case "2":
                color = Color.parseColor("#FFF49044");
                s2 = "报名截止";
                break;
            case "3":
                color = Color.parseColor("#FFE9655D");
                s2 = "报名满员";
                break;
            case "4":
                color = Color.parseColor("#FF6AA3F1");
                s2 = "进行中";
                break;
            case "5":
                color = Color.parseColor("#FFAAABAC");
                s2 = "已结束";
                break;

            case "6":
                color = Color.parseColor("#FFAAABAC");
                s2 = "已取消";
                break;
        }

        // A new rounded drawable is built on every bind with fill and stroke in the same color, so
        // the border blends into the fill.
        Drawable drawableNor = new DrawableCreator.Builder()
                .setCornersRadius(4)
                .setSolidColor(color)
                .setStrokeColor(color).build();

        TextView textView = helper.getView(R.id.tv_bm);
        textView.setBackground(drawableNor);

        // The start time loses its last three characters, so "09:30:00" becomes "09:30". A value
        // shorter than three characters throws StringIndexOutOfBoundsException. The count reads
        // signed-up over capacity, so 8 and 12 give "报名人数 8/12人".
        helper.setText(R.id.tv_distence, item.getDistance()+"km")
                .setText(R.id.tv_address, item.getArea())
                .setText(R.id.tv_type, item.getTrainingCategory())
                .setText(R.id.tv_name, item.getVenueName())
                .setText(R.id.tv_date, item.getStartTime().substring(0, item.getStartTime().length()-3))
                .setText(R.id.tv_number, "报名人数 "+item.getSignupNumbers()+"/"+item.getNumbers()+"人")
                .setText(R.id.tv_bm, s2);

        CircleTextImageView logoView = helper.getView(R.id.civ_logo);

        Glide.with(getContext()).load(item.getIcon()).into(logoView);
    }
}
