/*
 * Loads sport categories, paged venue lists and single venue details, and posts comments, for a
 * SportView. Each is one request through the inherited apiServer, registered with addDisposable.
 * On code 200 the data is cast to the type the view method expects: a raw List, a SportMoreInfo
 * whose records are unwrapped, or a SportInfo. Other codes send the server message to resultFaild,
 * and transport errors go to showError only while a view is attached.
 */
package com.cyrolio.presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.SportInfo;
import com.cyrolio.Model.SportMore;
import com.cyrolio.Model.SportMoreInfo;
import com.cyrolio.View.SportView;

import java.util.HashMap;
import java.util.List;

public class SportPresenter extends BasePresenter<SportView> {

    public SportPresenter(SportView baseView) {
        super(baseView);
    }

    public void getType() {
        addDisposable(apiServer.category_url(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    List list = (List) baseModel.getData();
                    baseView.resultSuccess(list);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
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
     * The coordinates reach sport_url as longitude then latitude, followed by pageNum, userId and
     * category_url, which differs from this method's own parameter order. Keep the two in step
     * when editing either signature.
     */
    public void getSport(int pageNum, double latitude, double longitude, int userId, String category_url){

        addDisposable(apiServer.sport_url(  longitude,latitude,pageNum, userId, category_url), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // Only getRecords() of the SportMoreInfo reaches the view; the rest of that
                    // object is not passed on.
                    List<SportMore> list = ((SportMoreInfo) (baseModel.getData())).getRecords();
                    baseView.resultSportMore(list);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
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
     * The venue id is appended to user/venue/info/, and a 200 reply must deserialize to SportInfo
     * or the cast throws.
     */
    public void getSportInfo(String id){
        addDisposable(apiServer.sport_info_url("user/venue/info/"+id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    SportInfo info = (SportInfo)baseModel.getData();
                    baseView.resultSuccess(info);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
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
     * The map is sent unchanged to commit_comment_url, and only the server message comes back to
     * the view.
     */
    public void commitComment(HashMap hashMap){
        addDisposable(apiServer.commit_comment_url(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    baseView.resultSuccess(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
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
