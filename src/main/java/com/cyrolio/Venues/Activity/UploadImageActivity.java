/*
 * Lets the user pick up to nine images or one video, uploads each file to OSS, then submits the
 * resulting URLs through ClubPhotoPresenter. Tapping release checks the input, shows a loading
 * dialog and asks the presenter for an STS token. ossToken then starts one upload per selected
 * file, and all uploads report to the shared osslistener. When the success count reaches the
 * selection size, the collected URLs go to one of three presenter calls, chosen by the "type"
 * extra. resultSuccess or resultFaild closes the dialog.
 */
package com.cyrolio.Venues.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.GridImageAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Presenter.ClubPhotoPresenter;
import com.cyrolio.Club.View.ClubPhotoView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.empty.PhotoRecords;
import com.cyrolio.Venues.empty.UploadPhoto;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import fj.edittextcount.lib.FJEditTextCount;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class UploadImageActivity extends BaseActivity<ClubPhotoPresenter> implements ClubPhotoView {
    @BindView(R.id.ib_back)
    TextView ibBack;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_release)
    FJEditTextCount etRelease;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    /**
     * Kind of media sent with the upload: 1 for an image, 0 for anything else. It is overwritten
     * for each item in onActivityResult.
     */
    private int mediaType = 1;
    private GridImageAdapter mAdapter;
    /**
     * Current selection from the picker, or null before the first pick. playVideo passes it back
     * as selectionData, so reopening the picker keeps earlier choices.
     */
    private List<LocalMedia> localMedia;
    /**
     * Uploaded URLs for types other than 1. They are added in the order the uploads finish, which
     * may differ from selection order.
     */
    private List<String> imageList = new ArrayList();
    /**
     * Number of finished uploads in the current release attempt. ossToken resets it.
     */
    private int count = 0;
    /**
     * Read from the intent. 1 hides the text box and sends UploadPhoto entries to
     * photo_upload_venues. 0 calls photo_upload, and any other value calls team_photo_upload.
     */
    private int type;
    private String id;
    /**
     * UploadPhoto entries (media type plus URL), filled only when type is 1.
     */
    private List<UploadPhoto> uploadPhotos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected ClubPhotoPresenter createPresenter() {
        return new ClubPhotoPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which selects the photo_upload path.
        type = intent.getIntExtra("type",0);
        id = intent.getStringExtra("id");
        if (type == 1){
            etRelease.setVisibility(View.GONE);
        }
        // Three-column grid with 5dp gaps. The adapter receives onAddPicClickListener so its add
        // cell opens the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(UploadImageActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rv_image.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(this, 5);
        rv_image.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));
        rv_image.setItemAnimator(null);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(itemClickListener);
        rv_image.setAdapter(mAdapter);
    }

    @OnClick({R.id.ib_back, R.id.tv_release})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_release:
                String trim = etRelease.getText();
                // A description is required unless type is 1, where the text box is hidden.
                if (type!=1&&trim.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入内容!");
                    return;
                }
                if (localMedia ==null||localMedia.size()<1) {
                    ToastUtil.showShortToast(this, "请选择视频或图片!");
                    return;
                }
                // The dialog stays open until resultSuccess or resultFaild cancels it.
                LoadingDialog.showDialogForLoading(this);
                // Nothing is uploaded here. The files are sent only once the token arrives in
                // ossToken.
                mPresenter.oss_sts_token();
                break;
        }
    }

    private void playVideo() {
        // Opens the picker with camera capture for images and video. Recordings are capped at 30
        // seconds, selection at 9 items and at most 1 video. The result comes back in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .recordVideoSecond(30)
                .previewVideo(true)
                .maxSelectNum(9)
                .maxVideoSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(1)
                .selectionData(localMedia)
                .isWithVideoImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new result replaces the whole selection rather than appending to it.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            localMedia = selectList;
            for (LocalMedia media : selectList) {
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == PictureConfig.TYPE_IMAGE) {
                    mediaType = 1;//图片
                } else {
                    mediaType = 0;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(media.getRealPath());
                    // Reads the rotation tag as a string. The retriever is released before the
                    // value is compared.
                    String width_height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);//视频旋转方向
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only a rotation of "90" swaps the size. For example, a 1920x1080 entry
                    // becomes width 1080, height 1920.
                    if ("90".equals(width_height)) {
                        int height = media.getHeight();
                        int width = media.getWidth();
                        media.setWidth(height);
                        media.setHeight(width);
                    }
                }
            }
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            playVideo();
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Position indexes localMedia, which is the same list handed to the adapter in
            // onActivityResult.
            if (localMedia.size() > 0) {
                LocalMedia media = localMedia.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(UploadImageActivity.this).externalPicturePreview(position, localMedia, 0);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(UploadImageActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(UploadImageActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picker's cached files for all media types when the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
    }

    @Override
    public void clubList_photo(List<ClubPhoto> photos) {

    }

    @Override
    public void clubList_info(ClubPhoto photo) {

    }

    @Override
    public void clubList_records(List<PhotoRecords> records) {

    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        LoadingDialog.cancelDialogForLoading();
        // Posts a BEvent of type 119 to the event bus before closing, so subscribers can react to
        // the finished upload.
        BEvent bEvent = new BEvent();
        bEvent.setType(119);
        EventBus.getDefault().post(bEvent);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void ossToken(OssModel model) {
        // Clears the counters and lists so that a repeated release starts from an empty state.
        count = 0;
        imageList.clear();
        uploadPhotos.clear();
        for (int i = 0; i < localMedia.size(); i++) {
            //文件类型
            String mimeType = localMedia.get(i).getMimeType();
            // Takes the MIME subtype as the extension. For example, "image/jpeg" becomes "jpeg",
            // giving a name like a random UUID plus ".jpeg".
            String type = mimeType.substring(mimeType.indexOf("/") + 1);
            //文件名
            String fileName = UUID.randomUUID().toString() + "." + type;
            // One multipart upload per selected file, all using the same token and listener.
            UploadHelper.getInstance().MultipartUpload(model, fileName, localMedia.get(i).getRealPath(), osslistener);
        }
    }

    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String imageUrl) {
            // Each success adds one to count. Only when count equals the selection size is the
            // request built and sent; for three files, the third callback sends it.
            count++;
            if (type ==1){
                UploadPhoto uploadPhoto = new UploadPhoto();
                uploadPhoto.setMediaType(mediaType);
                uploadPhoto.setUrl(imageUrl);
                uploadPhotos.add(uploadPhoto);
            }else {
                imageList.add(imageUrl);
            }
            if (count == localMedia.size()) {
                // Every request carries the id extra. The non-venue paths also send the
                // description text and mediaType.
                HashMap map = new HashMap();
                map.put("id",id);
                if (type ==1){
                    map.put("photos", uploadPhotos);
                    mPresenter.photo_upload_venues(map);
                }else {
                    map.put("description", etRelease.getText());
                    map.put("mediaType", mediaType);
                    map.put("urls", imageList);
                    if (type==0){
                        mPresenter.photo_upload(map);
                    }else {
                        mPresenter.team_photo_upload(map);
                    }
                }
            }
        }
    };
}
