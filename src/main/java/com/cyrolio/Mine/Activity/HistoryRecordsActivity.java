/*
 * Shows one member card's history records for a single month, starting at the current month. Each
 * query sends the card id, year and month through mPresenter.card_history, and the presenter
 * replies through cardRecords, which fills the list. Tapping the date opens a year-and-month
 * picker; a pick updates the shared map and the label, then queries again. The other MemberView
 * callbacks are empty here.
 */
package com.cyrolio.Mine.Activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Adapter.HistoryRecordsAdapter;
import com.cyrolio.Mine.Model.Area;
import com.cyrolio.Mine.Model.CardRecords;
import com.cyrolio.Mine.Model.City;
import com.cyrolio.Mine.Model.MemberCard;
import com.cyrolio.Mine.Model.UserMember;
import com.cyrolio.Mine.Presenter.MemberPresenter;
import com.cyrolio.Mine.View.MemberView;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HistoryRecordsActivity extends BaseActivity<MemberPresenter> implements MemberView {

    private HistoryRecordsAdapter adapter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    /**
     * Holds a four-digit year. It is set from the current date and later from the picker.
     */
    private int year;
    /**
     * Holds a 1-based month (1 to 12), converted from Calendar's 0-based value and from the
     * picker's Date.
     */
    private int month;
    /**
     * The same map is reused for every query. cardId is set once, while year and month are
     * overwritten on each pick.
     */
    private HashMap map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_records;
    }

    @OnClick(R.id.tv_date)
    public void viewClick(){
        selectDate();
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected void initData() {
        // The card id comes from the "id" intent extra and is null if the extra is absent.
        String id = getIntent().getStringExtra("id");
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("历史记录");
        titleView.ib_title.setVisibility(View.GONE);
        initRecycler();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so a value of 2 is stored as month 3.
        month = calendar.get(Calendar.MONTH)+1;
        year = calendar.get(Calendar.YEAR);
        map = new HashMap();
        map.put("cardId",id);
        map.put("month",month);
        map.put("year",year);
        tvDate.setText(year+"年"+month+"月");
        mPresenter.card_history(map);
    }

    private void initRecycler() {
        adapter = new HistoryRecordsAdapter(new ArrayList<>());
        rvHistory.setAdapter(adapter);
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvHistory.setItemAnimator(null);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        View inflate = View.inflate(mContext,R.layout.view_nodata,null);
        // The list shows this layout whenever it has no records.
        adapter.setEmptyView(inflate);
    }

    @Override
    public void cardRecords(List<CardRecords> models) {
        // Replaces the whole list with the records of the queried month.
        adapter.setList(models);
    }

    private void selectDate() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate=Calendar.getInstance();
        // The calendar is lenient, so day 0 rolls back to the last day of the month before 0-based
        // month 1 of 2020. That day is the earliest the picker allows.
        startDate.set(2020,1,0);
        Calendar endDate=Calendar.getInstance();
        // The range ends on the first day of the current month, so no later month can be picked.
        endDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),1);
        Log.e("month", "month:"+month);
        // month is 1-based, so day 0 of the next 0-based month is inside the current month
        selectedDate.set(year,month,0);
        // setType shows only the year and month wheels, setDate preselects the month being shown,
        // and tapping outside does not close the picker.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Date.getYear counts years from 1900 and getMonth is 0-based. Both are converted
                // to the field conventions, so a getYear of 124 becomes 2024.
                year = date.getYear()+1900;
                month = date.getMonth()+1;
                map.put("month",month);
                map.put("year",year);
                tvDate.setText(year+"年"+month+"月");
                mPresenter.card_history(map);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(20)
                .setTitleText("时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setDividerColor(Color.parseColor("#00000000"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#2CD18A"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDividerColor(Color.parseColor("#FAFAFA"))
                .setLabel("年","月","","","","")
                .isCenterLabel(false)
                .isDialog(false)
                .setItemVisibleCount(5)
                .build()
                .show();
    }

    @Override
    public void memberInfo(UserMember userMember) {

    }

    @Override
    public void cardList(List<MemberCard> models) {

    }

    @Override
    public void buyRecords(List<UserMember> models) {

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void cardArea(List<Area> models) {

    }

    @Override
    public void cardCity(List<City> models) {

    }

    @Override
    public void venueList(List<ClubVenues> models) {

    }

    @Override
    public void resultFaild(String msg) {

    }
}
