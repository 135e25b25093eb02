/*
 * Shows a person's body measurements in a list, using the BodyData and User passed in the starting
 * Intent. reflect picks nine known field names out of BodyData, and the adapter gets those names
 * together with both objects.
 */
package com.cyrolio.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolio.Adapter.BodyDatatAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.BodyData;
import com.cyrolio.Model.user.User;
import com.cyrolio.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BodyDataActivity extends BaseActivity {
    @BindView(R.id.rv_body)
    RecyclerView rvBody;
    private List<String> strings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_data;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("体测数据");
        Intent intent = getIntent();
        // Both extras must have been put as Serializable values under these keys; a missing extra
        // gives null here.
        BodyData bodyData = (BodyData) intent.getSerializableExtra("bodyData");
        User user = (User) intent.getSerializableExtra("user");
        // If reflect throws, strings is left unset and the adapter is built with it anyway.
        try {
            strings = reflect(bodyData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BodyDatatAdapter bodyDatatAdapter = new BodyDatatAdapter(strings,bodyData,user);
        rvBody.setLayoutManager(new LinearLayoutManager(this));
        rvBody.setAdapter(bodyDatatAdapter);

    }
    /**
     * Scans only the fields declared on the object's own class, not inherited ones, and keeps the
     * names found in the fixed set below, in the order getDeclaredFields returns them. A null
     * argument throws at getClass.
     */
    public  List<String> reflect(BodyData o) throws Exception {
        List<String> strings = new ArrayList<>();
        Field[] fields = o.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            // A field is kept only if its name matches one of these nine exactly; any other field,
            // including one with a similar name, is skipped.
            if (field.getName().equals("lastWeight")||field.getName().equals("bmr")||field.getName().equals("bmi")||
                field.getName().equals("bodyFatRate")||field.getName().equals("bodyWaterRate")||field.getName().equals("muscleMass")
                ||field.getName().equals("protein")||field.getName().equals("visceralFat")||field.getName().equals("metabolicAge")) {
                strings.add(field.getName());
            }
        }
        return strings;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
