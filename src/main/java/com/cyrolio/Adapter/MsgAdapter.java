/*
 * Binds a list of strings to item_msg rows, but convert sets nothing, so each row shows only what
 * the layout itself holds.
 */
package com.cyrolio.Adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private List<String> flist;
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.ic_launcher); // 加载错误之后的错误图
    public MsgAdapter(@Nullable List<String> data) {
        super(R.layout.item_msg, data);
        // Replaces the field's initial options with a rounded-corner transform of radius 30
        // pixels.
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {

    }
}
