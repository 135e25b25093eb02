/*
 * Callbacks the album presenter uses to deliver failure or success messages, the photo list and
 * the PhotoNumber data.
 */
package com.cyrolio.Venues.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.VenuesPhoto;
import com.cyrolio.Venues.empty.PhotoNumber;

import java.util.List;

public interface PhotoAlbumView extends BaseView {
    void resultFaild(String msg);

    void resultSuccess(String msg);

    void venues_photo(List<VenuesPhoto> venue_list);

    void photo_number(PhotoNumber cancel);

}
