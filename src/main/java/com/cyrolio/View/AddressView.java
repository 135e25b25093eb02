/*
 * Callbacks for an address screen: a success or failure message, or the loaded address list.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.address.Address;

import java.util.List;

public interface AddressView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void resultAddress(List<Address> addresses);
}
