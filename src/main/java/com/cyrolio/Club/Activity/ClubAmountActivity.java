/*
 * Shows an organisation account's balance and settlement amount, with tabs of account records
 * below and a withdrawal button. initData reads the organisation id and account type from the
 * intent, sets the title for type 2 or for any other type, builds three ClubAmountFragment pages
 * and fills the shared request map. onStart requests the account details, and amountInfo writes
 * the two amounts into their text views. The withdrawal button passes the shown balance, the id
 * and the type to WithdrawalActivity.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.MyPagerAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Fragment.ClubAmountFragment;
import com.cyrolio.Club.Presenter.ClubAmountPresenter;
import com.cyrolio.Club.View.ClubAmountView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Activity.WithdrawalActivity;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;
import com.leaf.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClubAmountActivity extends BaseActivity<ClubAmountPresenter> implements ClubAmountView {
    @BindView(R.id.rv_withdrawal)
    TextView rvWithdrawal;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_wjs)
    TextView tvWjs;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.vp_mine)
    ViewPager vpMine;
    /**
     * Request parameters reused on every onStart request.
     */
    private HashMap map;
    /**
     * Defaults to 1 when the intent has no "type". A value of 2 selects the team title; any other
     * value selects the club title.
     */
    private int accountType;
    private String organizationId;

    @OnClick(R.id.rv_withdrawal)
    public void viewClick(View v) {
        Intent intent = new Intent(this, WithdrawalActivity.class);
        // The balance is read from the text view, so it is whatever amountInfo last showed, or the
        // layout's initial text if the details have not arrived yet.
        intent.putExtra("money", tvBalance.getText().toString());
        intent.putExtra("id", organizationId);
        intent.putExtra("type", accountType);
        startActivity(intent);
    }

    @Override
    protected ClubAmountPresenter createPresenter() {
        return new ClubAmountPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_amount;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        organizationId = intent.getStringExtra("id");
        accountType = intent.getIntExtra("type", 1);
        TitleView titleView = new TitleView(this);
        titleView.textView.setText(accountType == 2 ? "团队账户" : "俱乐部账户");
        titleView.textView.setTextColor(Color.WHITE);
        titleView.imageButton.setImageResource(R.mipmap.icon_arrowhead_back_white);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.rl_title.setBackgroundResource(R.color.transparent);
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("收入");
        titleList.add("支出");

        initViewPager(titleList, accountType);

        map = new HashMap();
        map.put("organizationId", organizationId);
        map.put("accountType", accountType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.club_account_details(map);
    }

    private void initViewPager(List<String> titleList, int type) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", organizationId);
            bundle.putInt("accountType", type);
            ClubAmountFragment amountFragment = new ClubAmountFragment();
            // The first tab gets an empty type, and each later tab gets its index minus one: tab 1
            // gets "0" and tab 2 gets "1".
            if (i == 0) {
                bundle.putString("type", "");
            } else {
                bundle.putString("type", "" + (i - 1));
            }
            amountFragment.setArguments(bundle);
            fragmentList.add(amountFragment);
        }

        vpMine.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList));

        tabMine.setupWithViewPager(vpMine);
        // The limit equals the page count, here 3, so no fragment is destroyed when switching
        // tabs.
        vpMine.setOffscreenPageLimit(titleList.size());
    }

    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {

    }

    @Override
    public void amountInfo(Account account) {
        // Appending "" turns the values into their string form for setText.
        tvBalance.setText(account.getAccountBalance() + "");
        tvWjs.setText(account.getSettlementAmount() + "");
    }

    @Override
    public void amountList(List<AccountRecord> record) {

    }

    @Override
    protected void setStatusBar() {
        // Sets the status bar to a fixed color with light-mode icons.
        StatusBarUtil.setColor(this, Color.parseColor("#1677FF"));
        StatusBarUtil.setLightMode(this);
    }
}
