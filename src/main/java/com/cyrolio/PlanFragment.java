/*
 * Shows one day's meal plan as a list, with a header holding day controls and intake numbers. The
 * text of tv_date is the shared state: onStart, the previous/next buttons and the calendar dialog
 * read or set it, then ask PlanPresenter for both the plan and the intake of that date. The
 * PlanView callbacks rebuild planBeans as three rows in the order of plans and pass them to the
 * adapter. resultSuccess(Intake) fills the intake and remaining figures. Completing a plan item is
 * sent only when the shown date equals today's date.
 */
package com.cyrolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.PlanAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.CustomView.KCalendar;
import com.cyrolio.Model.PlanBean;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.Model.plan.PlanFood;
import com.cyrolio.Model.plan.plan;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.PlanView;
import com.cyrolio.activity.plan.SamePlanActivity;
import com.cyrolio.presenter.PlanPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanFragment extends BaseFragment<PlanPresenter> implements PlanView,
        KCalendar.OnCalendarClickListener, KCalendar.OnCalendarDateChangedListener,
        PlanAdapter.finishListener {

    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;

    private PlanAdapter adapter;
    /**
     * These are header views assigned in initRecycler; onStart reads tv_date, so it relies on
     * initData having run first.
     */
    private TextView tv_date, text_progress, tv_date_diet, tv_sr, tv_heat_count;
    /**
     * calendar and tv_date_diet belong to the date dialog and are set only when that dialog is
     * opened; the calendar callbacks use them.
     */
    private KCalendar calendar;
    /**
     * plans holds the three meal labels in row order; date holds the last day picked in the
     * calendar and starts as today's date.
     */
    private String date, plans[] = {"早餐", "中餐", "晚餐"};
    private List<PlanBean> planBeans = new ArrayList<>();
    /**
     * This is set by planInfo and stays null until the first plan arrives.
     */
    private List<String> same;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected PlanPresenter createPresenter() {
        return new PlanPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests run each time the fragment starts, so data is reloaded on returning from
        // an activity started here.
        mPresenter.getPlan(tv_date.getText().toString());
        mPresenter.intakeInfo(tv_date.getText().toString());
    }

    @Override
    protected void initData() {
        initRecycler();
    }

    private void initRecycler() {
        rvPlan.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PlanAdapter(planBeans, this);
        // The header is inflated without a parent and given to the adapter, so its views are
        // looked up here and are not bound through the binding class.
        View header = View.inflate(mContext, R.layout.header_plan, null);
        ImageButton lastDay = header.findViewById(R.id.ib_last_day);
        ImageButton nextDay = header.findViewById(R.id.ib_next_day);
        TextView copy = header.findViewById(R.id.tv_same);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy link opens SamePlanActivity with the shown date only after planInfo has
                // delivered a non-empty list; otherwise a toast says there is no plan.
                if (same != null && same.size() > 0){
                    Intent intent = new Intent(mContext, SamePlanActivity.class);
                    intent.putExtra("date", tv_date.getText().toString());
                    startActivity(intent);
                }else {
                    ToastUtil.showShortToast(mContext, "没有计划");
                }
            }
        });
        tv_date = header.findViewById(R.id.tv_date_plan);
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DialogUtil.show returns the inflated dialog view; with this fragment as calendar
                // listener, a day tap lands in onCalendarClick.
                View dialogView = DialogUtil.show(R.layout.dialog_date, mContext);
                calendar = (KCalendar) dialogView.findViewById(R.id.kc_date);
                ImageButton lastMonth = dialogView.findViewById(R.id.ib_last_month);
                ImageButton nextMonth = dialogView.findViewById(R.id.ib_next_month);
                tv_date_diet = dialogView.findViewById(R.id.tv_date_diet);
                calendar.setOnCalendarClickListener(PlanFragment.this);
                calendar.setOnCalendarDateChangedListener(PlanFragment.this);
                lastMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar.lastMonth();
                    }
                });
                nextMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calendar.nextMonth();
                    }
                });
                // The label starts at the calendar's current year and month; later month flips
                // update it in onCalendarDateChanged.
                tv_date_diet.setText(calendar.getCalendarYear()+"年"+calendar.getCalendarMonth()+"月");
                DialogUtil.bottomDialogShow();
            }
        });
        tv_sr = header.findViewById(R.id.tv_sr_plan);
        text_progress = header.findViewById(R.id.text_progress_heat);
        tv_heat_count = header.findViewById(R.id.tv_heat_count);
        tv_date.setText(DateUtil.getDate());
        date = DateUtil.getDate();
        lastDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s;
                // If the header shows the label for today instead of a date, the day before is
                // taken from DateUtil.getDate(); any other text is treated as a date string.
                if (tv_date.getText().toString().equals("今天")){
                    s = DateUtil.getSpecifiedDayBefore(DateUtil.getDate());
                }else {
                    s = DateUtil.getSpecifiedDayBefore(tv_date.getText().toString());
                }
                tv_date.setText(s);
                mPresenter.getPlan(s);
                mPresenter.intakeInfo(s);
            }
        });
        // This mirrors the previous-day handler but moves one day forward, with the same check for
        // the today label.
        nextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s;
                if (tv_date.getText().toString().equals("今天")){
                    s = DateUtil.getSpecifiedDayAfter(DateUtil.getDate());
                }else {
                    s = DateUtil.getSpecifiedDayAfter(tv_date.getText().toString());
                }
                tv_date.setText(s);
                mPresenter.getPlan(s);
                mPresenter.intakeInfo(s);
            }
        });
        // The header is added before the adapter is attached, so it sits above the meal rows from
        // the first layout.
        adapter.addHeaderView(header);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cl_add:
                        Intent intent = new Intent(mContext, SearchFoodActivity.class);
                        // The meal label of the tapped row in planBeans and the shown date are
                        // passed to SearchFoodActivity.
                        intent.putExtra("name", planBeans.get(position).getTag());
                        intent.putExtra("date", tv_date.getText().toString());
                        startActivity(intent);
                        break;
                }
            }
        });
        rvPlan.setAdapter(adapter);

        TextView tv_my_plan = header.findViewById(R.id.tv_my_plan);
        tv_my_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void resultSuccess(String msg) {
        // Any success reported with a message reloads plan and intake for the shown date, so the
        // list and header reflect the change.
        mPresenter.getPlan(tv_date.getText().toString());
        mPresenter.intakeInfo(tv_date.getText().toString());
    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void resultSuccess(plan plan) {
        // Rows are rebuilt from scratch, and clearing first avoids duplicates on reload. Each
        // label picks its meal from plan; for example, index 1 gives the lunch label with
        // plan.getLunch().
        planBeans.clear();
        for (int i = 0; i < plans.length; i++) {
            String s = plans[i];
            PlanBean planBean = new PlanBean();
            planBean.setTag(s);
            if (s.equals("早餐")) {
                planBean.setPlanInfo(plan.getBreakfast());
            }
            if (s.equals("中餐")) {
                planBean.setPlanInfo(plan.getLunch());
            }
            if (s.equals("晚餐")) {
                planBean.setPlanInfo(plan.getDinner());
            }
            planBeans.add(planBean);
        }
        adapter.setList(planBeans);
    }

    @Override
    public void resultFoods(List<PlanFood> planFoods) {

    }

    @Override
    public void resultSuccess(Intake intake) {
        tv_sr.setText(""+intake.getIntake());
        // For the remaining value, a positive number is shown as is and a negative one as 0;
        // exactly 0 shows the total metabolism instead. For example, last = -120 displays 0 and
        // last = 350 displays 350.
        if (intake.getLast() > 0){
            text_progress.setText(""+intake.getLast());
        }else if (intake.getLast() < 0){
            text_progress.setText("0");
        }else {
            text_progress.setText(""+intake.getTotalMetabolism());
        }
    }

    @Override
    public void planInfo(List<String> same, HashMap<String, List<PlanFood>> hashMap) {
        // This is the same three-row rebuild as resultSuccess(plan), but foods come from hashMap
        // under keys "0", "1" and "2" in plans order. A missing key gives that row null from
        // HashMap.get.
        planBeans.clear();
        this.same = same;
        for (int i = 0; i < plans.length; i++) {
            String s = plans[i];
            PlanBean planBean = new PlanBean();
            planBean.setTag(s);
            if (s.equals("早餐")) {
                planBean.setPlanInfo(hashMap.get("0"));
            }
            if (s.equals("中餐")) {
                planBean.setPlanInfo(hashMap.get("1"));
            }
            if (s.equals("晚餐")) {
                planBean.setPlanInfo(hashMap.get("2"));
            }
            planBeans.add(planBean);
        }
        adapter.setList(planBeans);
    }

    @Override
    public void onCalendarClick(int row, int col, String dateFormat) {
        // The month is the text between the first and last '-', so a year-03-day text gives 3.
        int m = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
        // A tap on a day from a neighbouring month flips the calendar instead of selecting the
        // day. If the shown month minus the tapped month is 1, or -11 across a year (January
        // shown, December tapped), it goes to the previous month; the mirrored test goes to the
        // next month.
        if (calendar.getCalendarMonth() - m == 1//跨年跳转
                || calendar.getCalendarMonth() - m == -11) {
            calendar.lastMonth();

        } else if (m - calendar.getCalendarMonth() == 1 //跨年跳转
                || m - calendar.getCalendarMonth() == -11) {
            calendar.nextMonth();

        } else {
            // Only a day inside the shown month is highlighted and becomes the new date.
            calendar.removeAllBgColor();
            calendar.setCalendarDayBgColor(dateFormat, R.color.main_color);
            date = dateFormat;
        }
        // In the month-flip branches date keeps its earlier value, so that day is reloaded, and
        // the dialog closes in every branch.
        tv_date.setText(date);
        mPresenter.getPlan(date);
        mPresenter.intakeInfo(date);
        DialogUtil.dialogDismiss();
    }

    @Override
    public void onCalendarDateChanged(int year, int month) {
        tv_date_diet.setText(year+"年"+month+"月");
    }

    @Override
    public void isFinish(String id) {
        // The shown text must equal DateUtil's today string for completion to go to the presenter;
        // any other day gets a toast saying only today's plan can be completed.
        if (DateUtil.getDate().equals(tv_date.getText().toString())) {
            mPresenter.complete_plan_url(id);
        }else{
            ToastUtil.showShortToast(mContext, "只能完成今天的计划");
        }
    }
}
