/*
 * Binds a list of strings to the food comment row layout, but convert writes nothing, so each row
 * shows the layout exactly as inflated and only the row count follows the list. Taps on text_paly
 * reach the host's item-child click listener.
 */
package com.cyrolio.Adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;

import java.util.List;

public class FoodCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    RequestOptions options = new RequestOptions()
            .error(R.mipmap.ic_launcher);

    private List<String> flist;

    public FoodCommentAdapter(List<String> flist) {
        super(R.layout.item_foods_comment, flist);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = flist;
        addChildClickViewIds(R.id.text_paly);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }


}
