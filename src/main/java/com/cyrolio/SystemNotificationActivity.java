/*
 * Shows a system notification screen. initData sets the title text and gray title background and
 * fills the RecyclerView through SysNotificationAdapter. setStatusBar tints the status bar with
 * the same gray, so the bar and the title blend together.
 */
package com.cyrolio;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolio.Adapter.SysNotificationAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.leaf.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemNotificationActivity extends BaseActivity
{
    @BindView(R.id.rv_system)
    RecyclerView rvSystem;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notification;
    }

    @Override
    protected void initData() {
        TitleView titleView=new TitleView(this);
        titleView.textView.setText("系统通知");
        titleView.rl_title.setBackgroundResource(R.color.bg_gray_FA);
        // Five empty strings give the adapter five placeholder items; it gets no real notification
        // data here.
        List<String> list=new ArrayList<>();
        for (int i=0;i<5;i++){
            list.add("");
        }
        SysNotificationAdapter adapter=new SysNotificationAdapter(list);
        // The vertical LinearLayoutManager is set before the adapter so the list can lay out its
        // rows.
        rvSystem.setLayoutManager(new LinearLayoutManager(this));
        rvSystem.setAdapter(adapter);


    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base implementation, so this color is the last one applied;
        // Context.getColor(int) needs API 23 or higher.
        StatusBarUtil.setColor(this, getColor(R.color.bg_gray_FA));
    }
}
