/*
 * Login screen with three ways in: a validated phone number sent to the presenter for a code,
 * Weibo SSO, and WeChat OAuth. The Weibo and WeChat paths fetch the third-party profile on
 * background threads with OkHttp and Gson. Both then call mPresenter.login with a map of avatar, a
 * provider-prefixed loginStr, nickname and sex. The WeChat code arrives as a BEvent of type 107 on
 * the EventBus, which is registered in initData and unregistered in onDestroy. The presenter
 * answers through resultSuccess, resultFaild and loginCode.
 */
package com.cyrolio.Login.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Model.SinaModel;
import com.cyrolio.Login.Model.WXModel;
import com.cyrolio.Login.Presenter.LoginPresenter;
import com.cyrolio.Login.View.LoginView;
import com.cyrolio.MsgCode.MsgCodeActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.ActivityCollector;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 登 录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, WbAuthListener {

    @BindView(R.id.ib_wechat)
    ImageButton ibWechat;
    @BindView(R.id.ib_weibo)
    ImageButton ibWeibo;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Created in initData; onActivityResult hands results to it so the Weibo SDK can call back
     * onSuccess, cancel or onFailure on this activity.
     */
    private SsoHandler mSsoHandler;
    /**
     * Written on the worker thread started in onSuccess, not on the UI thread.
     */
    private Oauth2AccessToken mAccessToken;

    /**
     * One handler for every clickable view; the view id selects the branch.
     */
    @OnClick({R.id.ib_wechat, R.id.ib_weibo,R.id.btn_code,R.id.tv_agreement,R.id.tv_register,R.id.tv_privacy,R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_wechat:
                //微信登录
                wxLogin();
                break;
            case R.id.ib_weibo:
                //新浪登录
                loginToSina();
                break;
            case R.id.btn_code:
                String mobile = etMobile.getText().toString();
                // The empty check runs first so a blank field gets its own message instead of the
                // format error.
                if (mobile.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(mobile)) {
                    ToastUtil.showShortToast(this, "手机格式有误");
                    return;
                }
                // The map holds only the "mobile" key; on success the presenter calls loginCode,
                // which moves on to code entry.
                HashMap<String , String> map = new HashMap<>();
                map.put("mobile",mobile);
                mPresenter.login_code(map);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_agreement:
                // The agreement and privacy links both open GoodsWebActivity, differing only in
                // the title and url extras.
                Intent intent1 = new Intent(this, GoodsWebActivity.class);
                intent1.putExtra("title","用户协议");
                intent1.putExtra("url","https://api.sample.example/agreement/index.html");
                startActivity(intent1);
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent(this, GoodsWebActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url","https://api.sample.example/privacy/index.html");
                startActivity(intent);
                break;
            case R.id.ib_back:
                // Closes only this screen; the back button can be tapped only when initData left
                // it visible.
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initData() {
        //返回键
        if (getIntent().getIntExtra("type",0) == 0){
            // A missing "type" extra reads as 0, so the back button stays hidden unless the caller
            // passes another value, as QuickLoginActivity does with 1; INVISIBLE keeps the
            // button's layout space.
            ibBack.setVisibility(View.INVISIBLE);
        }
        // Must exist before loginToSina or onActivityResult use it.
        mSsoHandler = new SsoHandler(this);
        // Without this registration onEvent never receives the WeChat code; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //微信授权登录
    private void wxLogin() {
        // A null App.api and a missing WeChat app both end in the same "not installed" toast.
        if (App.api != null && App.api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = UUID.randomUUID().toString();
            // Nothing comes back here; the flow resumes in onEvent, whose type 107 branch passes
            // the event message as the code to getDatasync.
            App.api.sendReq(req);
        } else {
            ToastUtil.showShortToast(this, "未安装微信");
        }
    }

//======================================================微博登录========================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null){
            // Passes the result to the Weibo SDK, which then calls onSuccess, cancel or onFailure.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    //强制使用某种登录方式
    private void loginToSina() {
        // Starts client SSO with this activity as the WbAuthListener.
        mSsoHandler.authorizeClientSso(this);
    }

    /**
     * Runs on a new thread because OkHttp's execute blocks. An invalid session does nothing.
     * Otherwise it calls users/show with the token and uid and parses the reply into SinaModel. A
     * non-successful response is dropped without a message, and an IOException is only printed.
     */
    @Override
    public void onSuccess(final Oauth2AccessToken token) {
        //子线程请求服务器
        new Thread(new Runnable() {
            @Override
            public void run() {
                mAccessToken = token;
                if (mAccessToken.isSessionValid()) {
                    OkHttpClient client = new OkHttpClient();
                    final Request request = new Request.Builder()
                            .url(BaseContent.weiboUrl + "2/users/show.json?access_token="+mAccessToken.getToken()+"&uid="+mAccessToken.getUid())
                            .get()
                            .build();
                    Response res = null;
                    try {
                        res = client.newCall(request).execute();
                        if (res.isSuccessful()){
                            String json = res.body().string();
                            SinaModel user = new Gson().fromJson(json, SinaModel.class);

                            // An empty url means this profile is used as is; otherwise getSinaInfo
                            // fetches that url and parses the reply as a SinaModel again before
                            // logging in.
                            if (user.getUrl().isEmpty()){
                                setSinaData(user);
                            }else {
                                getSinaInfo(user.getUrl());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Called from worker threads, so the presenter is invoked off the UI thread. Gender "m"
     * becomes 1 and any other string becomes 2; for example, id 12345 gives loginStr
     * "weibo@12345".
     */
    private void setSinaData(SinaModel user){
        // Empties the stored "mobile" value that QuickLoginActivity reads and shows.
        MmkvUtils.setStringValue("mobile" , "");
        int sex;
        if (user.getGender().equals("m")){
            sex = 1;
        }else {
            sex = 2;
        }
        HashMap<String , Object> map = new HashMap<>();
        map.put("avatar" , user.getAvatar_hd());
        map.put("loginStr" , "weibo@" + user.getId());
        map.put("nickname" , user.getName());
        map.put("sex" , sex);
        mPresenter.login(map);
    }

    /**
     * Second profile fetch for a non-empty url, also on its own thread.
     */
    private void getSinaInfo(String url) {
        //子线程请求服务器
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                final Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                Response res = null;
                try {
                    res = client.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If execute threw, res is still null, and the null check skips parsing.
                if (res != null && res.isSuccessful()){
                    Gson gson = new Gson();
                    SinaModel user = null;
                    try {
                        String json = res.body().string();
                        user = gson.fromJson(json, SinaModel.class);
                        setSinaData(user);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void cancel() {
        ToastUtil.showShortToast(this, "取消授权");
    }

    @Override
    public void onFailure(WbConnectErrorMessage errorMessage) {
        ToastUtil.showShortToast(this,errorMessage.getErrorMessage());
    }

//======================================================请求服务器========================================================

    @Override
    public void resultSuccess(String msg){
        ActivityCollector.finishAll();
        MmkvUtils.setBooleanValue("login",true);
        startActivity(HomeActivity.class);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void loginCode(String msg) {
        ToastUtil.showShortToast(this, msg);
        //验证码
        Intent intent = new Intent(LoginActivity.this, MsgCodeActivity.class);
        intent.putExtra("mobile",etMobile.getText().toString());
        startActivity(intent);
    }

//======================================================微信登录========================================================

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        switch (event.getType()) {
            case 107:
                getDatasync(event.getMessage());
                break;
        }
    }

    /**
     * Shows the loading dialog, then on a new thread trades the code for an access token and
     * openid and chains to getWxInfo. Any failure, including a bad HTTP status, a parse error or a
     * null body caught as Exception, cancels the dialog and shows "登录失败".
     */
    public void getDatasync(String code) {
        LoadingDialog.showDialogForLoading(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient mOkHttpClient = new OkHttpClient();
                    final Request request = new Request.Builder()
                            .url(BaseContent.wxUrl + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                            .build();
                    Call call = mOkHttpClient.newCall(request);
                    Response response = call.execute();
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        WXModel wxModel = new Gson().fromJson(result, WXModel.class);
                        getWxInfo(wxModel.getAccess_token(), wxModel.getOpenid());
                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showShortToast(LoginActivity.this,"登录失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showShortToast(LoginActivity.this,"登录失败");
                }
            }
        }).start();
    }

    /**
     * Fetches sns/userinfo with the token and openid, then hands the parsed WXModel to
     * login_wechat. The dialog is dismissed on every outcome, before parsing on success.
     */
    public void getWxInfo(String token, String openid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient mOkHttpClient = new OkHttpClient();
                    final Request request = new Request.Builder()
                            .url(BaseContent.wxUrl + "sns/userinfo" + "?access_token=" + token + "&openid=" + openid)
                            .build();
                    Call call = mOkHttpClient.newCall(request);
                    Response response = call.execute();
                    if (response.isSuccessful()) {
                        LoadingDialog.cancelDialogForLoading();
                        String result = response.body().string();
                        WXModel wxModel = new Gson().fromJson(result, WXModel.class);
                        //微信登录
                        login_wechat(wxModel);
                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showShortToast(LoginActivity.this,"登录失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showShortToast(LoginActivity.this,"登录失败");
                }
            }
        }).start();
    }

    /**
     * Also cancels the loading dialog so that an error reported through BaseView does not leave it
     * showing.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Unlike the Weibo path, sex is passed as WXModel's value without mapping; for example,
     * unionid "abc" gives loginStr "wx@abc".
     */
    public void login_wechat(WXModel model) {
        HashMap<String , Object> map = new HashMap<>();
        map.put("avatar" , model.getHeadimgurl());
        map.put("loginStr" , "wx@" + model.getUnionid());
        map.put("nickname" , model.getNickname());
        map.put("sex" , model.getSex());
        MmkvUtils.setStringValue("mobile" , "");
        mPresenter.login(map);
    }

}
