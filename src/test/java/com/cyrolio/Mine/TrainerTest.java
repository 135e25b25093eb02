package com.cyrolio.Mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.EditTextActivity;
import com.cyrolio.Mine.Activity.ApplyPricticeActivity;
import com.cyrolio.Mine.Activity.CertificationActivity;
import com.cyrolio.Mine.Activity.CertificationSuccessActivity;
import com.cyrolio.Mine.Activity.ChooseSkillsActivity;
import com.cyrolio.Mine.Fragment.MineFragment;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.sensetime.liveness.silent.SilentLivenessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;

import static com.cyrolio.Mine.ProfileTest.mineTab;
import static com.cyrolio.Mine.ProfileTest.open;
import static com.cyrolio.Mine.ProfileTest.tap;
import static com.cyrolio.Mine.ProfileTest.row;
import static com.cyrolio.Mine.ProfileTest.rows;
import static com.cyrolio.Mine.ProfileTest.text;
import static com.cyrolio.Mine.ProfileTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainerTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Types a value into the text editor a row opens and hands it back. */
    static void type(Activity screen, int row, String value) {
        Robo.click(screen, row);
        EditTextActivity edit = Robo.follow(screen, EditTextActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText(value);
        Robo.click(edit, R.id.tv_complete);
        Robo.result(screen, edit);
    }

    /** Ticks the first choice of the list dialog a row opens, then confirms it. */
    static void chooseFirst(Activity screen, int row) {
        Robo.click(screen, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.rv_skills), 0).findViewById(R.id.tv_name).performClick();
        dialog.findViewById(R.id.ib_title).performClick();
    }

    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** G9: name and ID number, the face check, then the verified details and on to the skills. */
    @Test
    public void realNameVerification() {
        grantCamera();
        MineFragment mine = mineTab("13908090001");
        CertificationActivity cert = open(mine, R.id.tv_certification, CertificationActivity.class);
        type(cert, R.id.rl_name, "张三");
        type(cert, R.id.rl_card, "11010519491231002X");
        SilentLivenessActivity.setFace(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Robo.click(cert, R.id.btn_commit);
        Robo.result(cert, Robo.follow(cert, SilentLivenessActivity.class));
        Robo.waitFor(cert::isFinishing);
        assertEquals("认证成功", toast());

        CertificationSuccessActivity done = Robo.follow(cert, CertificationSuccessActivity.class);
        Robo.waitFor(() -> text(done, R.id.tv_certification).equals("110***********002X"));
        assertEquals("张三", text(done, R.id.tv_name));
        Robo.click(done, R.id.btn_commit);
        Robo.follow(done, ChooseSkillsActivity.class);
        assertEquals(true, Backend.user("13908090001").get("isVerified"));
    }

    /** G9's checks: no camera, empty fields, a cancelled face check, a malformed ID number. */
    @Test
    public void verificationMistakes() {
        MineFragment mine = mineTab("13908090002");
        CertificationActivity cert = open(mine, R.id.tv_certification, CertificationActivity.class);
        Robo.waitFor(() -> "人脸识别需要相机权限".equals(toast()));
        Robo.click(cert, R.id.btn_commit);
        assertEquals("请输入姓名", toast());
        type(cert, R.id.rl_name, "李四");
        Robo.click(cert, R.id.btn_commit);
        assertEquals("请输入身份证号", toast());
        type(cert, R.id.rl_card, "12345");

        SilentLivenessActivity.setFace(null);
        Robo.click(cert, R.id.btn_commit);
        Robo.result(cert, Robo.follow(cert, SilentLivenessActivity.class));
        assertFalse(cert.isFinishing());
        SilentLivenessActivity.setFace(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Robo.click(cert, R.id.btn_commit);
        Robo.result(cert, Robo.follow(cert, SilentLivenessActivity.class));
        Robo.waitFor(() -> "身份证号格式有误".equals(toast()));
        assertFalse(cert.isFinishing());
        assertNull(Backend.user("13908090002").get("isVerified"));
    }

    /** G10: the notes must be ticked; then type, positions, skills and intro, each checked in turn. */
    @Test
    public void applyToBeTrainer() {
        MineFragment mine = mineTab("13908100001");
        tap(mine, R.id.tv_practice);
        Dialog notes = ShadowDialog.getLatestDialog();
        notes.findViewById(R.id.tv_commit).performClick();
        assertEquals("请阅读接单须知！", toast());
        ((CheckBox) notes.findViewById(R.id.cb_apply)).setChecked(true);
        notes.findViewById(R.id.tv_commit).performClick();
        ApplyPricticeActivity apply = Robo.follow(mine.getActivity(), ApplyPricticeActivity.class);

        Robo.click(apply, R.id.btn_commit);
        assertEquals("请选择类型", toast());
        Robo.click(apply, R.id.rl_type);
        ChooseSkillsActivity types = Robo.follow(apply, ChooseSkillsActivity.class);
        row(types.findViewById(R.id.rv_choose), 0).findViewById(R.id.cl_application).performClick();
        Robo.result(apply, types);
        assertEquals("篮球", text(apply, R.id.tv_type));

        Robo.click(apply, R.id.btn_commit);
        assertEquals("请选择擅长位置!", toast());
        chooseFirst(apply, R.id.rl_position);
        Robo.click(apply, R.id.btn_commit);
        assertEquals("请选择擅长技能!", toast());
        chooseFirst(apply, R.id.rl_skills);
        Robo.click(apply, R.id.btn_commit);
        assertEquals("请输入陪练介绍!", toast());
        type(apply, R.id.rl_introduce, "十年球龄");
        Robo.click(apply, R.id.btn_commit);
        Robo.waitFor(apply::isFinishing);
        assertEquals("申请成功", toast());

        String skills = Robo.post("13908100001", "app/user/training/apply/list", Map.of()).get("data").toString();
        assertTrue(skills.contains("positions=[控球后卫]") && skills.contains("skills=[投篮]") && skills.contains("十年球龄"));
        assertEquals(View.VISIBLE, mineTab().getView().findViewById(R.id.iv_image).getVisibility());
    }
}
