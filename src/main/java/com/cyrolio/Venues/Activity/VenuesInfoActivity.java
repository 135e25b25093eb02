/*
 * Shows one venue's details, fetched with VenueDetails by the "id" extra through
 * ClubVenesPresenter. venues_info fills the text views, the horizontal image strip and the edit
 * button from the returned VenuesInfo, and stores it in info. Clicks use info: dialing, editing,
 * and opening the photo album from the first image. Because details are requested again in
 * onStart, the screen refreshes whenever it becomes visible again.
 */
package com.cyrolio.Venues.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Model.VenuesInfo;
import com.cyrolio.Club.Presenter.ClubVenesPresenter;
import com.cyrolio.Club.View.ClubVenuesView;
import com.cyrolio.Mine.Activity.MemberActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.Adapter.VenuesImagesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VenuesInfoActivity extends BaseActivity<ClubVenesPresenter> implements ClubVenuesView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_adds)
    TextView tvAdds;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_open_time_more)
    TextView tvOpenTimeMore;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.cl_member)
    ConstraintLayout cl_member;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.cl_venues)
    ConstraintLayout clVenues;
    /**
     * Holds only "id". It is reused by every venue_details request.
     */
    private HashMap map;
    /**
     * Null until venues_info first runs. Handlers that read it depend on the details having
     * loaded.
     */
    private VenuesInfo info;
    private VenuesImagesAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venues_info;
    }

    @Override
    protected ClubVenesPresenter createPresenter() {
        return new ClubVenesPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        map = new HashMap();
        map.put("id", id);
        mPresenter.venue_details(map);
        initRecycler();
    }

    @Override
    protected void onStart() {
        // Requests the details again each time the activity starts, for example after returning
        // from EditVenuesActivity.
        super.onStart();
        mPresenter.venue_details(map);
    }

    @OnClick({R.id.ib_back, R.id.cl_member, R.id.tv_phone, R.id.tv_edit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_member:
                startActivity(new Intent(this, MemberActivity.class));
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this, EditVenuesActivity.class);
                // Passes the loaded VenuesInfo to the edit screen as an extra.
                intent.putExtra("info", info);
                startActivity(intent);
                break;
            case R.id.tv_phone:
                // Ignores the tap until details have loaded.
                if (info == null) break;
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getMobile()));
                // Opens the dialer with the venue's number filled in. The user still places the
                // call.
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
                break;
        }
    }

    private void initRecycler() {
        List<String> list = new ArrayList<>();
        adapter = new VenuesImagesAdapter(list);
        rvBanner.setAdapter(adapter);
        rvBanner.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvBanner.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first image opens the album, passing the venue id and role. Taps on
                // other images do nothing.
                if (position==0){
                    Intent intent = new Intent(mContext, PhotoAlbumActivity.class);
                    intent.putExtra("id",info.getId());
                    intent.putExtra("role",info.getRole());
                    startActivity(intent);
                }
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void venues_info(VenuesInfo venuesInfo) {
        info = venuesInfo;
        tvArea.setText(venuesInfo.getSpace());
        tvAddress.setText(venuesInfo.getAddress());
        tvPeople.setText(venuesInfo.getCapacity());
        tvName.setText(venuesInfo.getName());
        // A status of "0" shows the resting text. Any other value shows the open text.
        tvStatus.setText(venuesInfo.getBusinessStatus().equals("0") ? "休息中" : "营业中");
        tvOpenTime.setText("周一至周五  " + venuesInfo.getPeacetime());
        tvOpenTimeMore.setText("周六至周日  " + venuesInfo.getWeekend());
        adapter.setList(venuesInfo.getUrls());
        // Role 0 reveals the edit button. Any other role hides it.
        if (venuesInfo.getRole() == 0) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void clubList_venues(List<ClubVenues> venues) {

    }

    @Override
    public void clubList_photo(List<ClubPhoto> photos) {

    }
}
