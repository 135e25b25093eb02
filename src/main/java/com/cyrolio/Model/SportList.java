package com.cyrolio.Model;

import java.util.List;

/**
 * The venues of one group (the key) on the home page.
 */
public class SportList {
    private String key;
    private List<Sport> list;

    public void setKey(String key) {
        this.key = key;
    }

    public List<Sport> getList() {
        return list;
    }

    public void setList(List<Sport> list) {
        this.list = list;
    }
}
