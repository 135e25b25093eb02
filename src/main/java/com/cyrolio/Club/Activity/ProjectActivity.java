/*
 * Lets the user pick one project from a four-column grid loaded by ProjectPresenter.project_list,
 * then returns its name and icon with result code 1. initData sends the request and sets up an
 * empty adapter, and projectList stores and shows the results. Tapping an item child records its
 * position in index and tells the adapter through setIndex. The ib_title button then returns
 * list.get(index), and does nothing until a non-empty list has arrived.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Adapter.ProjectAdapter;
import com.cyrolio.Club.Model.ActiveProject;
import com.cyrolio.Club.Presenter.ProjectPresenter;
import com.cyrolio.Club.View.ProjectView;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseActivity<ProjectPresenter> implements ProjectView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_title)
    TextView ibTitle;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;

    private ProjectAdapter adapters;
    private List<ActiveProject> list;
    /**
     * Defaults to 0, so confirming without tapping returns the first project.
     */
    private int index = 0;

    @OnClick({R.id.ib_back, R.id.ib_title})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_title:
                // Guards against confirming before projectList has run, or with too few items; an
                // empty result gives index 0 >= size 0, so nothing is returned.
                if (list == null || index >= list.size()) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("value", list.get(index).getName());
                intent.putExtra("icon", list.get(index).getIcon());
                // Result code 1 with the "value" and "icon" extras is what the caller receives.
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    protected void initData() {
        mPresenter.project_list();

        adapters = new ProjectAdapter(new ArrayList<>());
        rvProject.setLayoutManager(new GridLayoutManager(this, 4));
        rvProject.setAdapter(adapters);


        adapters.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // index is not reset when a new list arrives, so it keeps pointing at the last
                // tapped position.
                index = position;
                adapters.setIndex(index);
            }
        });
    }

    @Override
    public void projectList(List<ActiveProject> result) {
        // Keeps the same reference passed to the adapter, so index positions match the displayed
        // items.
        list = result;
        adapters.setList(result);
    }

    @Override
    public void resultFaild(String error) {

    }

    @Override
    public void resultSuccess(String result) {

    }
}
