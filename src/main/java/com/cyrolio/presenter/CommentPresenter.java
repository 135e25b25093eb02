/*
 * Sends an order review and uploads review images one request at a time, reporting each reply to
 * the comment view; code 200 is success and any other code is a failure.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.OrderComment;
import com.cyrolio.View.CommentView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommentPresenter extends BasePresenter<CommentView> {
    public CommentPresenter(CommentView baseView) {
        super(baseView);
    }

    public void comment(OrderComment body) {
        // The OrderComment is passed to the API call as is; on failure the server's msg reaches
        // the view, and transport errors are also logged under the tag "msg".
        addDisposable(apiServer.comment_order_url(body), new BaseObserver(baseView) {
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
                    Log.e("msg", msg);
                }
            }
        });

    }

    /**
     * Uploads the image as the multipart field "file". On 200 the data's toString() goes to
     * resultimages with the index it was started for, so a 200 reply must carry data.
     */
    public void images(int index, String imagePath) {
        final File file = new File(imagePath);
        // The part is named "file" and carries the file's own name, so a path ending in a.jpg
        // uploads as a.jpg.
        RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        //name 后台的接收字段，file.getName() 是文件名
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        addDisposable(apiServer.upload_img_url(part), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // A non-200 reply sends only the fixed upload-failed text with no index, so the
                // view cannot tell from it which image slot failed.
                if (baseModel.getCode() == 200) {
                    baseView.resultimages(index, baseModel.getData().toString());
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
