/*
 * Drives a profile editing screen: avatar upload, a map of profile fields, and three mobile-number
 * requests, each sent through addDisposable with a BaseObserver. Replies with code 200 go to
 * resultSuccess, except the code verification, which goes to resultBind; other codes go to
 * resultFaild and transport errors to showError when a view is attached. The avatar upload writes
 * the local path under the preference key "url", which the other presenters share.
 */
package com.cyrolio.presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.View.EditInfoView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditInfoPresenter extends BasePresenter<EditInfoView> {

    public EditInfoPresenter(EditInfoView baseView) {
        super(baseView);
    }
    /**
     * Same steps as AddressPresenter.userAvatar: multipart field "file", the local path saved to
     * "url" on 200, and fixed success and failure texts instead of the server message.
     */
    public void userAvatar(final String path) {
        final File file = new File(path);
        //MediaType.parse() 里面是上传的文件类型。
        RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        //name 后台的接收字段，file.getName() 是文件名
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        addDisposable(apiServer.edit_avatar_url(part), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    SharePreferenceUtil.getInstance().setString("url",path);
                    baseView.resultSuccess("上传成功");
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
    /**
     * The map goes to edit_user unchanged; which fields it may hold is left to the caller and the
     * server.
     */
    public void editUser(HashMap map){
        addDisposable(apiServer.edit_user(map), new BaseObserver(baseView) {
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
    public void editMobile(String code){
        // The code is appended to the path, so code "1234" requests "user/mobile/1234".
        addDisposable(apiServer.edit_mobile("user/mobile/"+code), new BaseObserver(baseView) {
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

    public void editMobileCode(){
        // Takes no arguments, so no number is sent from here; success only forwards the server msg
        // to resultSuccess.
        addDisposable(apiServer.edit_mobile_code(), new BaseObserver(baseView) {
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


    /*
     *验证修改绑定手机号验证码
     */
    public void yzeditMobileCode(String code){
        // The code goes into the path "sms/user/verify/change/mobile/<code>"; reporting through
        // resultBind instead of resultSuccess lets the view tell a passed verification apart from
        // the other calls that share resultSuccess.
        addDisposable(apiServer.yzedit_mobile_code("sms/user/verify/change/mobile/"+code), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    baseView.resultBind(baseModel.getMsg());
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

}
