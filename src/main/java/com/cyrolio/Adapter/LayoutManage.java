package com.cyrolio.Adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout of the cart and of the venue groups on the home page.
 */
public class LayoutManage extends LinearLayoutManager {
    public LayoutManage(Context context) {
        super(context);
    }
}
