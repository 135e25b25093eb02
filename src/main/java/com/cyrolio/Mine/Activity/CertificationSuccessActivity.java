/*
 * Confirms a completed verification. On start it asks CertificationPresenter for the stored
 * identity data, and the user_certification_info callback writes the ID number and name into the
 * two text views. The commit button moves on to ChooseSkillsActivity and closes this screen.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Model.IdentityModel;
import com.cyrolio.Mine.Presenter.CertificationPresenter;
import com.cyrolio.Mine.View.CertificationView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

public class CertificationSuccessActivity extends BaseActivity<CertificationPresenter> implements CertificationView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter(CertificationSuccessActivity.this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(CertificationSuccessActivity.this);
        titleView.textView.setText("身份认证");
        titleView.ib_title.setVisibility(View.GONE);
        // Starts the lookup whose reply arrives in user_certification_info, or in resultFaild as a
        // toast.
        mPresenter.user_certification_info();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_success;
    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(CertificationSuccessActivity.this,message);
    }

    @Override
    public void resultSuccess(String message) {

    }

    @OnClick(R.id.btn_commit)
    public void click() {
        // Finishing here means back from the skill picker does not return to this confirmation.
        startActivity(ChooseSkillsActivity.class);
        finish();
    }

    @Override
    public void user_certification_info(IdentityModel model) {
        // The fields are filled straight from the model, so the model passed in must be non-null.
        tvCertification.setText(model.getIdNo());
        tvName.setText(model.getName());

    }
}
