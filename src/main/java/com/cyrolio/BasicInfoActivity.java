/*
 * Collects the user's height on a ruler widget and echoes the chosen value in a text label. It
 * moves on to MainActivity when the next button is pressed. No presenter is used, so
 * createPresenter returns null.
 */
package com.cyrolio;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.zkk.view.rulerview.RulerView;

public class BasicInfoActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ruler_height)
    RulerView rulerHeight;
    @BindView(R.id.tv_height_info)
    TextView tvHeightInfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @OnClick(R.id.btn_next)
    public void setBtnNext(){
      startActivity(MainActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tvTitle.setText("基本信息");

        rulerHeight =  findViewById(R.id.ruler_height);
        rulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tvHeightInfo.setText(value+"厘米");
            }
        });
        // Arguments in RulerView's order: initial value 165, range 80 to 250, step 1. The listener
        // is registered before this call, so later value changes update the label.
        rulerHeight.setValue(165f, 80f, 250f, 1f);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_info;
    }

}
