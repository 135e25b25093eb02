/*
 * Fetches the project list through apiServer.project_list, which takes no parameters, and gives
 * the List payload to ProjectView.projectList on code 0; other codes go to resultFaild and errors
 * to showError while the view is set.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.View.ProjectView;

import java.util.List;

public class ProjectPresenter extends BasePresenter<ProjectView> {
    public ProjectPresenter(ProjectView baseView) {
        super(baseView);
    }

    public void project_list(){
        addDisposable(apiServer.project_list(), new BaseObserver<BaseModel<List>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List> listBaseModel) {

                if (listBaseModel.getCode() == 0) {
                    // The payload is itself the list, with no records wrapper, and BaseModel<List>
                    // leaves its element type unchecked.
                    List list = listBaseModel.getData();

                    ((ProjectView)baseView).projectList(list);

                }
                else
                {
                    baseView.resultFaild(listBaseModel.getMsg());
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
