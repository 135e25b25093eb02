/*
 * Lets the user choose a place and hands it back to the caller through a result Intent. In pick
 * mode, initData asks LocationService for a fix. The callback keeps the last good fix in location
 * and rebuilds the list with three candidate places, from street to city. place() copies the fix's
 * region and coordinates into each Address. The complete button or a row tap passes it to back().
 * With type 1 the screen only shows the given coordinates and never requests a location.
 */
package com.cyrolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.cyrolio.Adapter.MapAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.Address;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.service.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place and returns it as the Address extra "address". The map itself can't be drawn here,
 * so the places are built from the device location, and a typed name can be returned too.
 * With "type" 1 it only shows the place given by the "lat"/"lon" extras.
 */
public class MapActivity extends BaseActivity {
    private EditText etPlace;
    private TextView tvLocation;
    private MapAdapter adapter;
    /**
     * Last successful fix; stays null until the callback gets error code 0, and place() and the
     * complete button fall back when it is null.
     */
    private AMapLocation location;

    private LocationService.Callback callback = new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation aMapLocation) {
            // A non-zero error code only shows the error; the previous fix and list stay as they
            // were.
            if (aMapLocation.getErrorCode() != 0) {
                tvLocation.setText("定位失败：" + aMapLocation.getErrorInfo());
                return;
            }
            // Set before any place() call below, so the candidates carry this fix's region and
            // coordinates.
            location = aMapLocation;
            tvLocation.setText("当前位置：" + aMapLocation.getAddress());
            String province = aMapLocation.getProvince();
            // Avoids repeating a name when city and province read the same: province "P", city "P"
            // gives "P", while province "P", city "C" gives "PC".
            String city = aMapLocation.getCity().equals(province) ? province : province + aMapLocation.getCity();
            List<Address> list = new ArrayList<>();
            list.add(place(aMapLocation.getStreet() + aMapLocation.getStreetNum(), aMapLocation.getAddress()));
            list.add(place(aMapLocation.getDistrict(), city + aMapLocation.getDistrict()));
            list.add(place(aMapLocation.getCity(), city));
            // Replaces the whole list, so each new fix rebuilds the three rows instead of
            // appending.
            adapter.setList(list);
        }
    };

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
        etPlace = findViewById(R.id.et_place);
        tvLocation = findViewById(R.id.tv_location);
        RecyclerView rvMap = findViewById(R.id.rv_map);

        // View-only mode: input and list are hidden, and returning early skips the complete
        // button, the adapter and the location request.
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleView.textView.setText("位置");
            etPlace.setVisibility(View.GONE);
            rvMap.setVisibility(View.GONE);
            Bundle extras = getIntent().getExtras();
            tvLocation.setText("经度 " + toDouble(extras.get("lon")) + "，纬度 " + toDouble(extras.get("lat")));
            return;
        }

        titleView.textView.setText("选择位置");
        TextView tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setText("确定");
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setOnClickListener(v -> {
            String name = etPlace.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtil.showShortToast(this, "请输入地点名称");
                return;
            }
            // Without a fix, the typed name doubles as the address and the Address gets no region
            // or coordinates.
            back(place(name, location == null ? name : location.getAddress()));
        });

        adapter = new MapAdapter(new ArrayList<>());
        rvMap.setLayoutManager(new LinearLayoutManager(this));
        rvMap.setAdapter(adapter);
        // The lambda parameter shadows the field, so this.adapter is used to read the tapped row's
        // Address.
        adapter.setOnItemChildClickListener((adapter, view, position) -> back(this.adapter.getData().get(position)));

        // Requested last, after the adapter exists, because the callback writes into it.
        LocationService.initLoc(callback);
    }

    /**
     * A place named name at address, in the province, city and district of the current location.
     */
    private Address place(String name, String address) {
        Address a = new Address();
        a.setName(name);
        a.setAddress(address);
        if (location != null) {
            a.setProvince(location.getProvince());
            a.setCity(location.getCity());
            a.setArea(location.getDistrict());
            a.setLat(location.getLatitude());
            a.setLon(location.getLongitude());
        }
        return a;
    }

    private void back(Address address) {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Callers put the coordinates as double or as String.
     */
    private static double toDouble(Object value) {
        // A Number is converted directly, and anything else is parsed from its string form. A
        // missing extra becomes "null" and makes parseDouble throw NumberFormatException.
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }
}
