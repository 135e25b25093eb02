/*
 * Shows a three-column grid of training types loaded through ChooseSkillsPresenter. A tap on an
 * item's child view returns that type's name and icon to the caller and closes the screen. The
 * adapter starts empty and shows a no-data view until train_type_list replaces its contents.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Adapter.ChooseSkillAdapter;
import com.cyrolio.Mine.Model.TrainType;
import com.cyrolio.Mine.Presenter.ChooseSkillsPresenter;
import com.cyrolio.Mine.View.ChooseSkillsView;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Utils.ToastUtil;
import com.leaf.library.StatusBarUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseSkillsActivity extends BaseActivity<ChooseSkillsPresenter> implements ChooseSkillsView {

    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;


    private ChooseSkillAdapter adapter;
    /**
     * This field backs both the adapter's initial list and the click handler's lookups.
     * train_type_list reassigns it, so positions must index the same list the adapter displays.
     */
    private List<TrainType> list;

    @Override
    protected ChooseSkillsPresenter createPresenter() {
        return new ChooseSkillsPresenter(ChooseSkillsActivity.this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(ChooseSkillsActivity.this);
        titleView.rl_title.setBackgroundResource(R.color.F5F5F5);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("选择技能");
        initRecycler();
        mPresenter.user_training_type();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_skills;
    }

    @Override
    protected void setStatusBar() {
        // The status bar color matches the title bar's F5F5F5 background set in initData.
        StatusBarUtil.setColor(ChooseSkillsActivity.this, getColor(R.color.F5F5F5));
        StatusBarUtil.setDarkMode(ChooseSkillsActivity.this);
    }

    private void initRecycler() {
        list = new ArrayList<>();
        adapter = new ChooseSkillAdapter(list);
        // The 3 given here must match the 3 passed to GridSpacingItemDecoration on the next call,
        // or the spacing will not line up with the columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, 1, false);
        rvChoose.setLayoutManager(manager);
        rvChoose.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mContext, 8), false));
        rvChoose.setAdapter(adapter);
        // With no item animator, setList redraws the grid without change animations.
        rvChoose.setItemAnimator(null);
        // Only child-view clicks are handled, so the item layout's child views must be registered
        // as clickable with the adapter for a selection to register.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                Intent intent = new Intent();
                // The handler reads the outer list field, not a captured copy. After
                // train_type_list the position therefore indexes the newly loaded data.
                intent.putExtra("value", list.get(position).getName());
                intent.putExtra("icon", list.get(position).getIcon());
                // Result code 1 is returned together with the extras "value" and "icon". Callers
                // must check for 1, not RESULT_OK.
                setResult(1, intent);
                finish();

            }
        });
        // The adapter shows view_nodata whenever the list is empty, both before the first load and
        // when an empty list comes back.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void resultSuccess(String message) {
        ToastUtil.showShortToast(ChooseSkillsActivity.this,message);

    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(ChooseSkillsActivity.this, message);

    }

    @Override
    public void train_type_list(List<TrainType> list) {
        // The field is replaced before setList, so the click handler and the adapter see the same
        // list.
        this.list = list;
        adapter.setList(list);
    }
}
