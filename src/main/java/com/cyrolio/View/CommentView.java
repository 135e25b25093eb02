/*
 * Callbacks for a comment screen: a success message or intake data, a failure message, and an
 * image URL paired with an index.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.plan.Intake;

public interface CommentView extends BaseView {

    void resultSuccess(String msg);

    void resultSuccess(Intake intake);

    void resultimages(int index, String url);

    void resultFaild(String msg);
}
