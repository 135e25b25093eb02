/*
 * Screen callbacks for club albums: success and failure messages, an album list, one album's info
 * and its photo records.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Venues.empty.PhotoRecords;

import java.util.List;

public interface ClubPhotoView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void clubList_photo(List<ClubPhoto> models);
    void clubList_info(ClubPhoto model);
    void clubList_records(List<PhotoRecords> models);
}
