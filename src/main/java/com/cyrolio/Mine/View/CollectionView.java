/*
 * Callbacks that report outcomes and deliver a DynamicModel list through collectList and a plain
 * String list through collectType.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.DynamicModel;

import java.util.List;

public interface CollectionView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void collectList(List<DynamicModel> models);
    void collectType(List<String> models);
}
