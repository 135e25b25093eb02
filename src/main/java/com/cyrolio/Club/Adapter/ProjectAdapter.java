/*
 * Lists active projects with an icon, a name and a check mark, highlighting one row as selected.
 * The selected row index is held in this adapter and changed through setIndex, which redraws every
 * row.
 */
package com.cyrolio.Club.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Club.Model.ActiveProject;
import com.cyrolio.R;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<ActiveProject, BaseViewHolder> implements LoadMoreModule {
    /**
     * Adapter position of the selected row; it starts at 0, so the first project shows checked
     * until setIndex is called.
     */
    private int index = 0;

    public ProjectAdapter(List<ActiveProject> data) {
        super(R.layout.item_project, data);
        addChildClickViewIds(R.id.cl_project);
    }

    public void setIndex(int index) {
        this.index = index;
        // Rebinds every row so the old selection loses its check mark and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveProject item) {
        helper.setText(R.id.name, item.getName());
        ImageView iv_logo = helper.getView(R.id.civ_logo);
        ImageView iv_check = helper.getView(R.id.iv_check);
        Glide.with(getContext())
                .load(item.getIcon())
                .into(iv_logo);
        // An index that matches no row, such as -1, leaves every row unchecked.
        if (index == helper.getAdapterPosition()) {
            iv_check.setImageResource(R.mipmap.icon_login_check);
        } else {
            iv_check.setImageResource(R.mipmap.icon_check_false);
        }
    }
}
