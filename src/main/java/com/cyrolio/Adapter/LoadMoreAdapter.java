/*
 * Renders a tappable row in a MultiType list that shows how many replies a comment has and reports
 * taps through one registered callback. Binding writes the count from the bound CommentMoreBean
 * into a fixed label. A click passes the row's current adapter position to the onLoadMore
 * listener, so the host can expand replies at that index.
 */
package com.cyrolio.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Model.CommentMoreBean;
import com.cyrolio.R;

import me.drakeet.multitype.ItemViewBinder;

public class LoadMoreAdapter extends ItemViewBinder<CommentMoreBean, LoadMoreAdapter.ViewHolder> {
    /**
     * Set through setOnLoadMore; while it is null, taps on the row do nothing.
     */
    private LoadMoreAdapter.onLoadMore onLoadMore;

    public void setOnLoadMore(LoadMoreAdapter.onLoadMore l) {
        onLoadMore = l;
    }

    @Override
    public void onBindViewHolder(@NonNull LoadMoreAdapter.ViewHolder viewHolder, @NonNull CommentMoreBean parentComment) {
        viewHolder.tv_more.setText("查看全部" + parentComment.getPositionCount() + "条回复");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoadMore != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows moves made since binding; it can be RecyclerView.NO_POSITION while
                    // the row is being removed.
                    onLoadMore.onLoadMore(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public LoadMoreAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new LoadMoreAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_comment_more, viewGroup, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_more;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_more = itemView.findViewById(R.id.tv_more);

        }
    }

    public interface onLoadMore {
        void onLoadMore(int index);
    }
}
