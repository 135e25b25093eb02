/*
 * Callbacks for feedback: success and failure messages and an image URL.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;

public interface FeedBackView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void resultImg(String url);
}
