/*
 * Signs a user in with a phone number and an SMS code. Clicks on the back, send and register views
 * all reach viewClick, which checks the fields and then hands a map to the presenter. The
 * presenter answers through resultSuccess, resultFaild and loginCode. The text watchers set up in
 * initData recolour the send label and the register button as the user types. A 90-second
 * countdown, shared by the click handler and the timer, keeps the send label disabled between
 * requests.
 */
package com.cyrolio.Login.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.MsgCode.MsgCodePresenter;
import com.cyrolio.MsgCode.MsgCodeView;
import com.cyrolio.R;
import com.cyrolio.Utils.ActivityCollector;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;
import com.noober.background.drawable.DrawableCreator;

import io.rong.imkit.utilities.RongUtils;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<MsgCodePresenter> implements MsgCodeView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * One handler serves all three bound views and tells them apart by view id; any other id falls
     * to default and does nothing.
     */
    @OnClick({R.id.ib_back, R.id.tv_send, R.id.btn_register})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.tv_send://发送验证码
                // The checks run empty first, then format, so an empty field gets its own message
                // instead of the format one.
                if (etMobile.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(etMobile.getText().toString())) {
                    ToastUtil.showShortToast(this, "手机格式有误");
                    return;
                }
                // The countdown starts and the label is disabled before the request goes out, so
                // another tap cannot send again until onFinish re-enables it ninety seconds later.
                countDownTimer.start();
                tvSend.setEnabled(false);
                HashMap map = new HashMap();
                map.put("mobile", etMobile.getText().toString());
                mPresenter.login_code(map);
                break;
            case R.id.btn_register://登录
                if (etMobile.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(etMobile.getText().toString())) {
                    ToastUtil.showShortToast(this, "手机格式有误");
                    return;
                }
                if (etCode.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入手机验证码");
                    return;
                }
                HashMap loginMap = new HashMap();
                // The number goes out with a "mobile@" prefix in loginStr, so a typed number N is
                // sent as mobile@N, alongside the typed code.
                loginMap.put("loginStr", "mobile@" + etMobile.getText().toString());
                loginMap.put("code", etCode.getText().toString());
                mPresenter.login(loginMap);
                break;
            default:
                break;
        }
    }

    @Override
    protected MsgCodePresenter createPresenter() {
        return new MsgCodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Both watchers only change colours and never enable or disable views, so the checks in
     * viewClick stay the only gate on sending.
     */
    @Override
    protected void initData() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters turns the label green and any other length leaves it grey,
                // so 10 digits stay grey. The colour is only a hint, since viewClick still runs
                // the format check.
                if (s.length() == 11) {
                    tvSend.setTextColor(0xFF2CD18A);
                } else {
                    tvSend.setTextColor(0xFFC6C8CE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two or more characters in the code field make the button green; with 0 or 1
                // character it is grey. A new drawable is built on each keystroke, and the button
                // stays clickable either way.
                if (s.length() > 1) {
                    Drawable bg = new DrawableCreator.Builder()
                            .setCornersRadius(RongUtils.dip2px(2.1311654E09F))
                            .setRipple(true, Color.parseColor("#2CD18A"))
                            .setSolidColor(Color.parseColor("#2CD18A"))
                            .setStrokeColor(Color.parseColor("#2CD18A"))
                            .build();
                    btnRegister.setBackground(bg);
                    btnRegister.setTextColor(0xFFFFFFFF);
                } else {
                    Drawable bg = new DrawableCreator.Builder()
                            .setCornersRadius(RongUtils.dip2px(2.1311654E09F))
                            .setRipple(true, Color.parseColor("#E4E9EE"))
                            .setSolidColor(Color.parseColor("#E4E9EE"))
                            .setStrokeColor(Color.parseColor("#E4E9EE"))
                            .build();
                    btnRegister.setBackground(bg);
                    btnRegister.setTextColor(0xFFA7B1B3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Counts down 90000 ms in 1000 ms steps. Each tick shows the whole seconds left, truncated, so
     * 89999 ms displays 89. The one timer lives as long as the activity, and calling start() again
     * restarts it from 90 seconds.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int val = (int) (millisUntilFinished / 1000);
            String show = String.valueOf(val);
            Log.e("onTick", show);
            tvSend.setText(show);
        }

        @Override
        public void onFinish() {
            // This is the only place in the class that turns the send label back on.
            tvSend.setText("重新发送");
            tvSend.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing into tvSend after the screen is gone.
        countDownTimer.cancel();
    }

    @Override
    public void resultSuccess(String msg) {
        // The login flag is stored before HomeActivity opens. This screen and the login screen
        // under it are finished, as LoginActivity does after its own logins.
        MmkvUtils.setBooleanValue("login", true);
        startActivity(HomeActivity.class);
        ActivityCollector.finishAll();
    }

    @Override
    public void resultFaild(String msg) {
        // The message is shown as it arrives, with no local wording added.
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void loginCode(String msg) {
        // Reached when the code request succeeds; the countdown is already running, so only a
        // toast is needed.
        ToastUtil.showShortToast(this, msg);
    }
}
