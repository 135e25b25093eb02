/*
 * Runs a two-stage phone number change. The stored number is first shown after passing through
 * FormatUtil.encryptPhoneNo. The code button starts a countdown and requests a code, and a "下一步"
 * tap sends the typed code for checking. resultBind then clears and unlocks the number field and
 * relabels the button "完成", so the next tap submits the new number through editMobile.
 */
package com.cyrolio;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.EditInfoView;
import com.cyrolio.presenter.EditInfoPresenter;

public class EditMobileActivity extends BaseActivity<EditInfoPresenter> implements EditInfoView {


  @BindView(R.id.et_mobile_edit)
  EditText etMobileEdit;
  @BindView(R.id.et_code_edit)
  EditText etCodeEdit;
  @BindView(R.id.btn_code_edit)
  Button btnCodeEdit;
  @BindView(R.id.btn_next_edit)
  Button btnNextEdit;

  /**
   * Seconds left on the resend countdown. 60 is both the starting value and the reset value.
   */
  private int recLen = 60;
  /**
   * Each message decrements the count and reschedules itself one second later, so from 60 the
   * button shows 59S, 58S, down to 0S. The next tick resets the count to 60 and re-enables the
   * button, about 60 seconds after the tap.
   */
  private Handler mCountHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (recLen > 0) {
        recLen--;
        btnCodeEdit.setText(recLen + "S");
        mCountHandler.sendEmptyMessageDelayed(0, 1000);
      } else {
        recLen = 60;
        btnCodeEdit.setEnabled(true);
        btnCodeEdit.setText("重新发送");
        btnCodeEdit.setBackgroundResource(R.mipmap.icon_next_login);
      }
    }
  };
  private String mobile;
  private int type = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_mobile;
  }


  @OnClick({R.id.btn_code_edit, R.id.btn_next_edit})
  public void btnClick(Button btn) {
    switch (btn.getId()) {
      case R.id.btn_code_edit:
        mCountHandler.sendEmptyMessage(0);
        btnCodeEdit.setEnabled(false);
        mPresenter.editMobileCode();
        type = 1;
        break;
      case R.id.btn_next_edit:
        // The button label decides the stage. "下一步" means verify the code. Any other label, such
        // as the "完成" set by resultBind, means submit the new number.
        String str = btnNextEdit.getText().toString();
        type = 0;
        if (str.equals("下一步")) {
          mPresenter.yzeditMobileCode(etCodeEdit.getText().toString());
        } else {
          mPresenter.editMobile(etMobileEdit.getText().toString());
        }

        break;
    }
  }

  @Override
  protected EditInfoPresenter createPresenter() {
    return new EditInfoPresenter(this);
  }

  @Override
  protected void initData() {
    SharePreferenceUtil spUtil = SharePreferenceUtil.getInstance();
    new TitleView(this).textView.setText("更换手机号");
    mobile = spUtil.getString("mobile");
    String phone = FormatUtil.encryptPhoneNo(mobile);
    etMobileEdit.setText(phone);
    etCodeEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Four or more characters enable the button: "123" keeps it disabled, and "1234" enables
        // it.
        if (s.length() >= 4) {
          btnNextEdit.setBackgroundResource(R.drawable.bg_btn_fans);
          btnNextEdit.setEnabled(true);
        } else {
          btnNextEdit.setBackgroundResource(R.drawable.bg_btn_sx);
          btnNextEdit.setEnabled(false);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

  }

  @Override
  public void resultSuccess(String msg) {
    ToastUtil.showShortToast(this, msg);
    // After a code request, type is 1 and success only shows the message. After a next-button
    // request, success also stores the number field's text under "mobile" and closes the screen.
    if (type != 1) {
      ToastUtil.showShortToast(this, msg);
      SharePreferenceUtil spUtil = SharePreferenceUtil.getInstance();
      spUtil.setString("mobile", etMobileEdit.getText().toString());
      finish();
    }

  }

  @Override
  public void resultFaild(String msg) {
    ToastUtil.showShortToast(this, msg);
  }

  @Override
  public void resultBind(String phone) {
    recLen = 60;
    btnCodeEdit.setEnabled(true);
    btnCodeEdit.setText("发送");
    // Cancels any pending countdown tick so that it cannot overwrite the "发送" label or disable the
    // reset.
    mCountHandler.removeCallbacksAndMessages(null);
    etMobileEdit.setText("");
    etMobileEdit.setEnabled(true);
    etCodeEdit.setText("");
    btnNextEdit.setText("完成");
  }
}
