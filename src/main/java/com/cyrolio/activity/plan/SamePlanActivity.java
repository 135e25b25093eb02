/*
 * Lets the user add a plan for a given day by choosing a copy mode (every day, one day or one
 * week) and submitting it. The date from the intent goes to the presenter's getPlan, and the dates
 * returned through resultDate are marked with a dot on the calendar. The title button posts
 * planDate and quickType to addPlan. A success message is shown as a toast and the screen closes.
 */
package com.cyrolio.activity.plan;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.KCalendar;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.Model.plan.plan;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.SamePlanView;
import com.cyrolio.presenter.SamePlanPresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SamePlanActivity extends BaseActivity<SamePlanPresenter> implements SamePlanView {
    @BindView(R.id.kc_date)
    KCalendar kcDate;
    @BindView(R.id.rb_one_week)
    RadioButton rbOneWeek;
    @BindView(R.id.rb_one_day)
    RadioButton rbOneDay;
    @BindView(R.id.rb_every_day)
    RadioButton rbEveryDay;
    @BindView(R.id.rg_plan)
    RadioGroup rgPlan;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    //添加计划，复制方式 0：每天 1：一天 2：一周
    private int type = 2;
    /**
     * Day string from the date extra, used both for the calendar query and as planDate when
     * submitting.
     */
    private String date;

    @Override
    protected SamePlanPresenter createPresenter() {
        return new SamePlanPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_plan;
    }

    @Override
    protected void initData() {
        tvTitle.setText("相同计划");
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        kcDate.showCalendar();
        mPresenter.getPlan(date);

        rgPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids outside the three options leave type as it was; before any change it stays
                // 2.
                switch (checkedId) {
                    case R.id.rb_every_day:
                        type = 0;
                        break;
                    case R.id.rb_one_day:
                        type = 1;
                        break;
                    case R.id.rb_one_week:
                        type = 2;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_title, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_title:
                // Builds the request from the stored date and the selected mode; for example,
                // picking every day sends quickType 0 with the intent's date.
                HashMap<String, Object> params = new HashMap<>();
                params.put("planDate", date);
                params.put("quickType", type);
                mPresenter.addPlan(params);
                break;
        }
    }

    @Override
    public void resultSuccess(String msg) {
        // Only this String success closes the screen; the plan and intake variants and the failure
        // callback leave it open.
        ToastUtil.showShortToast(this, msg);
        finish();
    }

    @Override
    public void resultSuccess(plan plan) {

    }

    @Override
    public void resultSuccess(Intake intake) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void resultDate(String[] date) {
        // Arrays.asList wraps the array without copying it; every listed date gets the dot icon.
        List<String> list = Arrays.asList(date);
        kcDate.addMarks(list, R.mipmap.dot);
    }
}
