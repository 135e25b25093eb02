/*
 * Robolectric tests for the sport venue screens, run against a backend started before each test.
 * The first test opens SportActivity with a position map in its intent and waits for the pager and
 * its first SportFragment to fill in. It then checks the single venue row and that tapping the row
 * starts SportInfoActivity with that venue's id. The second test logs in with OldPlanTest's helper
 * and opens a venue detail page. It checks the dial intent, the comment input's rules, and that a
 * cleared token turns a comment attempt into a login redirect.
 */
package com.cyrolio.Old;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrolio.LoginActivity;
import com.cyrolio.Model.SportMore;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.activity.sport.SportActivity;
import com.cyrolio.activity.sport.SportFragment;
import com.cyrolio.activity.sport.SportInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import backend.Backend;

import static com.cyrolio.Old.OldPlanTest.login;
import static com.cyrolio.Robo.row;
import static com.cyrolio.Old.OldPlanTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldSportTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen built afterwards has the backend available when
        // it loads.
        Backend.start();
    }

    /**
     * Needs the fragment's view to exist, since it dereferences getView(); that is why the caller
     * waits for the view first.
     */
    private static List<SportMore> shown(Fragment tab) {
        return Robo.data(tab.getView().findViewById(R.id.rv_order));
    }

    /** OF1: the venue categories as tabs; the first (篮球) lists the venues of the province the home page found. */
    @Test
    public void venuesByCategory() {
        // The map travels as a Serializable extra under "position". The province name is what the
        // tab's venue list is filtered by.
        HashMap<String, Object> position = new HashMap<>();
        position.put("cityName", "浙江省");
        position.put("latitude", "30.27");
        position.put("longititude", "120.13");
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, new Intent().putExtra("position", position)).setup().get();
        // The pager adapter is attached only after an asynchronous load, so its count can't be
        // read straight after setup().
        Robo.waitFor(() -> ((ViewPager) sport.findViewById(R.id.vp_sport)).getAdapter() != null);
        assertEquals(3, ((ViewPager) sport.findViewById(R.id.vp_sport)).getAdapter().getCount());
        // Both the fragment and its view are awaited, because shown() would throw on a null view.
        Robo.waitFor(() -> Robo.fragment(sport, SportFragment.class) != null && Robo.fragment(sport, SportFragment.class).getView() != null);
        Fragment basketball = Robo.fragment(sport, SportFragment.class);
        Robo.waitFor(() -> shown(basketball).size() == 1);
        assertEquals("西湖体育馆", shown(basketball).get(0).getVenueName());
        assertEquals("0.5", shown(basketball).get(0).getDistance());
        // The tap goes to rl_sport inside row 0, not the row itself. getNextStartedActivity then
        // takes the intent Robolectric recorded for that tap.
        row(basketball.getView().findViewById(R.id.rv_order), 0).findViewById(R.id.rl_sport).performClick();
        Intent next = shadowOf(sport).getNextStartedActivity();
        assertEquals(SportInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("51", next.getStringExtra("id"));
    }

    /** OF2: venue detail: call, an empty comment refused, a comment added; without a token the comment asks to log in. */
    @Test
    public void venueDetail() {
        login("13911050001");
        SportInfoActivity info = Robolectric.buildActivity(SportInfoActivity.class,
                new Intent().putExtra("id", "52").putExtra("distance", "3.2")).setup().get();
        // The detail arrives asynchronously, and the name text is the signal that it has loaded.
        Robo.waitFor(() -> "滨江运动中心".equals(text(info, R.id.tv_name_fitness)));
        Robo.click(info, R.id.ib_call_sport);
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getDataString());

        EditText input = info.findViewById(R.id.et_sport_commend);
        // IME_ACTION_DONE is the submit trigger; with the field still empty it only shows a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        input.setText("场地很新");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The list reaching two items shows the posted comment was added. The empty input checked
        // next shows the field is cleared only after a successful post.
        Robo.waitFor(() -> ((RecyclerView) info.findViewById(R.id.rv_sport_comment)).getAdapter().getItemCount() == 2);
        assertEquals("", input.getText().toString());

        // Blanking the stored token makes the next DONE act as logged out, so LoginActivity is
        // started instead of a post.
        SharePreferenceUtil.getInstance().setString("token", "");
        input.setText("再来一条");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
