package com.cyrolio.Model.goods;

import java.util.List;

/**
 * A page of products.
 */
public class GoodsList {
    private List<Goods> records;

    public List<Goods> getRecords() {
        return records;
    }
}
