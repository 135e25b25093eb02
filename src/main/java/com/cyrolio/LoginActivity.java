/*
 * Runs the login screen: a silent background video loops behind a WeChat button and a phone-login
 * button, which stay disabled until the agreement checkbox is ticked. initData gets the preference
 * helper, starts the video and wires the checkbox. onStop stops the video and onRestart builds it
 * again. The agreement and privacy links both open AgrementActivity, with a type extra of 0 or 1.
 * A WeChat login writes isBind false and sends an authorization request through App.api. Of the
 * presenter callbacks, only resultLogin acts, by closing the screen.
 */
package com.cyrolio;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.CustomVideoView;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.LoginView;
import com.cyrolio.activity.AgrementActivity;
import com.cyrolio.presenter.LoginPresenter;
import com.leaf.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.ib_wx_login)
    ImageButton ibWxLogin;
    @BindView(R.id.ib_mobile_login)
    ImageButton ibMobileLogin;
    @BindView(R.id.ib_back)
    ImageButton ibBack;

    /**
     * Set in initData; the WeChat click handler writes through it, so it must be set before any
     * login click.
     */
    private SharePreferenceUtil sp;
    /**
     * Looked up again on every initView call; onStop calls stopPlayback on it, so initView must
     * have run first.
     */
    private CustomVideoView videoview;

    @OnClick(R.id.ib_back)
    public void back() {
        finish();
    }
    @OnClick({R.id.tv_agreement, R.id.tv_privacy})
    public void onTvClick(TextView tv) {
        // Both links open the same activity and differ only in the type extra: 0 for the
        // agreement, 1 for privacy.
        switch (tv.getId()) {
            case R.id.tv_agreement:
                Intent intent = new Intent(this, AgrementActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                Intent intent1 = new Intent(this, AgrementActivity.class);
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
        }
    }

    @OnClick({R.id.ib_wx_login, R.id.ib_mobile_login})
    public void onIbClick(ImageButton ib) {
        switch (ib.getId()) {
            case R.id.ib_wx_login:
                // 微信登录
                sp.setBoolean("isBind", false);
                wxLogin();
                break;
            case R.id.ib_mobile_login:
                // Opens the phone login screen without finishing this one, so Back returns here.
                startActivity(MobileLoginActivity.class);
                break;
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // A null App.api and an uninstalled WeChat client both end the same way: a short toast and
        // no request.
        if (App.api == null || !App.api.isWXAppInstalled()) {
            ToastUtil.showShortToast(App.getContext(), "未安装微信");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for access to the user's profile. sendReq only
        // hands the request off; this method neither waits for the reply nor reads it.
        req.scope = "snsapi_userinfo";
        App.api.sendReq(req);
    }

    private void initView() {
        videoview = (CustomVideoView) findViewById(R.id.videoview);
        // Builds an android.resource URI from this app's package name and a fixed numeric path.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131689475");

        videoview.setVideoURI(uri);
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Volume is set to zero once the player is prepared, so the video always plays
                // muted.
                mp.setVolume(0f,0f);
            }
        });
        videoview.start();
        // Calling start again on completion makes the video loop forever.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                videoview.start();
            }
        });
    }



    @Override
    protected void onRestart() {
        // Playback is built again here because onStop calls stopPlayback, and a stopped video
        // cannot simply resume.
        initView();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        videoview.stopPlayback();
        super.onStop();
    }

    @Override
    protected void initData() {
        // Alpha runs from 0 to 255, so 150 leaves the back button's background about 59% opaque.
        ibBack.getBackground().setAlpha(150);
        sp = SharePreferenceUtil.getInstance();
        initView();
        // Both buttons start disabled and only the checkbox listener enables them, so neither
        // login can start before the box is checked.
        ibWxLogin.setEnabled(false);
        ibMobileLogin.setEnabled(false);
        cbLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked gives colored icons and enabled buttons; unchecked gives gray icons and
                // disabled buttons. Each state sets both buttons together.
                if(b){
                    ibWxLogin.setImageResource(R.mipmap.icon_wx_login);
                    ibMobileLogin.setImageResource(R.mipmap.icon_mobile_login);
                    ibWxLogin.setEnabled(true);
                    ibMobileLogin.setEnabled(true);
                }else{
                    ibWxLogin.setImageResource(R.mipmap.icon_wx_login_gray);
                    ibMobileLogin.setImageResource(R.mipmap.icon_mobile_login_gray);
                    ibWxLogin.setEnabled(false);
                    ibMobileLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void resultyzmBind(String msg) {

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultBind(String msg) {

    }

    @Override
    public void resultLogin(String msg) {
        // The only callback that acts: a finished login closes this screen.
        finish();
    }
}
