/*
 * Lets the user edit a club's settings, starting from the ClubInfo passed in the "info" extra.
 * Name, signature and introduction are edited in EditTextActivity and come back under request
 * codes 1 to 3. Cover and logo images are picked with PictureSelector under request code 188 and
 * previewed from the local file. The presenter then fetches an STS token; ossToken uploads the
 * file, and osslistener stores the returned address in map. Saving puts the text fields, checkbox
 * and id into map and calls club_update; resultSuccess closes the screen, and resultFaild closes
 * the loading dialog and shows the message.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Presenter.ClubSettingPresenter;
import com.cyrolio.Club.View.ClubSettingView;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ClubSettingActivity extends BaseActivity<ClubSettingPresenter> implements ClubSettingView {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_title)
    TextView ibTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_logo)
    CircleTextImageView civLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_signname)
    TextView tvSignname;
    @BindView(R.id.rl_signname)
    RelativeLayout rlSignname;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.cb_skill)
    CheckBox cbSkill;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Request body for club_update. It already holds "cover" and "logo" after initData, so a save
     * without picking a new image sends the current addresses.
     */
    private HashMap map;
    /**
     * 0 means cover and 1 means logo. It is set before the picker opens and read again both when
     * the picker returns and when the upload finishes.
     */
    private int clickType = 0;
    private ClubInfo info;
    /**
     * The picked file's path and name are shared by the cover and logo flows. onActivityResult
     * sets them and ossToken uses them.
     */
    private String logoPath;
    private String logoName;

    @Override
    protected ClubSettingPresenter createPresenter() {
        return new ClubSettingPresenter(this);
    }

    @Override
    protected void initData() {
        map = new HashMap();
        // The "info" extra is required, because its getters are called below without a check.
        info = (ClubInfo) getIntent().getSerializableExtra("info");
        tvType.setText(info.getClubCategory());
        tvName.setText(info.getFullName());
        Glide.with(this).load(info.getCover()).into(ivCover);
        Glide.with(this).load(info.getLogo()).into(ivLogo);
        tvSignname.setText(info.getSignature());
        tvIntroduce.setText(info.getIntroduce());
        cbSkill.setChecked(info.isApprove());
        // Seeds the current image addresses so that later uploads only overwrite the one that
        // changed.
        map.put("cover", info.getCover());
        map.put("logo", info.getLogo());

    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, msg);
    }

    @OnClick({R.id.ib_back, R.id.ib_title, R.id.rl_name, R.id.iv_cover, R.id.iv_logo, R.id.rl_signname, R.id.rl_introduce})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_cover:
                // The cover is cropped 2:1. Cover and logo share request code 188, so only
                // clickType tells their results apart.
                clickType = 0;
                PictureSelector.create(ClubSettingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(false)
                        .cropImageWideHigh(2, 1)
                        .forResult(188);
                break;
            case R.id.iv_logo:
                // The logo is cropped square (1:1).
                clickType = 1;
                PictureSelector.create(ClubSettingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(false)
                        .cropImageWideHigh(1, 1)
                        .forResult(188);
                break;
            case R.id.rl_name:
                // Arguments are the title, the current text passed as "hint", a length of 12, and
                // a request code that matches a case in onActivityResult.
                start("名称", tvName.getText().toString(), 12, 1);
                break;
            case R.id.rl_signname:
                start("签名", tvSignname.getText().toString(), 12, 2);
                break;
            case R.id.rl_introduce:
                start("介绍", tvIntroduce.getText().toString(), 12, 3);
                break;
            case R.id.ib_title:
                // A save with an empty name stops here with a toast, and no request is sent.
                if (tvName.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入名称");
                    return;
                }
                map.put("fullName", tvName.getText().toString());
                map.put("id", info.getId());
                map.put("introduce", tvIntroduce.getText().toString());
                // The checkbox is sent as 1 or 0, not as a boolean.
                map.put("isApprove", cbSkill.isChecked() ? 1 : 0);
                map.put("signature", tvSignname.getText().toString());
                // map is reused across saves, so each put overwrites the value from the previous
                // attempt.
                mPresenter.club_update(map);
                break;
        }
    }

    @Override
    public void ossToken(OssModel ossModel) {

        // Keeps everything after the last dot of the picked file name, e.g. "IMG_01.jpg" gives
        // "jpg". A name without a dot is kept whole, because lastIndexOf returns -1 and
        // substring(0) is the whole string.
        logoName = logoName.substring(logoName.lastIndexOf(".") + 1);
        UploadHelper.getInstance().MultipartUpload(ossModel, UUID.randomUUID().toString() + "." + logoName, logoPath, osslistener);
    }

    /**
     * Receives the uploaded file's address and stores it under the key chosen by clickType, then
     * closes the loading dialog. The preview was already set from the local file.
     */
    private Osslistener osslistener = s -> {
        if (clickType == 0) {
            map.put("cover", s);
        } else {
            map.put("logo", s);
        }
        LoadingDialog.cancelDialogForLoading();
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled; resultCode is not checked.
        if (data != null) {
            String value = data.getStringExtra("value");
            switch (requestCode) {
                case 1:
                    tvName.setText(value);

                    break;
                case 2:
                    tvSignname.setText(value);
                    break;
                case 3:
                    tvIntroduce.setText(value);
                    break;
                case 188:


                    // Only the first item is read, since the picker allows one selection.
                    List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
                    logoPath = tempList.get(0).getRealPath();
                    logoName = tempList.get(0).getFileName();
                    if (clickType == 0) {
                        Glide.with(this).load(logoPath).into(ivCover);
                    } else {
                        Glide.with(this).load(logoPath).into(ivLogo);
                    }
                    // The upload needs an STS token. The upload itself starts in ossToken once the
                    // token arrives. The loading dialog keeps save from sending the old address
                    // until the new one is in map.
                    LoadingDialog.showDialogForLoading(this);
                    mPresenter.oss_sts_token();


                    break;
            }
        }
    }

    private void start(String title, String data, int length, int requestCode) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("hint", data);
        intent.putExtra("length", length);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_setting;
    }


}
