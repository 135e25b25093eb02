/*
 * Screen that collects a mobile number. The Next button is enabled only while the input is
 * non-empty. On click, the number is checked with FormatUtil.isMobileNO and passed, with the
 * incoming type, to BindMobileActivity. The type extra read in initData also picks the heading
 * text: 1 means bind, and anything else means login. Presenter callbacks either open MainActivity
 * or show the failure message as a toast.
 */
package com.cyrolio;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.LoginView;
import com.cyrolio.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;

public class MobileLoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_mobile_login)
    EditText etMobileLogin;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Copied from the intent extra "type" (default 0) and forwarded unchanged to the next screen.
     */
    private int type;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any character counts. Typing "1" enables the button and deleting back to an empty
            // field disables it again; format checking waits until the click.
            if (s.length() > 0) {
                btnNext.setBackgroundResource(R.mipmap.icon_next_login);
                btnNext.setEnabled(true);
            } else {
                btnNext.setBackgroundResource(R.drawable.bg_next);
                btnNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_login;
    }

    @OnClick(R.id.ib_back)
    public void close() {
        finish();
    }

    @OnClick({R.id.btn_next})
    public void onBtnClick(Button view) {
        // Only btn_next is registered for this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_next:
                String mobile = etMobileLogin.getText().toString();
                // Empty input shows the hint string as a toast. Input that is non-empty but
                // invalid shows the error string and stays on this screen.
                if (mobile.length() > 0) {
                    boolean isMobile = FormatUtil.isMobileNO(mobile);
                    Map<String, String> item = new HashMap<>();
                    if (isMobile) {
                        Intent intent = new Intent(this, BindMobileActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShortToast(App.getContext(), R.string.mobile_error);
                    }
                } else {
                    ToastUtil.showShortToast(App.getContext(), R.string.mobile_hint);
                }
                break;
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0 and so shows the login text.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tv.setText(R.string.mobile_bind);
        } else {
            tv.setText(R.string.mobile_login);
        }
        // Attached after the views are bound, so the button's state before the first edit comes
        // from the layout.
        etMobileLogin.addTextChangedListener(textWatcher);
    }

    @Override
    public void resultSuccess(String msg) {
        // Opens MainActivity without finishing this screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(App.getContext(), msg);
    }

    @Override
    public void resultLogin(String result) {

    }

    @Override
    public void resultBind(String result) {

    }

    @Override
    public void resultyzmBind(String result) {

    }

}
