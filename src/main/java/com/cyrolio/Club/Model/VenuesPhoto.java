/*
 * One venue photo, id and url, with a select flag for tick-to-choose lists; that flag is the only
 * field that can change.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;

public class VenuesPhoto implements Serializable {

    private String id;
    private String url;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
