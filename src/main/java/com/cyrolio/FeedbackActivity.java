/*
 * Collects feedback text and an optional picture, then submits them through FeedBackPresenter.
 * With no picture, the text is sent at once. With a picture, the image is uploaded first, and
 * resultImg then sends the text with the returned URL. A loading dialog covers both paths;
 * resultSuccess dismisses it and closes the screen, and resultFaild dismisses it.
 */
package com.cyrolio;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Utils.ImageSlelectUtil;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.FeedBackView;
import com.cyrolio.presenter.FeedBackPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import fj.edittextcount.lib.FJEditTextCount;

import java.util.HashMap;
import java.util.List;

public class FeedbackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {


    @BindView(R.id.et_info)
    FJEditTextCount etInfo;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.btn_feedback)
    Button btnFeedback;

    /**
     * Local path of the chosen picture. An empty value means no picture, which skips the upload
     * step.
     */
    String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @OnClick(R.id.btn_feedback)
    public void btnClick() {
        String info = etInfo.getText();
        // Empty text stops here, before any dialog is shown.
        if (info.isEmpty()) {
            ToastUtil.showShortToast(this, "请填写信息");
            return;
        }
        LoadingDialog.showDialogForLoading(this);
        if (url.isEmpty()) {
            HashMap map = new HashMap<>();
            map.put("opinion", info);
            mPresenter.feedBack_url(map);
        } else {
            mPresenter.upload_img_url(url);
        }

    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @OnClick(R.id.iv_feedback)
    public void ivClick() {
        // Opens the picture picker. The choice comes back through onActivityResult.
        ImageSlelectUtil.ToGallery(this, 1, 1, null, true);
    }


    @Override
    protected void initData() {
        new TitleView(this).textView.setText("意见反馈");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code leaves url and the preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the last selected item's path is kept, using the cropped file when one
                    // was made. An empty selection sets url back to empty.
                    for (LocalMedia media : selectList) {
                        if (media.isCut()) {//裁剪过
                            path = media.getCutPath();
                        } else {//没有裁剪
                            path = media.getPath();
                        }
                    }
                    url = path;
                    Glide.with(this).load(path).into(ivFeedback);
                    break;
            }
        }
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        LoadingDialog.cancelDialogForLoading();
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * Runs after the upload. msg is used as the image URL, and the dialog stays up until the
     * submit result arrives.
     */
    @Override
    public void resultImg(String msg) {
        HashMap map = new HashMap<>();
        map.put("opinion", etInfo.getText());
        map.put("url", msg);
        mPresenter.feedBack_url(map);
    }
}
