/*
 * Binds first-level comments in a multitype list, showing avatar, user name, content and time.
 * Tapping the row area calls onGetReply with the row's current adapter position and the comment
 * id. setOnGetReply must be called before any tap, because the call is made without a null check.
 */
package com.cyrolio.Adapter.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.Video.FirstLevelBean;
import com.cyrolio.R;

import me.drakeet.multitype.ItemViewBinder;

public class ParentCommentAdapter extends ItemViewBinder<FirstLevelBean, ParentCommentAdapter.ViewHolder> {

    private onGetReply onGetReply;

    public void setOnGetReply(onGetReply onGetReply) {
        this.onGetReply = onGetReply;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final FirstLevelBean parentComment) {
        viewHolder.rl_group.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so it stays correct after
                        // items above this row are inserted or removed.
                        onGetReply.onGetReply(
                                viewHolder.getAdapterPosition(),
                                parentComment.getId());
                    }
                }
        );
        // Giving the avatar a click listener makes it clickable, so the avatar consumes its own
        // taps instead of passing them to a parent view.
        viewHolder.cti.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                }
        );

        Glide.with(App.getContext())
                .load(parentComment.getHeadImg())
                .into(viewHolder.cti);

        viewHolder.tv_user_name.setText(parentComment.getUserName());
        viewHolder.tv_content.setText(parentComment.getContent());
        // Concatenation turns the creation time into a String, so setText treats it as text.
        viewHolder.tv_time.setText(parentComment.getCreateTime()+"");


    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_comment_new, parent, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CircleTextImageView cti;
        RelativeLayout rl_group;
        TextView tv_content, tv_time, tv_user_name;

        public ViewHolder(View view) {
            super(view);
            cti = (CircleTextImageView) view.findViewById(R.id.iv_header);
            rl_group = (RelativeLayout) view.findViewById(R.id.rl_group);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);

        }

    }

    /**
     * Receives the adapter position and the id of the tapped comment.
     */
    public interface onGetReply {
        void onGetReply(int positons, String parentId);
    }


}
