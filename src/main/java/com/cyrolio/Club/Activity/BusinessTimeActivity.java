/*
 * Lets the user set morning and afternoon business hours and returns them to the calling screen.
 * Tapping one of four time labels opens a three-wheel picker of hour, minute and AM/PM, loaded
 * from string arrays. Each wheel movement writes the chosen time straight into the label that
 * opened it. Complete checks that each span ends in a later hour than it starts; if so it returns
 * "pease" for the morning and "weekend" for the afternoon with result code 1, otherwise it shows a
 * toast. No presenter is used.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.leaf.library.StatusBarUtil;

import java.util.Arrays;
import java.util.List;

/*
    营业时间设置
 */
public class BusinessTimeActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_start_am)
    TextView tvStartAm;
    @BindView(R.id.tv_end_am)
    TextView tvEndAm;
    @BindView(R.id.tv_start_pm)
    TextView tvStartPm;
    @BindView(R.id.tv_end_pm)
    TextView tvEndPm;


    /**
     * The picker's wheel indexes are looked up in these three lists, so their order must match
     * what setNPicker is given.
     */
    private List<String> hour;
    private List<String> minutes;
    private List<String> amPm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_time;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        hour = Arrays.asList(getResources().getStringArray(R.array.hour));
        minutes = Arrays.asList(getResources().getStringArray(R.array.minutes));
        // The third wheel's entries come from R.array.day; the picker compares them with "AM"
        // exactly.
        amPm = Arrays.asList(getResources().getStringArray(R.array.day));
    }

    /**
     * quest selects the label that receives the picked time: 0 morning start, 1 afternoon start, 2
     * morning end, 3 afternoon end.
     */
    private void select(int quest) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {


            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        String opt1tx = hour.get(options1);
                        String opt2tx = minutes.get(option2);
                        String opt3tx ;
                        String str;
                        // AM keeps the hour text as it is; any other entry adds 12, so hour "3"
                        // with minute "30" in PM becomes "15:30".
                        if (amPm.get(options3).toString().equals("AM")){
                            str = opt1tx  + ":" + opt2tx ;
                        }else {
                             opt3tx = (Integer.parseInt(hour.get(options1)) + 12) +"" ;
                            str = opt3tx  + ":" + opt2tx ;
                        }

                        // The case numbers are the ones passed in by viewClick, not the order of
                        // the labels on screen.
                        switch (quest){
                            case 0://上午开始
                                tvStartAm.setText(str);
                                break;
                            case 1:
                                tvStartPm.setText(str);
                                break;
                            case 2:
                                tvEndAm.setText(str);
                                break;
                            case 3:
                                tvEndPm.setText(str);
                                break;
                        }


                    }
                })

                .setSubmitText(" ")//确定按钮文字
                .setCancelText(" ")//取消按钮文字
                .setTitleText("")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.WHITE)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.BLACK)//标题背景颜色 Night mode
                .setBgColor(Color.BLACK)//滚轮背景颜色 Night mode
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();
        // setNPicker gives three independent wheels, so any hour can be combined with any minute
        // and either half of the day.
        pvOptions.setNPicker(hour, minutes, amPm);
        pvOptions.show();
    }

    @Override
    protected void setStatusBar() {

        // Colors the status bar dark grey and switches it to light mode.
        StatusBarUtil.setColor(this, 0xFF272728);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 点击
     */
    @OnClick({R.id.ib_back, R.id.tv_complete, R.id.tv_start_am, R.id.tv_end_am, R.id.tv_start_pm, R.id.tv_end_pm})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;

            // tv_end_am maps to 2 and tv_start_pm to 1, matching the switch cases in select.
            case R.id.tv_start_am:
                select(0);
                break;
            case R.id.tv_end_am:
                select(2);
                break;
            case R.id.tv_start_pm:
                select(1);
                break;
            case R.id.tv_end_pm:
                select(3);
                break;
            case R.id.tv_complete:
                String start = tvStartAm.getText().toString();
                String end = tvEndAm.getText().toString();
                String afternoonStart = tvStartPm.getText().toString();
                String afternoonEnd = tvEndPm.getText().toString();

                // Only the first two characters are compared as hours, so each label must start
                // with a two-digit hour; "08:30" to "12:00" gives 4 and passes, while "09:00" to
                // "09:45" gives 0 and is rejected.
                int start2end = Integer.parseInt(end.substring(0, 2)) - Integer.parseInt(start.substring(0, 2));
                int afternoonStart2End = Integer.parseInt(afternoonEnd.substring(0, 2)) - Integer.parseInt(afternoonStart.substring(0, 2));

                if (start2end > 0 && afternoonStart2End > 0){
                    Intent intent = new Intent();
                    String weekEnd = afternoonStart + "-" +afternoonEnd;
                    String pease = start+"-"+end;
                    intent.putExtra("weekend", weekEnd);
                    intent.putExtra("pease",pease);
                    // Result code 1 carries the afternoon span under "weekend" and the morning
                    // span under "pease".
                    setResult(1,intent);
                    finish();
                }else {
                    ToastUtil.showShortToast(this,"时间选择有误");

                }
                


                break;

        }
    }
}
