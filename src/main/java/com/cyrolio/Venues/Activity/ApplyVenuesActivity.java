/*
 * Runs the venue application form: each row opens a picker or another screen for a result, and
 * onActivityResult writes what comes back into views or fields. A chosen image is first shown
 * locally, then a storage token is requested from the presenter; ossToken uploads the file and
 * osslistener stores the returned URL in the shared request map under a key picked by type. On
 * commit the form is checked field by field, the remaining values are added to that map and the
 * whole map goes to the presenter's venue_apply. resultSuccess closes the screen and resultFaild
 * leaves it open.
 */
package com.cyrolio.Venues.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Activity.BusinessTimeActivity;
import com.cyrolio.Club.Activity.ProjectActivity;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Model.VenuesInfo;
import com.cyrolio.Club.Presenter.ClubVenesPresenter;
import com.cyrolio.Club.View.ClubVenuesView;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ApplyVenuesActivity extends BaseActivity<ClubVenesPresenter> implements ClubVenuesView {


    @BindView(R.id.civ_type)
    CircleTextImageView civType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_sport)
    RelativeLayout rlSport;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(R.id.rl_open_date)
    RelativeLayout rlOpenDate;
    @BindView(R.id.et_mj)
    EditText etMj;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_venues)
    ImageView ivVenues;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_ph)
    TextView tvPh;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Request body shared by the upload callback, which adds businessLicense or logo, and the
     * commit handler, which adds every other key; created in initData.
     */
    private HashMap map;
    /**
     * Which image slot is being filled: 0 for the venue image and businessLicense key, 1 for the
     * logo image and logo key. Set before the picker opens and read again when the pick returns
     * and when the upload finishes.
     */
    private int type = 0;
    /**
     * Path and name of the last picked image, stored in onActivityResult and used by ossToken to
     * upload it.
     */
    private String filePath;
    private String fileName;
    private Address address;
    /**
     * Weekday and weekend hours returned by BusinessTimeActivity; commit refuses to send while
     * either is null or empty.
     */
    private String pease;
    private String weekend;
    private String openDate;
    /**
     * Club id taken from the launching intent's "id" extra and sent as clubId.
     */
    private String id;


    @OnClick({R.id.iv_logo, R.id.iv_venues, R.id.rl_sport, R.id.rl_address, R.id.rl_date, R.id.rl_open_date, R.id.ll_type, R.id.btn_commit,R.id.rl_area})
    public void viewClick(View view) {
        // The request codes used here (12-character name editor on 1, business time on 2, image
        // picker on 188, map on 200, project type on 6) must match the cases in onActivityResult.
        switch (view.getId()) {
            case R.id.iv_logo:
                // Logo picks are cropped to a 2:1 aspect ratio; venue picks below are not cropped.
                type = 1;
                PictureSelector.create(ApplyVenuesActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(false)
                        .cropImageWideHigh(2, 1)
                        .forResult(188);
                break;
            case R.id.iv_venues:
                type = 0;
                PictureSelector.create(ApplyVenuesActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(false)
                        .forResult(188);
                break;
            case R.id.rl_sport:
                start("场馆名称", "", 12, 1);
                break;
            case R.id.rl_address:
                startActivityForResult(new Intent(mContext, MapActivity.class), 200);
                break;
            case R.id.rl_date:
                startActivityForResult(new Intent(mContext, BusinessTimeActivity.class), 2);
                break;
            case R.id.rl_open_date:
                Calendar startDate = Calendar.getInstance();
                startDate.set(2000, 0, 1);

                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(ApplyVenuesActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen day becomes a hyphen-separated year-month-day string, kept in
                        // openDate and shown in tvOpenDate; commit later reads it back from the
                        // view.
                        openDate = DateUtil.dateToString(date, "yyyy-MM-dd");
                        tvOpenDate.setText(openDate);
                    }

                });
                timePickerBuilder.setSubmitColor(0xFF2CD18A);//确定按钮文字颜色
                timePickerBuilder.setCancelColor(0xFF2CD18A);//取消按钮文字颜色
                timePickerBuilder.build().show();

                break;
            case R.id.ll_type:
                startActivityForResult(ProjectActivity.class, null, 6);
                break;
            case R.id.btn_commit:
                // Values are read from the views, not from fields, so an untouched row gives an
                // empty string.
                String type = tvType.getText().toString();
                String name = tvName.getText().toString();
                String address = tvAddress.getText().toString();
                String phone = tvPhone.getText().toString();

                String open_date = tvOpenDate.getText().toString();
                String mj = etMj.getText().toString();
                String number = etNumber.getText().toString();

                // Checks run in a fixed order and stop at the first gap with a toast, so the map
                // gets no form values until every check passes; for example, with both images
                // missing, the business licence message appears before the cover one.
                if (type.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请选择类型");
                    return;
                }

                if (name.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请输入场馆名称");
                    return;
                }

                if (address.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请选择详细地址");
                    return;
                }

                if (phone.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请输入联系方式");
                    return;
                }

                if (pease == null || pease.isEmpty() || weekend == null || weekend.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请选择营业时间");
                    return;
                }
                if (mj.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请输入面积");
                    return;
                }

                if (number.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请输入可容纳人数");
                    return;
                }

                // These keys are present only after uploadSuccess has run, so a picked image whose
                // upload has not finished still fails here.
                if (map.get("businessLicense") == null) {
                    ToastUtil.showShortToast(this, "请上传营业执照");
                    return;
                }

                if (map.get("logo") == null) {
                    ToastUtil.showShortToast(this, "请上传封面");
                    return;
                }

                // The location keys come from the Address returned by MapActivity, not from the
                // text shown in tvAddress.
                map.put("address", this.address.getAddress());
                map.put("area", this.address.getArea());
                map.put("capacity", number);
                map.put("city", this.address.getCity());
                map.put("clubId", id);
                map.put("lat", this.address.getLat());
                map.put("lon", this.address.getLon());
                map.put("mobile", phone);
                map.put("name", name);
                map.put("openTime", open_date);
                map.put("peacetime", pease);
                map.put("province", this.address.getProvince());
                map.put("space", mj);
                map.put("cover", mj);
                map.put("venueCategory", tvType.getText().toString());
                map.put("weekend", weekend);

                // The outcome comes back through resultSuccess or resultFaild.
                mPresenter.venue_apply(map);
                break;
        }


    }


    /**
     * Fills the map once an upload completes; the key depends on type at the moment the upload
     * finishes, not when it started.
     */
    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String url) {
            if (type == 0) {
                map.put("businessLicense", url);
            } else {
                map.put("logo", url);
            }
        }
    };


    @Override
    public void ossToken(OssModel ossModel) {
        // Keeps everything after the last dot: "photo.jpg" gives "jpg", "a.b.png" gives "png".
        // With no dot, lastIndexOf is -1 and the whole name is kept.
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);

        // A random UUID plus the extension gives each upload its own object name, e.g. "jpg"
        // becomes "<uuid>.jpg".
        UploadHelper.getInstance().MultipartUpload(ossModel, UUID.randomUUID().toString() + "." + fileName, filePath, osslistener);
    }


    /**
     * Opens the shared text editor screen with a title, hint and maximum length; the edited text
     * comes back in the "value" extra under requestCode.
     */
    private void start(String name, String content, int max_length, int requestCode) {
        Intent intent = new Intent(ApplyVenuesActivity.this, EditTextActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("hint", content);
        intent.putExtra("length", max_length);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result that carries an intent is applied, and a null
        // intent is ignored.
        if (data != null) {
            String value = data.getStringExtra("value");
            switch (requestCode) {
                case 1:
                    tvName.setText(value);
                    break;
                case 2:
                    pease = data.getStringExtra("pease");
                    weekend = data.getStringExtra("weekend");
                    break;
                case 188:
                    // Single-selection mode, so only the first entry is read.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    filePath = result.get(0).getRealPath();
                    fileName = result.get(0).getFileName();
                    // filePath and fileName are stored before the token is requested because
                    // ossToken reads both to upload this image.
                    mPresenter.oss_sts_token();
                    // The preview loads the local file at once, before the upload has produced a
                    // URL.
                    if (type == 0) {
                        Glide.with(this).load(filePath).into(ivVenues);
                    } else {
                        Glide.with(this).load(filePath).into(ivLogo);
                    }

                    break;
                case 200:
                    this.address = (Address) data.getSerializableExtra("address");
                    tvAddress.setText(address.getAddress());
                    break;
                case 6:
                    // The chosen type text is shown here and read back from tvType as
                    // venueCategory on commit.
                    tvType.setText(value);
                    String icon = data.getStringExtra("icon");
                    Glide.with(this).load(icon).into(civType);

                    break;
            }
        }
    }

    @Override
    protected ClubVenesPresenter createPresenter() {
        return new ClubVenesPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_venues;
    }

    @Override
    protected void initData() {
        // The map must exist before any upload callback or commit reaches it.
        map = new HashMap();
        id = getIntent().getStringExtra("id");
        // Configures the title bar: hides ib_title and sets the screen title.
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("场馆入驻");

    }


    /**
     * Required by ClubVenuesView; this form shows no photo list, venue list or venue details, so
     * these stay empty.
     */
    @Override
    public void clubList_photo(List<ClubPhoto> clubPhotos) {

    }

    @Override
    public void clubList_venues(List<ClubVenues> venuesList) {

    }

    @Override
    public void venues_info(VenuesInfo venuesInfo) {

    }

    @Override
    public void resultSuccess(String msg) {
        // On success the message is shown and the form closes.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this,msg);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        // On failure the form stays open with its entered values, so the user can correct and
        // resubmit.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this,msg);

    }
}
