/*
 * Callbacks through which a presenter reports an outcome message or delivers a list of FansModel.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.FansModel;

import java.util.List;

public interface FansView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void fansList(List<FansModel> models);
}
