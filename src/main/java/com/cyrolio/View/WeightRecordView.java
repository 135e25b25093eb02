/*
 * Callbacks for weight records: a success message, a loaded record, or a failure message.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.weight.WeightRecord;

public interface WeightRecordView extends BaseView {

    void resultSuccess(String msg);

    void resultSuccess(WeightRecord record);

    void resultFaild(String msg);
}
