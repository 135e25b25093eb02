/*
 * Declares what the standalone page receives beyond BaseView: a success or failure message and a
 * list of WorksRecommend items.
 */
package com.cyrolio.HomePage.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.HomePage.Model.WorksRecommend;

import java.util.List;

/**
 * @description 独立页
 */
public interface DynamicInfoView extends BaseView {

    void resultFaild(String msg);

    void resultSuccess(String msg);

    void recommendList(List<WorksRecommend> models);

}
