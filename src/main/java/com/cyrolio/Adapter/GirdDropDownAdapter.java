package com.cyrolio.Adapter;

import android.content.Context;

import com.cyrolio.Practice.Adapter.ListDropDownAdapter;

import java.util.List;

/**
 * 下拉菜单的选项列表，与约练筛选用的列表相同
 */
public class GirdDropDownAdapter extends ListDropDownAdapter {

    public GirdDropDownAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
