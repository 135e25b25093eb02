/*
 * Renders one expandable row for each metric key string, such as lastWeight, bmr or bmi, and reads
 * the value from a shared BodyData. Each value is graded through BodyTestUtils, using the sex, age
 * and height taken from the User at construction. Tapping a row header toggles which single row is
 * expanded; opened tracks that row, and only the affected rows are notified. For each known key,
 * the row shows the value, a level label, explanatory text and a BMIListView scale built from a
 * label array, threshold values and colorList. setBodyData swaps the measurement source, but bound
 * rows change only when the adapter is notified.
 */
package com.cyrolio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.BMIListView;
import com.cyrolio.Model.BodyData;
import com.cyrolio.Model.user.User;
import com.cyrolio.R;
import com.cyrolio.Utils.BodyTestUtils;
import com.cyrolio.Utils.SharePreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BodyDatatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Adapter position of the one expanded row, or -1 when every row is collapsed; at most one row
     * is open at any time.
     */
    private int opened = -1;
    /**
     * Taken once in the constructor from the User, so later profile changes do not reach this
     * adapter.
     */
    private int sex, age;
    private double height;
    /**
     * The same four-entry color array is passed for every metric, including metrics whose label
     * arrays have two or three entries.
     */
    private Integer[] colorList = {-0xdfa821, -0xb731d6, -0x9e8, -0x84b00};
    /**
     * Label sets for the scale: four levels here, three in statusList2 and statusList3, and two in
     * statusList4. Each set is paired with a threshold array from BodyTestUtils.
     */
    private String[] statusList = {"偏低", "标准", "偏高", "高"};
    private String[] statusList2 = {"不足", "标准", "优"};
    private String[] statusList3 = {"标准", "偏高", "高"};
    private String[] statusList4 = {"未达标", "达标"};
    /**
     * Measurement source read by every row; it is replaced through setBodyData.
     */
    private BodyData physical;
    private SharePreferenceUtil sp;

    /**
     * Reads sex and height from the profile and derives age from the birthday string; user,
     * getUser() and getUserBasic() must all be non-null.
     */
    public BodyDatatAdapter(List<String> data, BodyData physical, User user) {
        super(R.layout.item_data, data);
        this.physical = physical;

        sp = SharePreferenceUtil.getInstance();
        sex = user.getUser().getSex();
        height = user.getUserBasic().getHeight();
        age = getAgeFromBirthTime(user.getUser().getBirthday());

    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards so that bound rows
     * show the new values.
     */
    public void setBodyData(BodyData physical) {
        this.physical = physical;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView msgTime = (TextView) helper.getView(R.id.msg_time);
        TextView msgContent = (TextView) helper.getView(R.id.msg_content);
        RelativeLayout msgRl = (RelativeLayout) helper.getView(R.id.msg_rl);
        LinearLayout msgLl = (LinearLayout) helper.getView(R.id.msg_ll);
        TextView tv_weight_dream = (TextView) helper.getView(R.id.tv_weight_dream);
        BMIListView bmiListView = (BMIListView) helper.getView(R.id.BMIView);

        // A new listener is set on each bind, replacing the one on the recycled view, so the
        // position is read at click time through getAdapterPosition.
        msgRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the open row collapses it. Tapping another row opens that row and
                // rebinds the old one so it collapses. Example: with opened=2, a tap on row 5 sets
                // oldOpened=2 and opened=5, and rows 2 and 5 rebind.
                if (opened == helper.getAdapterPosition()) {
                    opened = -1;
                    notifyItemChanged(helper.getAdapterPosition());
                } else {
                    int oldOpened = opened;
                    opened = helper.getAdapterPosition();
                    notifyItemChanged(oldOpened);
                    notifyItemChanged(opened);
                }

            }
        });

        TextView tv_content_data = (TextView) helper.getView(R.id.tv_content_data);
        LinearLayout ll_data = (LinearLayout) helper.getView(R.id.ll_data);
        ImageView ctv = (ImageView) helper.getView(R.id.ctv_data);
        // Visibility is set again on every bind, because a recycled view keeps the state of the
        // row it showed before.
        if (helper.getAdapterPosition() == opened) {
            msgLl.setVisibility(View.VISIBLE);
        } else {
            msgLl.setVisibility(View.GONE);
        }

        // The item string is only a key. Each branch pulls its own value from physical and sets
        // every text view, so a recycled row keeps no text from another metric.
        if (item.equals("lastWeight")) {
            msgTime.setText("最新体重  " + physical.getLastWeight());
            // Weight thresholds and the ideal weight depend on sex and height; the level places
            // the latest weight against those thresholds.
            String[] weightLevel = BodyTestUtils.weightLevelValues(sex, height);
            tv_weight_dream.setText("理想体重  " + BodyTestUtils.getWeight(sex, height));
            String level = BodyTestUtils.getWeightLevel(sex, height, physical.getLastWeight());
            msgContent.setText(level);
            bmiListView.setStatusList(statusList, weightLevel, colorList);
            tv_content_data.setText("");
            bmiListView.setVisibility(View.VISIBLE);
        } else if (item.equals("bmr")) {

            bmiListView.setVisibility(View.VISIBLE);
            // getContent takes an index for each metric: 0 for BMI, 1 for BMR, 2 for body fat, 3
            // for water, 4 for visceral fat, 6 for protein, 7 for muscle and 8 for metabolic age.
            tv_content_data.setText(BodyTestUtils.getContent(1));
            msgTime.setText("基础代谢  " + physical.getBmr());
            // BMR grading also needs age and the latest weight, and it uses the two-label
            // statusList4 scale.
            String bmrLevel = BodyTestUtils.getBMRLevel(physical.getBmr(), sex, age, height, physical.getLastWeight());
            tv_weight_dream.setText("");
            msgContent.setText(bmrLevel);
            String[] BMRValue = BodyTestUtils.BMRValue(sex, age, height, physical.getLastWeight());
            bmiListView.setStatusList(statusList4, BMRValue, colorList);

        } else if (item.equals("bmi")) {
            bmiListView.setVisibility(View.VISIBLE);
            // BMI thresholds take no user parameters, unlike the weight and body-fat thresholds.
            String[] bMIValues = BodyTestUtils.getBMIValues();

            msgTime.setText("BMI  " + physical.getBmi());
            msgContent.setText(BodyTestUtils.getBMILevel(physical.getBmi()));

            bmiListView.setStatusList(statusList, bMIValues, colorList);

            tv_content_data.setText(BodyTestUtils.getContent(0));
            tv_weight_dream.setText("");
        } else if (item.equals("bodyFatRate")) {

            bmiListView.setVisibility(View.VISIBLE);
            // Body-fat thresholds vary by sex and age.
            String[] bodyRate = BodyTestUtils.bodyRateValues(sex, age);

            msgTime.setText("体脂  " + physical.getBodyFatRate());
            String level = BodyTestUtils.getbodyRateLevel(physical.getBodyFatRate(), sex, age);
            msgContent.setText(level);

            bmiListView.setStatusList(statusList, bodyRate, colorList);

            tv_content_data.setText(BodyTestUtils.getContent(2));
            tv_weight_dream.setText("");
        } else if (item.equals("bodyWaterRate")) {

            bmiListView.setVisibility(View.VISIBLE);
            // Water, muscle and protein all use the three-label statusList2 scale, with thresholds
            // that take no user data.
            String[] water = BodyTestUtils.getWater();

            msgTime.setText("水分  " + physical.getBodyWaterRate());
            String level = BodyTestUtils.getWaterLevel(physical.getBodyWaterRate());
            msgContent.setText(level);

            bmiListView.setStatusList(statusList2, water, colorList);

            tv_content_data.setText(BodyTestUtils.getContent(3));
            tv_weight_dream.setText("");
        } else if (item.equals("muscleMass")) {
            bmiListView.setVisibility(View.VISIBLE);
            String[] muscle = BodyTestUtils.getMuscleMass();
            msgTime.setText("肌肉量  " + physical.getMuscleMass());
            String level = BodyTestUtils.getMuscleMassLevel(physical.getMuscleMass());
            msgContent.setText(level);
            bmiListView.setStatusList(statusList2, muscle, colorList);
            tv_content_data.setText(BodyTestUtils.getContent(7));
            tv_weight_dream.setText("");
        } else if (item.equals("protein")) {
            bmiListView.setVisibility(View.VISIBLE);
            String[] protein = BodyTestUtils.getProtein();
            msgTime.setText("蛋白质  " + physical.getProtein());
            String level = BodyTestUtils.getProteinLevel(physical.getProtein());
            msgContent.setText(level);
            bmiListView.setStatusList(statusList2, protein, colorList);
            tv_content_data.setText(BodyTestUtils.getContent(6));
            tv_weight_dream.setText("");
        } else if (item.equals("visceralFat")) {
            bmiListView.setVisibility(View.VISIBLE);
            String[] visceralFat = BodyTestUtils.getVisceralFat();
            msgTime.setText("内脏脂肪  " + physical.getVisceralFat());
            String level = BodyTestUtils.getVisceralFatLevel(physical.getVisceralFat());
            msgContent.setText(level);
            // Visceral fat uses the three-label statusList3 scale, with the same four colors.
            bmiListView.setStatusList(statusList3, visceralFat, colorList);
            tv_content_data.setText(BodyTestUtils.getContent(4));
            tv_weight_dream.setText("");
        } else if (item.equals("metabolicAge")) {
            // Metabolic age has no scale, so the BMIListView is hidden and the level and
            // ideal-weight texts are cleared.
            tv_content_data.setText(BodyTestUtils.getContent(8));
            msgTime.setText("身体年纪  " + physical.getMetabolicAge());
            tv_weight_dream.setText("");
            msgContent.setText("");
            bmiListView.setVisibility(View.GONE);
        } else {
            // A key not matched above hides the ll_data block instead of filling it.
            ll_data.setVisibility(View.GONE);
        }


    }


    /**
     * 将"yyyy-MM-dd"格式的字符串解析为日期，解析失败返回null
     */
    public java.util.Date getDates(String create_time) {
        // A new SimpleDateFormat is built on each call, and any parse failure is caught and turned
        // into null.
        try {
            SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date date = sim.parse(create_time);
            return date;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Computes whole years from the birthday to today. It starts from the year difference and
     * subtracts one if this year's birthday has not yet come, by month or by day. A null or
     * unparseable string returns 0. Example: year_minus 34, same month, birth day 20 and today 10
     * give day_minus -10, so the age is 33.
     */
    public int getAgeFromBirthTime(String birthTime) {

        int age = 0;
        if (birthTime != null) {
            Calendar now = Calendar.getInstance();
            //当前年
            int year_now = now.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 gives 1-12; both sides add it, so the
            // difference does not change.
            int month_now = now.get(Calendar.MONTH) + 1;
            int day_now = now.get(Calendar.DAY_OF_MONTH);
            Calendar birth = Calendar.getInstance();
            java.util.Date date = getDates(birthTime);
            if (date == null) {
                return age;
            }
            birth.setTime(date);

            int year_birth = birth.get(Calendar.YEAR);
            int month_birth = birth.get(Calendar.MONTH) + 1;
            int day_birth = birth.get(Calendar.DAY_OF_MONTH);
            int year_minus = year_now - year_birth;
            int month_minus = month_now - month_birth;
            int day_minus = day_now - day_birth;
            //先大致赋值
            age = (year_minus > 0) ? year_minus : 0;
            //判断是否大于“月”
            if (month_minus < 0) {
                age--;
            } else if (month_minus == 0) {
                //同月判断“日”
                if (day_minus < 0) {
                    age--;
                }
            }
        }
        return age;
    }

}
