/*
 * Shows a club's members that match a fixed filter in a five-column grid, with two tap targets
 * that open DelMemberActivity. initData builds the request map from the "id" extra. onStart sends
 * that map to ClubMemberPresenter each time the screen becomes visible, so coming back from
 * DelMemberActivity reloads the list. The reply arrives in clubList_memner, which appends a blank
 * member as the last cell. Tapping a child view in that cell opens DelMemberActivity with type 2,
 * while the footer opens it with type 1.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Adapter.SetManagerAdapter;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Club.Presenter.ClubMemberPresenter;
import com.cyrolio.Club.View.ClubMemberView;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetManagerActivity extends BaseActivity<ClubMemberPresenter> implements ClubMemberView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_manager)
    RecyclerView rvManager;
    private SetManagerAdapter adapter;
    private View footer;
    /**
     * Raw map reused for every list request; it holds the club id with agreeStatus and role both
     * set to 1.
     */
    private HashMap map;
    private String id;

    @Override
    protected ClubMemberPresenter createPresenter() {
        return new ClubMemberPresenter(this);
    }

    @OnClick(R.id.tv_cancel)
    void viewClick() {
        finish();
    }

    @Override
    protected void initData() {
        initRecycler();
        id = getIntent().getStringExtra("id");
        map = new HashMap();
        map.put("id",id);
        map.put("agreeStatus",1);
        map.put("role",1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.club_list_member(map);
    }

    private void initRecycler() {
        adapter = new SetManagerAdapter(new ArrayList<ClubMember>());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell reacts, which is the blank member appended in
                // clubList_memner; child taps on real members do nothing.
                if (position == SetManagerActivity.this.adapter.getData().size() - 1){
                    Intent intent = new Intent(mContext,DelMemberActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
            }

        });
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 5, FullyGridLayoutManager.VERTICAL, false);
        rvManager.setLayoutManager(gridLayoutManager);
        int spacingCount = 28;
        // Converts 28 dp to pixels for the gaps between the five columns; false leaves the outer
        // edges without spacing.
        rvManager.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(mContext, spacingCount), false));
        footer = View.inflate(mContext, R.layout.view_photo_footer, null);
        footer.setOnClickListener(v->{
            Intent intent = new Intent(mContext,DelMemberActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("type",1);
            startActivity(intent);
        });
        adapter.addFooterView(footer);
        rvManager.setItemAnimator(null);
        // Lets the footer sit in the grid flow as one cell instead of taking a full-width row.
        adapter.setFooterViewAsFlow(true);
        adapter.setHeaderViewAsFlow(true);
        rvManager.setItemAnimator(null);
        rvManager.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_manager;
    }


    @Override
    public void resultFaild(String code) {

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void clubList_memner(List<ClubMember> list) {
        // An empty list empties the grid; otherwise a blank member goes last as the tap target.
        if (list.size() > 0){
            ClubMember member = new ClubMember();
            member.setNickname("");
            list.add(member);
        }
        // setList replaces the adapter's data, including any blank entry added earlier.
        adapter.setList(list);

    }

}
