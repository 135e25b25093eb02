/*
 * Collects the details of a team activity in create or edit mode and submits them through
 * MyTeamPresenter.release_team. initData reads the intent extras (type, operation and ids). When
 * operation is "edit" it fills the form from a serialized TeamList. It then wires two checkboxes
 * to the isPrivate and isFree flags. Row clicks open picker screens, and their results come back
 * through onActivityResult keyed by request code, setting the shared start, end, signEnd, address
 * and createId fields. On commit the form is checked field by field, a parameter map is built from
 * those fields and the views, and a success result posts an EventBus event and closes the screen.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Activity.ChooseOrganizeActivity;
import com.cyrolio.Club.Activity.ProjectActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.Event.BEvent;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Mine.Presenter.MyTeamPresenter;
import com.cyrolio.Mine.View.MyTeamView;
import com.cyrolio.Model.Address;
import com.cyrolio.Practice.Activity.SelectDateActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReleaseTeamActivity extends BaseActivity<MyTeamPresenter> implements MyTeamView {
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.tv_sport)
    TextView tvSport;
    @BindView(R.id.rl_sport)
    RelativeLayout rlSport;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_instructions)
    RelativeLayout rlInstructions;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Team being edited, set only when operation is "edit". On commit it supplies the id and, when
     * no new venue was picked, the stored location fields.
     */
    private TeamList team;


    /**
     * Training categories appended by skillsList in answer to the my_skills_list request made in
     * initData.
     */
    private List<String> projectList = new ArrayList<>();

    /**
     * Venue returned by the map screen (request 200). It stays null until one is picked, and in
     * edit mode a null here makes commit fall back to the team's stored location.
     */
    private Address address;
    /**
     * Activity start and end come from SelectDateActivity (request 3) or from the edited team.
     * They are sent as startTime and endTime and handed back to the date screen as its starting
     * range.
     */
    String end = "";
    private String start = "";
    /**
     * Sign-up deadline sent as "signUpEndTime". Set from an edited team, derived when a new start
     * is picked, or picked in its own picker.
     */
    private String signEnd = "";
    /**
     * Read from the "type" extra with a default of 1 and sent unchanged as "type". The value 2
     * hides the organizer row and takes createId from the "userId" extra.
     */
    private int type;
    @BindView(R.id.rl_organiza)
    RelativeLayout rlOrganiza;
    @BindView(R.id.cb_skill)
    CheckBox cbSkill;
    @BindView(R.id.cb_club)
    CheckBox cbClub;
    @BindView(R.id.tv_organiza)
    TextView tvOrganiza;

    @BindView(R.id.rl_isClub)
    RelativeLayout rlIsClub;
    /**
     * Intent "operation" extra. Only the exact value "edit" selects edit mode, which is checked in
     * initData and again on commit.
     */
    private String operation;
    /**
     * Starts as the "id" extra and is replaced by the team's owner in edit mode. It is passed to
     * ChooseOrganizeActivity and sent as "ownerId".
     */
    private String ownerId;
    /**
     * Organizer id sent as "organizerId". It comes from the "userId" extra when type is 2, from
     * the edited team, or from the organizer picker (request 4), whichever ran last.
     */
    private String createId;
    /**
     * 0 means the activity charges a fee, so the price row is shown and the price is required on
     * commit. 1 means free. Kept in step with cbSkill.
     */
    private int isFree = 0;


    private int releaseType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_team;
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);

    }

    /**
     * 1 while cbClub is checked and 0 otherwise; sent as "isPrivate".
     */
    private int isPrivate = 0;


    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("发布约团");
        titleView.ib_title.setVisibility(View.GONE);
        // The reply arrives later in skillsList, so projectList is empty until then.
        mPresenter.my_skills_list();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        operation = intent.getStringExtra("operation");
        ownerId = intent.getStringExtra("id");
        // Type 2 hides the organizer picker, so the organizer comes from the caller's "userId"
        // extra instead.
        if (type == 2) {
            rlOrganiza.setVisibility(View.GONE);
            createId = intent.getStringExtra("userId");
        }

        // The checkboxes are set here before their listeners are attached below. Because of that,
        // isPrivate and isFree keep the team's values and are not rewritten by the listeners.
        if (operation.equals("edit")) {//编辑约团
            team = (TeamList)intent.getSerializableExtra("data");
            tvProject.setText(team.getTrainingCategory());
            tvDate.setText(team.getStartTime());
            start = team.getStartTime();
            end = team.getEndTime();
            tvNumber.setText(team.getNumbers() + "");
            tvSport.setText(team.getVenueName());
            tvPrice.setText(team.getPrice());
            tvInstructions.setText(team.getExplanation());
            tvIntroduce.setText(team.getIntroduction());
            tvPhone.setText(team.getLinkMobile());
            tvEnd.setText(team.getSignupEndTime());
            signEnd = team.getSignupEndTime();
            isPrivate = team.isPrivatel();
            isFree = team.isFree();
            cbClub.setChecked(isPrivate == 0 ? false : true);
            // Checked means paid, so a team with isFree 0 opens with cbSkill checked.
            cbSkill.setChecked(isFree == 0 ? true : false);
            // Team values override the "id" extra and any "userId" taken above.
            ownerId = team.getOwnerId();
            createId = team.getOrganizerId();
            tvOrganiza.setText(team.getOrganizerNickname());

        }

        // Attached after the edit prefill, so only later taps by the user update isPrivate.
        cbClub.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isPrivate = 1;
            } else {
                isPrivate = 0;

            }
        });

        cbSkill.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rlPrice.setVisibility(View.VISIBLE);
                isFree = 0;
            } else {//免费
                rlPrice.setVisibility(View.GONE);
                isFree = 1;
            }
        });
        // Sets the starting visibility because the cbSkill listener only fires on a change. For
        // example, an edited free team (isFree 1) opens with the price row hidden.
        rlPrice.setVisibility(isFree == 0?View.VISIBLE:View.GONE);

    }


    /**
     * Each picker row starts a screen with a request code that onActivityResult matches: 6
     * project, 4 organizer, 3 dates, 200 venue map, and 1 and 2 for the text editors. The end row
     * opens an in-place picker instead.
     */
    @OnClick({R.id.rl_project, R.id.rl_organiza, R.id.rl_date, R.id.rl_end, R.id.btn_commit, R.id.rl_sport, R.id.rl_instructions, R.id.rl_introduce})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_project:
                startActivityForResult(ProjectActivity.class, null, 6);
                break;
            case R.id.rl_organiza:
                intent = new Intent(this, ChooseOrganizeActivity.class);
                intent.putExtra("id", ownerId);
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_date:
                intent = new Intent(this, SelectDateActivity.class);
                // Passes the current range so the date screen can start from it. In create mode
                // both are empty strings before the first pick.
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                startActivityForResult(intent, 3);
                break;
            case R.id.rl_end:
                selectDate();

                break;
            case R.id.btn_commit:
                // Despite the names, project holds the venue text and sport holds the training
                // category. The checks below run in a fixed order and stop at the first empty
                // field with a toast.
                String project = tvSport.getText().toString();
                String date = tvDate.getText().toString();
                String instructions = tvInstructions.getText().toString();
                String introduce = tvIntroduce.getText().toString();
                String phone = tvPhone.getText().toString();
                String number = tvNumber.getText().toString();
                String price = tvPrice.getText().toString();
                String endTime = tvEnd.getText().toString();
                String sport = tvProject.getText().toString();
                if (sport.isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择活动项目");
                    return;
                }
                if (number.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入参与人数");
                    return;
                }
                if (project.isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择活动场馆");
                    return;
                }
                if (date.isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择活动时间");
                    return;
                }
                // Price is required only for a paid activity (isFree 0). A free one still sends
                // whatever text the hidden price box holds.
                if (isFree==0&&price.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入活动费用");
                    return;
                }
                if (instructions.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入活动说明");
                    return;
                }
                if (introduce.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入活动介绍");
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入联系方式");
                    return;
                }
              // Compares the sign-up end shown in tvEnd with start using DateUtil.dateDiff. A
              // negative result rejects the form with a toast saying the sign-up time must be
              // earlier than the start.
              long difTime =  DateUtil.dateDiff(endTime,start,"yyyy-MM-dd HH:mm");
                if (difTime<0) {
                    ToastUtil.showShortToast(this, "报名时间必须小于开始时间");
                    return;
                }
                HashMap<String, Object> param = new HashMap<>();
                // Edit mode reuses the stored team's location and venue name unless a new venue
                // was picked. Otherwise they come from the Address returned by the map screen
                // (request 200).
                if (operation.equals("edit")) {
                    param.put("id", team.getId());
                }
                // In create mode tvSport becomes non-empty only after request 200 has set address.
                // The venue check above is therefore what keeps the else branch from reading a
                // null address.
                if (operation.equals("edit") && address == null) {
                    param.put("area", team.getArea());
                    param.put("city", team.getCity());
                    param.put("lat", team.getLat());
                    param.put("lon", team.getLon());
                    param.put("venueName", team.getVenueName());
                    param.put("province", team.getProvince());
                } else {
                    param.put("area", address.getArea());
                    param.put("city", address.getCity());
                    param.put("lat", address.getLat());
                    param.put("lon", address.getLon());
                    param.put("venueName", address.getName());
                    param.put("province", address.getProvince());

                }
                // Times are taken from the fields, not the views: start and end from request 3 or
                // the team, and signEnd from the end picker, request 3 or the team.
                param.put("endTime", end);
                param.put("explanation", instructions);
                param.put("introduction", introduce);
                param.put("linkMobile", phone);
                param.put("numbers", number);
                param.put("price", price);
                param.put("signUpEndTime", signEnd);
                param.put("startTime", start);
                param.put("isFree", isFree);
                param.put("trainingCategory", sport);
                param.put("type", type);
                param.put("isPrivate", isPrivate);
                param.put("ownerId", ownerId);
                param.put("organizerId", createId);

                // The presenter answers through resultSuccess or resultFaild.
                mPresenter.release_team(param);
                break;
            case R.id.rl_sport:
                startActivityForResult(new Intent(mContext, MapActivity.class), 200);
                break;

            case R.id.rl_instructions:
                // Request 1 edits the instructions with a 120-character limit and request 2 edits
                // the introduction with a 500-character limit. The current text is passed as the
                // hint.
                start("活动说明", tvInstructions.getText().toString(), 120, 1);
                break;
            case R.id.rl_introduce:
                start("活动介绍", tvIntroduce.getText().toString(), 500, 2);
                break;

            default:
                break;
        }
    }

    /**
     * 选择时间
     */
    private void selectDate() {
        // Opens the picker at the date already shown in tvEnd, or at the current time when tvEnd
        // is empty.
        Calendar selectedDate = Calendar.getInstance();

        if (tvEnd.getText().toString().isEmpty()) {
            selectedDate.setTime(new Date());
        }else {
            selectedDate.setTime(DateUtil.getDate(tvEnd.getText().toString()));
        }
        //startTime
        Calendar startDate = Calendar.getInstance();
        //endTime
        Calendar endDate = Calendar.getInstance();
        // The allowed range runs from the current moment to five years later. For example, a
        // deadline earlier than today cannot be picked.
        endDate.add(Calendar.YEAR, 5);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The seconds wheel is hidden, but the stored string still carries a seconds
                // field. The same string feeds both the view and signEnd.
                String dateStr = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                tvEnd.setText(dateStr);
                signEnd = dateStr;
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)
                .setDividerColor(Color.parseColor("#00000000"))//设置分割线的颜色
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setItemVisibleCount(5)//显示几条
                .build();

        pvTime.show();
    }

    /**
     * Opens EditTextActivity for one text field. The edited text comes back in onActivityResult
     * under the given code as the "value" extra.
     */
    private void start(String title, String hint, int length, int code) {

        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("hint", hint);
        intent.putExtra("length", length);
        startActivityForResult(intent, code);
    }


    @Override
    public void TeamList(List<TeamList> teamLists) {


    }

    @Override
    public void resultSuccess(String message) {
        ToastUtil.showShortToast(this, message);
        BEvent message1 = new BEvent();
        message1.setType(116);
        EventBus.getDefault().post(message1);
        finish();
    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void skillsList(List<SkillsModel> skillsModels) {
        for (SkillsModel model : skillsModels) {
            projectList.add(model.getTrainingCategory());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String value = data.getStringExtra("value");
            switch (requestCode) {

                case 1:
                    tvInstructions.setText(value);
                    break;
                case 2:
                    tvIntroduce.setText(value);
                    break;
                case 3:
                    // A new start replaces any deadline picked earlier. signEnd is recomputed from
                    // start with DateUtil.dateRoll(1, start) and shown in tvEnd.
                    start = data.getStringExtra("start");
                    end = data.getStringExtra("end");
                    signEnd = DateUtil.dateRoll(1, start);
                    tvDate.setText(start);
                    tvEnd.setText(signEnd);
                    break;
                case 200:
                    // Storing address is what lets commit send the new venue's location instead of
                    // the edited team's.
                    address = (Address)data.getSerializableExtra("address");
                    tvSport.setText(address.getName());
                    break;
                case 6:
                    tvProject.setText(value);
                    break;
                case 4:
                    // The organizer screen returns the id as "value" and the display name as
                    // "name".
                    String name = data.getStringExtra("name");
                    tvOrganiza.setText(name);
                    createId = value;
                    break;
            }
        }
    }

}
