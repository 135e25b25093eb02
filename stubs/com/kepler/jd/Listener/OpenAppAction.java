// Stand-in for JD Kepler SDK (not served): page-open status callback.
package com.kepler.jd.Listener;

public interface OpenAppAction {

    void onStatus(int status, String url);
}
