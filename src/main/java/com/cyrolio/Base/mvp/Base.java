package com.cyrolio.Base.mvp;

import java.util.List;

/**
 * 分页数据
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
