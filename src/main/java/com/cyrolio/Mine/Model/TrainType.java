/*
 * Holds a training type's name, icon and state for reading.
 */
package com.cyrolio.Mine.Model;

public class TrainType {

    private String name;
    private String icon;
    /**
     * state is a string. This class does not interpret it.
     */
    private String state;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getState() {
        return state;
    }
}
