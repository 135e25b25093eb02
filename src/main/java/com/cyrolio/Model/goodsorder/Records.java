package com.cyrolio.Model.goodsorder;

import java.util.List;

/**
 * A page of shop orders.
 */
public class Records {
    private List<OrderList> records;

    public List<OrderList> getRecords() {
        return records;
    }
}
