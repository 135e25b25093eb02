/*
 * Lists the members signed up for a training or a club activity in a five-column grid. The type
 * extra picks club_active_sign or sign_up_list, and the presenter's answer replaces the grid's
 * data through signupList. A child-view click opens that member's PersonalPageActivity.
 */
package com.cyrolio.Practice.Activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Mine.Model.FansModel;
import com.cyrolio.Practice.Adapter.SignupAdapter;
import com.cyrolio.Practice.Presenter.SignUpPresenter;
import com.cyrolio.Practice.View.SignUpView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Members signed up for the team training in the "id" extra, or for the club activity when "type"
 * is 1. Tapping an avatar opens that member's page.
 */
public class SignUpActivity extends BaseActivity<SignUpPresenter> implements SignUpView {
    private SignupAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_list;
    }

    @Override
    protected SignUpPresenter createPresenter() {
        return new SignUpPresenter(this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("报名成员");

        RecyclerView rvSignUp = findViewById(R.id.rv_sign_up);
        adapter = new SignupAdapter(new ArrayList<>());
        rvSignUp.setLayoutManager(new GridLayoutManager(this, 5));
        rvSignUp.setAdapter(adapter);
        // The lambda's own adapter parameter shadows the field, hence this.adapter; position
        // indexes the adapter's current data to find the userId.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PersonalPageActivity.class);
            intent.putExtra("userId", this.adapter.getData().get(position).getUserId());
            startActivity(intent);
        });
        // Shown while the list is empty, including after a reply with no members.
        adapter.setEmptyView(View.inflate(this, R.layout.view_nodata, null));

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // A missing type extra gives 0, the team training list.
        if (getIntent().getIntExtra("type", 0) == 1) {
            mPresenter.club_active_sign(map);
        } else {
            mPresenter.sign_up_list(map);
        }
    }

    /**
     * Success messages are ignored; only failures are shown.
     */
    @Override
    public void resultSuccess(String msg) {
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void signupList(List<FansModel> fans) {
        // Replaces the whole list, so a later reply is not appended to an earlier one.
        adapter.setList(fans);
    }
}
