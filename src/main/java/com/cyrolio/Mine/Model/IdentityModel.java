/*
 * Holds a name and an identity number for reading.
 */
package com.cyrolio.Mine.Model;

public class IdentityModel {

    private String name;
    private String idNo;

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }
}
