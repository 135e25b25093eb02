/*
 * Holds a position name, a skill name and a selection flag.
 */
package com.cyrolio.Mine.Model;

public class PositionModel {

    private String positionName;
    private String skillName;
    /**
     * check is the only mutable field. The names have no setters.
     */
    private boolean check;

    public String getPositionName() {
        return positionName;
    }

    public String getSkillName() {
        return skillName;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Flips the selection in place, so a list holding this object sees the new state.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
