/*
 * Shows the renewal offer for the user's member card: avatar, masked phone number, current expiry,
 * and sell and market prices, and sends the user on to payment. Card details are requested in
 * onStart and arrive in memberInfo, so they reload whenever the screen becomes visible again, for
 * instance after returning from PayActivity. The pay button works only after memberInfo has stored
 * a card.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Model.Area;
import com.cyrolio.Mine.Model.CardRecords;
import com.cyrolio.Mine.Model.City;
import com.cyrolio.Mine.Model.MemberCard;
import com.cyrolio.Mine.Model.UserMember;
import com.cyrolio.Mine.Presenter.MemberPresenter;
import com.cyrolio.Mine.View.MemberView;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;

import java.util.List;

public class MemberRenewalActivity extends BaseActivity<MemberPresenter> implements MemberView {

    @BindView(R.id.civ_logo)
    CircleTextImageView civLogo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.sell_price)
    TextView sellPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private UserMember member;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_renewal;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("立即续费");
        titleView.ib_title.setVisibility(View.GONE);
        // The avatar string comes from the launching screen's "icon" extra.
        String icon = getIntent().getStringExtra("icon");
        Glide.with(this).load(icon).into(civLogo);
        String mobile = MmkvUtils.getStringValue("mobile");
        tvPhone.setText(FormatUtil.encryptPhoneNo(mobile));
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart rather than initData refreshes the expiry and prices each time the
        // screen returns to the foreground.
        mPresenter.user_card_details();
    }

    @Override
    public void resultSuccess(String msg) {
        // Presenter messages appear as short toasts, whether they report success or failure.
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @OnClick(R.id.btn_commit)
    public void viewClick() {
        if (member == null) {
            return;
        }
        // The payment screen receives the card's sell price as "amount", together with type 6.
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("amount", member.getSellPrice());
        intent.putExtra("type", 6);
        startActivity(intent);
    }

    @Override
    public void memberInfo(UserMember member) {
        this.member = member;
        tvDate.setText("当前会员有效期至" + member.getEndTime());
        // The button label embeds the sell price per month; a sell price of 30, for example, gives
        // ￥30/月 followed by the renew text.
        btnCommit.setText("￥" + member.getSellPrice() + "/月 立即续费");
        sellPrice.setText(member.getSellPrice());
        price.setText(member.getMarketPrice());
    }

    @Override
    public void venueList(List<ClubVenues> venues) {

    }

    @Override
    public void cardRecords(List<CardRecords> records) {

    }

    @Override
    public void cardCity(List<City> cities) {

    }

    @Override
    public void cardArea(List<Area> areas) {

    }

    @Override
    public void cardList(List<MemberCard> memberCards) {

    }

    @Override
    public void buyRecords(List<UserMember> member) {

    }
}
