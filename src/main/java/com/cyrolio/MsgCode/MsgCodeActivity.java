/*
 * Screen where the user enters an SMS code for a mobile number passed in the intent, then logs in
 * with it. The commit button stays disabled until the PhoneCode view reports a complete code, and
 * the send link is locked by a 90-second countdown started on entry and on each resend. Clicks
 * build request maps for MsgCodePresenter, which answers through the MsgCodeView methods below; on
 * success the login state is stored and the home screen opens.
 */
package com.cyrolio.MsgCode;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.PhoneCode;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.ActivityCollector;
import com.cyrolio.Utils.KeyBoardUtils;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;
import com.noober.background.drawable.DrawableCreator;

import io.rong.imkit.utilities.RongUtils;

import java.util.HashMap;

public class MsgCodeActivity extends BaseActivity<MsgCodePresenter> implements MsgCodeView {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.pc_code)
    PhoneCode pcCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Ticks every second for 90 seconds; with 45 300 ms left the integer division gives 45, shown
     * after the resend label, and the send link stays disabled until onFinish re-enables it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            tvSend.setText("重新发送 " + second);
            tvSend.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSend.setEnabled(true);
            tvSend.setText("重新发送");
        }
    };

    private String mobile;
    /**
     * Set only by onSucess; typing again disables the commit button rather than clearing this
     * value, and the empty start means a commit never sends null.
     */
    private String code = "";

    @OnClick({R.id.ib_back, R.id.tv_send,R.id.btn_commit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_send:
                // The link is clickable only after a countdown has finished, so this starts a
                // fresh 90-second lock as the code request goes out.
                countDownTimer.start();
                HashMap map = new HashMap();
                map.put("mobile", mobile);
                mPresenter.login_code(map);
                break;
            case R.id.btn_commit:
                HashMap map1 = new HashMap();
                // The login string is the number with a "mobile@" prefix; e.g. number 12345
                // becomes "mobile@12345", sent together with the entered code.
                map1.put("loginStr","mobile@" + mobile);
                map1.put("code",code);
                mPresenter.login(map1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise keep updating tvSend after the
        // screen is gone.
        countDownTimer.cancel();
    }

    @Override
    protected MsgCodePresenter createPresenter() {
        return new MsgCodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_code;
    }

    @Override
    protected void initData() {
        // The number comes from the "mobile" intent extra; it is shown here, reused for resends
        // and stored on success.
        mobile = getIntent().getStringExtra("mobile");
        tvMobile.setText("短信已发送 " + mobile);
        // The lock starts at once because a code is treated as already sent on entry.
        countDownTimer.start();
        btnCommit.setEnabled(false);
        pcCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String msg) {
                // Fires with the full code: it is kept for commit, the button gets the green style
                // and is enabled, and the keyboard closes.
                code = msg;
                Drawable bgHeader = new DrawableCreator.Builder()
                        .setCornersRadius(RongUtils.dip2px(2.1311654E09F))
                        .setRipple(true, Color.parseColor("#2CD18A"))
                        .setSolidColor(Color.parseColor("#2CD18A"))
                        .setStrokeColor(Color.parseColor("#2CD18A"))
                        .build();
                btnCommit.setBackground(bgHeader);
                btnCommit.setEnabled(true);
                KeyBoardUtils.closeKeybord(pcCode);
            }

            @Override
            public void onInput() {
                // Any further input restores the grey disabled style, so an incomplete code cannot
                // be submitted.
                Drawable bgHeader = new DrawableCreator.Builder()
                        .setCornersRadius(RongUtils.dip2px(2.1311654E09F))
                        .setRipple(true, Color.parseColor("#E4E9EE"))
                        .setSolidColor(Color.parseColor("#E4E9EE"))
                        .setStrokeColor(Color.parseColor("#E4E9EE"))
                        .build();
                btnCommit.setBackground(bgHeader);
                btnCommit.setEnabled(false);
            }
        });
    }

    @Override
    public void resultSuccess(String msg) {
        // The login flag and number are stored before HomeActivity opens. This screen and the
        // login screen under it are finished, as LoginActivity does after its own logins.
        MmkvUtils.setBooleanValue("login", true);
        MmkvUtils.setStringValue("mobile", mobile);
        startActivity(HomeActivity.class);
        ActivityCollector.finishAll();
    }

    @Override
    public void resultFaild(String msg) {
        // Shows login failures and also non-zero code-request responses, since the presenter
        // routes both here.
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void loginCode(String msg) {
        // Called only when the code request returns code 0; the text is the message from that
        // response.
        ToastUtil.showShortToast(this, msg);
    }
}
