/*
 * Lets the user change the account's mobile number. The send label asks MyInfoPresenter for a
 * verification code for the typed number and starts a 90-second lockout. The confirm button sends
 * the number and code to the presenter. Replies come back through the MyInfoView callbacks: a
 * successful update saves the number via MmkvUtils under "mobile" and closes the screen, while
 * failures and code replies are shown as toasts. The text watchers only restyle the send label and
 * the confirm button and never block a click, so every input check lives in viewClick.
 */
package com.cyrolio.Mine.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Model.UserModel;
import com.cyrolio.Mine.Presenter.MyInfoPresenter;
import com.cyrolio.Mine.View.MyInfoView;
import com.cyrolio.R;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;
import com.noober.background.drawable.DrawableCreator;

import io.rong.imkit.utilities.RongUtils;

import java.util.HashMap;

public class EditMobileActivity extends BaseActivity<MyInfoPresenter> implements MyInfoView {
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
     * Shared click handler that the view binding wires to back, send and confirm. Send and confirm
     * both reject an empty number before the format check, so an empty field gets its own toast
     * rather than the format one.
     */
    @OnClick({R.id.tv_send, R.id.btn_register, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_send:
                if (etMobile.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(etMobile.getText().toString())) {
                    ToastUtil.showShortToast(this, "手机格式有误");
                    return;
                }
                // The timer starts and the label is disabled before the request goes out.
                // resultFaild does not stop the timer, so after a failed send the label stays
                // disabled until the countdown finishes.
                countDownTimer.start();
                tvSend.setEnabled(false);
                HashMap map = new HashMap<>();
                map.put("mobile", etMobile.getText().toString());
                mPresenter.mobile_code(map);
                break;

            case R.id.btn_register:
                if (etMobile.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(etMobile.getText().toString())) {
                    ToastUtil.showShortToast(this, "手机格式有误");
                    return;
                }
                // Only emptiness of the code is checked here; its length and content are left to
                // the server.
                if (etCode.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入手机验证码");
                    return;
                }
                HashMap param = new HashMap<>();
                param.put("mobile", etMobile.getText().toString());
                param.put("code", etCode.getText().toString());
                mPresenter.update_mobile(param);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_mobile;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("手机号码");
        titleView.ib_title.setVisibility(View.GONE);
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters turns the send label green and any other length turns it
                // grey. This changes colour only and does not enable or disable the label.
                if (s.length() == 11) {
                    tvSend.setTextColor(0xff2cd18a);
                } else {
                    tvSend.setTextColor(0xffc6c8ce);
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
                // Two or more characters give the confirm button the green style, while zero or
                // one keep the grey style. The button stays clickable either way.
                if (s.length() > 1) {
                    Drawable drawable = new DrawableCreator.Builder()
                            .setCornersRadius(RongUtils.dip2px(2.1311654E09F))
                            .setRipple(true, Color.parseColor("#2CD18A"))
                            .setSolidColor(Color.parseColor("#2CD18A"))
                            .setStrokeColor(Color.parseColor("#2CD18A"))
                            .build();
                    btnRegister.setBackground(drawable);
                    btnRegister.setTextColor(0xffffffff);
                } else {
                    Drawable drawable = new DrawableCreator.Builder()
                            .setCornersRadius(RongUtils.dip2px(2.1311654E09F))
                            .setRipple(true, Color.parseColor("#E4E9EE"))
                            .setSolidColor(Color.parseColor("#E4E9EE"))
                            .setStrokeColor(Color.parseColor("#E4E9EE"))
                            .build();
                    btnRegister.setBackground(drawable);
                    btnRegister.setTextColor(0xffa7b1b3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Counts down 90000 ms in 1000 ms ticks and shows whole seconds, truncated, so 45600 ms left
     * shows "45". onFinish puts back a resend label and re-enables the send label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String num = String.valueOf((int) (millisUntilFinished / 1000));
            tvSend.setText(num);
        }

        @Override
        public void onFinish() {
            tvSend.setText("重新发送");
            tvSend.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvSend once the screen is gone.
        countDownTimer.cancel();
    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    @Override
    public void resultSuccess(String result) {
        // The number is read from the field when the reply arrives, so text edited after tapping
        // confirm is what gets saved, not necessarily the number that was sent.
        MmkvUtils.setStringValue("mobile", etMobile.getText().toString());
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * Reply to the code request; only its message is shown, and the countdown keeps running.
     */
    @Override
    public void resultCode(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void userInfo(UserModel model) {

    }
}
