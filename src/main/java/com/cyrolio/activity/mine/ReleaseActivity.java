/*
 * Publishes a short video. The user picks one video through PictureSelector, and a frame from it
 * is saved as a JPEG cover. The user also types a caption, chooses public or private, and can pick
 * a location on MapActivity. Publishing runs as a chain of VideoPresenter callbacks: btnClick
 * uploads the cover, releaseImg uploads the video, resultSuccess(String) sends the work form, and
 * releaseSuccess closes the screen. The steps pass data through the fields path, bitmapPath,
 * title, isPrivate, cover and address, so each callback depends on the values the earlier steps
 * stored.
 */
package com.cyrolio.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.MineActivity;
import com.cyrolio.Model.Video.Comment;
import com.cyrolio.Model.Video.commentList;
import com.cyrolio.Model.Works;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.Model.address.Address;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.VideoView;
import com.cyrolio.activity.address.MapActivity;
import com.cyrolio.presenter.VideoPresenter;
import com.leaf.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import fj.edittextcount.lib.FJEditTextCount;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ReleaseActivity extends BaseActivity<VideoPresenter> implements VideoView {

    /**
     * An empty string means no video is chosen; ivClick and btnClick both test for that.
     */
    private String path = "";
    private String title;
    private String cover;
    private String isPrivate;


    private Address address;

    /**
     * Set by saveBitmapFile to the cover JPEG that btnClick uploads first.
     */
    private String bitmapPath;

    @BindView(R.id.et_release)
    FJEditTextCount etRelease;
    @BindView(R.id.tv_address_release)
    TextView tvAddressRelease;
    @BindView(R.id.btn_release)
    Button btnRelease;


    @BindView(R.id.iv_release)
    ImageView ivRelease;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * Clearing path makes the next tap on the image open the gallery instead of the preview, and
     * makes btnClick refuse to publish.
     */
    @OnClick(R.id.iv_delete)
    public void ivDelete(){
        iv_delete.setVisibility(View.GONE);
        path ="";
        ivRelease.setImageResource(R.mipmap.icon_video_release);
    }

    @BindView(R.id.rl_release)
    RelativeLayout rlRelease;
    @BindView(R.id.rl_release_address)
    RelativeLayout rlReleaseAddress;

    @OnClick(R.id.rl_release_address)
    public void rlClick() {
        Intent intent = new Intent(this, MapActivity.class);
        startActivityForResult(intent, 55);
    }

    @BindView(R.id.tv_release)
    TextView tvRelease;


    /**
     * With no video it opens the picker; otherwise it plays the chosen video through
     * PictureSelector's external player.
     */
    @OnClick(R.id.iv_release)
    public void ivClick() {
        if (path.isEmpty()) playVideo();
        else PictureSelector.create(ReleaseActivity.this).externalPictureVideo(path);
    }

    /**
     * The caption is checked before the video, so with both missing only the caption prompt is
     * shown. The loading dialog stays open until releaseSuccess or resultFaild closes it.
     */
    @OnClick(R.id.btn_release)
    public void btnClick() {
        title = etRelease.getText();
        // Privacy is read from the label text that the rl_release dialog sets, so the flag is "1"
        // only while it reads "私密".
        if (tvRelease.getText().toString().equals("私密"))isPrivate="1";
        else isPrivate="0";
        if (title.isEmpty()) {
            ToastUtil.showShortToast(ReleaseActivity.this, "请输入内容");
            return;
        }
        if (path.isEmpty()) {
            ToastUtil.showShortToast(ReleaseActivity.this, "请选择视频");
            return;
        }
        LoadingDialog.showDialogForLoading(this);
        mPresenter.upload_img_url(bitmapPath);




    }

    /**
     * 获取本地视频的一帧并保存为封面文件
     *
     * @param filePath
     * @return
     */
    public Bitmap getLocalVideoBitmap(final String filePath) {
        // If no frame can be read, the exception is caught below and null is returned; the cover
        // file may still have been named by then.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // With no time argument, the retriever picks a representative frame itself.
            bitmap = retriever.getFrameAtTime();
            saveBitmapFile(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;

    }

    /**
     * 将bitmap像素保存到指定路径
     */
    public File saveBitmapFile(Bitmap bitmap){
        // The name comes from the current time in milliseconds, so each selection writes a new
        // file in the app's external files directory.
        bitmapPath = getExternalFilesDir(null) + "/" + System.currentTimeMillis() + ".jpg";
        File file=new File(bitmapPath);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * rl_release_address is also bound here, but the switch has no case for it, so a tap there
     * only opens the map through the other rlClick.
     */
    @OnClick(value = {R.id.rl_release, R.id.rl_release_address})
    public void rlClick(RelativeLayout rl) {
        switch (rl.getId()) {

            case R.id.rl_release:
                // The bottom sheet sets the label to public or private, and each choice also
                // dismisses it.
                View view = DialogUtil.show(R.layout.dialog_release, this);
                TextView tv_private = view.findViewById(R.id.tv_private);
                TextView tv_public = view.findViewById(R.id.tv_public);
                tv_public.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvRelease.setText("公开");
                        DialogUtil.dialogDismiss();
                    }
                });
                tv_private.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvRelease.setText("私密");
                        DialogUtil.dialogDismiss();
                    }
                });
                DialogUtil.bottomDialogShow();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 909 is the video picker started by playVideo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    // Only the last selected item survives the loop, and it also decides the
                    // cover; selectionMode(1) allows just one.
                    path = "";
                    // 视频选择结果回调
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : videoList) {
                        path = media.getRealPath();
                        getLocalVideoBitmap(path);
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                    // Glide loads the video path and shows a frame of it as the thumbnail.
                    Glide.with(this).load(path).into(ivRelease);
                    break;
            }
        } else if (data != null) {
            // 地址选择页返回的结果
            address = (Address) data.getSerializableExtra("address");
            tvAddressRelease.setText(address.getAddressPrefix());
        }
    }


    private void playVideo() {
        // Single choice, camera allowed, clips limited to 5 to 30 seconds, and recording capped at
        // 30 seconds. Request code 909 must match the case in onActivityResult.
        PictureSelector
                .create(ReleaseActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)//单选
                .isCamera(true)
                .videoMaxSecond(30)
                .videoMinSecond(5)
                .recordVideoSecond(30)
                .previewVideo(true)
                .compress(true)
                .videoQuality(0)
                .synOrAsy(true)
                .forResult(909);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_release;
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this);

    }


    @Override
    protected void initData() {
        // The picker opens as soon as the screen starts.
        playVideo();
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("发布");
        titleView.rl_title.setBackgroundResource(R.color.bg_gray_F5);
    }



    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(ReleaseActivity.this, ReleaseActivity.this.getColor(R.color.bg_gray_F5));
    }


    @Override
    public void more(Comment comment) {

    }

    @Override
    public void resultParent(commentList list) {

    }

    @Override
    public void resultWorks(Works works) {

    }

    @Override
    public void resultMore(Comment comment, int position) {

    }

    /**
     * Second step: keep the uploaded cover reference, then upload the video file.
     */
    @Override
    public void releaseImg(String cover) {
        this.cover = cover;
        mPresenter.upload_works_url(path);
    }

    /**
     * Third step: url is the uploaded video's reference. Location keys are sent only when the
     * address label has text, and "province" ends up holding the province string because the
     * second put replaces the first.
     */
    @Override
    public void resultSuccess(String url) {
        HashMap map = new HashMap();
        map.put("title", title);
        map.put("url", url);
        map.put("isPrivate", isPrivate);
        if (!tvAddressRelease.getText().toString().isEmpty()) {
            map.put("province", address);
            map.put("province", address.getProvince());
            map.put("city", address.getCity());
            map.put("area", address.getArea());
            map.put("address", address.getAddress());
            map.put("lon", address.getLon());
            map.put("lat", address.getLat());
        }
        map.put("cover", cover);
        mPresenter.release_works_url(map);
    }



    /**
     * Builds a multipart POST with the file under the "file" part and the stored token as the
     * Authorization header. The call runs on a new thread that only logs the body, so this method
     * returns before any response arrives.
     */
    static String upload(String url, String file) throws Exception {
        final File f = new File(file);
        final OkHttpClient client = new OkHttpClient();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", f.getName(),  
                        RequestBody.create(MediaType.parse("multipart/form-data"), f))
                .build();
        final Request request = new Request.Builder().
                header("Authorization", SharePreferenceUtil.getInstance().getString("token")).
                url(url).
                post(body).
                build();

        Runnable mRunnable = new Runnable() {
            public void run() {
                try {
                    Response response = client.newCall(request).execute();
                    // Non-2xx responses are turned into an IOException and printed, just like
                    // network errors.
                    if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                    Log.e("response",response.body().string());
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
        };
        new Thread(mRunnable).start();

        return "response.body()";
    }
    


    @Override
    public void resultFaild(String msg) {
        // The message is shown and the dialog is closed, so the user can tap publish again.
        ToastUtil.showShortToast(ReleaseActivity.this, msg);
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void releaseSuccess(commentList commentList) {
        LoadingDialog.cancelDialogForLoading();
        //清理缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteAllCacheDirFile(ReleaseActivity.this);
        ToastUtil.showShortToast(ReleaseActivity.this, "成功");
        startActivity(MineActivity.class);
        finish();
    }

    @Override
    public void resultSuccess(WorksInfo worksInfo) {

    }

    @Override
    public void releaseComment(Comment comment) {

    }

}
