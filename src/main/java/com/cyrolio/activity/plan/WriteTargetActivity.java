/*
 * Collects a weight goal, selected in a radio group, an activity level, chosen from a picker, and
 * a target weight, chosen on a ruler, then submits them through LoginPresenter. initData reads the
 * intent extra "type": 1 means editing the goal stored in a WeightRecord, any other value means
 * first-time setup that completes an InfoBean. The radio group, picker and ruler listeners keep
 * target, behaviorParam and the weight text up to date, and btnClick reads those values. The
 * presenter reports back through resultSuccess or resultFaild, which show a toast and, on success,
 * either close this screen or open MainActivity.
 */
package com.cyrolio.activity.plan;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.MainActivity;
import com.cyrolio.Model.InfoBean;
import com.cyrolio.Model.weight.WeightRecord;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.LoginView;
import com.cyrolio.presenter.LoginPresenter;
import com.zkk.view.rulerview.RulerView;

import java.util.Arrays;
import java.util.HashMap;

public class WriteTargetActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ruler_target_weight)
    RulerView rulerView;
    @BindView(R.id.btn_target_commit)
    Button btnTargetCommit;
    @BindView(R.id.tv_target_behevior)
    TextView tvTargetBehevior;
    @BindView(R.id.tv_target_weight)
    TextView tvTargetWeight;

    /**
     * Set in initData from the intent, with 0 when the extra is absent; btnClick, initRulerView
     * and resultSuccess all branch on it being exactly 1.
     */
    private int type; //0 默认 1修改参数
    private WeightRecord weightRecord;
    private InfoBean bean;
    HashMap map = new HashMap();
    /**
     * Defaults sent when the user never touches the radio group or the picker; in edit mode
     * initRulerView overwrites both with the stored record's values.
     */
    private int target = 1;
    private int behaviorParam = 2;
    @OnClick(R.id.btn_target_commit)
    public void btnClick(){
        // Edit mode sends only the three goal values in a new local map, which shadows the unused
        // field of the same name.
        if (type==1){
            HashMap map = new HashMap();
            map.put("target",target);
            // The weight is parsed from the label, not read from the ruler, so it depends on the
            // ruler listener having written a number such as "62.5" there.
            map.put("targetWeight",Double.parseDouble(tvTargetWeight.getText().toString()));
            map.put("behaviorParam",behaviorParam);
            mPresenter.editTarget(map);
        }else {
            // Setup mode fills in the InfoBean received from the previous screen and hands the
            // whole object to initInfo.
            bean.setTarget(target);
            bean.setBehaviorParam(behaviorParam);
            bean.setTargetWeight(Double.parseDouble(tvTargetWeight.getText().toString()));
            mPresenter.initInfo(bean);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_target;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        if (type==1){//修改目标
            // Only one of weightRecord and bean is loaded, matching the branch btnClick later
            // takes for the same type.
            weightRecord = (WeightRecord) intent.getSerializableExtra("weightRecord");
        }else {
            bean = (InfoBean) intent.getSerializableExtra("basic");
        }
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("目标信息");
        initRulerView();
    }

    private void initRulerView(){
        // Starting ruler value for setup mode; edit mode replaces it with the stored target
        // weight.
        float weight = 50;
        if (type==1){
            weight = (float) weightRecord.getTargetWeight();
            tvTargetWeight.setText(weight+"");
            Log.e("weight",weight+":"+weightRecord.getTargetWeight());
            int s = weightRecord.getTarget();
            target = s;
            // Turns the stored goal code 0, 1 or 2 into its radio button id; any other code leaves
            // checkedId at 0, which matches no button.
            int checkedId = 0;
            switch (s){
                case 0:
                    checkedId = R.id.rb_bc;
                    break;
                case 1:
                    checkedId = R.id.rb_jz;
                    break;
                case 2:
                    checkedId = R.id.rb_zj;
                    break;
            }
            // This runs before the change listener is attached below, so it does not trigger that
            // listener; target was already set from the record just above.
            rg.check(checkedId);
            s = weightRecord.getBehaviorParam();
            this.behaviorParam = s;
            // This local String shadows the int field, which is why the line above assigns through
            // this.
            String behaviorParam = "";
            // Labels for activity codes 0 to 4; a code outside that range leaves the label empty
            // while behaviorParam still holds the code.
            switch (s){
                case 0:
                    behaviorParam = "日常活动";
                    break;
                case 1:
                    behaviorParam = "久坐人群";
                    break;
                case 2:
                    behaviorParam = "每周1-2次";
                    break;
                case 3:
                    behaviorParam = "每周3-4次";
                    break;
                case 4:
                    behaviorParam = "每周5-7次";
                    break;
            }
            tvTargetBehevior.setText(behaviorParam);
        }

        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tvTargetWeight.setText(value+"");
            }
        });
        // Places the ruler at weight, within 30 to 250 in steps of 0.1, so a stored target of 62.5
        // opens at 62.5.
        rulerView.setValue(weight,30,250,(float)0.1);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Inverse of the switch above: button ids map back to goal codes 0, 1 and 2.
                switch (i){
                    case R.id.rb_bc:
                        target = 0;
                        break;
                    case R.id.rb_jz:
                        target = 1;
                        break;
                    case R.id.rb_zj:
                        target = 2;
                        break;
                }
            }
        });
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this,msg);
        // In edit mode the screen closes and returns to its caller; in setup mode the app
        // continues to MainActivity.
        if (type==1){
         finish();
        }else {
            startActivity(MainActivity.class);
        }
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this,msg);
    }

    @Override
    public void resultLogin(String result) {

    }

    @Override
    public void resultBind(String result) {

    }

    @Override
    public void resultyzmBind(String result) {

    }

    @OnClick(R.id.tv_target_behevior)
    public void selectTarget(){
        // The picker stores the selected index itself as behaviorParam, so the order of this array
        // must match the codes 0 to 4 labelled in initRulerView.
        final String[] mOptionsItems = getResources().getStringArray(R.array.behavior);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                behaviorParam = options1;
                String text = mOptionsItems[options1];
                tvTargetBehevior.setText(text);

            }
        }).setSubmitColor(getColor(R.color.main_color))
                .setCancelColor(getColor(R.color.main_color))
                .build();
        // Only one list is set, so options1 is the only index the select callback uses.
        pvOptions.setPicker(Arrays.asList(mOptionsItems));
        pvOptions.show();
    }
}
