/*
 * Lets the user edit a nickname, send it through EditInfoPresenter, and return the accepted value
 * to the screen that started it. initData loads the current name from the intent extra "name". A
 * text watcher then enables the title button only while the text differs from that name. btn
 * validates the text and calls editUser with a one-entry map. On success, the EditInfoView
 * callback resultSuccess returns the field's text under "result" with RESULT_OK and closes.
 */
package com.cyrolio.activity.mine;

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
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.EditInfoView;
import com.cyrolio.presenter.EditInfoPresenter;

import java.util.HashMap;

public class EditNameActivity extends BaseActivity<EditInfoPresenter> implements EditInfoView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.et_name_edit)
    EditText tvNameEdit;
    /**
     * Nickname passed in by the caller. It may be null if the extra is absent, and then no typed
     * text ever equals it.
     */
    private String name;

    @OnClick(R.id.ib_back)
    public void ibBack() {
        finish();
    }

    @OnClick(R.id.btn_title)
    public void btn() {
        // Rejects empty input with a toast. It also rejects anything over 20 chars (e.g. 21 is
        // refused, 20 accepted), counted as UTF-16 units by String.length.
        String name = tvNameEdit.getText().toString();
        if (name.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入昵称");
            return;
        }
        if (name.length() > 20) {
            ToastUtil.showShortToast(this, "昵称长度不能超过20");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The server-side field key is "nickname". Only this one entry is sent.
        map.put("nickname", name);
        mPresenter.editUser(map);
    }


    @Override
    protected EditInfoPresenter createPresenter() {
        return new EditInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initData() {
        name = getIntent().getStringExtra("name");
        tvTitle.setText("设置昵称");
        // The prefill happens before the watcher is added, so it does not run onTextChanged. The
        // button keeps its layout state until the first edit.
        tvNameEdit.setText(name);
        tvNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saving is only enabled once the nickname differs from the current one
                if (s.toString().equals(name)) {
                    btnTitle.setBackgroundResource(R.drawable.bg_btn_sx);
                    btnTitle.setEnabled(false);
                } else {
                    btnTitle.setBackgroundResource(R.drawable.bg_btn_fans);
                    btnTitle.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void resultSuccess(String data) {
        ToastUtil.showShortToast(this, data);
        Intent intent = new Intent();
        // The returned value is read from the field at success time, not from the string that was
        // sent.
        intent.putExtra("result", tvNameEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void resultFaild(String data) {

    }

    @Override
    public void resultBind(String data) {
    }
}
