/*
 * Loads catalogue data for a goods view (types, paged lists, banners, product details and
 * comments) and adds items to the cart. Every method sends one request through addDisposable with
 * a BaseObserver, casts the reply data to the type the matching view method takes, and calls that
 * method on code 200. Other codes go to resultFaild with the server msg, and transport errors go
 * to showError when a view is attached. The methods share no state, so they can be called in any
 * order.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.goods.GoodsInfo;
import com.cyrolio.Model.goods.GoodsList;
import com.cyrolio.View.GoodsView;

import java.util.HashMap;
import java.util.List;

public class GoodsPresenter extends BasePresenter<GoodsView> {
    public GoodsPresenter(GoodsView baseView) {
        super(baseView);
    }

    public void getGoodsType() {
        addDisposable(apiServer.goods_type_url(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // Raw cast: the data must be a List or the callback throws ClassCastException;
                    // the same holds for the banner and comment lists below.
                    List goodsTypeList = (List) baseModel.getData();
                    ((GoodsView) baseView).goodsType(goodsTypeList);
                } else
                    baseView.resultFaild(baseModel.getMsg());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // Among these methods, only this one also logs transport errors, under the tag
                    // "msg".
                    Log.e("msg", msg);
                }
            }

        });
    }
    public void getGoods(int p,String type,String name){
        // The page number, type and name are forwarded unchanged, with no range or null check
        // here, so paging rules belong to the server.
        addDisposable(apiServer.goods_url(p,type,name), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // The data must already be a GoodsList made by the API layer; any other type
                    // throws ClassCastException.
                    GoodsList goodsList = (GoodsList) baseModel.getData();
                    baseView.goodsList(goodsList);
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
    public void getBanner(){
        addDisposable(apiServer.banner_url(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    List  lis=(List)baseModel.getData();
                    ((GoodsView) baseView).goodsBanner(lis);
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
    public void getGoodsInfo(String id){
        // The id becomes part of the path, so "15" requests "user/product/info/15".
        addDisposable(apiServer.goodsInfo_url("user/product/info/"+id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    GoodsInfo goodsInfo = (GoodsInfo) baseModel.getData();
                    baseView.goodsInfo(goodsInfo);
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
     * The cart map is sent as given, and success and failure both show the server's msg.
     */
    public void addCar(HashMap map){
        addDisposable(apiServer.add_car_url(map), new BaseObserver(baseView) {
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

    public void goodsComment(String id){
        // Builds the path the same way as getGoodsInfo, under "user/product/comment/"; a null id
        // becomes the text "null" in the path.
        addDisposable(apiServer.goods_comment_url("user/product/comment/"+id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    List  commentList=(List)baseModel.getData();
                    ((GoodsView) baseView).goodsComment(commentList);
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
