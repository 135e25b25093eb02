/*
 * Submits feedback as a map and uploads an image as a separate request; both report code 200 as
 * success and anything else as failure to the feedback view.
 */
package com.cyrolio.presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.View.FeedBackView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public FeedBackPresenter(FeedBackView baseView) {
        super(baseView);
    }

    /**
     * The map is posted unchanged, and the server's msg reaches the view on either outcome.
     */
    public void feedBack_url(HashMap body) {
        addDisposable(apiServer.feedBack_url(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    baseView.resultSuccess(baseModel.getMsg());
                } else
                    baseView.resultFaild(baseModel.getMsg());


            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }

        });
    }

    /**
     * Builds the same multipart "file" part as the other upload methods and sends it to
     * upload_img_url.
     */
    public void upload_img_url(String imagePath) {
        final File file = new File(imagePath);
        RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        //name 后台的接收字段，file.getName() 是文件名
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        addDisposable(apiServer.upload_img_url(part), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // A 200 reply must carry data, since toString is called on it before
                    // resultImg; on failure the server message is replaced by the fixed
                    // upload-failed text.
                    baseView.resultImg(baseModel.getData().toString());
                } else
                    baseView.resultFaild("上传失败");


            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
