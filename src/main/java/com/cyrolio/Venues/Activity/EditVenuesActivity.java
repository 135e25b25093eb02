/*
 * Edits an existing venue record passed in as the "info" extra. initData fills the form from it,
 * the row clicks open pickers whose results come back through onActivityResult by request code,
 * and save sends the form to the presenter's venue_update. A newly picked image is uploaded first:
 * the presenter fetches an STS token, ossToken starts a multipart upload, and the uploader's
 * callback calls update with the resulting URL. The address, pease, weekend, filePath and fileName
 * fields hold picker results between these steps, and resultSuccess or resultFaild end the save.
 */
package com.cyrolio.Venues.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Activity.BusinessTimeActivity;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Model.VenuesInfo;
import com.cyrolio.Club.Presenter.ClubVenesPresenter;
import com.cyrolio.Club.View.ClubVenuesView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class EditVenuesActivity extends BaseActivity<ClubVenesPresenter> implements ClubVenuesView {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.et_mj)
    EditText etMj;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_venues)
    ImageView ivVenues;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    /**
     * Venue being edited, set once in initData from the intent; update reads its id, opening time
     * and fallback location and logo, so every save path needs it non-null.
     */
    private VenuesInfo info;
    private String id;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Empty until an image is picked under request 188; an empty filePath is how save knows to
     * keep the current logo instead of uploading.
     */
    private String fileName = "";
    private String filePath = "";
    /**
     * Null until the map picker returns under request 200; while null, update sends the location
     * fields from info.
     */
    private Address address;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Weekday and weekend hours, sent as peacetime and weekend; seeded from info in initData and
     * replaced by the business-time picker under request 2.
     */
    private String pease;
    private String weekend;
    private String openDate;
    @BindView(R.id.rl_sport)
    RelativeLayout rlSport;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;

    /**
     * The request codes started here must match the cases in onActivityResult: 188 for the image,
     * 200 for the map, 2 for business hours, and 1 for the name edited through start.
     */
    @OnClick({R.id.ib_back, R.id.rl_sport, R.id.rl_area, R.id.rl_address, R.id.iv_venues, R.id.rl_date, R.id.tv_save
            , R.id.rl_image})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_venues:
                // Opens the gallery in single-pick mode for images only, with a camera option; the
                // chosen file comes back to onActivityResult under 188.
                PictureSelector.create(EditVenuesActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(false)
                        .forResult(188);
                break;
            case R.id.ib_back:
                // Back asks for confirmation instead of closing at once.
                del();
                break;
            case R.id.tv_save:
                // With no new image picked, the existing logo URL is saved again. With a required
                // field empty, update only shows its toast and nothing is uploaded. Otherwise an STS
                // token is requested, the upload runs in ossToken, and update runs only from the
                // upload callback. The loading dialog is shown only on this branch and is closed
                // in resultSuccess or resultFaild.
                if (filePath.isEmpty() || !isComplete()) {
                    update(info.getLogo());
                } else {
                    LoadingDialog.showDialogForLoading(EditVenuesActivity.this);
                    mPresenter.oss_sts_token();
                }
                break;
            case R.id.rl_sport:
                // Edits the name in EditTextActivity with the current name as hint and 12 as the
                // length; the text comes back as the "value" extra under request 1.
                start("场馆名称", tvName.getText().toString(), 12, 1);
                break;
            case R.id.rl_address:
                startActivityForResult(new Intent(mContext, MapActivity.class), 200);
                break;
            case R.id.rl_date:
                startActivityForResult(new Intent(mContext, BusinessTimeActivity.class), 2);
                break;
            case R.id.rl_image:
                // The album is opened for this venue's id and no result is expected, so this
                // screen is not updated when it closes.
                Intent intent = new Intent(mContext, PhotoAlbumActivity.class);
                intent.putExtra("id", info.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Upload callback: the uploaded object's URL is passed to update, which sends it to the
     * presenter as both logo and businessLicense.
     */
    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String url) {
            update(url);
        }
    };

    /**
     * Keeps only the text after the last dot. For example, "IMG_1.jpg" becomes "jpg", giving an
     * object key like "<uuid>.jpg". "a.b.png" becomes "png". With no dot, lastIndexOf returns -1
     * and the whole name is kept.
     */
    @Override
    public void ossToken(OssModel model) {
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
        // The random UUID gives each upload its own object key even when two local files share a
        // name; the file at filePath is sent with the token held in model.
        UploadHelper.getInstance().MultipartUpload(model, UUID.randomUUID().toString() + "." + fileName, filePath, osslistener);
    }

    /**
     * True only when name, phone, area and capacity are all non-empty; the text is not trimmed, so
     * a single space counts as filled.
     */
    private boolean isComplete() {
        return !tvName.getText().toString().isEmpty() && !tvPhone.getText().toString().isEmpty()
                && !etMj.getText().toString().isEmpty() && !etNumber.getText().toString().isEmpty();
    }

    /**
     * Checks the four required fields in the order name, phone, area, capacity and stops at the
     * first empty one with its toast, without calling the presenter. Otherwise it builds the
     * request map and hands it to venue_update; the same url fills both logo and businessLicense.
     */
    private void update(String url) {
        String name = tvName.getText().toString();
        String address = tvAddress.getText().toString();
        String phone = tvPhone.getText().toString();
        String mj = etMj.getText().toString();
        String n = etNumber.getText().toString();
        HashMap map = new HashMap();
        if (name.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入场馆名称");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入联系电话");
            return;
        }
        if (mj.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入面积");
            return;
        }
        if (n.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入可容纳人数");
            return;
        }
        // A location picked on the map replaces address, area, city, lat, lon and province
        // together; otherwise the stored values are resent unchanged, so the record keeps its
        // location.
        if (this.address != null) {
            map.put("address", this.address.getAddress());
            map.put("area", this.address.getArea());
            map.put("city", this.address.getCity());
            map.put("lat", this.address.getLat());
            map.put("lon", this.address.getLon());
            map.put("businessLicense", url);
            map.put("province", this.address.getProvince());
        } else {
            map.put("address", info.getAddress());
            map.put("area", info.getArea());
            map.put("city", info.getCity());
            map.put("lat", info.getLat());
            map.put("lon", info.getLon());
            map.put("businessLicense", url);
            map.put("province", info.getProvince());
        }
        // capacity and space are sent as the raw typed text, with no number parsing.
        map.put("capacity", n);
        map.put("id", info.getId());
        map.put("logo", url);
        map.put("mobile", phone);
        map.put("name", name);
        // The opening date is copied from the loaded info; the hours are the ones picked, or the
        // loaded ones.
        map.put("openTime", info.getOpenTime());
        // If the business-time picker was never used, these are the values set in initData, so the
        // saved hours stay as they were.
        map.put("peacetime", pease);
        map.put("space", mj);
        map.put("weekend", weekend);
        mPresenter.venue_update(map);
    }


    /**
     * Shows a centred confirmation dialog from dialog_del: confirm closes the screen and drops all
     * unsaved edits, and cancel only dismisses the dialog.
     */
    public void del() {
        View view = DialogUtil.showCenter(R.layout.dialog_del, mContext, true);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("确认退出编辑?");
        TextView btn_commit = view.findViewById(R.id.btn_commit);
        btn_commit.setText("确定");
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dialogDismiss();
            }
        });
        DialogUtil.bottomDialogShow();
    }

    /**
     * resultCode is not checked, so any returned Intent is applied; a picker that returns no data
     * leaves the fields untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String value = data.getStringExtra("value");
            switch (requestCode) {
                case 1://名称
                    tvName.setText(value);
                    break;
                case 200:
                    // Keeps the whole Address so that update can send its coordinates and region
                    // fields, not just the text shown.
                    address = (Address) data.getSerializableExtra("address");
                    tvAddress.setText(address.getAddress());
                    break;
                case 2:
                    // The hours are only stored in fields; nothing on screen is updated with them.
                    pease = data.getStringExtra("pease");
                    weekend = data.getStringExtra("weekend");
                    break;
                case 188:
                    // Single-select mode means only the first entry is read; once filePath is
                    // non-empty, the next save uploads this file.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    filePath = list.get(0).getRealPath();
                    fileName = list.get(0).getFileName();
                    // Previews the local file right away, before any upload.
                    Glide.with(EditVenuesActivity.this).load(filePath).into(ivVenues);
                    break;
            }
        }
    }

    /**
     * type is passed to EditTextActivity as the "length" extra.
     */
    private void start(String name, String hint, int type, int requestCode) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("hint", hint);
        intent.putExtra("length", type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_venues;
    }

    @Override
    protected ClubVenesPresenter createPresenter() {
        return new ClubVenesPresenter(this);
    }

    @Override
    protected void initData() {
        // Requires the "info" extra; the form and the hours fields start from its values.
        info = (VenuesInfo) getIntent().getSerializableExtra("info");
        tvName.setText(info.getName());
        tvAddress.setText(info.getAddress());
        tvPhone.setText(info.getMobile());
        etMj.setText(info.getSpace());
        etNumber.setText(info.getCapacity());
        pease = info.getPeacetime();
        weekend = info.getWeekend();
        Glide.with(this).load(info.getLogo()).into(ivVenues);
    }

    @Override
    public void resultSuccess(String message) {
        ToastUtil.showShortToast(this, message);
        LoadingDialog.cancelDialogForLoading();
        finish();
    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(this, message);
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void venues_info(VenuesInfo info) {

    }

    @Override
    public void clubList_photo(List<ClubPhoto> clubList_photo) {

    }

    @Override
    public void clubList_venues(List<ClubVenues> clubList_venues) {

    }
}
