/*
 * Shows one training-service skill profile, loaded by the "id" intent extra, and lets the user
 * edit and resubmit it. initData builds the weekday choices and the shared request map and asks
 * the presenter for the profile. skillsInfo fills the screen, seeds the map with the loaded values
 * and requests the skill and position option lists, which come back through resultSkills and
 * resultPosition. Each row opens a bottom dialog, the map picker or the text editor, and writes
 * the chosen value into both its label and the map. The commit button adds the price and sends the
 * whole map to complete_training; resultSuccess then closes the screen.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Adapter.PositionAdapter;
import com.cyrolio.Mine.Adapter.WeekAdapter;
import com.cyrolio.Mine.Model.PositionModel;
import com.cyrolio.Mine.Model.Select;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.Presenter.MySkillsPresenter;
import com.cyrolio.Mine.View.MySkillsView;
import com.cyrolio.Model.Address;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.NumberToChineseUtil;
import com.cyrolio.Utils.ToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SkillsInfoActivity extends BaseActivity<MySkillsPresenter> implements MySkillsView {

    /**
     * Request fields shared by every dialog and result handler. It is created in initData with the
     * "id" key, seeded in skillsInfo, overwritten by each edit, and sent as a whole on commit.
     */
    private HashMap map;
    private TitleView titleView;
    private List<String> skillList;
    /**
     * Position options. It starts empty and is replaced by resultPosition. Check state lives in
     * the PositionModel objects, so selections survive between openings of the dialog.
     */
    private List<PositionModel> listPosition = new ArrayList<>();
    /**
     * Skill options. It starts empty and is replaced by resultSkills. The dialog's adapter
     * captures whichever list is current when the dialog is built.
     */
    private List<PositionModel> list = new ArrayList<>();
    /**
     * Seven weekday entries built in initData. Their flags persist, so reopening the cycle dialog
     * shows the previous picks.
     */
    private List<Select> selects = new ArrayList<>();
    /**
     * Working values for the time dialog. Inside the rl_date case they are shadowed by local
     * WheelView variables of the same names, which is why that code qualifies them with
     * SkillsInfoActivity.this.
     */
    private String start = "08:00";
    private String end = "08:00";
    private List<String> positionList;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_skills)
    TextView tvSkills;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.rl_skills)
    RelativeLayout rlSkills;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_cycle)
    RelativeLayout rlCycle;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;

    /**
     * Single handler for every editable row and the commit button. The intent built first is used
     * only by the remark and service cases.
     */
    @OnClick({R.id.rl_price, R.id.rl_date, R.id.rl_cycle, R.id.rl_city, R.id.rl_skills, R.id.rl_position, R.id.rl_remark, R.id.rl_service, R.id.btn_commit})
    public void viewClick(View v) {

        Intent intent = new Intent(this, EditTextActivity.class);

        switch (v.getId()) {
            case R.id.rl_city:  //位置

                // MapActivity is started only when location permission is granted. Its result
                // comes back to onActivityResult with request code 200.
                XXPermissions.with(this)
                        .constantRequest()
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {

                                Intent intent = new Intent(mContext, MapActivity.class);
                                startActivityForResult(intent, 200);

                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {

                                ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
                            }
                        });

                break;

            case R.id.rl_cycle:    //训练周期

                // DialogUtil.show returns the inflated layout. The dialog is displayed only by
                // bottomDialogShow at the end of the case, after all listeners are wired.
                View view = DialogUtil.show(R.layout.dialog_select_week, mContext);
                RecyclerView rvTime = view.findViewById(R.id.rv_time);
                rvTime.setLayoutManager(new GridLayoutManager(mContext, 3));
                WeekAdapter weekAdapter = new WeekAdapter(selects);
                weekAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        // Tapping a day flips its flag in selects itself, so the state outlives
                        // this adapter. The whole grid is then redrawn.
                        if (selects.get(position).isFlag()) {

                            selects.get(position).setFlag(false);

                        } else {

                            selects.get(position).setFlag(true);
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
                rvTime.setAdapter(weekAdapter);
                rvTime.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mContext, 10), true));

                TextView textView = view.findViewById(R.id.ib_title);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Builds the text from the flagged days, in weekday order. For example,
                        // with the first and third days flagged, the loop appends a comma after
                        // each flagged day that is not the last entry, giving "周一,周三,". The line
                        // below trims it to "周一,周三". When the last day is flagged, no comma
                        // follows it.
                        StringBuffer sb = new StringBuffer();

                        for (int i = 0; i < selects.size(); i++) {

                            if (selects.get(i).isFlag()) {

                                sb.append(selects.get(i).getName());

                                if (i < selects.size() - 1) {

                                    sb.append(",");
                                }
                            }
                        }

                        // With nothing flagged, the dialog stays open and the map's "weeks" value
                        // is left unchanged.
                        if (sb.length() < 1) {

                            ToastUtil.showShortToast(mContext, "请选择陪练时间");
                            return;
                        }

                        // drop the trailing separator, if any
                        map.put("weeks", sb.charAt(sb.length() - 1) == ',' ? sb.substring(0, sb.length() - 1) : sb.toString());
                        tvCycle.setText((String) map.get("weeks"));

                        DialogUtil.dialogDismiss();
                    }
                });
                DialogUtil.bottomDialogShow();
                break;

            case R.id.rl_date: //训练日期

                // Both wheels list the entries of R.array.titles. The check on confirm assumes
                // each entry starts with a two-digit hour.
                final List<String> times = Arrays.asList(mContext.getResources().getStringArray(R.array.titles));

                View view3 = DialogUtil.show(R.layout.dialog_select_time, mContext);
                TextView title = view3.findViewById(R.id.tv_title);
                title.setText("陪练时间");
                WheelView start = view3.findViewById(R.id.wv_start);
                WheelView end = view3.findViewById(R.id.wv_end);
                start.setTextColorCenter(0xFF2CD18A);
                // Both wheels start at index 1. The two lines that read getCurrentItem after
                // setAdapter reset the working start and end to times[1] on every opening,
                // discarding any earlier pick.
                end.setCurrentItem(1);
                start.setCurrentItem(1);
                end.setTextColorCenter(0xFF2CD18A);
                start.setCyclic(false);
                end.setCyclic(false);
                start.setDividerColor(0xFF2CD18A);
                end.setDividerColor(0xFF2CD18A);

                start.setItemsVisibleCount(3);
                end.setItemsVisibleCount(3);

                start.setAdapter(new ArrayWheelAdapter<>(times));
                SkillsInfoActivity.this.start = times.get(start.getCurrentItem());

                // start and end are seeded from the shown items, then follow these listeners.
                start.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {

                        SkillsInfoActivity.this.start = times.get(index);
                    }
                });

                end.setAdapter(new ArrayWheelAdapter<>(times));
                SkillsInfoActivity.this.end = times.get(end.getCurrentItem());

                end.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {

                        SkillsInfoActivity.this.end = times.get(index);
                    }
                });

                TextView textView1 = view3.findViewById(R.id.ib_title);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Compares only the first two characters, parsed as numbers, so minutes
                        // are ignored. For example, "09:00" to "09:30" gives 9 >= 9 and is
                        // rejected. An end hour must be strictly later than the start hour.
                        if (Integer.parseInt(SkillsInfoActivity.this.start.substring(0, 2)) >= Integer.parseInt(SkillsInfoActivity.this.end.substring(0, 2))) {

                            ToastUtil.showShortToast(mContext, "开始时间不能大于结束时间");
                            return;
                        }

                        // Only an accepted range reaches the map. The label uses " - " as its
                        // separator, while skillsInfo shows a space.
                        map.put("startTime", SkillsInfoActivity.this.start);
                        map.put("endTime", SkillsInfoActivity.this.end);
                        tvDate.setText(SkillsInfoActivity.this.start + " - " + SkillsInfoActivity.this.end);
                        DialogUtil.dialogDismiss();
                    }
                });
                DialogUtil.bottomDialogShow();

                break;

            case R.id.rl_skills: //陪练技能
                View view1 = DialogUtil.show(R.layout.dialog_skills, mContext);
                RecyclerView rvSkills = view1.findViewById(R.id.rv_skills);
                TextView title1 = view1.findViewById(R.id.tv_title);
                title1.setText("擅长技能");
                TextView textView2 = view1.findViewById(R.id.ib_title);
                rvSkills.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                // The same PositionAdapter serves the skill dialog (second argument 0) and the
                // position dialog (second argument 1).
                PositionAdapter mSkillsAdapter = new PositionAdapter(list, 0);

                mSkillsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        // Toggles the check flag on the model object, so the choice is kept in
                        // list for the next opening and for the confirm loop.
                        if (list.get(position).isCheck()) {

                            list.get(position).setCheck(false);

                        } else {

                            list.get(position).setCheck(true);
                        }

                        adapter.notifyDataSetChanged();
                    }
                });

                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rebuilt on each confirm from the checked items. The map stores the List
                        // itself, while the label shows the comma-joined names. Unlike the week
                        // dialog, an empty selection is accepted and clears both the label and the
                        // map's value.
                        skillList = new ArrayList<>();

                        for (int i = 0; i < list.size(); i++) {

                            if (list.get(i).isCheck()) {

                                skillList.add(list.get(i).getSkillName());
                            }
                        }

                        map.put("skills", skillList);
                        String skills = String.join(",", skillList);
                        tvSkills.setText(skills);
                        DialogUtil.dialogDismiss();
                    }
                });

                rvSkills.setAdapter(mSkillsAdapter);
                DialogUtil.bottomDialogShow();
                break;

            case R.id.rl_position:  //擅长位置

                View position1 = DialogUtil.show(R.layout.dialog_skills, mContext);
                RecyclerView rvSkills1 = position1.findViewById(R.id.rv_skills);
                TextView title2 = position1.findViewById(R.id.tv_title);
                title2.setText("擅长位置");
                TextView textView3 = position1.findViewById(R.id.ib_title);
                rvSkills1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                // Position dialog; it mirrors the skill dialog above but reads and writes
                // listPosition and positionList.
                PositionAdapter mPositionAdapter = new PositionAdapter(listPosition, 1);

                mPositionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        if (listPosition.get(position).isCheck()) {

                            listPosition.get(position).setCheck(false);

                        } else {

                            listPosition.get(position).setCheck(true);
                        }

                        adapter.notifyDataSetChanged();
                    }
                });

                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Each confirm replaces positionList with the currently checked names, and
                        // the map's "positions" entry points to that new list.
                        positionList = new ArrayList<>();

                        for (int i = 0; i < listPosition.size(); i++) {

                            if (listPosition.get(i).isCheck()) {

                                positionList.add(listPosition.get(i).getPositionName());
                            }
                        }

                        map.put("positions", positionList);
                        String positions = String.join(",", positionList);
                        tvPosition.setText(positions);
                        DialogUtil.dialogDismiss();
                    }
                });

                rvSkills1.setAdapter(mPositionAdapter);
                DialogUtil.bottomDialogShow();
                break;

            case R.id.rl_remark:  //输入简介

                // EditTextActivity receives the title, a length value of 120 and the current text.
                // Its reply arrives in onActivityResult under request code 2, carried in the
                // "value" extra.
                intent.putExtra("name", "服务介绍");
                intent.putExtra("length", 120);
                intent.putExtra("hint", tvRemark.getText().toString());
                startActivityForResult(intent, 2);

                break;

            // Same editor flow as the remark row, with a length value of 20 and request code 1.
            case R.id.rl_service:  //输入宣言
                intent.putExtra("name", "服务宣言");
                intent.putExtra("length", 20);
                intent.putExtra("hint", tvService.getText().toString());
                startActivityForResult(intent, 1);
                break;

            case R.id.btn_commit:  //确定

                // The price is read from the field only at commit, so a typed price replaces the
                // one seeded in skillsInfo.
                map.put("price", tvPrice.getText().toString());

                mPresenter.complete_training(map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries an Intent is applied, and resultCode is not checked. A result
        // with no data changes nothing.
        if (data != null) {

            String value = data.getStringExtra("value");

            switch (requestCode) {
                case 1:
                    tvService.setText(value);
                    map.put("serviceDeclaration", value);
                    break;

                case 2:
                    map.put("introduction", value);
                    tvRemark.setText(value);
                    break;

                case 200: //地址选择回调

                    // The label shows the address name, while the map gets the separate address,
                    // area, city, province and coordinate fields.
                    Address address = (Address) data.getSerializableExtra("address");
                    tvCity.setText(address.getName());

                    map.put("address", address.getAddress());
                    map.put("area", address.getArea());
                    map.put("city", address.getCity());
                    map.put("lat", address.getLat());
                    map.put("province", address.getProvince());
                    map.put("lon", address.getLon());

                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {

        // Layout inflated for this screen, whose rows are bound to the fields above.
        return R.layout.activity_skills_info;
    }

    @Override
    protected MySkillsPresenter createPresenter() {
        // The presenter reports back through the MySkillsView callbacks implemented below.
        return new MySkillsPresenter(this);
    }

    @Override
    protected void initData() {

        // Loops i = 1 to 7, labelling each entry "周" plus intToChinese(i). Every entry starts
        // unflagged.
        for (int i = 1; i < 8; i++) {

            String xingqi = NumberToChineseUtil.intToChinese(i);
            Select select = new Select("周" + xingqi, false);
            selects.add(select);
        }

        // The map must exist before the "id" is stored and the info request is sent, since later
        // handlers write into it.
        map = new HashMap<>();

        // This TitleView's textView later receives the training category in skillsInfo; its
        // ib_title is hidden here.
        titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);

        //陪练id
        String trainingId = getIntent().getStringExtra("id");
        map.put("id", trainingId);

        // Sends the map, holding only "id" at this point, to request the profile that skillsInfo
        // receives.
        mPresenter.my_skills_info(map);
    }

    @Override
    public void resultSuccess(String result) {

        // Shows the returned message and finishes the activity.
        ToastUtil.showShortToast(this, result);
        finish();
    }

    @Override
    public void resultFaild(String message) {

        // On failure the screen stays open, so the map keeps every edit.
        ToastUtil.showShortToast(this, message);
    }

    /**
     * Left empty; this screen gets its option lists through resultSkills and resultPosition.
     */
    @Override
    public void skillsList(List<SkillsModel> list) {

    }

    @Override
    public void skillsInfo(SkillsModel model) {

        titleView.textView.setText(model.getTrainingCategory());

        // Empty counts are shown as "0".
        tvOrderNumber.setText(model.getOrderNum().isEmpty()?"0":model.getOrderNum());
        tvServiceNumber.setText(model.getServiceNum().isEmpty()?"0":model.getServiceNum());
        tvIncome.setText(model.getTotalIncome().isEmpty()?"0":model.getTotalIncome());

        tvService.setText(model.getServiceDeclaration());
        tvRemark.setText(model.getIntroduction());
        tvPosition.setText(String.join(",", model.getPositions()));
        tvSkills.setText(String.join(",", model.getSkills()));
        tvCity.setText(model.getCity());
        tvCycle.setText(model.getWeeks());
        // The loaded times are joined with a space here, whereas the time dialog writes "start -
        // end".
        tvDate.setText(model.getStartTime() + " " + model.getEndTime());
        // A price of "0" leaves the field blank. Committing without typing then sends an empty
        // string.
        tvPrice.setText(model.getPrice().equals("0") ? "" : model.getPrice());

        // A separate local map, shadowing the field, so "trainingName" never enters the request
        // map. The same map drives both option lookups.
        HashMap map = new HashMap<>();
        map.put("trainingName", model.getTrainingCategory());
        mPresenter.position_trainingName(map);
        mPresenter.skill_trainingName(map);

        // Seeds the request map with the loaded values, so a commit without edits resends them.
        // "id" is already present from initData.
        this.map.put("area", model.getArea());
        this.map.put("city", model.getCity());
        this.map.put("introduction", model.getIntroduction());
        this.map.put("serviceDeclaration", model.getServiceDeclaration());
        this.map.put("startTime", model.getStartTime());
        this.map.put("endTime", model.getEndTime());
        this.map.put("weeks", model.getWeeks());
        this.map.put("skills", model.getSkills());
        this.map.put("positions", model.getPositions());
        this.map.put("price", model.getPrice());
        this.map.put("lon", model.getLon());
        this.map.put("lat", model.getLat());
        this.map.put("province", model.getProvince());
        this.map.put("address", model.getAddress());
    }

    @Override
    public void resultSkills(List<PositionModel> list) {
        // Replaces the reference rather than copying. Only skill dialogs opened after this call
        // show the new items.
        this.list = list;
    }

    @Override
    public void resultPosition(List<PositionModel> list) {
        // Replaces the reference; position dialogs opened afterwards bind to this list and its
        // check flags.
        this.listPosition = list;
    }
}
