/*
 * Screen callbacks for projects: success and failure messages and a list of ActiveProject items.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ActiveProject;

import java.util.List;

public interface ProjectView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void projectList(List<ActiveProject> models);
}
