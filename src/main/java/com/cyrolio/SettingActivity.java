/*
 * Settings screen that opens sub-screens, logs out, and binds or unbinds WeChat. WeChat state is
 * the hasWx flag in SharePreferenceUtil. When it is set, the WeChat row offers an unbind dialog
 * that calls SettingPresenter.unbindWX, and the success callback clears the flag; when it is
 * clear, the row starts a WeChat authorization request. onResume refreshes the masked mobile
 * number and the WeChat label from preferences each time the screen comes to the front. sp is
 * assigned in initData and read by the click handlers and onResume.
 */
package com.cyrolio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Utils.ActivityCollector;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.SettingView;
import com.cyrolio.Mine.Activity.AboutUsActivity;
import com.cyrolio.activity.ContactUsActivity;
import com.cyrolio.presenter.SettingPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.rl_info_set)
    RelativeLayout rlInfoSet;
    @BindView(R.id.rl_address_set)
    RelativeLayout rlAddressSet;
    @BindView(R.id.rl_shop_bind)
    RelativeLayout rlShopBind;
    @BindView(R.id.rl_bind_wx)
    RelativeLayout rlBindWx;
    @BindView(R.id.rl_contact_set)
    RelativeLayout rlContactSet;
    @BindView(R.id.rl_site_bind)
    RelativeLayout rlSiteBind;
    @BindView(R.id.rl_coach_bind)
    RelativeLayout rlCoachBind;
    @BindView(R.id.btn_login_out)
    Button btn_login_out;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;
    @BindView(R.id.tv_mobile_set)
    TextView tvMobileSet;
    @BindView(R.id.tv_name_wx)
    TextView tvNameWx;
    private boolean hasWx;
    private SharePreferenceUtil sp;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }
    /**
     * Logout drops the messaging client's user info cache and connection, finishes every tracked
     * activity, wipes all stored preferences, and then opens LoginActivity.
     */
    @OnClick(R.id.btn_login_out)
    public void btnClick() {
        RongUserInfoManager.getInstance().uninit();
        RongIM.getInstance().disconnect();
        ActivityCollector.finishAll();
        SharePreferenceUtil.getInstance().clear();
        startActivity(LoginActivity.class);
    }

    /**
     * One handler for all the listed rows; every row except WeChat simply opens its screen.
     */
    @OnClick({R.id.rl_info_set, R.id.rl_address_set, R.id.rl_shop_bind, R.id.rl_bind_wx, R.id.rl_contact_set, R.id.rl_mobile, R.id.rl_about_us})
    public void onRlClick(RelativeLayout view) {
        switch (view.getId()) {
            case R.id.rl_info_set:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.rl_address_set:
                startActivity(AddressActivity.class);
                break;
            case R.id.rl_shop_bind:
                startActivity(BindShopActivity.class);
                break;
            case R.id.rl_contact_set:
                startActivity(ContactUsActivity.class);
                break;
            case R.id.rl_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_mobile:
                startActivity(EditMobileActivity.class);
                break;
            case R.id.rl_bind_wx:
                // Account already bound: a confirm dialog appears whose bind button runs unbindWX
                // and closes the dialog, while cancel and close only dismiss it.
                if (sp.getBoolean("hasWx")) {
                    View show = DialogUtil.showCenter(R.layout.dialog_bind_wx, this, true);
                    Button btnBind = show.findViewById(R.id.bind_dialog);
                    Button btnCancel = show.findViewById(R.id.cancel_dialog);
                    ImageButton ib_close = show.findViewById(R.id.ib_close);
                    btnBind.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           mPresenter.unbindWX();
                            DialogUtil.dialogDismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.dialogDismiss();
                        }
                    });
                    ib_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.dialogDismiss();
                        }
                    });
                    DialogUtil.bottomDialogShow();
                }else{
                    // Not bound yet: isBind is stored as true before the request is sent, and the
                    // authorization result arrives outside this class.
                    sp.setBoolean("isBind",true);
                    wxLogin();
                }
                break;
            default:
                break;
        }

    }

    private void wxLogin() {
        // Needs App.api to be set and the WeChat app to be installed; otherwise it only shows a
        // toast saying WeChat is not installed.
        if (App.api != null && App.api.isWXAppInstalled()) {
            // send oauth request
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks WeChat to authorize access to the user's profile.
            req.scope = "snsapi_userinfo";
            App.api.sendReq(req);
        } else {
            ToastUtil.showShortToast(App.getContext(), "未安装微信");
        }
    }

    @Override
    protected void initData() {
        sp = SharePreferenceUtil.getInstance();
        TitleView mTitle = new TitleView(this);
        mTitle.textView.setText("设置");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The mobile number is shown through FormatUtil.encryptPhoneNo rather than in full.
        tvMobileSet.setText(FormatUtil.encryptPhoneNo(sp.getString("mobile")));
        // The label shows the stored WeChat name, or generic bound text when the name is empty.
        // When hasWx is false the label is not touched here; resultSuccess is what sets the
        // unbound text.
        if(sp.getBoolean("hasWx")) {
            if (sp.getString("wxName").isEmpty()){
                tvNameWx.setText("已绑定");
            }else{
                tvNameWx.setText(sp.getString("wxName"));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }



    /**
     * A failed presenter call only shows its message.
     */
    @Override
    public void resultFaild(String result) {
        ToastUtil.showShortToast(SettingActivity.this, result);
    }

    /**
     * Successful unbindWX: the flag is cleared so the next tap on the row starts binding again,
     * and the label is set to unbound.
     */
    @Override
    public void resultSuccess(String result) {
        ToastUtil.showShortToast(SettingActivity.this, result);
        sp.setBoolean("hasWx",false);
        tvNameWx.setText("未绑定");
    }
}
