/*
 * Loads data for the shop home screen from apiServer: the product categories, their child
 * categories, the product list and the hot recommendations. Each method pairs its request with a
 * BaseObserver. Code 0 forwards the data to the ShopView method of the same name, any other code
 * sends the server message to resultFaild, and request errors go to showError when a view is
 * attached. Only product_list sends caller parameters and receives a paged Base; the other three
 * take none and receive bare lists.
 */
package com.cyrolio.HomePage.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.HomePage.View.ShopView;

import java.util.HashMap;
import java.util.List;

public class ShopPresenter extends BasePresenter<ShopView> {

    public ShopPresenter(ShopView baseViews) {
        super(baseViews);
    }

    /*** 首页分类列表 */
    public void product_category() {
        addDisposable(apiServer.product_category(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0) {
                    // The category data is cast directly to a raw List, so element types are not
                    // checked here.
                    List findModelList = (List) baseModel.getData();
                    baseView.product_category(findModelList);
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

    /*
     * 首页商品列表
     * */
    public void product_list(HashMap map) {
        // map is sent unchanged as the query. Only the records of the returned Base are forwarded,
        // so its total goes unused.
        addDisposable(apiServer.product_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0) {
                    Base base = (Base) baseModel.getData();
                    List baseGoodModels = base.getRecords();
                    baseView.product_list(baseGoodModels);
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

    /*
     * 首页热门推荐
     * */
    public void product_list_recommand() {
        addDisposable(apiServer.product_list_recommand(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0) {
                    // Recommendations arrive as a bare list, unlike product_list, so no Base is
                    // unpacked.
                    List baseGoodModels = (List) baseModel.getData();
                    baseView.product_list_recommand(baseGoodModels);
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
    /*
     * 首页分类列表 子列表
     * */
    public void product_category_child() {
        // Like product_category, this request takes no parameters, and its data is a bare list
        // handed to the view unchanged.
        addDisposable(apiServer.product_category_child(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0) {
                    List findModels = (List) baseModel.getData();
                    baseView.product_category_child(findModels);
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
