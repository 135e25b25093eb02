/*
 * A read-only category id and name; no method in the class assigns them.
 */
package com.cyrolio.Model;

/**
 * A product category.
 */
public class GoodsType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
