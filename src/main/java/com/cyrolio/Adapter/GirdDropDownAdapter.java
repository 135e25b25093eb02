package com.cyrolio.Adapter;

import android.content.Context;

import com.cyrolio.Practice.Adapter.ListDropDownAdapter;

import java.util.List;

/**
 * Option list of a drop-down menu, the same list the practice filters use.
 */
public class GirdDropDownAdapter extends ListDropDownAdapter {

    public GirdDropDownAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
