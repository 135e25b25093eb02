/*
 * Long-click callback for a RecyclerView item, given its holder, position and view.
 */
package com.cyrolio.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
