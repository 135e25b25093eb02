/*
 * Screen for applying as a training partner. The user picks a training type in another activity,
 * ticks positions and skills in bottom-sheet dialogs, writes an introduction in a text-editing
 * activity, and submits everything through the presenter. Choosing a type clears earlier position
 * and skill picks and asks the presenter for new lists, which arrive through resultPosition and
 * resultSkills and replace the lists the dialogs show. Confirming a dialog fills the matching text
 * view and rebuilds positionList or skillList, and commit sends those lists, so the text and the
 * lists stay in step. A successful apply closes the screen.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.EditTextActivity;
import com.cyrolio.Mine.Adapter.PositionAdapter;
import com.cyrolio.Mine.Model.PositionModel;
import com.cyrolio.Mine.Presenter.ApplypricticePresenter;
import com.cyrolio.Mine.View.ApplyPricticeView;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter-driven activity: it uses the inherited mContext and mPresenter, and the presenter
 * reports back through the ApplyPricticeView callbacks at the end of the class.
 */
public class ApplyPricticeActivity extends BaseActivity<ApplypricticePresenter> implements ApplyPricticeView {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.tv_skills)
    TextView tvSkills;
    @BindView(R.id.rl_skills)
    RelativeLayout rlSkills;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Selectable position items for the position dialog. resultPosition replaces the whole list,
     * and each item's check flag survives closing and reopening the dialog until then.
     */
    private List<PositionModel> listPosition = new ArrayList<>();
    /**
     * Selectable skill items for the skill dialog. resultSkills replaces the whole list, and the
     * check flags persist the same way as for positions.
     */
    private List<PositionModel> list = new ArrayList<>();
    /**
     * Position names picked at the last confirm of the position dialog. It is null until the first
     * confirm, is reset to null when the type changes, and is sent as a list under the positions
     * key.
     */
    private List<String> positionList;
    /**
     * Skill names picked at the last confirm of the skill dialog. It is null until the first
     * confirm and is reset with positionList on a type change.
     */
    private List<String> skillList;

    /**
     * Single handler for all five bound views that dispatches on the clicked id. The dialog cases
     * build a fresh dialog and adapter each time they open, over whatever list the field holds at
     * that moment.
     */
    @OnClick({R.id.rl_type, R.id.rl_position, R.id.rl_introduce, R.id.rl_skills, R.id.btn_commit})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                // Request code 1 sends the chosen type to onActivityResult, which also resets
                // positions and skills.
                startActivityForResult(new Intent(mContext, ChooseSkillsActivity.class), 1);
                break;
            case R.id.rl_position:
                // Positions depend on the type, so the dialog is refused with a prompt until a
                // type has been chosen.
                if (tvType.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择类型");
                    return;
                }
                // The position picker reuses the dialog_skills layout with its own title and a
                // horizontal list.
                View view_position = DialogUtil.show(R.layout.dialog_skills, mContext);
                RecyclerView rv_skills = view_position.findViewById(R.id.rv_skills);
                TextView tv_title = view_position.findViewById(R.id.tv_title);
                tv_title.setText("擅长位置");
                TextView ib_title = view_position.findViewById(R.id.ib_title);
                rv_skills.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                PositionAdapter adapter_position = new PositionAdapter(listPosition, 1);
                // Tapping an item child flips its check flag in place and redraws the whole list.
                // The selection lives in the model objects, not in the views.
                adapter_position.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listPosition.get(position).isCheck()) {
                            listPosition.get(position).setCheck(false);
                        } else {
                            listPosition.get(position).setCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // The ib_title view acts as confirm. It collects the names of checked items in
                // list order, so checking the first and third of three items gives "first,third"
                // in tvPosition, and then closes the dialog. With nothing checked, the text
                // becomes empty and positionList becomes an empty list.
                ib_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positionList = new ArrayList<>();
                        for (int i = 0; i < listPosition.size(); i++) {
                            if (listPosition.get(i).isCheck()) {
                                positionList.add(listPosition.get(i).getPositionName());
                            }
                        }
                        String join = String.join(",", positionList);
                        tvPosition.setText(join);
                        DialogUtil.dialogDismiss();
                    }
                });
                rv_skills.setAdapter(adapter_position);
                DialogUtil.bottomDialogShow();
                break;
            case R.id.rl_skills:
                if (tvType.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择类型");
                    return;
                }
                View view1 = DialogUtil.show(R.layout.dialog_skills, mContext);
                RecyclerView rv_skills_list = view1.findViewById(R.id.rv_skills);
                TextView tv_title_model = view1.findViewById(R.id.tv_title);
                tv_title_model.setText("擅长技能");
                TextView ib_title_model = view1.findViewById(R.id.ib_title);
                rv_skills_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // Same flow as the position dialog, but over the skill list and reading each
                // item's skill name when confirmed.
                PositionAdapter adapter_skills = new PositionAdapter(list, 0);
                adapter_skills.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (list.get(position).isCheck()) {
                            list.get(position).setCheck(false);
                        } else {
                            list.get(position).setCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                ib_title_model.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        skillList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isCheck()) {
                                skillList.add(list.get(i).getSkillName());
                            }
                        }
                        String join = String.join(",", skillList);
                        tvSkills.setText(join);
                        DialogUtil.dialogDismiss();
                    }
                });
                rv_skills_list.setAdapter(adapter_skills);
                DialogUtil.bottomDialogShow();
                break;
            case R.id.rl_introduce:
                // Request code 2 sends the edited text back to tvIntroduce. The hint is empty and
                // 120 is passed as the length extra.
                start("陪练介绍", "", 120, 2);
                break;
            case R.id.btn_commit:
                // Checks run in the order type, position, skills, introduction. The first empty
                // one shows its prompt and stops the submit.
                String skills = tvSkills.getText().toString();
                String position = tvPosition.getText().toString();
                if (tvType.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择类型");
                    return;
                }
                if (position.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请选择擅长位置!");
                    return;
                }
                if (skills.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请选择擅长技能!");
                    return;
                }
                if (tvIntroduce.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请输入陪练介绍!");
                    return;
                }
                // A type change clears the text views and the lists together, so a non-empty
                // position or skill text can only come from a dialog confirm. That means
                // positionList and skillList are non-null here, and they are sent as lists rather
                // than as the joined text.
                HashMap<String, Object> map = new HashMap<>();
                map.put("positions", positionList);
                map.put("trainingCategory", tvType.getText().toString());
                map.put("skills", skillList);
                map.put("introduction", tvIntroduce.getText().toString());
                mPresenter.apply_training(map);
                break;
        }
    }

    /**
     * Opens the shared text editor with a label, hint and length extra, and waits for its result
     * under the given request code.
     */
    private void start(String name, String hint, int length, int requestCode) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("hint", hint);
        intent.putExtra("length", length);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not resultCode. Both cases read the value extra.
        if (data != null) {
            String value = data.getStringExtra("value");
            switch (requestCode) {
                case 2:
                    tvIntroduce.setText(value);
                    break;
                // A new type invalidates earlier picks, so both text views and both name lists are
                // cleared. The type name is then sent as trainingName to fetch fresh positions and
                // skills, which arrive later through resultPosition and resultSkills.
                case 1:
                    tvType.setText(value);
                    tvPosition.setText("");
                    tvSkills.setText("");
                    positionList = null;
                    skillList = null;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("trainingName", value);
                    mPresenter.position_trainingName(map);
                    mPresenter.skill_trainingName(map);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // The title bar shows the screen title and hides its ib_title view.
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("申请约练");
        titleView.ib_title.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_prictice;
    }

    @Override
    protected ApplypricticePresenter createPresenter() {
        return new ApplypricticePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called after a successful apply: it shows the returned message and closes the screen.
     */
    @Override
    public void resultSuccess(String mag) {
        ToastUtil.showShortToast(this, mag);
        finish();
    }

    /**
     * On failure the message is shown and the form stays filled, so the user can submit again.
     */
    @Override
    public void resultFaild(String error) {
        ToastUtil.showShortToast(this, error);
    }

    /**
     * Replaces the skill list held by the activity. Because each open of the skill dialog builds a
     * new adapter over this field, the next open shows the new items.
     */
    @Override
    public void resultSkills(List<PositionModel> list) {
        this.list = list;
    }

    @Override
    public void resultPosition(List<PositionModel> list) {
        this.listPosition = list;
    }
}
