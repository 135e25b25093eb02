/*
 * Compound layout that shows recommended practice entries in a three-column grid and opens the
 * personal practice screen for a tapped entry. init builds the adapter and grid, then attaches the
 * click listener before the adapter. setList replaces both the field and the adapter data, and the
 * click handler reads the field, so the looked-up item matches what is shown.
 */
package com.cyrolio.Practice;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Practice.Activity.PersonalPracticeActivity;
import com.cyrolio.Practice.Adapter.RecommendTrainAdapter;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PracticeRecommendView extends LinearLayout {

    public PracticeRecommendView(Context context) {
        this(context, null);
    }

    public PracticeRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //声明控件
    private RecyclerView rvRecommend;

    //声明变量
    private RecommendTrainAdapter adapter;

    private List<PersonalModel> list = new ArrayList<>();

    public void setList(List<PersonalModel> list) {
        // The click handler indexes this field, so reassigning it keeps position lookups in step
        // with the adapter's new data.
        this.list = list;
        adapter.setList(list);
    }

    //初始化方法
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_practice_recommend, this, true);
        rvRecommend = view.findViewById(R.id.rv_recommend);

        // Starts with the empty list; entries appear once setList is called.
        adapter = new RecommendTrainAdapter(list);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 3, GridLayoutManager
                .VERTICAL, false);
        rvRecommend.setLayoutManager(layoutManager);
        // The span count of 3 matches the layout manager's; 5dp is converted to pixels, so on a
        // density of 2 the gap is 10px.
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(context, 5), false));
        // With no item animator, refreshes from setList redraw at once without change animations.
        rvRecommend.setItemAnimator(null);

        // Child-click events fire only for child views the adapter registers for them, not for a
        // tap on the whole cell.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, PersonalPracticeActivity.class);
                // Position indexes the field, so it relies on the field and adapter holding the
                // same list.
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        rvRecommend.setAdapter(adapter);
    }

}
