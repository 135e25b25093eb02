/*
 * Edits a start/end pair. Each row opens a picker seeded with the current value, and the picker
 * writes its choice back to the field and the label. The commit button checks that both values are
 * set and in order before returning them. The end picker's lower bound is the start chosen so far.
 */
package com.cyrolio.Practice.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a start and an end time ("yyyy-MM-dd HH:mm:ss"). Opens on the "start"/"end" extras and
 * returns the pair under the same keys.
 */
public class SelectDateActivity extends BaseActivity {
    private TextView tvStart;
    private TextView tvEnd;
    /**
     * Current choices; null until the Intent supplies them or the user picks them.
     */
    private String start;
    private String end;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_date_range;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("选择时间");

        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        tvStart = findViewById(R.id.tv_start_date);
        tvEnd = findViewById(R.id.tv_end_date);
        tvStart.setText(start);
        tvEnd.setText(end);

        // Both lambdas read the fields when tapped, so the end picker's lower bound follows the
        // latest start; the start picker has no earliest value and so begins at now.
        findViewById(R.id.rl_start_date).setOnClickListener(v -> pick(start, null, true));
        // The end can't be earlier than the start.
        findViewById(R.id.rl_end_date).setOnClickListener(v -> pick(end, start, false));
        findViewById(R.id.btn_date_commit).setOnClickListener(v -> {
            if (start == null || start.isEmpty()) {
                ToastUtil.showShortToast(this, "请选择开始时间");
                return;
            }
            if (end == null || end.isEmpty()) {
                ToastUtil.showShortToast(this, "请选择结束时间");
                return;
            }
            // before is strict, so equal start and end pass; a new start later than the end is not
            // blocked when picked and is caught only here.
            if (DateUtil.getDate(end).before(DateUtil.getDate(start))) {
                ToastUtil.showShortToast(this, "结束时间不能早于开始时间");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("start", start);
            intent.putExtra("end", end);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void pick(String current, String earliest, boolean isStart) {
        Calendar selected = Calendar.getInstance();
        // When the current value yields no Date, the picker opens at the present moment.
        Date date = DateUtil.getDate(current);
        if (date != null) {
            selected.setTime(date);
        }
        Calendar startDate = Calendar.getInstance();
        // Without an earliest value the range begins now, so past times can't be chosen.
        Date from = DateUtil.getDate(earliest);
        if (from != null) {
            startDate.setTime(from);
        }
        Calendar endDate = Calendar.getInstance();
        // The latest selectable time is five years after the moment the picker opens.
        endDate.add(Calendar.YEAR, 5);
        // The wheels show year, month, day, hour and minute but not seconds; the callback formats
        // the chosen Date and stores it in start or end according to isStart.
        new TimePickerBuilder(this, (d, v) -> {
            String text = DateUtil.dateToString(d, "yyyy-MM-dd HH:mm:ss");
            if (isStart) {
                start = text;
                tvStart.setText(text);
            } else {
                end = text;
                tvEnd.setText(text);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(isStart ? "开始时间" : "结束时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#2CD18A"))
                .setCancelColor(Color.parseColor("#333333"))
                .setDate(selected)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show();
    }
}
