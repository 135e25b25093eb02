/*
 * Shows the account balance screen. A presenter request for account details runs on every onStart
 * and on reFresh, and accountInfo writes the balance and total income into two text views.
 * initData builds a three-tab pager of BalanceFragment pages linked to a TabLayout, giving each
 * page a "type" string argument. The commit button passes the balance text currently on screen to
 * WithdrawalActivity. The other view callbacks do nothing here.
 */
package com.cyrolio.Mine.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Fragment.BalanceFragment;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.Mine.Model.Withdrawal;
import com.cyrolio.Mine.Presenter.MyBalancePresenter;
import com.cyrolio.Mine.View.MyBalanceView;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的余额
 */
public class MyBalanceActivity extends BaseActivity<MyBalancePresenter> implements MyBalanceView {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tab_balance)
    TabLayout tabBalance;
    @BindView(R.id.vp_balance)
    ViewPager vpBalance;

    /**
     * The "money" extra is the text of tvAccount as accountInfo formatted it, not a parsed number.
     * Before the first accountInfo call it is whatever text the layout starts with.
     */
    @OnClick({R.id.btn_commit})
    public void btnClick(){
        Intent intent = new Intent(this,WithdrawalActivity.class);
        intent.putExtra("money",tvAccount.getText().toString());
        startActivity(intent);
    }

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();


        // Fetching here rather than in initData requests the account again every time the screen
        // becomes visible, for example after coming back from WithdrawalActivity.
        mPresenter.account_details();
    }

    @Override
    protected void reFresh() {
        mPresenter.account_details();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("");
        titleView.ib_title.setVisibility(View.GONE);

        List<String> list_Title = new ArrayList<>();
        list_Title.add("全部");
        list_Title.add("收入");
        list_Title.add("支出");
        initViewPager(list_Title);

    }


    @Override
    public void resultSuccess(String message) {

    }


    @Override
    public void resultFaild(String message) {
    }


    @Override
    public void accountInfo(Account model) {
        // The income is wrapped in label text. The balance on the next line is bare, built by
        // string concatenation, which turns the getter's value into text whatever its type.
        tvAll.setText("累计收益"+model.getTotalIncome()+"元");
        tvAccount.setText(""+model.getAccountBalance());
    }

    @Override
    public void accountRecord(List<AccountRecord> model) {

    }

    @Override
    public void Withdrawal(Withdrawal model) {

    }

    /**
     * Pages come from fragmentList, while the count and titles come from list_Title, so both lists
     * must have the same length. If the fragment list were shorter, getItem would throw for the
     * missing positions.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private Context context;

        private List<Fragment> fragmentList;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm,Context context,List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.context = context;
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }


    /**
     * 显示MyPagerAdapter
     */
    private void initViewPager(List<String> list_Title) {
        // Builds one BalanceFragment per title, in title order, so tab i shows fragment i.
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list_Title.size(); i++) {
            Bundle bundle=new Bundle();
            BalanceFragment fragment = new BalanceFragment();
            // The first tab gets an empty type and each later tab gets its index minus one: "全部"
            // gets "", "收入" gets "0" and "支出" gets "1".
            if (i == 0 ){
                bundle.putString("type",""+"");
            }else {
                bundle.putString("type", (i-1) + "");
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),
                MyBalanceActivity.this, fragmentList, list_Title);
        vpBalance.setAdapter(myPagerAdapter);
        tabBalance.setupWithViewPager(vpBalance);
        // The limit equals the page count (3), so every page stays alive off screen and is not
        // rebuilt when the user swipes between tabs.
        vpBalance.setOffscreenPageLimit(list_Title.size());

    }

}
