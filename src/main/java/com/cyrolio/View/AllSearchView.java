/*
 * Callbacks for the combined search: a failure message, or group headers with a result map keyed
 * by them.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;

import java.util.HashMap;
import java.util.List;

public interface AllSearchView extends BaseView {

    void resultFaild(String msg);

    void search(List<String> headers, HashMap map);
}
