/*
 * Exercises the diet-plan screens on MineActivity: adding a food to a meal, finishing today's
 * items, and copying a day's plan forward. login, view and text are shared helpers that
 * OldOrderTest and OldShopTest import. login fills the backend profile so the plan can compute
 * intake, and view lays the window out so RecyclerView rows exist before they are read. Tests
 * rebuild MineActivity through mine() whenever they need the plan loaded again.
 */
package com.cyrolio.Old;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.MineActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.SearchFoodActivity;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.activity.plan.SamePlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static com.cyrolio.Robo.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldPlanTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the backend running.
        Backend.start();
    }

    /** Logs in with the older screens; the profile is filled in (175 cm, 70 kg, born 1990, male, sitting, losing fat to 65 kg). */
    static void login(String mobile) {
        // After the login, the backend user map is edited in place so the app sees a complete
        // profile without going through its setup screens.
        Robo.oldLogin(mobile);
        Map<String, Object> u = Backend.user(mobile);
        // Set together with the profile fields so the profile counts as already filled in.
        u.put("init", true);
        u.put("height", 175.0);
        u.put("weight", 70.0);
        u.put("birthday", "1990-01-01");
        u.put("sex", 1);
        u.put("target", 1.0);
        u.put("targetWeight", 65.0);
        u.put("behaviorParam", 1.0);
    }

    /** Lays a screen out so list rows exist, then finds a view in it. */
    static <T extends View> T view(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        // An exact 1080×8000 size makes the list tall enough to lay out every meal and its foods
        // at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return root.findViewById(id);
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /**
     * A new MineActivity loads the plan again.
     */
    private static MineActivity mine() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The wait needs more than one row and a non-empty intake text, so the day's plan and its
        // numbers have both loaded.
        Robo.waitFor(() -> ((RecyclerView) view(mine, R.id.rv_plan)).getAdapter().getItemCount() > 1
                && !text(mine, R.id.tv_sr_plan).isEmpty());
        return mine;
    }

    /** OD4's way: a meal's add button, a food found by typing, its weight on the ruler, done. */
    private static void addFood(MineActivity mine, String food) {
        RecyclerView plan = (RecyclerView) view(mine, R.id.rv_plan);
        // Position 1 of the plan list is the meal whose add button is used, the same row the tests
        // later read as breakfast.
        plan.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_add).performClick();
        SearchFoodActivity search = Robo.follow(mine, SearchFoodActivity.class);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        // Waits for the first load of the food list before typing, then for the typed name to
        // narrow it to one row.
        Robo.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        ((EditText) search.findViewById(R.id.et_search)).setText(food);
        Robo.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.cl_food).performClick();
        // The ruler dialog's button accepts the weight as shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_height).performClick();
        assertTrue(text(search, R.id.tv_select_foods).startsWith("已选1件食物"));
        Robo.click(search, R.id.btn_complete);
        Robo.waitFor(search::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /** OD4 + OD1: foods added to breakfast show in today's plan; the next day has none. */
    @Test
    public void addFoodsAndBrowseDays() {
        login("13911010001");
        MineActivity mine = mine();
        addFood(mine, "鸡蛋");
        // Rebuilt so the plan shows the food just saved.
        mine = mine();
        RecyclerView meals = (RecyclerView) view(mine, R.id.rv_plan);
        RecyclerView breakfast = meals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_plan_food);
        assertEquals(1, breakfast.getAdapter().getItemCount());
        assertEquals("鸡蛋", ((TextView) breakfast.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name_food)).getText().toString());
        // The calories shown for the added egg at the weight the ruler offered.
        assertEquals("144.0千卡", ((TextView) breakfast.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hot_food)).getText().toString());

        view(mine, R.id.ib_next_day).performClick();
        // Tomorrow is computed with the app's own DateUtil, so the format matches the date label.
        String tomorrow = DateUtil.getSpecifiedDayAfter(DateUtil.getDate());
        assertEquals(tomorrow, text(mine, R.id.tv_date_plan));
        // mine is reassigned, so the lambda needs this final copy.
        MineActivity m = mine;
        Robo.waitFor(() -> ((RecyclerView) ((RecyclerView) view(m, R.id.rv_plan)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rv_plan_food)).getAdapter().getItemCount() == 0);
        // With no foods on that day, the copy button only shows a toast and starts no activity.
        view(mine, R.id.tv_same).performClick();
        assertEquals("没有计划", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    /** OD2: today's item is marked done and counts as intake; another day's item cannot be. */
    @Test
    public void finishTodaysPlan() {
        login("13911010002");
        MineActivity mine = mine();
        addFood(mine, "鸡蛋");
        mine = mine();
        // Metabolism: (10*70 + 6.25*175 - 5*age + 5) * 1.2 (sitting).
        String total = text(mine, R.id.text_progress_heat);
        View done = ((RecyclerView) view(mine, R.id.rv_plan)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_plan_food);
        ((RecyclerView) done).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_complete_plan).performClick();
        MineActivity m = mine;
        Robo.waitFor(() -> "144.0".equals(text(m, R.id.tv_sr_plan)) && "已完成".equals(((TextView) row(row(view(m, R.id.rv_plan), 1)
                .findViewById(R.id.rv_plan_food), 0).findViewById(R.id.btn_complete_plan)).getText().toString()));
        // Finishing the item lowers the remaining total by its 144 calories. For example, "1800.0"
        // becomes "1656.0".
        assertEquals(String.valueOf(Double.parseDouble(total) - 144), text(mine, R.id.text_progress_heat));

        // Copy to tomorrow (OD3's way), go there and try to finish it.
        view(mine, R.id.tv_same).performClick();
        SamePlanActivity same = Robo.follow(mine, SamePlanActivity.class);
        // This option copies the plan to one day only, so tomorrow gets the egg.
        same.findViewById(R.id.rb_one_day).performClick();
        Robo.click(same, R.id.btn_title);
        Robo.waitFor(same::isFinishing);
        view(mine, R.id.ib_next_day).performClick();
        Robo.waitFor(() -> ((RecyclerView) ((RecyclerView) view(m, R.id.rv_plan)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rv_plan_food)).getAdapter().getItemCount() == 1);
        RecyclerView breakfast = ((RecyclerView) view(mine, R.id.rv_plan)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_plan_food);
        // Tomorrow's copy gets only a toast and stays unfinished.
        breakfast.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_complete_plan).performClick();
        assertEquals("只能完成今天的计划", ShadowToast.getTextOfLatestToast());
    }

    /** OD3: a day's plan copied to each of the next seven days. */
    @Test
    public void copyPlan() {
        login("13911010003");
        MineActivity mine = mine();
        addFood(mine, "米饭");
        mine = mine();
        view(mine, R.id.tv_same).performClick();
        SamePlanActivity same = Robo.follow(mine, SamePlanActivity.class);
        // This option copies the plan to the next seven days, as the toast confirms.
        same.findViewById(R.id.rb_every_day).performClick();
        Robo.click(same, R.id.btn_title);
        Robo.waitFor(same::isFinishing);
        assertEquals("已复制到7天", ShadowToast.getTextOfLatestToast());
        // Seven next-day clicks go to the last day the copy reached.
        for (int i = 0; i < 7; i++) {
            view(mine, R.id.ib_next_day).performClick();
        }
        MineActivity m = mine;
        // The wait passes only if that seventh day also holds the copied food.
        Robo.waitFor(() -> ((RecyclerView) ((RecyclerView) view(m, R.id.rv_plan)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rv_plan_food)).getAdapter().getItemCount() == 1);
    }
}
