/*
 * Screen that edits a single value and has no presenter. It reads its setup from the intent
 * extras, limits the input's length and type, keeps a live "count/max" counter, and returns the
 * trimmed text.
 */
package com.cyrolio;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;

/**
 * Edits one text. Extras: "name" (title), "hint" (the current value), "length" (maximum length),
 * "type" (2 digits, 3 phone number, otherwise free text). "完成" returns the text under "value"
 * with result code 201.
 */
public class EditTextActivity extends BaseActivity {
    private EditText etContent;
    private TextView tvCount;
    private int length;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_text_value;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String hint = intent.getStringExtra("hint");
        // With no extras, the maximum is 20 and type 0 gives free text.
        length = intent.getIntExtra("length", 20);
        int type = intent.getIntExtra("type", 0);

        TitleView titleView = new TitleView(this);
        titleView.textView.setText(name);
        TextView tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setText("完成");
        tvComplete.setVisibility(View.VISIBLE);
        // The lambda reads etContent only at tap time, after it is assigned below. The text is
        // trimmed, and result 201 is sent whether or not the text changed.
        tvComplete.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("value", etContent.getText().toString().trim());
            setResult(201, data);
            finish();
        });

        etContent = findViewById(R.id.et_content);
        tvCount = findViewById(R.id.tv_count);
        // Any other type keeps the input type set in the layout.
        if (type == 2) {
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == 3) {
            etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        // Set before the starting text, so an over-long value is cut: with length 5, a 7-character
        // hint keeps its first 5 characters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // A null name leaves just the prefix.
        etContent.setHint("请输入" + (name == null ? "" : name));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 3 characters with a maximum of 20 shows "3/20".
                tvCount.setText(s.length() + "/" + length);
            }
        });
        // The watcher is attached first, so this also updates the counter; the selection then puts
        // the cursor after the existing text.
        etContent.setText(hint == null ? "" : hint);
        etContent.setSelection(etContent.getText().length());
        // Sets the counter for the starting text directly, whether or not the watcher ran.
        tvCount.setText(etContent.getText().length() + "/" + length);
    }
}
