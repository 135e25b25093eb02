/*
 * Declares what the shop screen receives beyond BaseView: messages, recommended and regular
 * GoodsModel lists, and top-level and child categories as lists of strings.
 */
package com.cyrolio.HomePage.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.HomePage.Model.GoodsModel;

import java.util.List;

/**
 * @description 商城
 */
public interface ShopView extends BaseView {

    void resultFaild(String msg);

    void resultSuccess(String msg);

    void product_list_recommand(List<GoodsModel> models);

    void product_list(List<GoodsModel> models);

    void product_category(List<String> models);

    void product_category_child(List<String> models);

}
