/*
 * Compound layout showing the details of one skills offer. init inflates the layout and caches six
 * text views, and setModel formats the SkillsModel fields into them, so the model passed in must
 * not be null.
 */
package com.cyrolio.Practice;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.R;

public class PracticeInfoView extends LinearLayout {

    public PracticeInfoView(Context context) {
        this(context, null);
    }

    public PracticeInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //声明控件
    private TextView tvType;

    private TextView tvPrice;

    private TextView tvService;

    private TextView tvContent;

    private TextView tvDate;

    private TextView tvRange;

    public void setModel(SkillsModel model) {
        tvType.setText(model.getTrainingCategory());

        // Wraps the count in fixed wording, so a count of 5 shows that number between the prefix
        // and the "people" suffix.
        tvService.setText("服务" + model.getServiceNum() + "人");

        tvContent.setText(model.getIntroduction());

        // Weeks and start time are joined with no separator, so "Mon", "09:00" and "18:00" display
        // as "Mon09:00 - 18:00".
        tvDate.setText(model.getWeeks() + model.getStartTime() + " - " + model.getEndTime());

        // City and area are joined directly, with no space or separator between them.
        tvRange.setText(model.getCity() +model.getArea());

        // HTML markup colours the price red and the per-hour suffix grey within one text view.
        tvPrice.setText(Html.fromHtml("<font color='#D12C2C'>" + model
                .getPrice() + "</font><font color='#727272'>/小时</font>"), null);
    }

    //初始化方法
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_practice_info, this, true);
        tvType = view.findViewById(R.id.tv_type);
        tvPrice = view.findViewById(R.id.tv_price);
        tvService = view.findViewById(R.id.tv_service_number);
        tvContent = view.findViewById(R.id.tv_content);
        tvDate = view.findViewById(R.id.tv_date);
        // The range text lives in the view with id tv_arrange.
        tvRange = view.findViewById(R.id.tv_arrange);
    }

}
