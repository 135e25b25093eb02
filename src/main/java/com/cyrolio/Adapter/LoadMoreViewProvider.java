/*
 * Supplies a fixed footer row for a MultiType list wherever a LoadMore item sits in the data. The
 * view is inflated from foot_load_more and binding leaves it untouched, so whatever it shows comes
 * only from that layout.
 */
package com.cyrolio.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Model.LoadMore;
import com.cyrolio.R;

import me.drakeet.multitype.ItemViewBinder;

public class LoadMoreViewProvider extends ItemViewBinder<LoadMore, LoadMoreViewProvider.ViewHolder> {

    @NonNull
    @Override
    public LoadMoreViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.foot_load_more, parent, false);
        return new LoadMoreViewProvider.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadMoreViewProvider.ViewHolder holder, @NonNull LoadMore more) {
    }

    /**
     * Keeps no view references because binding reads nothing from the item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
