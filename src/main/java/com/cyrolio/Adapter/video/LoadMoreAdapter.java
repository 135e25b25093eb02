/*
 * Binds the "load more" row of a multitype comment list. Tapping the row reports the row's current
 * adapter position to the onLoadMore listener. With no listener set, the tap does nothing.
 */
package com.cyrolio.Adapter.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Model.Video.CommentMoreBean;
import com.cyrolio.R;

import me.drakeet.multitype.ItemViewBinder;

public class LoadMoreAdapter extends ItemViewBinder<CommentMoreBean, LoadMoreAdapter.ViewHolder> {

    private onLoadMore onLoadMore;

    public void setOnLoadMore(LoadMoreAdapter.onLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }



    private boolean ss=false;

    public void  setVisible(boolean  i){

        ss=i;

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final CommentMoreBean foldItemView) {
        // The listener is set again on every bind, so it holds the current holder, and the
        // holder's position is read only when the click happens.
        viewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onLoadMore != null) {
                            onLoadMore.onLoadMore(viewHolder.getAdapterPosition());
                        }
                    }
                }
        );
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_comment_new_more, parent, false));
    }




    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_group;

        public ViewHolder(View view) {
            super(view);
            ll_group = (LinearLayout) view.findViewById(R.id.ll_group);
        }

    }

    /**
     * The owner implements this callback to react to a tap on this row, given its adapter
     * position.
     */
    public interface onLoadMore {

        void onLoadMore(int position);

    }


}
