package com.cyrolio.Adapter;

import android.view.View;

/**
 * The picture grid of an order comment: its listeners.
 */
public class CommentImgAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
