/*
 * Supplies one item_sys_notification row for each string in the list it is given.
 */
package com.cyrolio.Adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;

import java.util.List;

public class SysNotificationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> flist;
    RequestOptions options;

    public SysNotificationAdapter(List<String> data) {
        super(R.layout.item_sys_notification, data);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher);
        // options holds a Glide transform that rounds bitmap corners with a 30-pixel radius, and
        // flist refers to the list object passed in.
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {}

}
