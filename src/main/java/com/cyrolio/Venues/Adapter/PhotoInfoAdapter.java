/*
 * Lists photo records, one row per record, showing its upload time and a nested list in which
 * PhotoRecordsAdapter renders that record's media entries. Nested scrolling is off and the inner
 * list uses a non-scrolling linear manager. The inner list therefore lays out at full height
 * inside the row, and only the outer list scrolls.
 */
package com.cyrolio.Venues.Adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Adapter.NoScollLinearManager;
import com.cyrolio.R;
import com.cyrolio.Venues.empty.PhotoRecords;

import java.util.List;

public class PhotoInfoAdapter extends BaseQuickAdapter<PhotoRecords, BaseViewHolder> implements LoadMoreModule {

    public PhotoInfoAdapter(List<PhotoRecords> data) {
        super(R.layout.item_photo_records, data);
        addChildClickViewIds(R.id.item_venues);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhotoRecords photoRecords) {
        holder.setText(R.id.tv_date, photoRecords.getUploadTime());
        RecyclerView rvRecords = holder.getView(R.id.rv_records);
        rvRecords.setNestedScrollingEnabled(false);
        // A new layout manager and adapter are built on each bind, so a recycled row shows only
        // the current record's media.
        rvRecords.setLayoutManager(new NoScollLinearManager(getContext()));
        PhotoRecordsAdapter adapter = new PhotoRecordsAdapter(photoRecords.getMedias());
        rvRecords.setAdapter(adapter);
    }
}
