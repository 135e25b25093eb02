package com.cyrolio.Model;

import java.util.List;

/**
 * A page of works.
 */
public class WorksInfo {
    private List<Works> records;

    public List<Works> getRecords() {
        return records;
    }
}
