/*
 * Edits the user's profile. initData creates a shared map and asks the presenter for user details,
 * and userInfo fills the views and caches the model. Each edit writes one key into that same map
 * and sends the whole map to update_user_info. The nickname and introduction come back from
 * EditTextActivity, sex comes from a bottom dialog, birthday from a time picker, and city from
 * MapActivity after the location permission is granted. Because the map is never cleared, each
 * request also carries every key set earlier on this screen. The avatar takes a longer path: pick
 * the image, fetch an OSS token, upload the file in ossToken, then add the returned URL to the
 * map.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Model.UserModel;
import com.cyrolio.Mine.Presenter.MyInfoPresenter;
import com.cyrolio.Mine.View.MyInfoView;
import com.cyrolio.Model.Address;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.ToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 个人信息
 */
public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoView {

    @BindView(R.id.civ_edit)
    CircleTextImageView civEdit;
    @BindView(R.id.cl_tx_edit)
    ConstraintLayout clTxEdit;
    @BindView(R.id.tv_number_edit)
    TextView tvNumberEdit;
    @BindView(R.id.rl_number_edit)
    RelativeLayout rlNumberEdit;
    @BindView(R.id.tv_name_edit)
    TextView tvNameEdit;
    @BindView(R.id.rl_name_edit)
    RelativeLayout rlNameEdit;
    @BindView(R.id.tv_sex_edit)
    TextView tvSexEdit;
    @BindView(R.id.rl_sex_edit)
    RelativeLayout rlSexEdit;
    @BindView(R.id.tv_introduce_edit)
    TextView tvIntroduceEdit;
    @BindView(R.id.rl_introduce_edit)
    RelativeLayout rlIntroduceEdit;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_birthday_edit)
    TextView tvBirthdayEdit;
    @BindView(R.id.rl_birthday_edit)
    RelativeLayout rlBirthdayEdit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * This raw map is created in initData, and every click and result handler puts into it. It
     * must therefore exist before any of them runs.
     */
    private HashMap map;
    /**
     * Holds the last birthday picked on this screen, formatted as "yyyy-MM-dd".
     */
    private String birthday;
    private UserModel userModel;
    /**
     * filePath and fileName are set together when an image is picked, then read in ossToken.
     * ossToken reduces fileName to its extension.
     */
    private String filePath;
    private String fileName;


    @OnClick({R.id.civ_edit,R.id.rl_name_edit,R.id.rl_introduce_edit,R.id.rl_sex_edit,R.id.rl_birthday_edit,
            R.id.rl_address,R.id.cl_tx_edit,R.id.rl_code})
    public void viewClick(View view){
        // Only the nickname and introduction branches use this intent. They pass the current text
        // as "hint", a label as "name" and a "length" value (10 or 30). Request codes 1 and 2 pick
        // the branch in onActivityResult.
        Intent intent = new Intent(this, EditTextActivity.class);
        switch (view.getId()){
            // Opens the gallery for one image with camera capture allowed. Request code 188 is
            // matched in onActivityResult.
            case R.id.civ_edit:
                /*头像
                 *拍照 选择照片*/
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(false)
                        .forResult(188);
                break;
            case R.id.rl_name_edit:
//                名称
                intent.putExtra("hint",tvNameEdit.getText().toString());
                intent.putExtra("name","昵称");
                intent.putExtra("length",10);
                startActivityForResult(intent,1);
                break;
            case R.id.rl_introduce_edit:
//                 介绍
                intent.putExtra("hint",tvIntroduceEdit.getText().toString());
                intent.putExtra("name","个人简介");
                intent.putExtra("length",30);
                startActivityForResult(intent,2);
                break;
            case R.id.rl_birthday_edit:
//                日期
                Calendar selectedDate = Calendar.getInstance();

                // userModel is only set in userInfo; until then, or with an empty birthday, the
                // picker opens on today's date.
                if (userModel == null || userModel.getBirthday().isEmpty()){
                    selectedDate.setTime(new Date());
                }else {
                    selectedDate.setTime(DateUtil.getDate(userModel.getBirthday()));
                }
                Calendar startDate = Calendar.getInstance();
                startDate.set(1990, 0, 1);
                //时间选择器
                TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // A pick of 5 March 1995 gives "1995-03-05". The label is set before the
                        // request is sent, and resultFaild does not restore it.
                        birthday = DateUtil.dateToString(date,"yyyy-MM-dd");
                        tvBirthdayEdit.setText(birthday);
                        /*日期*/
                        map.put("birthday",birthday);
                        mPresenter.update_user_info(map);
                    }
                }).setDate(selectedDate)
                        .setSubmitColor(0xff2cd18a)//确定按钮文字颜色
                        .setCancelColor(0xff2cd18a)//取消按钮文字颜色
                        .build();
                pvCustomTime.show();
                break;
            case R.id.rl_address:
//                城市
                /* 定位权限 */
                XXPermissions.with(this)
                        .constantRequest()//可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // Opens MapActivity only once permission is granted. Its result
                                // comes back with request code 200.
                                Intent intent = new Intent(mContext,MapActivity.class);
                                startActivityForResult(intent, 200);
                            }
                            @Override
                            public void noPermission(List<String> denied, boolean quick) {

                                ToastUtil.showShortToast(App.getContext(),"定位需获取位置权限");
                            }
                        });
                break;
            case R.id.rl_sex_edit:
//                性别
                View dialogView = DialogUtil.show(R.layout.dialog_sex, this);
                TextView tv_man = dialogView.findViewById(R.id.tv_man);
                TextView tv_woman = dialogView.findViewById(R.id.tv_woman);

                // Reads the shown sex, which userInfo and each selection keep current. "男" is
                // highlighted as male; any other text counts as female.
                if ("男".equals(tvSexEdit.getText().toString())){
                    tv_man.setTextColor(0xff2cd18a);
                    tv_woman.setTextColor(0xff333333);
                }else {
                    tv_woman.setTextColor(0xff2cd18a);
                    tv_man.setTextColor(0xff333333);
                }

                /**
                 * 选择男
                 */
                tv_man.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sex is sent as 1 for male and 2 for female. This matches userInfo, which
                        // shows "男" only for 1.
                        map.put("sex",1);
                        tvSexEdit.setText("男");
                        DialogUtil.dialogDismiss();
                        mPresenter.update_user_info(map);
                    }
                });
                /**
                 * 选择女
                 */
                tv_woman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        map.put("sex",2);
                        tvSexEdit.setText("女");
                        mPresenter.update_user_info(map);
                        DialogUtil.dialogDismiss();
                    }
                });

                // The dialog is shown only after both listeners are attached, so either tap is
                // handled from the first frame.
                DialogUtil.bottomDialogShow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent skips every branch. resultCode is not read, so any result that comes back
        // with an intent is handled.
        if (data!=null){
            // The "value" extra is read for every request code but used only by codes 1 and 2.
            String value = data.getStringExtra("value");
            switch (requestCode){
                case 1:
//                    界面    昵称
                    map.put("nickname",value);
                    tvNameEdit.setText(value);
                    mPresenter.update_user_info(map);
                    break;
                case 2:
//                    界面   个人详细
                    map.put("introduction",value);
                    tvIntroduceEdit.setText(value);
                    mPresenter.update_user_info(map);
                    break;

                case 188:
//                    头像
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection with a maximum of 1 means the list holds the one chosen
                    // image. Its real path is used both for the preview and for the upload.
                    filePath = selectList.get(0).getRealPath();
                    fileName = selectList.get(0).getFileName();
                    Glide.with(this).load(filePath).into(civEdit);
                    // The upload cannot start until the token arrives; ossToken picks up from here
                    // using filePath and fileName.
                    mPresenter.oss_sts_token();

                    break;
                case 200:
//                    城市
                    Address value1 = (Address) data.getSerializableExtra("address");
                    // The chosen city is used both for the label and for the "place" key.
                    tvAddress.setText(value1.getCity());
                    map.put("place",value1.getCity());
                    mPresenter.update_user_info(map);
                    break;
            }
        }
    }

    /**
     * Keeps the text after the last dot as the extension: "a.jpg" and "a.b.jpg" give "jpg",
     * and a name with no dot is kept whole. The object key is a random UUID plus that
     * extension, so two files with the same name get different keys.
     */
    @Override
    public void ossToken(OssModel model) {
        fileName = fileName.substring(fileName.lastIndexOf(".")+1);
        UploadHelper.getInstance().MultipartUpload(model,UUID.randomUUID().toString()+"."+fileName,filePath,osslistener);
    }

    /**
     * Only the success callback is overridden. On success, the uploaded URL becomes the "avatar"
     * key and the whole map is sent again.
     */
    private Osslistener osslistener = new Osslistener() {

        @Override
        public void uploadSuccess(String url) {
            map.put("avatar", url);
            mPresenter.update_user_info(map);
        }
    };

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }


    @Override
    protected void initData() {

        TitleView titleView = new TitleView(this);
        titleView.textView.setText("个人资料");
        titleView.ib_title.setVisibility(View.GONE);

        // Created before the details request, so the map exists before any handler can put into
        // it.
        map = new HashMap();


        mPresenter.user_details();
    }

    @Override
    public void resultSuccess(String message) {

        // Shows the message that follows each successful update.
        ToastUtil.showShortToast(this,message);
    }

    @Override
    public void resultCode(String message) {

    }

    @Override
    public void resultFaild(String message) {

    }


    /**
     * Caches the model for the birthday picker, which reads it later.
     */
    @Override
    public void userInfo(UserModel model) {
        userModel = model;

        tvNumberEdit.setText(model.getCyrolioNo());
        tvNameEdit.setText(model.getNickname());
        // A sex value of 1 shows "男"; any other value, including 0 or 2, shows "女".
        if (model.getSex()==1){
            tvSexEdit.setText("男");
        }else {
            tvSexEdit.setText("女");

        }
        // Glide loads the avatar URL from the server into the circular view, replacing any local
        // preview.
        Glide.with(this).load(model.getAvatar()).into(civEdit);
        tvIntroduceEdit.setText(model.getIntroduction());
        tvBirthdayEdit.setText(model.getBirthday());
        tvAddress.setText(model.getPlace());

    }


}
