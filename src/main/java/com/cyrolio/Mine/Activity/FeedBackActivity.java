/*
 * Collects a feedback text and up to six picked images, uploads each image, then sends the text
 * with the uploaded image URLs. A commit tap checks the input, shows a loading dialog and asks the
 * presenter for an upload token. The presenter answers through ossToken, which starts one upload
 * per picked item. Each uploadSuccess call records a URL, and the last one sends the feedback map.
 * The list localMedia is shared by the picker result, the preview listener and the upload loop,
 * and it stays null until the picker first returns.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.GridImageAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Presenter.FeedBackPresenter;
import com.cyrolio.Mine.View.FeedBackView;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import fj.edittextcount.lib.FJEditTextCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.et_info)
    FJEditTextCount etInfo;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private GridImageAdapter mAdapter;
    /**
     * Holds the URLs returned by uploadSuccess for the current submission. It is replaced with a
     * fresh list in ossToken.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Counts finished uploads for the current submission. It is reset to zero in ossToken and
     * compared with localMedia.size() to decide when to submit.
     */
    private int count = 0;
    @OnClick(R.id.btn_commit)
    public void viewClick(){
        if (etInfo.getText().isEmpty()){
            ToastUtil.showShortToast(this,"请输入内容!");
            return;
        }
        // The null check covers the case where the picker has never returned a result, because
        // localMedia is only assigned in onActivityResult.
        if (localMedia == null||localMedia.size()<1){
            ToastUtil.showShortToast(this,"请选择图片!");
            return;
        }
        // The dialog stays up across the token request and all uploads, and it is closed only in
        // resultSuccess.
        LoadingDialog.showDialogForLoading(this);
        // Uploads do not start here. They begin when the presenter delivers the token to ossToken.
        mPresenter.oss_sts_token();
    }


    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, final int position) {
            // The position indexes localMedia, which is the same list handed to the adapter in
            // onActivityResult.
            if (localMedia.size() > 0) {
                LocalMedia media = localMedia.get(position);
                // The picked item's mime-type string is mapped to a PictureConfig type constant.
                // Types other than image, video and audio fall through the switch and do nothing.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(FeedBackActivity.this).externalPicturePreview(position, localMedia, 0);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(FeedBackActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(FeedBackActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            playVideo();
        }
    };
    /**
     * Holds the latest picker result, which replaces the old one as a whole. It is passed back to
     * the picker as selectionData, so earlier picks appear preselected.
     */
    private List<LocalMedia> localMedia;
    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String url) {
            count++;
            imageList.add(url);
            // Submission fires once, when the number of successes equals the number of picked
            // items. For example, with three images the third uploadSuccess call sends the map.
            if (count == localMedia.size()){
                HashMap map = new HashMap();
                map.put("opinion",etInfo.getText());
                map.put("urls",imageList);
                mPresenter.feedback(map);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picker's cached files of every media type once the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
    }

    private void playVideo(){
        // Opens the gallery for images only, in multi-select mode with a camera entry. Selection
        // is capped at six, matching the adapter's setSelectMax(6).
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .previewVideo(true)
                .maxSelectNum(6)
                .maxVideoSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionData(localMedia)
                .isWithVideoImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void initData() {
        TitleView view = new TitleView(this);
        view.textView.setText("帮助与反馈");
        view.ib_title.setVisibility(View.GONE);
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        // Uses three columns with 5dp of spacing converted to pixels, and the false argument
        // leaves out spacing at the grid's outer edges.
        rvImage.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 5), false));
        rvImage.setItemAnimator(null);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(6);
        mAdapter.setOnItemClickListener(itemClickListener);
        rvImage.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves localMedia and the grid
        // unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : localMedia) {

                    }
                    mAdapter.setList(localMedia);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void ossToken(OssModel ossModel) {
        // Resetting the counter and the list here keeps a repeated submit from mixing with URLs or
        // counts from an earlier attempt.
        count = 0;
        imageList = new ArrayList<>();
        for (int i = 0; i < localMedia.size(); i ++){
            String fileName = localMedia.get(i).getFileName();
            // Everything after the last dot is kept as the extension, so "a.b.jpg" gives "jpg".
            // A name with no dot keeps the whole name, since lastIndexOf returns -1 and -1 + 1 is 0.
            String substring = fileName.substring(fileName.lastIndexOf(".") + 1);
            // Each file is stored under a random UUID name plus its original extension and is read
            // from its real path. All uploads report to the shared osslistener.
            UploadHelper.getInstance().MultipartUpload(ossModel,UUID.randomUUID().toString()+"."+substring,localMedia.get(i).getRealPath(),osslistener);
        }
    }

    @Override
    public void resultSuccess(String msg) {
        // Closes the dialog opened in viewClick before showing the server message and leaving the
        // screen.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this,msg);
        finish();
    }

    @Override
    public void resultFaild(String msg) {

    }
}
