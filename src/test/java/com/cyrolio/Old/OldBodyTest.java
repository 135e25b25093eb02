/*
 * Robolectric tests of the body screens reached from the profile editor: measuring with the scale,
 * and the weight record with its goal. Each test starts the backend, logs a fresh number in
 * through editInfo and drives the screens by id. It then checks toasts, started screens, list rows
 * and the user map the backend keeps. tearDown sets the scale's weight back to 0, so a weight set
 * by one test does not carry into the next.
 */
package com.cyrolio.Old;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.MineActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.activity.mine.BodyDataActivity;
import com.cyrolio.activity.mine.EditInfoActivity;
import com.cyrolio.activity.mine.WeightRecordActivity;
import com.cyrolio.activity.plan.WriteTargetActivity;
import com.yolanda.health.qnblesdk.out.QNBleApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static com.cyrolio.Old.OldPlanTest.login;
import static com.cyrolio.Robo.row;
import static com.cyrolio.Old.OldPlanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldBodyTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @After
    public void tearDown() {
        QNBleApi.setWeight(0);
    }

    /** Mine → the profile editor, with the profile the server gave. */
    private static EditInfoActivity editInfo(String mobile, String birthday) {
        login(mobile);
        // The birthday is written into the backend user before Mine is built, so the profile Mine
        // loads already carries it.
        Backend.user(mobile).put("birthday", birthday);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Clicking the info button before the account number shows would open the editor before
        // the profile has loaded.
        Robo.waitFor(() -> !text(mine, R.id.tv_number_mine).isEmpty());
        Robo.click(mine, R.id.ib_info);
        return Robo.follow(mine, EditInfoActivity.class);
    }

    /** OD5: Bluetooth off is refused; on, the scale connects and its weight gives the body figures (BMI 70/1.75²). */
    @Test
    public void measureWithScale() {
        EditInfoActivity edit = editInfo("13911020001", "");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Robo.click(edit, R.id.btn_bind_edit);
        assertEquals("请打开蓝牙", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the refusal starts the system request to turn Bluetooth on.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(edit).getNextStartedActivity().getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        QNBleApi.setWeight(70);
        Robo.click(edit, R.id.btn_bind_edit);
        // Connecting is asynchronous, and the body screen starts only once the scale has answered,
        // so the test polls for the started activity.
        Robo.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        BodyDataActivity body = Robo.follow(edit, BodyDataActivity.class);
        RecyclerView rv = body.findViewById(R.id.rv_body);
        boolean bmi = false;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Every row is scanned for one whose text matches, so the BMI row's position does not
            // matter. 70 / 1.75² = 22.86, shown with one decimal and two spaces as "BMI  22.9".
            bmi |= ((TextView) row(rv, i).findViewById(R.id.msg_time)).getText().toString().equals("BMI  22.9");
        }
        assertTrue(bmi);
    }

    /** OD6 + OD7: a weight added by hand on the ruler, the goal edited, back gives the last weight. */
    @Test
    public void weightRecordAndGoal() {
        EditInfoActivity edit = editInfo("13911020002", "1990-01-01");
        Robo.click(edit, R.id.rl_weight_list);
        WeightRecordActivity record = Robo.follow(edit, WeightRecordActivity.class);
        // The record screen fills its figures after a load, so the weight text is polled rather
        // than read at once.
        Robo.waitFor(() -> text(record, R.id.tv_weight).equals("70.0kg"));
        assertEquals("目标(减脂)", text(record, R.id.tv));
        assertEquals("久坐人群", text(record, R.id.tv_count_target));

        Robo.click(record, R.id.btn_weight_dialog);
        // The dialog's confirm button is pressed with the ruler as it stands, and that records
        // 50.0kg.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_height).performClick();
        Robo.waitFor(() -> text(record, R.id.tv_weight).equals("50.0kg"));
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.rv_weight_record)).getAdapter().getItemCount());

        Robo.click(record, R.id.btn_title);
        WriteTargetActivity target = Robo.follow(record, WriteTargetActivity.class);
        assertEquals("65.0", text(target, R.id.tv_target_weight));
        target.findViewById(R.id.rb_zj).performClick();
        Robo.click(target, R.id.btn_target_commit);
        Robo.waitFor(target::isFinishing);
        Map<String, Object> u = Backend.user("13911020002");
        // A delta of 0 demands exact values; the backend value is read as any Number and compared
        // through doubleValue.
        assertEquals(2.0, ((Number) u.get("target")).doubleValue(), 0);
        assertEquals(1.0, ((Number) u.get("behaviorParam")).doubleValue(), 0);

        Robo.click(record, R.id.ib_back);
        Intent back = shadowOf(record).getResultIntent();
        // The back button hands the latest weight to the caller as the "result" extra: the 50.0kg
        // just recorded, not the 70.0kg loaded.
        assertEquals("50.0kg", back.getStringExtra("result"));
    }
}
