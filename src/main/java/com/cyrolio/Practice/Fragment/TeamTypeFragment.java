/*
 * Hosts two TeamPracticeFragment tabs in a ViewPager, each given a status index and this
 * fragment's own location argument. It also offers a bubble menu for choosing which teams those
 * lists show. Picking a menu item updates the tv_select label, closes the menu and posts a BEvent
 * tagged "team" whose type holds the choice, 0, 1 or 2. Every registered TeamPracticeFragment then
 * reloads with that filter. No presenter is used.
 */
package com.cyrolio.Practice.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.cyrolio.Adapter.MyPagerAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TeamTypeFragment extends BaseFragment {

    @BindView(R.id.tab_team)
    TabLayout tabTeam;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.vp_type)
    ViewPager vpType;

    private BubbleDialog bubbleDialog;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_type;
    }

    @Override
    public void lazyInit(View inflate, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Requires an "address" argument, which is passed unchanged to both tabs.
        AMapLocation data = getArguments().getParcelable("address");
        initViewPager(data);

    }

    private void initViewPager(AMapLocation data) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("进行中");
        title.add("已结束");
        // The tab index doubles as the status: the first title gets 0, the second 1.
        for (int i = 0; i < title.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", i);
            bundle.putParcelable("address", data);
            TeamPracticeFragment fragment = new TeamPracticeFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager ties the tab fragments' lifecycle to this fragment.
        vpType.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mContext, fragments, title));
        tabTeam.setupWithViewPager(vpType);
        vpType.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both tab fragments alive, so both keep their
        // lists and receive filter events.
        vpType.setOffscreenPageLimit(2);
    }


    @OnClick(R.id.tv_select)
    void viewClick(View view) {
        // A new bubble layout is built on every click, but it is only attached when the dialog is
        // first created.
        BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        bubbleLayout.setLookPosition(2);
        bubbleLayout.setLookWidth(8);
        bubbleLayout.setLookLength(10);
        bubbleLayout.setBubbleColor(Color.parseColor("#FFF3F3F3"));
        // The dialog and its content are built once and cached for later clicks.
        if (bubbleDialog == null) {
            View viewByResource = LayoutInflater
                    .from(mContext)
                    .inflate(R.layout.dialog_team_info, null);
            TextView tvShare = viewByResource.findViewById(R.id.tv_share);
            TextView tvCancel = viewByResource.findViewById(R.id.tv_cancel);
            TextView tvEdit = viewByResource.findViewById(R.id.tv_edit);
            final TextView tvDel = viewByResource.findViewById(R.id.tv_del);
            tvShare.setVisibility(View.GONE);
            tvEdit.setText("全部");
            tvDel.setText("我参与的");
            tvCancel.setText("我发布的");
            // One event object is shared by the three listeners, and each sets its type just
            // before posting.
            BEvent event = new BEvent();
            event.setTag("team");
            tvDel.setOnClickListener(v -> {
                tvSelect.setText("我参与的");
                bubbleDialog.cancel();
                // The choice-to-type mapping is tv_edit 0, tv_cancel 1, tv_del 2, and the receiver
                // stores it as the "filter" request parameter.
                event.setType(2);
                EventBus.getDefault().post(event);
            });
            tvCancel.setOnClickListener(v -> {
                tvSelect.setText("我发布的");
                bubbleDialog.cancel();
                event.setType(1);
                EventBus.getDefault().post(event);
            });
            tvEdit.setOnClickListener(v -> {
                event.setType(0);
                tvSelect.setText("全部");
                EventBus.getDefault().post(event);
                bubbleDialog.cancel();
            });
            bubbleDialog = new BubbleDialog(mContext)
                    .setClickedView(tvSelect)
                    .autoPosition(Auto.UP_AND_DOWN)
                    // 将定义好的BubbleLayout对象添加到dialog中
                    .setBubbleLayout(bubbleLayout)
                    // 设置一个View对象，将要显示的布局加入其中
                    .addContentView(viewByResource);
        }
        // Re-anchors the cached dialog to the label each time before showing it.
        bubbleDialog.setClickedView(tvSelect);
        bubbleDialog.show();
    }

}
