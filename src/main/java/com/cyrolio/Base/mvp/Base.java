package com.cyrolio.Base.mvp;

import java.util.List;

/**
 * One page of records, with the total count.
 */
public class Base<T> {
    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
