/*
 * Plain RecyclerView.ViewHolder subclass that only passes the row view to the base constructor.
 */
package com.cyrolio.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
