/*
 * Drives the SMS-code step for two flows chosen by the "type" extra: 0 logs in by mobile number,
 * and 1 binds a mobile number to the stored openid. It requests a code on entry and again from the
 * resend button. Meanwhile mCountHandler runs a 60-step countdown that keeps the button disabled.
 * Once the PhoneCode view is filled, the code is checked through LoginPresenter. The callbacks
 * then chain into bind or login, and resultLogin picks the next screen from the stored "init"
 * flag.
 */
package com.cyrolio;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.PhoneCode;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.LoginView;
import com.cyrolio.activity.plan.WriteInfoActivity;
import com.cyrolio.presenter.LoginPresenter;

import java.util.HashMap;

public class BindMobileActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.pc_bind)
    PhoneCode pcBind;
    @BindView(R.id.btn_next)
    Button btnNext;
    private String mobile;
    private int type; //0手机号登录  1绑定手机号
    /**
     * Seconds left before a resend is allowed. The handler counts it down and puts it back to 60
     * when it reaches 0.
     */
    private int recLen = 60;

    @OnClick(R.id.btn_next)
    public void btnNext() {
        if(type == 1){ //绑定
            mPresenter.yzmBind(mobile,0);
        }else {
            mPresenter.SendMsg(mobile);
        }
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.bg_next);
        // Starts a fresh countdown. recLen is already back at 60, because the button is only
        // re-enabled after that reset.
        mCountHandler.sendEmptyMessage(0);
    }

    @OnClick(R.id.ib_back)
    public void close() {
        finish();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        type = intent.getIntExtra("type",0);
        tvMobile.setText("短信已发送至" + mobile);
        // The countdown starts together with the first code request, so the resend button is
        // disabled from the moment the screen opens.
        mCountHandler.sendEmptyMessage(0);
        if (type == 1) { //绑定
            mPresenter.yzmBind(mobile, 0);
        } else {
            mPresenter.SendMsg(mobile);
        }
        btnNext.setEnabled(false);
        pcBind.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // The code is verified through the same flow that sent it: bind verification for
                // type 1, login verification otherwise.
                if(type==1){
                    mPresenter.yzmBindyz(mobile,code);
                }else {
                    mPresenter.yzm(mobile,code);
                }
            }

            @Override
            public void onInput() {

            }
        });
    }

    @Override
    public void resultSuccess(String data) {
        // Logs in with "wx@" plus the stored openid, so after a successful bind the user enters
        // through that account.
        HashMap params = new HashMap();
        params.put("loginStr","wx@"+ SharePreferenceUtil.getInstance().getString("wxOpenid"));
        mPresenter.Login(params);
    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void resultBind(String message) {
        HashMap map = new HashMap();
        // Binding sends the mobile and the stored openid; its success logs in (resultSuccess).
        // Login sends "mobile@<number>".
        if (type == 1) {
            map.put("mobile", mobile);
            map.put("wxOpenid", SharePreferenceUtil.getInstance().getString("wxOpenid"));
            mPresenter.bindMobile(map);
        } else {
            map.put("loginStr", "mobile@" + mobile);
            mPresenter.Login(map);
        }
    }

    @Override
    public void resultLogin(String message) {
        // Users whose "init" flag is not set go to WriteInfoActivity first; others go straight to
        // MainActivity. Either way this screen is finished.
        if(!SharePreferenceUtil.getInstance().getBoolean("init")){
            startActivity(WriteInfoActivity.class);
        }else {
            startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void resultyzmBind(String message) {
        ToastUtil.showShortToast(this,message);
    }

    // 重发验证码倒计时
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the first message shows "59S", then one tick per second follows until "0S".
            // The next tick sees 0, resets recLen to 60 and re-enables the button with the resend
            // label, about 60 seconds after the start.
            if (recLen > 0) {
                recLen--;
                btnNext.setText(recLen + "S");
                // Each tick schedules the next one; nothing else keeps the countdown going.
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                recLen = 60;
                btnNext.setEnabled(true);
                btnNext.setText("重新发送");
                btnNext.setBackgroundResource(R.mipmap.icon_next_login);
            }
        }
    };
}
