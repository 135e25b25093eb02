/*
 * Holds a name and a flag. The constructor sets both, and afterwards only the flag can change.
 */
package com.cyrolio.Mine.Model;

public class Select {

    private String name;
    private boolean flag;

    /**
     * The name is fixed here, since it has no setter.
     */
    public Select(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
