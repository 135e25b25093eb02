/*
 * Collects basic profile data (sex, birthday, height and weight) and passes it on to
 * WriteTargetActivity. Radio buttons set sex, a date picker sets birthday and the year, month and
 * day labels, and two rulers update height and the weight label. The next button gathers these
 * into an InfoBean. Height comes from a field, while weight is parsed back out of its label.
 */
package com.cyrolio.activity.plan;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.InfoBean;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.ToastUtil;
import com.zkk.view.rulerview.RulerView;

import java.util.Calendar;
import java.util.Date;

public class WriteInfoActivity extends BaseActivity {
    @BindView(R.id.man_dialog)
    RadioButton manDialog;
    @BindView(R.id.women_dialog)
    RadioButton womenDialog;
    @BindView(R.id.rg_sex_dialog)
    RadioGroup rgSexDialog;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ruler_height)
    RulerView rulerHeight;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ruler_weight)
    RulerView rulerWeight;
    @BindView(R.id.btn_info_next)
    Button btnInfoNext;
    @BindView(R.id.tv_info_height)
    TextView tvInfoHeight;
    @BindView(R.id.tv_info_weight)
    TextView tvInfoWeight;
    //性别：1：男  2：女
    private int sex = 1;
    //生日
    private String birthday = "1990-01-01";
    //身高
    private int height = 165;

    @OnClick(R.id.btn_info_next)
    public void btnClick() {
        InfoBean infoBean = new InfoBean();
        infoBean.setSex(sex);
        infoBean.setBirthday(birthday);
        infoBean.setHeight(height);
        // Weight is read from the label text; a ruler value of 50.5 is shown as 50.5 and parsed
        // back, while text that is not a number throws NumberFormatException here, before the
        // birthday check.
        infoBean.setWeight(Double.parseDouble(tvInfoWeight.getText().toString()));

        if (birthday.isEmpty()) {
            ToastUtil.showShortToast(App.getContext(), "填写生日");
            return;
        }

        Intent intent = new Intent(this, WriteTargetActivity.class);
        // The bean travels to the next screen as the extra named basic.
        intent.putExtra("basic", infoBean);
        startActivity(intent);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and nothing in this activity calls one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_info;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("基本信息");

        initRulerView();
    }

    @OnClick(R.id.ll_date)
    public void selectDate() {
        // Opens the picker on today's date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 01, 01);

        // These calls replace the earlier ones; since Calendar months are zero-based, the allowed
        // range is 1 February 1900 to 31 December 2020.
        startDate.set(1900, 1, 1);
        endDate.set(2020, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the date as text, for example 1995-03-08, and this text is what reaches
                // InfoBean.
                birthday = DateUtil.dateToString(date, "yyyy-MM-dd");

                tvYear.setText(DateUtil.dateToYear(date) + "");
                tvMonth.setText(DateUtil.dateToMonth(date) + "");
                tvDay.setText(DateUtil.dateToDay(date) + "");
            }
        }).setSubmitColor(getColor(R.color.main_color)).setCancelColor(getColor(R.color.main_color))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        pvTime.show();
    }


    /**
     * 设置标尺
     */
    private void initRulerView() {
        rulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The cast truncates, so a value of 170.0 gives height 170 and the label text
                // 170.0.
                height = (int) value;
                tvInfoHeight.setText(value + "");
            }
        });
        rulerHeight.setValue(165, 80, 250, 1);
        rulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Weight has no field; the label is its only store, and btnClick reads it back
                // from there.
                tvInfoWeight.setText(value + "");
            }
        });
        rulerWeight.setValue(50, 30, 250, 0.1f);

        rgSexDialog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the male button sets sex to 2.
                if (checkedId == manDialog.getId()) {
                    sex = 1;
                } else {
                    sex = 2;
                }
            }
        });
    }
}
