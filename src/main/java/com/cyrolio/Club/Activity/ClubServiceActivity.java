/*
 * Shows one of two service offers, chosen by the "type" extra. Type 0 shows a gift package with an
 * image and a fixed price of 298; other values show a web view with an open button. viewClick then
 * either opens PayActivity (type 0, not yet bought), shows a toast that it is already bought, or
 * asks the presenter to open the service. The presenter reports back through resultSuccess or
 * resultFaild.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Presenter.ClubPresenter;
import com.cyrolio.Club.View.ClubView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class ClubServiceActivity extends BaseActivity<ClubPresenter> implements ClubView {

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.web)
    WebView web;

    private String id;

    /**
     * Read only when type is 0; it decides the button label and whether a click leads to payment.
     */
    private boolean hasGift;
    private int type;

    @OnClick(R.id.tv_pay)
    void viewClick() {
        if (type == 0) {
            if (hasGift) {
                ToastUtil.showShortToast(this, "已购买服务");
            } else {
                // The amount is sent as the string "298", matching the label, and 8 is the payment
                // type passed to PayActivity; this screen then closes, so going back from payment
                // skips it.
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("amount", "298");
                intent.putExtra("type", 8);
                startActivity(intent);
                finish();
            }
        } else {
            // For a non-zero type, the request carries only the id; the result comes back through
            // resultSuccess or resultFaild.
            HashMap map = new HashMap();
            map.put("id", id);
            mPresenter.open_service(map);
        }
    }

    @Override
    protected ClubPresenter createPresenter() {
        return new ClubPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_service;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        id = intent.getStringExtra("id");
        String tag = "";
        String tag2 = "";
        // Only the view that belongs to the chosen type is made visible here.
        if (type == 0) {
            ivBg.setVisibility(View.VISIBLE);
            tag = "增值服务礼包";
            hasGift = intent.getBooleanExtra("hasGift", false);
            if (hasGift) {
                tag2 = "已开通";
            } else {
                tag2 = "￥298 立即支付";
            }
        } else {
            web.setVisibility(View.VISIBLE);
            tag = "全球通";
            tag2 = "立即开通";
        }
        titleView.textView.setText(tag);
        tvPay.setText(tag2);
    }

    @Override
    public void clubList_mine(List<ClubList> clubLists) {

    }

    @Override
    public void clubList_other(List<ClubList> clubLists) {

    }

    @Override
    public void clubList_manager(List<ClubList> clubLists) {

    }

    @Override
    public void clubInfo(ClubInfo clubInfo) {

    }

    @Override
    public void clubList_venues(List<ClubVenues> clubVenues) {

    }

    /**
     * On success: show the message, post a BEvent of type 122 for other subscribers, then close
     * the screen.
     */
    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this,msg);
        BEvent bEvent = new BEvent();
        bEvent.setType(122);
        EventBus.getDefault().post(bEvent);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        // On failure only a message is shown, and the screen stays open so the user can try again.
        ToastUtil.showShortToast(this,msg);
    }

    @Override
    public void clubApply(String msg) {

    }
}
