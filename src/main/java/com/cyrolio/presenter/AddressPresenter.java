/*
 * Backs an address screen: each public method builds one request from its argument, hands it with
 * a BaseObserver to addDisposable, and turns the reply into a view call. A code of 200 means
 * success; any other code goes to resultFaild, and transport errors go to showError only when a
 * view is still attached. The avatar upload also writes the local image path under the shared
 * preference key "url", the same key that HomePresenter.userInfo overwrites with the server
 * avatar.
 */
package com.cyrolio.presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.View.AddressView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddressPresenter extends BasePresenter<AddressView> {

    public AddressPresenter(AddressView baseView) {
        super(baseView);
    }
    public void userAvatar(final String path) {
        // The file is read only when OkHttp writes the request body, so the path must still exist
        // when the upload actually runs.
        final File file = new File(path);
        //MediaType.parse() 里面是上传的文件类型。
        RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        //name 后台的接收字段，file.getName() 是文件名
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        addDisposable(apiServer.edit_avatar_url(part), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // Stores the local path, not a server URL, so screens that read "url" show the
                    // picked image; on both outcomes the server's message is dropped in favour of
                    // fixed upload-succeeded and upload-failed texts.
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
     * The map is sent as given with no key checks here, so the caller owns its field names and
     * values; the server's msg reaches the view on either outcome.
     */
    public void addAddress(HashMap map){
        addDisposable(apiServer.add_address_url(map), new BaseObserver(baseView) {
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
    public void editAddress(HashMap map){
        addDisposable(apiServer.edit_address_url(map), new BaseObserver(baseView) {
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
    public void delAddress(String id){
        // The id is appended to the path, so id "7" requests "user/address/7" and a null id gives
        // "user/address/null".
        addDisposable(apiServer.del_address_url("user/address/"+id), new BaseObserver(baseView) {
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
    public void getAddress(){
        addDisposable(apiServer.address_list_url(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // Unchecked raw cast: the data must be a List or a ClassCastException is
                    // thrown inside the callback; the element type is whatever the API layer
                    // produced.
                    List address= (List)baseModel.getData();
                    ((AddressView)baseView).resultAddress(address);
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
