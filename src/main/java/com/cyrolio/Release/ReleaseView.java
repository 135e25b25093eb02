/*
 * Callbacks ReleaseActivity implements to receive the release result and OssModel token data.
 */
package com.cyrolio.Release;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.OSS.OssModel;

public interface ReleaseView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);

    void getOssToken(OssModel ossModel);
}
