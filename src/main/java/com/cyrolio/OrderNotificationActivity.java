/*
 * Shows the order notification screen. It sets the status bar colour, then uses a TitleView to set
 * the title text and background. The RecyclerView gets a vertical layout and an adapter built from
 * a list of five empty strings. createPresenter returns null, so nothing here asks a presenter for
 * data.
 */
package com.cyrolio;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolio.Adapter.OrderNotificationAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.leaf.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderNotificationActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.view_title)
    RelativeLayout viewTitle;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rv_order_notification)
    RecyclerView rvOrderNotification;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getColor(R.color.bg_gray_FA));
    }

    @Override
    protected void initData() {
        // TitleView is built around this activity, and its public textView and rl_title fields are
        // set directly below.
        TitleView titleView = new TitleView(this);

        titleView.textView.setText("订单通知");
        titleView.rl_title.setBackgroundResource(R.color.bg_gray_FA);
        // The adapter receives five entries, all empty strings; no text for them is set in this
        // class.
        List<String>list = new ArrayList<>();
        for(int i=0;i<5;i++){
            list.add("");
        }

        OrderNotificationAdapter adapter = new OrderNotificationAdapter(list);
        // RecyclerView lays out no items until it has a layout manager, and LinearLayoutManager
        // gives a vertical list.
        rvOrderNotification.setLayoutManager(new LinearLayoutManager(this));
        rvOrderNotification.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_notification;
    }

    @Override
    protected BasePresenter createPresenter() {
        // With a null presenter, code in this activity must not rely on mPresenter.
        return null;
    }
}
