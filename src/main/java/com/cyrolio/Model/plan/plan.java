/*
 * Holds the breakfast, lunch and dinner food lists of a day, all read-only; the getters return the
 * stored lists.
 */
package com.cyrolio.Model.plan;

import java.util.List;

/**
 * The three meals of a day's plan.
 */
public class plan {
    private List<PlanFood> breakfast;
    private List<PlanFood> lunch;
    private List<PlanFood> dinner;

    public List<PlanFood> getBreakfast() {
        return breakfast;
    }

    public List<PlanFood> getLunch() {
        return lunch;
    }

    public List<PlanFood> getDinner() {
        return dinner;
    }
}
