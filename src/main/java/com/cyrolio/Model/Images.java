/*
 * A read-only picture name and URL; no method here assigns them.
 */
package com.cyrolio.Model;

public class Images {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
