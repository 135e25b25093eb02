/*
 * Shows the masked mobile number and binds WeChat or Weibo to the account. A WeChat tap sends an
 * auth request through App.api. The answer arrives as a bus event, and onEvent forwards its code
 * to the presenter. A Weibo tap starts SSO. Its result comes back through onActivityResult into
 * the SsoHandler, which calls onSuccess, cancel or onFailure. Both bind paths record the row in
 * binding before calling the presenter, so resultSuccess can mark that row. Bus registration in
 * initData is paired with unregistering in onDestroy.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.widget.TextView;

import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Model.UserModel;
import com.cyrolio.Mine.Presenter.MyInfoPresenter;
import com.cyrolio.Mine.View.MyInfoView;
import com.cyrolio.R;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.UUID;

import io.rong.eventbus.EventBus;

/**
 * Account and security: the mobile number (opens MobileActivity) and binding WeChat or Weibo.
 * WeChat sends its auth code (event 107 from WXEntryActivity) to bind_wechat; Weibo sends the
 * authorized uid to bind_sina.
 */
public class AccountActivity extends BaseActivity<MyInfoPresenter> implements MyInfoView, WbAuthListener {
    private TextView tvMobile;
    private TextView tvWechat;
    private TextView tvWeibo;
    private SsoHandler mSsoHandler;
    /**
     * The row whose binding is under way, so resultSuccess marks the right one.
     */
    private TextView binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("账号与安全");
        tvMobile = findViewById(R.id.tv_account_mobile);
        tvWechat = findViewById(R.id.tv_account_wechat);
        tvWeibo = findViewById(R.id.tv_account_weibo);
        // The handler is tied to this activity, so its result reaches onActivityResult below.
        mSsoHandler = new SsoHandler(this);

        findViewById(R.id.rl_account_mobile).setOnClickListener(v -> {
            Intent intent = new Intent(this, MobileActivity.class);
            // Passes the stored number so MobileActivity starts with the current value.
            intent.putExtra("mobile", MmkvUtils.getStringValue("mobile"));
            startActivity(intent);
        });
        findViewById(R.id.rl_account_wechat).setOnClickListener(v -> {
            // If the API object is missing or WeChat is not installed, only a toast is shown and
            // no request is sent.
            if (App.api != null && App.api.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // A fresh random state is generated for each request.
                req.state = UUID.randomUUID().toString();
                App.api.sendReq(req);
            } else {
                ToastUtil.showShortToast(this, "未安装微信");
            }
        });
        // This activity is the WbAuthListener, so the SSO outcome lands in onSuccess, cancel or
        // onFailure.
        findViewById(R.id.rl_account_weibo).setOnClickListener(v -> mSsoHandler.authorizeClientSso(this));
        EventBus.getDefault().register(this);
    }

    /**
     * The number can change in EditMobileActivity, so it is read again on every return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The stored number is shown masked by FormatUtil.encryptPhoneNo.
        tvMobile.setText(FormatUtil.encryptPhoneNo(MmkvUtils.getStringValue("mobile")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BEvent event) {
        // Events of any other type are ignored; for WECHAT, the message carries the auth code sent
        // as "code".
        if (event.getType() == BEvent.WECHAT) {
            binding = tvWechat;
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", event.getMessage());
            mPresenter.bind_wechat(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must be forwarded, or the SsoHandler never calls the listener methods.
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(Oauth2AccessToken token) {
        // Recorded before the request so the presenter's success reply marks the Weibo row.
        binding = tvWeibo;
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", token.getUid());
        mPresenter.bind_sina(map);
    }

    @Override
    public void cancel() {
        ToastUtil.showShortToast(this, "取消授权");
    }

    @Override
    public void onFailure(WbConnectErrorMessage errorMessage) {
        ToastUtil.showShortToast(this, errorMessage.getErrorMessage());
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        // Marks whichever row started the latest bind; if WeChat and Weibo binds overlap, only the
        // later row is updated.
        binding.setText("已绑定");
    }

    @Override
    public void resultFaild(String msg) {
        // A failed bind only shows the message and leaves the row text unchanged.
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * Required by MyInfoView but unused on this screen.
     */
    @Override
    public void resultCode(String msg) {
    }

    @Override
    public void userInfo(UserModel model) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
