/*
 * Shows the user's orders in three swipeable tabs, one fragment each for practice, group and
 * activity orders. The filter label opens a bottom dialog with five choices. Each choice sets the
 * label text and posts a BEvent of type 1 carrying a status code on the default EventBus, so that
 * any subscriber can react.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.MyPagerAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Fragment.ActiveOrderFragment;
import com.cyrolio.Mine.Fragment.PersonalOrderFragment;
import com.cyrolio.Mine.Fragment.TeamOrderFragment;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.flyco.tablayout.SlidingTabLayout;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tab_order)
    SlidingTabLayout tabOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.tv_select)
    TextView tvSelect;


    @OnClick({R.id.ib_back, R.id.tv_select})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_select:
                // DialogUtil inflates the order-filter layout and returns it; the option views are
                // looked up in it before the dialog is shown.
                View dialogView = DialogUtil.show(R.layout.dialog_order, mContext);
                TextView tvAll = dialogView.findViewById(R.id.tv_all);
                TextView tvDfk = dialogView.findViewById(R.id.tv_dfk);
                TextView tvDks = dialogView.findViewById(R.id.tv_dks);
                TextView tvJxz = dialogView.findViewById(R.id.tv_jxz);
                TextView tvYwc = dialogView.findViewById(R.id.tv_ywc);
                TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(view1 -> DialogUtil.dialogDismiss());
                tvAll.setOnClickListener(view1 -> {
                    // "全部" sends an empty code; the other choices send "0", "1", "2" and "4".
                    send(1, "", "全部");
                    DialogUtil.dialogDismiss();
                });
                tvDfk.setOnClickListener(view1 -> {
                    send(1, "0", "待付款");
                    DialogUtil.dialogDismiss();
                });
                tvDks.setOnClickListener(view1 -> {
                    send(1, "1", "待开始");
                    DialogUtil.dialogDismiss();
                });
                tvJxz.setOnClickListener(view1 -> {
                    send(1, "2", "进行中");
                    DialogUtil.dialogDismiss();
                });
                tvYwc.setOnClickListener(view1 -> {
                    send(1, "4", "已完成");
                    DialogUtil.dialogDismiss();
                });
                // The bottom dialog is shown only after every option has its listener.
                DialogUtil.bottomDialogShow();
                break;
        }
    }

    /**
     * Updates the visible label first, then broadcasts type and message. Only the code travels in
     * the event, not the label.
     */
    private void send(int type, String message, String status) {
        tvSelect.setText(status);
        BEvent bEvent = new BEvent();
        bEvent.setType(type);
        bEvent.setMessage(message);
        EventBus.getDefault().post(bEvent);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }


    @Override
    protected void initData() {
        List<String> list_Title = new ArrayList<>();
        list_Title.add("约练订单");
        list_Title.add("约团订单");
        list_Title.add("活动订单");

        List<Fragment> fragmentList = new ArrayList<>();

        PersonalOrderFragment personalOrderFragment = new PersonalOrderFragment();
        TeamOrderFragment teamOrderFragment = new TeamOrderFragment();
        ActiveOrderFragment activeOrderFragment = new ActiveOrderFragment();
        fragmentList.add(personalOrderFragment);
        fragmentList.add(teamOrderFragment);
        fragmentList.add(activeOrderFragment);

        // Uses the shared MyPagerAdapter with three fragments matched to three titles by index.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mContext, fragmentList, list_Title);
        vpOrder.setAdapter(adapter);
        // A limit equal to the tab count keeps all three order pages alive.
        vpOrder.setOffscreenPageLimit(list_Title.size());
        // SlidingTabLayout takes its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tabOrder.setViewPager(vpOrder);

    }
}
