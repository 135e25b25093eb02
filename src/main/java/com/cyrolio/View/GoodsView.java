/*
 * Callbacks for shop screens: success and failure messages plus goods categories, a page of goods,
 * banners, one item's details and its comments. SearchGoodsActivity leaves all but goodsList and
 * resultFaild empty.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.BannerBean;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.Model.GoodsType;
import com.cyrolio.Model.goods.GoodsInfo;
import com.cyrolio.Model.goods.GoodsList;

import java.util.List;

public interface GoodsView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void goodsType(List<GoodsType> types);

    void goodsList(GoodsList list);

    void goodsBanner(List<BannerBean> banners);

    void goodsInfo(GoodsInfo info);

    void goodsComment(List<GoodsComment> comments);
}
