// Stand-in for AlphabeticIndexBar's ElementInfo (not served): one named list entry.
package com.index.www.alphabeticindexbar.bean;

public class ElementInfo {

    private final String name;

    public ElementInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
