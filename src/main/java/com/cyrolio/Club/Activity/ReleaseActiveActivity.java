/*
 * Collects the fields of a club activity in a form and sends them to the presenter, either to
 * create one or, when the intent's "type" extra is 1, to edit the ActivitiesBean passed as "data".
 * Tapping a row opens another screen for a result, and onActivityResult writes the returned values
 * into views or into the string fields start, end, signEnd, CreateId, content and into address.
 * Submitting with a newly picked cover first asks the presenter for an OSS token; ossToken uploads
 * the file, and the upload listener passes its reported string to update as the cover. update
 * checks the required fields and calls release_active, and the presenter answers through
 * resultSuccess or resultFaild.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.Club.Presenter.ClubActivePresenter;
import com.cyrolio.Club.View.ClubActiveView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.Event.BEvent;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.Practice.Activity.SelectDateActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Implements ClubActiveView so the presenter can call back; only ossToken, resultSuccess and
 * resultFaild do any work here.
 */
public class ReleaseActiveActivity extends BaseActivity<ClubActivePresenter> implements ClubActiveView {


    @BindView(R.id.ib_back)
    TextView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.rl_titles)
    RelativeLayout rlTitles;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.cb_skill)
    CheckBox cbSkill;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_organiza)
    TextView tvOrganiza;
    @BindView(R.id.rl_organiza)
    RelativeLayout rlOrganiza;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * 1 means edit mode: views are filled from bean and update sends the bean's id; any other
     * value, 0 by default, creates a new activity.
     */
    private int type;
    /**
     * Set only when type is 1; update also reads its location fields whenever no address was
     * picked on the map.
     */
    private ActivitiesBean bean;
    /**
     * Starts as the "id" extra, is replaced by the bean's club id in edit mode, and is both sent
     * as clubId and passed to the organizer chooser.
     */
    private String ownerId;
    /**
     * Set together with filePath when an image is picked; ossToken later cuts it down to the
     * extension.
     */
    private String fileName;

    @OnClick({R.id.btn_commit, R.id.ib_back, R.id.iv_add, R.id.rl_titles, R.id.rl_address,
            R.id.rl_date, R.id.rl_info,
            R.id.rl_organiza, R.id.rl_end,R.id.rl_number
    })
    public void viewCLick(View view) {
        switch (view.getId()) {
            // With no new image, an edit reuses the bean's cover and runs update at once, while a
            // new activity is refused. With a picked image, field checks only run after the token
            // and upload succeed, and the loading dialog stays open until update or a presenter
            // callback closes it.
            case R.id.btn_commit:
                //发布
                if(filePath.isEmpty()){
                    if(type==1){
                        update(bean.getCover());
                    }else{
                        ToastUtil.showShortToast(this, "请上传封面");
                    }
                }else {
                    LoadingDialog.showDialogForLoading(this);
                    mPresenter.oss_sts_token();
                }
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_add:
                // Single image from the gallery or camera, cropped at a 1:1 ratio; the picked file
                // comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(false)
                        .cropImageWideHigh(1, 1)
                        .forResult(188);
                break;
            case R.id.rl_titles:
                // Request code 1 routes the editor's "value" back into tvTitles; the current title
                // goes as the hint and 20 as the maximum length.
                start("活动标题", tvTitles.getText().toString(), 20, 1);
                break;
            case R.id.rl_address:
                // Request code 200 matches the case that stores the returned Address and shows its
                // name.
                startActivityForResult(new Intent(mContext, MapActivity.class), 200);
                break;
            case R.id.rl_date:
                // Passes the current range so the picker can show it; code 3 sets start, end and
                // the sign-up end from the result.
                Intent dateIntent = new Intent(this, SelectDateActivity.class);
                dateIntent.putExtra("start",start);
                dateIntent.putExtra("end",end);
                startActivityForResult(dateIntent,3);
                break;
            case R.id.rl_info:
                // The rich text screen receives the current detail and returns the new one under
                // code 2, which marks the info row as filled in.
                Intent intent = new Intent(mContext, RichTextActivity.class);
                intent.putExtra("content", content);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_organiza:
                // Code 4 returns both a display name for tvOrganiza and the organizer id as
                // "value", which is kept in CreateId.
                Intent organizeIntent=new Intent(this,ChooseOrganizeActivity.class);
                organizeIntent.putExtra("id",ownerId);
                startActivityForResult(organizeIntent,4);
                break;
            case R.id.rl_end:
                selectDate();
                break;
        }
    }

    /**
     * Opens the shared text editor with a title, the current text as hint and a maximum length;
     * qCode picks the onActivityResult case that receives the text.
     */
    private void start(String name, String hint, int length, int qCode) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("hint", hint);
        intent.putExtra("length", length);
        startActivityForResult(intent, qCode);
    }

    @Override
    protected ClubActivePresenter createPresenter() {
        return new ClubActivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_active;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ownerId = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        if (type==1){
            bean= (ActivitiesBean) intent.getSerializableExtra("data");
            Glide.with(this).load(bean.getCover()).into(ivAdd);
            tvTitles.setText(bean.getTitle());
            tvAddress.setText(bean.getVenueName());
            tvDate.setText(bean.getStartTime());
            // Concatenating with "" turns the count into a String before it is shown.
            tvNumber.setText(""+bean.getNumbers());
            cbSkill.setChecked(bean.getIsFree()==0);
            tvOrganiza.setText(bean.getOrganizerNickname());
            tvPhone.setText(bean.getLinkMobile());
            tvEnd.setText(bean.getSignupEndTime());
            content=bean.getDetail();
            start=bean.getStartTime();
            end=bean.getEndTime();
            tvPrice.setText(bean.getPrice());
            signEnd=bean.getSignupEndTime();
            CreateId=bean.getOrganizerId();
            isFree=bean.getIsFree();
            ownerId=bean.getClubId();

        }
        // From here on the checkbox is the only thing that changes isFree, and it keeps the price
        // row's visibility in step.
        cbSkill.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rlPrice.setVisibility(View.VISIBLE);
                isFree = 0;
            } else {
                rlPrice.setVisibility(View.GONE);
                isFree = 1;
            }
        });
        // setChecked ran before the listener existed, so the initial visibility is set by hand; in
        // create mode isFree starts at 0 and the row is shown.
        rlPrice.setVisibility(isFree == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a wheel picker for the sign-up end. It opens on the current tvEnd text, or on now when
     * that is empty, and only allows times from that day up to five years from now.
     */
    private void selectDate() {
        Calendar selectedDate = Calendar.getInstance();
        if(tvEnd.getText().toString().isEmpty()){
            selectedDate.setTime(new Date());
        }else{
            selectedDate.setTime(DateUtil.getDate(tvEnd.getText().toString()));
        }
        Calendar startDate = Calendar.getInstance();
        // Only the date is copied; the hour and minute stay those of the current clock, since the
        // Calendar came from getInstance.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 5);
        // The chosen time only goes into tvEnd, in yyyy-MM-dd HH:mm:ss form; signEnd is not
        // changed, because update reads the sign-up end from tvEnd.
        new TimePickerBuilder(this, (date, v) -> {
            String d=DateUtil.dateToString(date, "yyyy-MM-dd HH:mm:ss");
            tvEnd.setText(d);

        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDividerColor(Color.parseColor("#00000000"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setItemVisibleCount(5)//选项的数量
                .build()
                .show();
    }

    /**
     * Stays null until the map screen returns one; while null, update sends the bean's location
     * instead.
     */
    private Address address;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent changes nothing, and resultCode is not checked.
        if (data != null) {
            // Read for every request, but only cases 1, 2 and 4 use it.
            String value = data.getStringExtra("value");
            switch (requestCode) {
                case 1:
                    tvTitles.setText(value);
                    break;
                case 2:
                    tvInfo.setText("已完善");
                    content=value;
                    break;
                case 3:
                    start=data.getStringExtra("start");
                    end=data.getStringExtra("end");
                    // Each new range resets the sign-up end from the new start through
                    // DateUtil.dateRoll, overwriting an end picked earlier in tvEnd.
                    signEnd=DateUtil.dateRoll(1,start);
                    tvDate.setText(start);
                    tvEnd.setText(signEnd);
                    break;
                case 4:
                    String name=data.getStringExtra("name");
                    tvOrganiza.setText(name);
                    CreateId=value;

                    break;
                case 200:
                    address = (Address) data.getSerializableExtra("address");
                    tvAddress.setText(address.getName());
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, which matches the picker's single-selection
                    // mode.
                    filePath = selectList.get(0).getRealPath();
                    fileName= selectList.get(0).getFileName();
                    Glide.with(this).load(filePath).into(ivAdd);
                    break;
            }
        }
    }

    /**
     * These fields start as empty strings so update can call isEmpty on them without null checks.
     */
    String end = "";
    private String start = "";
    private String signEnd = "";
    private String CreateId = "";
    private String filePath = "";
    private String content = "";
    //是否免费
    int isFree = 0;

    @Override
    public void ossToken(OssModel model) {
        // Keeps the text after the last dot, for example "photo.jpg" gives "jpg". A name with no
        // dot is kept whole, because lastIndexOf returns -1 and -1 + 1 is 0.
        fileName=fileName.substring(fileName.lastIndexOf(".")+1);
        UploadHelper.getInstance().MultipartUpload(model, UUID.randomUUID().toString()+"."+fileName, filePath, osslistener);
    }
    /**
     * On success the string reported by the upload becomes the cover value sent by update.
     */
    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String s) {
            update(s);
        }
    };
    /**
     * Builds and sends the request. s is the cover value: an uploaded file name, or the existing
     * cover in edit mode. Checks run in this order, and only the first empty field is reported,
     * which also closes the loading dialog. Price and sign-up end are sent even when empty.
     */
    private void update(String s) {
        String title = tvTitles.getText().toString();
        String venueAddress = tvAddress.getText().toString();
        String sTime = tvDate.getText().toString();
        String mobile = tvPhone.getText().toString();
        String numbers = tvNumber.getText().toString();
        String price = tvPrice.getText().toString();
        String endTime = tvEnd.getText().toString();
        String organName = tvOrganiza.getText().toString();

        if (title.isEmpty()) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShortToast(this, "请输入活动标题");
            return;
        }
        if (numbers.isEmpty()) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShortToast(this, "请输入参与人数");
            return;
        }
        if (venueAddress.isEmpty()) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShortToast(this, "请选择活动地址");
            return;
        }
        if (sTime.isEmpty()) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShortToast(this, "请输入活动时间");
            return;
        }
        if (content.isEmpty()) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShortToast(this, "请输入活动详情");
            return;
        }
        if (mobile.isEmpty()) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShortToast(this, "请输入联系方式");
            return;
        }
        if (organName.isEmpty()) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShortToast(this, "请选择组织人");
            return;
        }

        // Values are mixed types: view text as strings and isFree as an int.
        HashMap<String, Object> params = new HashMap<>();
        // Only edits send an id.
        if(type==1){
            params.put("id",bean.getId());
        }
        // Without a map pick, the location comes from the edited activity's bean.
        if(address==null){
            params.put("area", bean.getArea());
            params.put("city", bean.getCity());
            params.put("lat",bean.getLat());
            params.put("lon",bean.getLon());
            params.put("venueName",bean.getVenueName());
            params.put("province",bean.getProvince());
        }else{
            params.put("area", address.getArea());
            params.put("city", address.getCity());
            params.put("lat", address.getLat());
            params.put("lon", address.getLon());
            // The venue name sent is the address's getAddress value, while tvAddress shows
            // getName, so the text on screen and the value sent can differ.
            params.put("venueName", address.getAddress());
            params.put("province", address.getProvince());
        }

        params.put("cover", s);
        params.put("detail", content);
        // Start and end come from the date screen or from the bean, not from tvDate, while
        // signUpEndTime is the text in tvEnd.
        params.put("endTime", end);
        params.put("linkMobile", mobile);
        params.put("numbers", numbers);
        params.put("price", price);
        params.put("signUpEndTime", endTime);
        params.put("startTime", start);
        params.put("isFree", isFree);
        params.put("clubId", ownerId);
        params.put("organizerId", CreateId);
        params.put("title", title);
        // The loading dialog stays open until resultSuccess or resultFaild closes it.
        mPresenter.release_active(params);
    }

    @Override
    public void resultSuccess(String success) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, success);
        BEvent event = new BEvent();
        event.setType(120);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void resultFaild(String faild) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, faild);
    }

    /**
     * This view callback and the three below are not used by this screen and have empty bodies.
     */
    @Override
    public void activeList(List<ActivitiesBean> info) {

    }

    @Override
    public void activeInfo(ActivitiesBean bean) {

    }

    @Override
    public void scanResult(String info) {

    }

    @Override
    public void signUp(String success) {

    }
}
