/*
 * Lists categories as an icon and a name: Glide loads each Details item's icon into ctv_type, and
 * the name is written to tv_name_type. No child views are registered for clicks here.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.Details;
import com.cyrolio.R;

import java.util.List;

public class TypesAdapter extends BaseQuickAdapter<Details, BaseViewHolder> {
    private List<Details> flist;

    public TypesAdapter(List<Details> data) {
        super(R.layout.item_type, data);
        this.flist = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Details details) {
        ImageView cl=holder.getView(R.id.ctv_type);
        Glide.with(getContext()).load(details.getIcon()).into(cl);
        holder.setText(R.id.tv_name_type, details.getName());
    }

}
