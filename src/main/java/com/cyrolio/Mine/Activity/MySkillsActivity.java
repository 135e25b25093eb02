/*
 * Shows the user's skills in a list and lets them open or close each one for training. The list is
 * reloaded through the presenter on every onStart and on reFresh, and skillsList hands the result
 * to the adapter. Tapping a row's checkbox asks the presenter to call open_training for that
 * skill, but only when the skill is marked perfect. The tapped row is remembered, so that
 * resultSuccess can flip that row's openStatus once the server confirms.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Adapter.MySkillsAdapter;
import com.cyrolio.Mine.Model.PositionModel;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.Presenter.MySkillsPresenter;
import com.cyrolio.Mine.View.MySkillsView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的技能
 */
public class MySkillsActivity extends BaseActivity<MySkillsPresenter> implements MySkillsView {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private MySkillsAdapter adapter;
    /**
     * Backing list passed to the adapter at construction; both click handling and resultSuccess
     * read rows from it by adapter position.
     */
    private List<SkillsModel> list;
    /**
     * Index of the last row whose child view was tapped, read later by resultSuccess; it starts at
     * 0.
     */
    private int clickPosition = 0;


    @OnClick(R.id.btn_commit)
    public void btnClick() {
        startActivity(ApplyPricticeActivity.class);
    }

    @Override
    protected MySkillsPresenter createPresenter() {
        return new MySkillsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_skills;
    }


    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("我的技能");
        titleView.ib_title.setVisibility(View.GONE);

        initRecycler();
    }

    @Override
    protected void reFresh() {
        mPresenter.my_skills_list();
    }

    /**
     * Reloading here, not only in initData, means the list is fetched again each time the screen
     * returns to the foreground, for example after SkillsInfoActivity or ApplyPricticeActivity
     * closes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.my_skills_list();
    }

    /**
     * 初始化视图
     */
    private void initRecycler() {
        list = new ArrayList<>();
        adapter = new MySkillsAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        rvFragment.setItemAnimator(null);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the presenter call so the asynchronous resultSuccess knows which
                // row to update.
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.cb_skill:
                        // Only skills flagged perfect may be toggled; the request carries just the
                        // skill id under key "id".
                        if (list.get(position).isIsPerfect()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", list.get(position).getId());
                            mPresenter.open_training(map);
                        } else {
                            // The skill is not toggled, so the row is rebound from its unchanged
                            // model rather than left showing the tap.
                            adapter.notifyItemChanged(position);
                            ToastUtil.showShortToast(mContext, "请完善资料！");
                        }
                        break;
                    case R.id.item_skills:
                        Intent intent = new Intent(mContext, SkillsInfoActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        startActivity(intent);
                        break;
                }

            }
        });

        //空布局
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        // The adapter shows this layout in place of rows whenever its data is empty.
        adapter.setEmptyView(view);
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        if (list.get(clickPosition).getOpenStatus().equals("0")) {
            list.get(clickPosition).setOpenStatus("1");
        } else {
            list.get(clickPosition).setOpenStatus("0");
        }
        adapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void resultPosition(List<PositionModel> info) {

    }

    @Override
    public void resultSkills(List<PositionModel> info) {

    }

    @Override
    public void skillsList(List<SkillsModel> info) {
        adapter.setList(info);
    }

    @Override
    public void skillsInfo(SkillsModel info) {

    }

}
