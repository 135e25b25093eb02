/*
 * Screen that shows the fitness list in a StickyRecyclerView with pinned headers, plus a search
 * field, both bound from activity_fitness by annotation. initData builds the list data, gives the
 * view a vertical layout manager and header decoration, and hands the data to a FitnessAdapters
 * with pinned position 1. createPresenter returns null, so no presenter backs this screen.
 */
package com.cyrolio;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cyrolio.Adapter.FitnessAdapters;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.Fitness;
import com.example.stickylib.PinnedHeaderItemDecoration;
import com.example.stickylib.StickyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FitnessActivity extends BaseActivity {


    @BindView(R.id.rv_fitness)
    StickyRecyclerView rvFitness;
    @BindView(R.id.et_search)
    EditText etSearch;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fitness;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        initRecycler();
    }

    private void initRecycler(){
        // The loop runs 20 times and adds one entry each pass, so the adapter receives a 20-item
        // list.
        List<String> mDatas = new ArrayList<>();
        for (int i = 0; i 	< 20 ; i++) {
            Fitness fitness = new Fitness();
            fitness.setAddress("上海市天盛广场");
            fitness.setName("CT健身房");
            fitness.setDistance("11km");
            fitness.setOpeningHours("8:00 - 12:00");
            fitness.setStar(3);
            fitness.setPhone("13900000000");
            mDatas.add("fitness");
        }
        //设置布局管理器
        rvFitness.setLayoutManager(new LinearLayoutManager(mContext));
        //添加悬浮文字样式
        rvFitness.addItemDecoration(new PinnedHeaderItemDecoration());
        // Set before the adapter is attached, so the view is fully configured when data arrives.
        rvFitness.setTouchCount(3);
        //构建数据,加载到适配器中
        FitnessAdapters adapter = new FitnessAdapters(mDatas,this);
        //指定悬停的位置
        adapter.isPinnedPosition(1);
        //加载适配器
        rvFitness.setAdapter(adapter);
    }
}
