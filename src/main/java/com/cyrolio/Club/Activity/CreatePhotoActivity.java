/*
 * Collects an album name, description and optional cover and sends them to the presenter as a
 * create or update request. A release click checks the name and shows a loading dialog. With a
 * newly picked cover it first asks the presenter for an OSS token; ossToken then uploads the
 * image, and the upload callback calls commit with the resulting URL. Without a new cover, commit
 * runs at once and picks one of four presenter calls from info and type. resultSuccess,
 * resultFaild and showError each dismiss the dialog.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Presenter.ClubPhotoPresenter;
import com.cyrolio.Club.View.ClubPhotoView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.empty.PhotoRecords;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Creates an album for a club ("type" 0) or a team (any other type) whose id is "id". Started with
 * an "info" album it edits that album instead. A newly picked cover is uploaded to OSS first; on
 * success event 119 makes the album screens reload.
 */
public class CreatePhotoActivity extends BaseActivity<ClubPhotoPresenter> implements ClubPhotoView {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_desc)
    EditText etDesc;

    /**
     * Club or team id from the intent; it is sent as "id" only when creating, since an edit sends
     * the album's own id.
     */
    private String id;
    /**
     * 0 selects the club endpoints and any other value the team ones; it defaults to 0 when the
     * extra is absent.
     */
    private int type;
    /**
     * The album being edited, or null when a new one is created.
     */
    private ClubPhoto info;
    /**
     * Image picked on this screen and not yet uploaded; null keeps whatever cover the album
     * already has.
     */
    private LocalMedia cover;

    @OnClick({R.id.ib_back, R.id.tv_release, R.id.iv_cover})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_cover:
                // Opens a single-image gallery with a camera option; the pick comes back to
                // onActivityResult under request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case R.id.tv_release:
                // Only the name is required, and it is trimmed; the description is sent as typed.
                if (etName.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入相册名称");
                    return;
                }
                // The dialog stays up through the token request and the upload, and is closed by
                // resultSuccess, resultFaild or showError.
                LoadingDialog.showDialogForLoading(this);
                if (cover != null) {
                    // The form goes out from the upload callback, with the cover's URL.
                    mPresenter.oss_sts_token();
                } else {
                    // With no new cover, an edit resends the album's existing cover URL, while a
                    // new album is sent with no "cover" key at all.
                    commit(info != null ? info.getCover() : null);
                }
                break;
        }
    }

    /**
     * Builds the form and chooses the endpoint: if info is present it updates, keyed by the album
     * id, otherwise it creates, keyed by the club or team id; type then selects club (0) or team.
     */
    private void commit(String coverUrl) {
        HashMap map = new HashMap();
        map.put("name", etName.getText().toString().trim());
        map.put("description", etDesc.getText().toString());
        if (coverUrl != null) {
            map.put("cover", coverUrl);
        }
        if (info != null) {
            map.put("id", info.getId());
            if (type == 0) {
                mPresenter.photo_update(map);
            } else {
                mPresenter.team_photo_update(map);
            }
        } else {
            map.put("id", id);
            if (type == 0) {
                mPresenter.photo_create(map);
            } else {
                mPresenter.team_photo_create(map);
            }
        }
    }

    @Override
    protected ClubPhotoPresenter createPresenter() {
        return new ClubPhotoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_photo;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        // A null result, meaning no "info" extra, puts the screen in create mode.
        info = (ClubPhoto) intent.getSerializableExtra("info");
        if (info != null) {
            tvTitle.setText("编辑相册");
            etName.setText(info.getName());
            etDesc.setText(info.getDescription());
            Glide.with(this).load(info.getCover()).into(ivCover);
        } else {
            tvTitle.setText("创建相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and is ignored; get(0) is enough because maxSelectNum
        // is 1.
        if (requestCode == 188 && data != null) {
            cover = PictureSelector.obtainMultipleResult(data).get(0);
            Glide.with(this).load(cover.getRealPath()).into(ivCover);
        }
    }

    @Override
    public void ossToken(OssModel model) {
        // The object name is a random UUID plus the MIME subtype, e.g. "image/png" gives suffix
        // "png" and a name like <uuid>.png, so the local file name is never reused.
        String mimeType = cover.getMimeType();
        String suffix = mimeType.substring(mimeType.indexOf("/") + 1);
        UploadHelper.getInstance().MultipartUpload(model, UUID.randomUUID().toString() + "." + suffix, cover.getRealPath(), osslistener);
    }

    /**
     * Only success is handled here; commit then sends the uploaded URL as the cover.
     */
    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String url) {
            commit(url);
        }
    };

    /**
     * Posts the refresh event before finish so any screen listening for it reloads its albums.
     */
    @Override
    public void resultSuccess(String msg) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, msg);
        BEvent event = new BEvent();
        event.setType(BEvent.PHOTO_REFRESH);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void showError(String msg) {
        LoadingDialog.cancelDialogForLoading();
        super.showError(msg);
    }

    /**
     * ClubPhotoView's list, detail and records callbacks have no use on this screen.
     */
    @Override
    public void clubList_photo(List<ClubPhoto> list) {

    }

    @Override
    public void clubList_info(ClubPhoto photo) {

    }

    @Override
    public void clubList_records(List<PhotoRecords> list) {

    }
}
