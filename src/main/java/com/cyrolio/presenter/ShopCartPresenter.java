/*
 * Handles cart requests for a ShopCartView: deleting an entry, listing the cart, adding an item
 * from a map and requesting a product's info. Each is sent through the inherited apiServer and
 * registered with addDisposable. Deleting and adding report only the server message, with code 200
 * going to resultSuccess and other codes to resultFaild. Listing hands the raw List to ShopCarts,
 * and errors reach showError only while a view is attached.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.View.ShopCartView;

import java.util.HashMap;
import java.util.List;

public class ShopCartPresenter extends BasePresenter<ShopCartView> {

    public ShopCartPresenter(ShopCartView baseView) {
        super(baseView);
    }

    /**
     * The id is appended to user/shopcart/ to form the path given to del_car_url.
     */
    public void delCart(String id) {
        addDisposable(apiServer.del_car_url("user/shopcart/" + id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    baseView.resultSuccess(baseModel.getMsg());
                } else {
                    baseView.resultFaild(baseModel.getMsg());
                }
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
     * The data of a 200 reply is cast to a raw List, so ShopCarts receives the elements without
     * any type checking here.
     */
    public void getCarts() {
        addDisposable(apiServer.carts_url(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    List carts = (List) baseModel.getData();
                    baseView.ShopCarts(carts);
                } else {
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
     * Builds the path user/product/info/ plus the id and passes it to goodsInfo_url.
     */
    public void getGoodsInfo(String id) {
        addDisposable(apiServer.goodsInfo_url("user/product/info/"+id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseModel.getCode();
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
     * The map is forwarded unchanged to add_car_url, and on code 200 the view receives only the
     * message, not the updated cart.
     */
    public void addCar(HashMap hashMap) {
        addDisposable(apiServer.add_car_url(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    baseView.resultSuccess(baseModel.getMsg());
                } else {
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
