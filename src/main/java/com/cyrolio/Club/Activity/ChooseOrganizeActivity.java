/*
 * Lets the user pick one member of a club and returns that member's user id and nickname to the
 * caller. initData reads the club id from the intent and asks ClubMemberPresenter for the members,
 * which arrive in clubList_memner and replace the adapter's data. Tapping an item child stores its
 * position in index and passes it to the adapter. The complete button then returns the member at
 * index with result code 201 and closes the screen.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Adapter.ChooseOrganizeAdapter;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Club.Presenter.ClubMemberPresenter;
import com.cyrolio.Club.View.ClubMemberView;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseOrganizeActivity extends BaseActivity<ClubMemberPresenter> implements ClubMemberView {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;

    private ChooseOrganizeAdapter adapter;
    /**
     * Position of the selected member in the adapter's data. It starts at 0, so completing without
     * a tap returns the first member.
     */
    private int index = 0;

    @OnClick({R.id.ib_back, R.id.tv_complete})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_complete:
                // With no members loaded the size is 0, so index 0 fails this check and the screen
                // stays open without setting a result.
                if (index >= adapter.getData().size()) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("value", adapter.getData().get(index).getUserId());
                intent.putExtra("name", adapter.getData().get(index).getNickname());
                // The caller receives result code 201 with the extras "value" (user id) and "name"
                // (nickname).
                setResult(201, intent);
                finish();
                break;
        }
    }

    @Override
    protected ClubMemberPresenter createPresenter() {
        return new ClubMemberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_organize;
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        HashMap map = new HashMap();
        map.put("id", id);
        mPresenter.club_list_member_manager(map);

        initRecycler();
    }

    private void initRecycler() {
        adapter = new ChooseOrganizeAdapter(new ArrayList<ClubMember>());
        rvChoose.setAdapter(adapter);
        rvChoose.setLayoutManager(new LinearLayoutManager(mContext));
        rvChoose.setItemAnimator(null);
        // The lambda's adapter parameter shadows the field, so this.adapter is used to pass the
        // selection on.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            index = position;
            this.adapter.setIndex(index);
        });

        View emptyView = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {

    }

    @Override
    public void clubList_memner(List<ClubMember> clubMember) {
        // Replaces the whole list. index is not reset, so it keeps pointing at the same position
        // in the new data.
        adapter.setList(clubMember);
    }
}
