/*
 * Binds product attributes into item_parameters rows, with one row for each Attributes item
 * showing its name and its content text.
 */
package com.cyrolio.Adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.goods.Attributes;
import com.cyrolio.R;

import java.util.List;

public class ParametersAdapter extends BaseQuickAdapter<Attributes, BaseViewHolder> {

    private List<Attributes> flist;

    public ParametersAdapter(List<Attributes> data) {
        super(R.layout.item_parameters, data);
        this.flist = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Attributes attributes) {
        // Writes each attribute name to the log at error level under the tag item, on every bind,
        // so scrolling back over a row logs it again.
        Log.e("item",attributes.getProductAttributesName());
        // The calls chain because each BaseViewHolder setter returns the holder.
        holder.setText(R.id.tv_name_parameters,attributes.getProductAttributesName())
                .setText(R.id.tv_content_parameters,attributes.getProductAttributesContext());
    }
}
