/*
 * Requests a location fix on open and shows the address or the error; the confirm button builds an
 * Address from the last good fix and the typed place name. A tap before any successful fix does
 * nothing, so the screen stays open until one arrives.
 */
package com.cyrolio.activity.address;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.address.Address;
import com.cyrolio.R;
import com.cyrolio.service.LocationService;

/**
 * Picks a place near the current location and returns it as the Address extra "address" with
 * result code 2 (the older screens read any result that carries data).
 */
public class MapActivity extends BaseActivity {
    /**
     * Last successful fix; stays null while locating fails.
     */
    private AMapLocation location;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_pick;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("选择位置");
        EditText etPlace = findViewById(R.id.et_place);
        TextView tvLocation = findViewById(R.id.tv_location);
        TextView tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setText("确定");
        tvComplete.setVisibility(TextView.VISIBLE);
        LocationService.initLoc(l -> {
            // An AMap error code of 0 means a valid fix, and a failed callback leaves any earlier
            // location in place.
            if (l.getErrorCode() == 0) {
                location = l;
                tvLocation.setText("当前位置：" + l.getAddress());
            } else {
                tvLocation.setText("定位失败：" + l.getErrorInfo());
            }
        });
        tvComplete.setOnClickListener(v -> {
            if (location == null) {
                return;
            }
            String name = etPlace.getText().toString().trim();
            Address address = new Address();
            address.setProvince(location.getProvince());
            address.setCity(location.getCity());
            address.setArea(location.getDistrict());
            // An empty name falls back to street plus number with no separator, so street "Main
            // Rd" with number "8" gives "Main Rd8".
            address.setAddress(name.isEmpty() ? location.getStreet() + location.getStreetNum() : name);
            // City and district are prefixed to the chosen address, repeating what setCity and
            // setArea hold.
            address.setAddressPrefix(location.getCity() + location.getDistrict() + address.getAddress());
            address.setLat(location.getLatitude());
            address.setLon(location.getLongitude());
            Intent intent = new Intent();
            intent.putExtra("address", address);
            setResult(2, intent);
            finish();
        });
    }
}
