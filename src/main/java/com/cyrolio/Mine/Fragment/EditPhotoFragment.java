/*
 * Lets the user pick a single image, previews it, and on commit uploads it and reports the stored
 * path over the event bus. The image view opens a gallery picker under request code 188, and
 * onActivityResult keeps the first picked item and shows it with Glide. Commit asks the presenter
 * for a storage token and at once posts a type 106 event. When the token arrives, ossToken uploads
 * the file, and the upload listener posts a type 109 event whose map holds the path under
 * "avatar".
 */
package com.cyrolio.Mine.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.R;
import com.cyrolio.Utils.DoubleClickUtils;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class EditPhotoFragment extends BaseFragment implements BaseView {

    @BindView(R.id.civ_logo)
    ImageView civLogo;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Set only in onActivityResult. Commit stops with a toast while it is null, and ossToken reads
     * it, relying on that check.
     */
    private LocalMedia localMedia;

    @OnClick({R.id.civ_logo, R.id.btn_commit})
    public void viewClick(View view) {

        // Rapid repeat taps on either view are dropped before the switch.
        if (DoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.civ_logo:
                // Picks one image at a time, with the camera allowed. The request code 188 must
                // match the check in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(false)
                        .forResult(188);
                break;

            case R.id.btn_commit:
                if (localMedia == null) {
                    ToastUtil.showShortToast(mContext, "请上传头像");
                    return;
                }

                // The upload itself starts later, in ossToken. The type 106 event is posted right
                // away, without waiting for the upload.
                mPresenter.oss_sts_token();

                BEvent event = new BEvent();
                event.setType(106);
                EventBus.getDefault().post(event);
                break;
        }

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_photo;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Anonymous listener passed to MultipartUpload; it overrides only uploadSuccess.
     */
    private Osslistener osslistener = new Osslistener() {
        @Override
        public void uploadSuccess(String oss_path) {
            HashMap map = new HashMap();
            map.put("avatar", oss_path);

            BEvent event = new BEvent();
            event.setType(109);
            event.setMap(map);
            EventBus.getDefault().post(event);
        }
    };

    @Override
    public void ossToken(OssModel ossModel) {

        // The extension is the text after the last dot, so "photo.jpg" gives "jpg". With no dot,
        // lastIndexOf returns -1 and the whole name is kept. A random UUID names the object so uploads
        // don't collide.
        String name = localMedia.getFileName();
        name = name.substring(name.lastIndexOf(".") + 1);
        UploadHelper.getInstance().MultipartUpload(ossModel, UUID.randomUUID().toString() + "." + name, localMedia.getRealPath(), osslistener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. The picker allows one item, so the first entry is the chosen
        // image.
        if ((data != null) && (resultCode == -1) && (requestCode == 188)) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            localMedia = medias.get(0);
            Glide.with((Context) mContext)
                    .load(localMedia.getRealPath())
                    .into(civLogo);
        }
    }
}
