/*
 * Backs a popup list of strings with TextViews built in code. A single checked position, set
 * through setCheckItem, decides which row gets the highlight colours, and changing it redraws
 * every row.
 */
package com.cyrolio.Practice.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One-line choices for a DropDownMenu popup list; the checked choice is highlighted.
 */
public class ListDropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row is highlighted before any choice; a position outside the list
     * highlights no row.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are the TextViews this adapter created, so the cast holds for its own
        // rows.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // Padding is given in dp and converted; e.g. at density 2.0 it is 32 px left and right
            // and 24 px top and bottom.
            float density = context.getResources().getDisplayMetrics().density;
            textView.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        textView.setText(list.get(position));
        boolean checked = position == checkItemPosition;
        textView.setTextColor(Color.parseColor(checked ? "#2CD18A" : "#333333"));
        textView.setBackgroundColor(Color.parseColor(checked ? "#F5F5F5" : "#FFFFFF"));
        return textView;
    }
}
