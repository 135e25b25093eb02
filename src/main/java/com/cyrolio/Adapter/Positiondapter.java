/*
 * Lists plain strings in item_position rows. Each string is written into tv_position, which is
 * also registered as a clickable child, so the host's item-child listener receives taps together
 * with the row position.
 */
package com.cyrolio.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;

import java.util.List;

public class Positiondapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public Positiondapter(@Nullable List<String> data) {
        super(R.layout.item_position,data);
        addChildClickViewIds(R.id.tv_position);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

        holder
                .setText(R.id.tv_position,s);

    }
}
