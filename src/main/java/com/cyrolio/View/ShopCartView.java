/*
 * Callbacks for the cart: success and failure messages and the list of cart entries.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.ShopCarts;

import java.util.List;

public interface ShopCartView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void ShopCarts(List<ShopCarts> list);
}
