package com.cyrolio.Adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Model.LoadMore;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Paging for a MultiTypeAdapter list. When the user scrolls to the last row it appends a LoadMore
 * footer row (shown by LoadMoreViewProvider) to items and asks the listener for the next page;
 * loadMoreComplete takes the footer out again. items is the same list the adapter shows.
 */
public class LoadMoreDelegate {
    private final MultiTypeAdapter adapter;
    private final List items;
    private final OnLoadMoreListener listener;
    private final LoadMore footer = new LoadMore();
    private boolean loading;

    public LoadMoreDelegate(MultiTypeAdapter adapter, List items, OnLoadMoreListener listener) {
        this.adapter = adapter;
        this.items = items;
        this.listener = listener;
    }

    public void attach(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only a scroll down by the user; layout passes report dy 0.
                if (dy <= 0 || loading || items.isEmpty()) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                if (manager.findLastVisibleItemPosition() >= items.size() - 1) {
                    loading = true;
                    items.add(footer);
                    adapter.notifyItemInserted(items.size() - 1);
                    listener.onLoadMore();
                }
            }
        });
    }

    /**
     * Appends a page to the end of items.
     */
    public void addData(List data) {
        int start = items.size();
        items.addAll(data);
        adapter.notifyItemRangeInserted(start, data.size());
    }

    /**
     * The page asked for has arrived: the footer goes and the next scroll to the end loads again.
     */
    public void loadMoreComplete() {
        loading = false;
        int index = items.indexOf(footer);
        if (index != -1) {
            items.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
