/*
 * Sends three venue-album requests through the inherited apiServer and routes each reply to the
 * attached PhotoAlbumView. Each method hands an API call and a BaseObserver to addDisposable. A
 * BaseModel code of 0 counts as success, and its data is cast to the type that request expects.
 * Any other code sends the server message to resultFaild, and errors reported through onError go
 * to showError. The methods share only the view and apiServer held by BasePresenter, so they can
 * be called in any order.
 */
package com.cyrolio.Venues.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.VenuesPhoto;
import com.cyrolio.Venues.View.PhotoAlbumView;
import com.cyrolio.Venues.empty.PhotoNumber;

import java.util.HashMap;
import java.util.List;

public class PhotoAlbumPresenter extends BasePresenter<PhotoAlbumView> {

    public PhotoAlbumPresenter(PhotoAlbumView baseView) {
        super(baseView);
    }

    //场馆相册
    public void venue_photo(HashMap hashMap) {
        // The HashMap reaches the request unchanged, so the caller must fill in every parameter
        // the endpoint needs.
        addDisposable(apiServer.venue_photo(hashMap), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel orderDetailsBaseModel) {
                if (orderDetailsBaseModel.getCode() == 0) {
                    // The data is cast to Base and its records are read as VenuesPhoto items; a
                    // reply carrying any other data type would throw ClassCastException here.
                    Base base = (Base) orderDetailsBaseModel.getData();
                    List<VenuesPhoto> venue_list = base.getRecords();
                    ((PhotoAlbumView) baseView).venues_photo(venue_list);
                } else {
                    baseView.resultFaild(orderDetailsBaseModel.getMsg());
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

    //场馆相册类型
    public void photo_number(HashMap hashMap) {
        addDisposable(apiServer.photo_number(hashMap), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel orderDetailsBaseModel) {
                if (orderDetailsBaseModel.getCode() == 0) {
                    // The data is cast straight to PhotoNumber, so a different payload type would
                    // throw ClassCastException before the view is called.
                    PhotoNumber cancel = (PhotoNumber) orderDetailsBaseModel.getData();
                    baseView.photo_number(cancel);
                } else {
                    baseView.resultFaild(orderDetailsBaseModel.getMsg());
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

    //删除照片
    public void photo_remove(HashMap hashMap) {
        addDisposable(apiServer.photo_remove(hashMap), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel orderDetailsBaseModel) {
                if (orderDetailsBaseModel.getCode() == 0) {
                    // A delete returns no data, so on success only the server message is passed
                    // on.
                    baseView.resultSuccess(orderDetailsBaseModel.getMsg());
                } else {
                    baseView.resultFaild(orderDetailsBaseModel.getMsg());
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
