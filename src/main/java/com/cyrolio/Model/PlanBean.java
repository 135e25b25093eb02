/*
 * Pairs a meal tag with the foods of that meal. The setter keeps the caller's list reference, so
 * later changes to that list show through getPlanInfo.
 */
package com.cyrolio.Model;

import com.cyrolio.Model.plan.PlanFood;

import java.util.List;

/**
 * One meal of the plan list.
 */
public class PlanBean {
    private String tag;
    private List<PlanFood> planInfo;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<PlanFood> getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(List<PlanFood> planInfo) {
        this.planInfo = planInfo;
    }
}
