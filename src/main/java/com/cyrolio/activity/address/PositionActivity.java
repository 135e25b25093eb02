/*
 * Shows a fixed list of cities and, when one is tapped, finishes with RESULT_OK and a "position"
 * extra holding that city and the coordinates last stored from LocationService. The location
 * request starts after the list is bound, and its callback writes the two coordinate fields that
 * the click handler later reads. A tap before any successful fix therefore sends 0.0 for both.
 */
package com.cyrolio.activity.address;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Adapter.MyAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;
import com.cyrolio.service.LocationService;
import com.index.www.alphabeticindexbar.bean.ElementInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * City picker: returns "position" (cityName, and the coordinates of the current fix as
 * longititude and latitude).
 */
public class PositionActivity extends BaseActivity {
    /**
     * Cities in display order; they follow the two leading placeholder rows.
     */
    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "成都", "重庆", "杭州", "南京", "武汉", "西安", "天津", "苏州"};
    /**
     * Set only by a fix whose error code is 0; stays 0.0 until then.
     */
    private double longitude;
    private double latitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen talks only to LocationService.
        return null;
    }

    @Override
    protected void initData() {
        new TitleView(this).textView.setText("选择城市");
        // Rows 0 and 1 of MyAdapter are the history and the fixed buttons.
        List<ElementInfo> list = new ArrayList<>();
        // The two entries with empty names occupy adapter positions 0 and 1, so the first city
        // sits at position 2.
        list.add(new ElementInfo(""));
        list.add(new ElementInfo(""));
        for (String city : CITIES) {
            list.add(new ElementInfo(city));
        }
        MyAdapter adapter = new MyAdapter(this, list);
        // The listener gets the tapped city's name. The HashMap is Serializable, so it travels as
        // a single Intent extra.
        adapter.setPositionClick(city -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cityName", city);
            map.put("longititude", longitude);
            map.put("latitude", latitude);
            Intent intent = new Intent();
            intent.putExtra("position", map);
            setResult(RESULT_OK, intent);
            finish();
        });
        RecyclerView rv = findViewById(R.id.rv_position);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        LocationService.initLoc(location -> {
            // A fix with a non-zero error code is ignored and the earlier coordinates are kept.
            if (location.getErrorCode() == 0) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        });
    }
}
