/*
 * Runs a club sign-up form that collects each field on another screen and then uploads a logo
 * before sending the application. Each row starts a screen for a result, and onActivityResult
 * routes the returned value to its TextView by request code. On submit, viewClick checks the logo
 * and the required fields, shows a loading dialog and asks the presenter for an OSS token.
 * ossToken then uploads the picked image, and osslistener checks the fields again and sends the
 * form map with the upload URL through club_apply. clubApply or resultFaild closes the dialog;
 * selectList and filePath, set by the image pick, carry state between these steps.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Presenter.ClubPresenter;
import com.cyrolio.Club.View.ClubView;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ClubApplyActivity extends BaseActivity<ClubPresenter> implements ClubView {

    @BindView(R.id.civ_type)
    CircleTextImageView civType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_name_short)
    TextView tvNameShort;
    @BindView(R.id.rl_name_short)
    RelativeLayout rlNameShort;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.rl_professional)
    RelativeLayout rlProfessional;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_username)
    RelativeLayout rlUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.ll_qqt)
    LinearLayout llQqt;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Set from the picker result (request 188). ossToken reads the MIME type of its first item, so
     * the non-empty filePath check on submit is what keeps this from being read before a pick.
     */
    private List<LocalMedia> selectList;
    /**
     * Starts as an empty string so the isEmpty check on submit works before any image is picked.
     * It then holds the cropped path or the real path of the chosen image.
     */
    private String filePath = "";
    private String fileName;

    /**
     * Filled from the map screen result (request 200); only its city is shown and sent.
     */
    private Address address;

    /**
     * Switches on the clicked view's id. Each form row opens a screen for a result, and its
     * request code picks the target field in onActivityResult.
     */
    @OnClick({R.id.btn_commit,R.id.ll_name,R.id.tv_logo,R.id.rl_name,R.id.rl_name_short,R.id.rl_number,R.id.rl_area,R.id.rl_professional,R.id.rl_username,R.id.rl_phone
            ,R.id.rl_wx,R.id.iv_logo,R.id.tv_service})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The logo is checked before any text field, and filePath only becomes non-empty
                // after request 188 returns.
                if (filePath.isEmpty()){
                    ToastUtil.showShortToast(this, "请上传LOGO");
                    return;
                }
                String tvNameStr = tvName.getText().toString();
                String tvNameShortStr = tvNameShort.getText().toString();
                String tvNumberStr = tvNumber.getText().toString();
                String tvAreaStr = tvArea.getText().toString();
                String tvUserNameStr = tvUserName.getText().toString();
                String tvPhoneStr = tvPhone.getText().toString();
                String tvTypeStr = tvType.getText().toString();
                // Only the first failing check shows a toast and stops. For example, with both
                // type and short name empty, only the type message appears. Profession and WeChat
                // are optional and never checked.
                if (tvTypeStr.isEmpty()){
                    ToastUtil.showShortToast(mContext, "请选择类型");
                    return;
                }else if (tvNameShortStr.isEmpty()){
                    ToastUtil.showShortToast(mContext, "请输入简称");
                    return;
                }else if (tvNameStr.isEmpty()){
                    ToastUtil.showShortToast(mContext, "请输入全称");
                    return;
                }else if (tvUserNameStr.isEmpty()){
                    ToastUtil.showShortToast(mContext, "请输入真实姓名");
                    return;

                }else if (tvAreaStr.isEmpty()){
                    ToastUtil.showShortToast(mContext, "请选择城市");
                    return;
                }else if (tvPhoneStr.isEmpty()){
                    ToastUtil.showShortToast(mContext, "请输入手机号");
                    return;
                }else if (!FormatUtil.isMobileNO(tvPhoneStr)){
                    ToastUtil.showShortToast(mContext, "手机格式有误");
                    return;
                }else if (tvNumberStr.isEmpty()){
                    ToastUtil.showShortToast(mContext, "请输入成员数量");
                    return;
                }
                // The dialog stays up through the token request, the upload and the apply call. It
                // is closed only in resultFaild or clubApply.
                LoadingDialog.showDialogForLoading(this);
                mPresenter.oss_sts_token();
                break;
            case R.id.tv_service:
                Intent intent = new Intent(this, GoodsWebActivity.class);
                intent.putExtra("url", BaseContent.club);
                intent.putExtra("title", "入驻协议");
                startActivity(intent);
                break;
            case R.id.ll_name:
                // Request code 8 opens the category picker, whose result carries both a "value"
                // and an "icon" extra.
                startActivityForResult(ProjectActivity.class,null,8);
                break;
            case R.id.tv_logo:
            case R.id.iv_logo:

                // Picks a single image from the gallery, with the camera allowed, and crops it to
                // a 1:1 square. The result returns under request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .cropImageWideHigh(1, 1)
                        .forResult(188);
                break;
            case R.id.rl_name:
                // The arguments are title, an empty hint, a maximum length, the request code (1–7,
                // matched in onActivityResult) and an input type sent as the "type" extra. Member
                // count uses type 2, phone uses type 3 and the rest use 0.
                start("全称", "", 12,1,0);
                break;
            case R.id.rl_name_short:
                start("简称", "", 12,2,0);
                break;
            case R.id.rl_number:
                start("成员数量", "", 12,3,2);
                break;
            case R.id.rl_professional:
                start("职业", "", 12,4,0);
                break;
            case R.id.rl_username:
                start("姓名", "", 12,5,0);
                break;
            case R.id.rl_phone:
                start("手机号", "", 12,6,3);
                break;
            case R.id.rl_wx:
                // The WeChat ID allows up to 30 characters, while the other text rows allow 12.
                start("微信号", "", 30,7,0);
                break;
            case R.id.rl_area:
                // Request code 200 expects the result intent to carry a Serializable Address under
                // "address".
                Intent intent2 = new Intent(mContext, MapActivity.class);
                startActivityForResult(intent2, 200);
                break;

        }
    }

    /**
     * Puts the title, hint, length and type into extras for EditTextActivity. It reuses request as
     * the request code, so the returned "value" lands in the matching field.
     */
    private void start(String title, String hint, int limit, int request, int type) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("hint", hint);
        intent.putExtra("length", limit);
        intent.putExtra("type", type);
        startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null intent is skipped. resultCode is not consulted, so any returned intent
        // updates its field.
        if (data != null) {
            // Read once for every case; cases 200 and 188 ignore it and read their own extras
            // instead.
            String value = data.getStringExtra("value");
            switch (requestCode) {
                case 1:
                    tvName.setText(value);
                    break;
                case 2:
                    tvNameShort.setText(value);
                    break;
                case 3:
                    tvNumber.setText(value);
                    break;
                case 4:
                    tvProfessional.setText(value);
                    break;
                case 5:
                    tvUserName.setText(value);
                    break;
                case 6:
                    tvPhone.setText(value);
                    break;
                case 7:
                    tvWx.setText(value);
                    break;
                case 200:
                    address = (Address) data.getSerializableExtra("address");
                    tvArea.setText(address.getCity());
                    break;
                case 8:
                    String icon=data.getStringExtra("icon");
                    Glide.with(this).load(icon).into(civType);
                    // The category result must carry a value. The llQqt section is shown only for
                    // one exact category label and hidden for every other choice.
                    if (value.equals("健身")){
                        llQqt.setVisibility(View.VISIBLE);
                    }else {
                        llQqt.setVisibility(View.GONE);
                    }
                    tvType.setText(value);
                    break;

                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The crop path is preferred when the item was cropped. This same path feeds
                    // the preview here and the upload in ossToken.
                    filePath = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getRealPath();
                    fileName = selectList.get(0).getFileName();
                    Glide.with(this).load(filePath).into(ivLogo);
                    break;
            }
        }
    }
    /**
     * Called back by the presenter after oss_sts_token. The extension is the MIME subtype after
     * the slash, so "image/jpeg" gives an object name like "<random-uuid>.jpeg", and filePath is
     * uploaded with osslistener.
     */
    @Override
    public void ossToken(OssModel model) {
        String mimeType = selectList.get(0).getMimeType();
        String substring = mimeType.substring(mimeType.indexOf("/") + 1);
        UploadHelper.getInstance().MultipartUpload(model, UUID.randomUUID().toString() + "." + substring, filePath, osslistener);

    }
    /**
     * Upload callback that sends the application. It reads the fields again when the upload
     * succeeds, so it sends what the form holds at that moment.
     */
    private Osslistener osslistener=new Osslistener() {
        @Override
        public void uploadSuccess(String url) {
            String tvNameShortStr = tvNameShort.getText().toString();
            String tvNameStr = tvName.getText().toString();
            String tvUserNameStr = tvUserName.getText().toString();
            String tvTypeStr = tvType.getText().toString();
            String tvAreaStr = tvArea.getText().toString();
            String tvPhoneStr = tvPhone.getText().toString();
            String tvNumberStr = tvNumber.getText().toString();
            // These repeat the submit checks in the same order, but without the phone format test.
            if (tvTypeStr.isEmpty()){
                ToastUtil.showShortToast(mContext, "请选择类型");
                return;
            }else if (tvNameShortStr.isEmpty()){
                ToastUtil.showShortToast(mContext, "请输入简称");
                return;
            }else if (tvNameStr.isEmpty()){
                ToastUtil.showShortToast(mContext, "请输入全称");
                return;
            }else if (tvUserNameStr.isEmpty()){
                ToastUtil.showShortToast(mContext, "请输入真实姓名");
                return;

            }else if (tvAreaStr.isEmpty()){
                ToastUtil.showShortToast(mContext, "请选择城市");
                return;
            }else if (tvPhoneStr.isEmpty()){
                ToastUtil.showShortToast(mContext, "请输入手机号");
                return;
            }else if (tvNumberStr.isEmpty()){
                ToastUtil.showShortToast(mContext, "请输入成员数量");
                return;
            }
            // Keys are the request field names. memberNum is sent as the raw text, and
            // hasGlobalService is a Boolean taken from the checkbox.
            HashMap<String, Object> map = new HashMap<>();
            map.put("abbreviation",tvNameShortStr);
            map.put("city",tvAreaStr);
            map.put("clubCategory",tvTypeStr);
            map.put("fullName",tvNameStr);
            map.put("logo",url);
            map.put("mobile",tvPhoneStr);
            map.put("memberNum",tvNumberStr);
            map.put("profession", tvProfessional.getText().toString());
            map.put("realName",tvUserNameStr);
            map.put("wechat", tvWx.getText().toString());
            map.put("hasGlobalService",cbCheck.isChecked());
            mPresenter.club_apply(map);
        }
    };

    @Override
    protected ClubPresenter createPresenter() {
        return new ClubPresenter(this);
    }

    /**
     * Sets up the title bar: ib_title is hidden and the title text is set.
     */
    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("俱乐部入驻");
    }

    /**
     * Closes the dialog and shows the server message. The form keeps its values, so the user can
     * submit again.
     */
    @Override
    public void resultFaild(String result) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, result);
    }

    /**
     * This callback and the list and info callbacks below do nothing on this screen.
     */
    @Override
    public void resultSuccess(String result) {

    }

    @Override
    public void clubList_mine(List<ClubList> clubLists) {
    }

    @Override
    public void clubList_other(List<ClubList> clubLists) {

    }

    @Override
    public void clubList_manager(List<ClubList> clubLists) {

    }

    /**
     * Closes the dialog, shows the returned string as a toast and leaves the screen.
     */
    @Override
    public void clubApply(String id) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, id);
        finish();
    }

    @Override
    public void clubList_venues(List<ClubVenues> venues) {

    }

    @Override
    public void clubInfo(ClubInfo info) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_apply;
    }
}
