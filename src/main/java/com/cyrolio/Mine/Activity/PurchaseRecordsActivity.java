/*
 * Lists the user's card purchase records fetched with a single request that asks for size 100.
 * initData sets up the list and then asks MemberPresenter for the records. The presenter's
 * buyRecords callback hands them to the adapter. The other MemberView callbacks are left empty
 * because this screen uses only that one result.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Adapter.PurchaseRecordsAdapter;
import com.cyrolio.Mine.Model.Area;
import com.cyrolio.Mine.Model.CardRecords;
import com.cyrolio.Mine.Model.City;
import com.cyrolio.Mine.Model.MemberCard;
import com.cyrolio.Mine.Model.UserMember;
import com.cyrolio.Mine.Presenter.MemberPresenter;
import com.cyrolio.Mine.View.MemberView;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseRecordsActivity extends BaseActivity<MemberPresenter> implements MemberView {
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    private int page = 1;
    private PurchaseRecordsAdapter adapter;
    private HashMap map;

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected void initData() {
        // TitleView is built from the activity itself; its text is set and its button is hidden.
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("购买记录");
        titleView.ib_title.setVisibility(View.GONE);
        initRecycler();
        map = new HashMap();
        // Only size is sent; no page or current entry is included, so one request covers the whole
        // list shown.
        map.put("size", 100);
        mPresenter.buy_card_records(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_records;
    }

    private void initRecycler() {
        adapter = new PurchaseRecordsAdapter(new ArrayList<>());
        rvRecords.setAdapter(adapter);
        rvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecords.setItemAnimator(null);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

        });
        // Shown when buyRecords delivers an empty list.
        View emptyView = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(emptyView);
    }


    @Override
    public void resultSuccess(String result) {

    }

    @Override
    public void resultFaild(String result) {

    }

    @Override
    public void memberInfo(UserMember userMember) {

    }

    @Override
    public void cardList(List<MemberCard> list) {

    }

    @Override
    public void cardCity(List<City> list) {

    }

    @Override
    public void cardArea(List<Area> list) {

    }

    @Override
    public void venueList(List<ClubVenues> list) {

    }

    @Override
    public void buyRecords(List<UserMember> records) {
        // Replaces the whole adapter list with each result instead of appending.
        adapter.setList(records);
    }

    @Override
    public void cardRecords(List<CardRecords> list) {

    }
}
