/*
 * Collects an applicant's preferred positions, skills and introduction text, then posts them as a
 * BEvent of type 106. initData requests the positions and skills for the "name" argument. The
 * presenter callbacks replace listPosition and list. Each picker row opens a bottom dialog with a
 * horizontal list where taps toggle an item's check flag. The dialog's title button gathers the
 * checked names into positionList or skillList and shows them comma-joined. Commit checks the two
 * text views and the introduction for content before posting the lists.
 */
package com.cyrolio.Mine.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Adapter.PositionAdapter;
import com.cyrolio.Mine.Model.PositionModel;
import com.cyrolio.Mine.Presenter.ApplypricticePresenter;
import com.cyrolio.Mine.View.ApplyPricticeView;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;

import fj.edittextcount.lib.FJEditTextCount;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 填写信息
 */
public class WriteInfoFragment extends BaseFragment<ApplypricticePresenter> implements ApplyPricticeView {

    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_skills)
    RelativeLayout rlSkills;
    @BindView(R.id.tv_skills)
    TextView tvSkills;
    @BindView(R.id.et_release)
    FJEditTextCount etRelease;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * The check flags live on these model objects, so choices stay checked when the dialog is
     * reopened. The field is replaced by resultPosition.
     */
    private List<PositionModel> listPosition = new ArrayList<>();
    /**
     * Skill options, replaced by resultSkills. They are handled the same way as listPosition.
     */
    private List<PositionModel> list = new ArrayList<>();
    /**
     * Null until the position dialog is confirmed, then rebuilt from scratch on each confirmation.
     */
    private List<String> positionList;
    private List<String> skillList;

    @OnClick({R.id.rl_position, R.id.rl_skills, R.id.btn_commit})
    public void viewClick(View view) {
        switch (view.getId()) {

            case R.id.rl_position:
                // DialogUtil.show supplies the dialog_skills view, which is configured first.
                // bottomDialogShow then displays it.
                View inflate = DialogUtil.show(R.layout.dialog_skills, mContext);
                RecyclerView rvPosition = inflate.findViewById(R.id.rv_skills);
                TextView tvTitlePosition = inflate.findViewById(R.id.tv_title);
                TextView ibTitlePosition = inflate.findViewById(R.id.ib_title);
                tvTitlePosition.setText("擅长位置");
                rvPosition.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The adapter receives the listPosition instance current at this moment. A dialog
                // opened before resultPosition runs shows the old, empty list.
                PositionAdapter adapter = new PositionAdapter(listPosition, 1);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // Each tap flips the item's check flag, then the whole list is redrawn.
                        if (listPosition.get(position).isCheck()) {
                            listPosition.get(position).setCheck(false);
                        } else {
                            listPosition.get(position).setCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                ibTitlePosition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the selection from the checked items in list order. For example,
                        // checked items A and C give "A,C". With none checked the text becomes
                        // empty, which commit then rejects.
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
                rvPosition.setAdapter(adapter);
                DialogUtil.bottomDialogShow();
                break;


            case R.id.rl_skills:
                View inflate1 = DialogUtil.show(R.layout.dialog_skills, mContext);
                RecyclerView rvSkills = inflate1.findViewById(R.id.rv_skills);
                TextView tvTitleSkills = inflate1.findViewById(R.id.tv_title);
                TextView ibSkills = inflate1.findViewById(R.id.ib_title);
                tvTitleSkills.setText("擅长技能");
                rvSkills.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The same dialog layout as the position picker, but with a 0 mode argument and
                // the skill list.
                PositionAdapter adapterSkills = new PositionAdapter(list, 0);
                adapterSkills.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (list.get(position).isCheck()) {
                            list.get(position).setCheck(false);
                        } else {
                            list.get(position).setCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                ibSkills.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        skillList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isCheck()) {
                                // Skill entries contribute getSkillName, whereas positions use
                                // getPositionName.
                                skillList.add(list.get(i).getSkillName());
                            }
                        }
                        String join = String.join(",", skillList);
                        tvSkills.setText(join);
                        DialogUtil.dialogDismiss();
                    }
                });
                rvSkills.setAdapter(adapterSkills);
                DialogUtil.bottomDialogShow();
                break;
            case R.id.btn_commit:
                // Validation reads the displayed texts, not the lists. The checks run in order:
                // position, then skills, then introduction, and stop at the first failure with a
                // toast.
                String trim = tvSkills.getText().toString();
                if (tvPosition.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请选择擅长位置!");
                    return;
                }
                if (trim.isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请选择擅长技能!");
                    return;
                }
                if (etRelease.getText().isEmpty()) {
                    ToastUtil.showShortToast(mContext, "请输入陪练介绍!");
                    return;
                }
                HashMap map = new HashMap();
                // Posts the lists built by the most recent dialog confirmations. The event type
                // 106 matches the certification step's event, with different keys.
                map.put("positions",positionList);
                map.put("skills",skillList);
                map.put("introduction",etRelease.getText());
                BEvent bEvent = new BEvent();
                bEvent.setType(106);
                bEvent.setMap(map);
                EventBus.getDefault().post(bEvent);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_write_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected ApplypricticePresenter createPresenter() {
        return new ApplypricticePresenter(this);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Requires an arguments bundle with "name". Both requests share one map carrying it as
        // "trainingName".
        String name = arguments.getString("name");
        HashMap map = new HashMap();
        map.put("trainingName",name);
        mPresenter.position_trainingName(map);
        mPresenter.skill_trainingName(map);


    }

    @Override
    public void resultSkills(List<PositionModel> data) {
        // Replaces the skill options wholesale; check flags on the previous objects are lost.
        list = data;
    }

    @Override
    public void resultPosition(List<PositionModel> data) {
        listPosition = data;
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }
}
