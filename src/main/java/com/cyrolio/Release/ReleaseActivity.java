/*
 * Lets the user publish a post made of text plus either images or one video. The grid's add tile
 * opens the gallery picker, and onActivityResult stores the selection in localMedia, derives
 * mediaType and coverType from it and refreshes the grid. Tapping release checks the text and
 * selection, shows a loading dialog and asks the presenter for an OSS token. ossToken, given an
 * OssModel, uploads every selected file, and osslistener counts finished uploads; once the count
 * equals the selection size it sends the post through ReleasePresenter.release, whose result
 * callbacks close the dialog.
 */
package com.cyrolio.Release;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.cyrolio.Adapter.GridImageAdapter;
import com.cyrolio.Base.BaseActivity;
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

public class ReleaseActivity extends BaseActivity<ReleasePresenter> implements ReleaseView {
    @BindView(R.id.ib_back)
    TextView ibBack;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_release)
    FJEditTextCount etRelease;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    private GridImageAdapter mAdapter;
    /**
     * Set only while scanning video items in onActivityResult: 0 when the video is taller than
     * wide, 1 otherwise; it is sent with every post.
     */
    private int coverType = 0;
    /**
     * An item whose mime type code is 1 sets this to 1, and any other code sets 0. Each scanned
     * item overwrites it, so the last item in the selection decides whether osslistener sends a
     * video field or an images field.
     */
    private int mediaType = 1;
    /**
     * Current picker selection; it is null until the first pick, which the release check treats
     * like an empty selection. Its size is also the number of uploads osslistener waits for.
     */
    private List<LocalMedia> localMedia;
    private OSS oss;
    /**
     * Results of finished uploads, in the order the success callbacks arrive rather than selection
     * order.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Number of upload successes received in the current release attempt; ossToken resets it.
     */
    private int count = 0;

    @OnClick({R.id.ib_back, R.id.tv_release})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_release:
                // Both checks run before the loading dialog appears, so a rejected tap leaves no
                // dialog to cancel.
                if (etRelease.getText().isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入内容!");
                    return;
                }
                if (localMedia == null || localMedia.size() < 1) {
                    ToastUtil.showShortToast(this, "请选择视频或图片!");
                    return;
                }
                // The dialog stays up through the token request, the uploads and the release
                // request; resultSuccess and resultFaild close it.
                LoadingDialog.showDialogForLoading(this);
                mPresenter.oss_sts_token();
                break;
            default:
                break;
        }
    }

    /**
     * The grid's add tile reopens the picker with the current selection preloaded.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            playVideo();
        }
    };
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // position indexes localMedia directly, so the adapter list and localMedia must stay
            // the same list; onActivityResult sets both from one selection.
            if (localMedia.size() > 0) {
                LocalMedia media = localMedia.get(position);
                // The mime string is turned into a type code to choose the matching external
                // previewer; codes other than the three cases do nothing.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(ReleaseActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(ReleaseActivity.this).externalPictureAudio(media.getPath());
                        break;
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(ReleaseActivity.this).externalPicturePreview(position, ReleaseActivity.this.localMedia, 0);
                        break;
                }
            }
        }
    };

    /**
     * Opens the picker for images and videos together, with up to nine items, at most one video
     * and 30-second recording. isWithVideoImage(false) keeps a pick from mixing images and video.
     * Passing localMedia keeps earlier picks checked.
     */
    private void playVideo() {
        // 进入相册
        PictureSelector.create(ReleaseActivity.this)
                .openGallery(PictureMimeType.ofAll())// 全部
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isCamera(true)// 是否显示拍照按钮
                .recordVideoSecond(30)//视频秒数录制
                .previewVideo(true)// 是否可预览视频
                .maxSelectNum(9)// 最大图片选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .selectionData(localMedia)// 传入已选图片
                .isWithVideoImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code and leaves the previous selection in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The new list replaces the old one entirely, so items the user unchecked drop
                    // out.
                    localMedia = selectList;
                    // The loop variable shadows the field of the same name; inside the loop it
                    // means a single item.
                    for (LocalMedia localMedia : selectList) {
                        int i = PictureMimeType.getMimeType(localMedia.getMimeType());
                        if (i == 1) {
                            mediaType = 1;
                        } else {
                            mediaType = 0;
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(localMedia.getRealPath());
                            String degree = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                            // Rotation "90" means width and height are stored sideways, so they
                            // are swapped before the orientation test. For example, 1920x1080 with
                            // rotation 90 becomes 1080x1920 and gets coverType 0. Other rotation
                            // values, or none, leave the size unchanged.
                            if ("90".equals(degree)) {
                                int width = localMedia.getWidth();
                                localMedia.setWidth(localMedia.getHeight());
                                localMedia.setHeight(width);
                            }
                            // Equal sides count as landscape: a 1080x1080 video gives coverType 1.
                            if (localMedia.getHeight() > localMedia.getWidth()) {
                                coverType = 0;
                            } else {
                                coverType = 1;
                            }
                        }
                    }
                    // The adapter gets the same list object as localMedia, which keeps click
                    // positions aligned with the stored selection.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected ReleasePresenter createPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected void initData() {
        // Three columns; the spacing decoration is given the same count, with 5dp gaps, so the
        // gaps line up with the columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_image.setLayoutManager(manager);
        rv_image.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 5), false));
        rv_image.setItemAnimator(null);
        // The adapter must exist before onActivityResult runs, because that method writes the
        // selection into it.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setOnItemClickListener(itemClickListener);
        rv_image.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    protected void onDestroy() {
        // Deletes the picker's cache files for all media types when the screen is destroyed.
        super.onDestroy();
        // 清空图片缓存
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
    }

    @Override
    public void resultSuccess(String msg) {
        // On success the screen shows the message, closes the dialog and finishes; resultFaild
        // keeps the screen open so the user can try again.
        ToastUtil.showShortToast(this, msg);
        LoadingDialog.cancelDialogForLoading();
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getOssToken(OssModel model) {

    }

    @Override
    public void ossToken(OssModel model) {
        // Resetting count and imageList starts each release attempt with a fresh tally; without
        // this a second attempt would add to the first one's results, and count could pass the
        // selection size without ever equalling it.
        count = 0;
        imageList.clear();
        for (int i = 0; i < localMedia.size(); i++) {
            // The extension is the text after the slash, so video/mp4 gives a name like
            // <uuid>.mp4, and a mime type with no slash is used whole. The random UUID keeps the
            // names of parallel uploads distinct.
            String mimeType = localMedia.get(i).getMimeType();
            String list = mimeType.substring(mimeType.indexOf("/") + 1);
            // Every upload starts in this loop without waiting for the others, and each one
            // reports to osslistener.
            UploadHelper.getInstance().MultipartUpload(model, UUID.randomUUID().toString() + "." + list, localMedia.get(i).getRealPath(), osslistener);
        }
    }

    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String data) {
            // Only successes are counted; the release request goes out when their number reaches
            // the selection size, so with three images it fires on the third callback.
            count++;
            imageList.add(data);
            if (count == localMedia.size()) {
                HashMap map = new HashMap<>();
                map.put("content", etRelease.getText());
                // The text, cover orientation and media type are sent whatever the media is.
                map.put("coverType", coverType);
                map.put("mediaType", mediaType);
                if (mediaType == 0) { //视频
                    // For video only the first upload result is sent, which matches the picker's
                    // one-video limit; otherwise the whole list goes out as images.
                    map.put("video", imageList.get(0));
                } else {
                    map.put("images", imageList);
                }
                mPresenter.release(map);
            }
        }
    };
}
