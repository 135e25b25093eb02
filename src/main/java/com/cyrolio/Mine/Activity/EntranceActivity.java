/*
 * Shows an entry code image for the current user and keeps it fresh. initData asks MemberPresenter
 * for a code, the reply is decoded from Base64 into a bitmap, and a 30-second countdown then asks
 * for the next one. The activity implements MemberView, but only the result callbacks do any work;
 * the member, card, venue, area and city callbacks are left empty. The history link opens
 * HistoryRecordsActivity.
 */
package com.cyrolio.Mine.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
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
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.leaf.library.StatusBarUtil;

import java.util.List;

public class EntranceActivity extends BaseActivity<MemberPresenter> implements MemberView {

    @BindView(R.id.civ_logo)
    CircleTextImageView civLogo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.history_records)
    TextView historyRecords;

    @OnClick(R.id.history_records)
    public void viewClick() {
        startActivity(HistoryRecordsActivity.class);
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrance;
    }

    @Override
    protected void initData() {
        // The logo URL comes from the launching intent's "icon" extra.
        String icon = getIntent().getStringExtra("icon");
        Glide.with(this)
                .load(icon)
                .into(civLogo);
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("扫码入场");
        titleView.textView.setTextColor(0xffffffff);
        // The title bar is given a transparent background and white text so it blends with the
        // coloured status bar set in setStatusBar.
        titleView.rl_title.setBackgroundResource(R.color.transparent);
        // First code request. The timer is not started here but in resultSuccess or resultFaild,
        // so the countdown begins only once a reply arrives.
        mPresenter.entrance_code();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#5FB984"));
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void memberInfo(UserMember member) {

    }

    @Override
    public void buyRecords(List<UserMember> records) {

    }

    @Override
    public void cardRecords(List<CardRecords> records) {

    }


    //会员卡
    @Override
    public void cardList(List<MemberCard> cards) {

    }


    //营地
    @Override
    public void venueList(List<ClubVenues> venues) {


    }

    @Override
    public void cardArea(List<Area> areas) {

    }

    @Override
    public void cardCity(List<City> cities) {

    }


    /**
     * The timer runs 30000 ms with 1000 ms ticks, and the label shows truncated seconds, for
     * example 29400 ms shows "29s". Finishing requests a new code, and a reply, successful or
     * not, restarts the timer, so the loop runs until onDestroy cancels it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mPresenter.entrance_code();
        }
    };

    @Override
    public void resultSuccess(String data) {

        // Base64.decode throws on malformed input, which is caught and logged here. BitmapFactory
        // returns null for bytes it cannot decode, and setting null clears the image.
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ivCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Started outside the try so that a bad payload still schedules the next request.
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
        // Restarting on failure means another request is made after 30 seconds instead of the
        // screen stopping its refreshes.
        countDownTimer.start();
    }
}
