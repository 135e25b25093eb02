/*
 * Shows the user's saved addresses in a list and lets them add, edit or delete one. When started
 * with type 1, it instead returns the tapped address to the caller. AddressPresenter does the
 * loading and deleting and reports back through the AddressView callbacks. resultAddress refills
 * the list and toggles the empty image, and resultSuccess shows the message and asks for the list
 * again. The list is also reloaded in onStart, so coming back from the add or edit screen shows
 * current data.
 */
package com.cyrolio;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.AddressAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.address.Address;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.AddressView;
import com.cyrolio.activity.address.AddAddressActivity;
import com.cyrolio.presenter.AddressPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView {

    /**
     * Holds the rows currently shown. resultAddress swaps in a new list object, and the click
     * handler reads this field at click time, so a position always indexes the latest data.
     */
    private List<Address> list = new ArrayList<>();
    @BindView(R.id.ib_title) ImageButton ibTitle;
    @BindView(R.id.rv_address) RecyclerView rvAddress;
    @BindView(R.id.iv_data)
    ImageView ivData;
    private AddressAdapter adapter;
    /**
     * 1 means the screen was opened to pick an address. Any other value, including the default 0
     * when the extra is missing, means plain management.
     */
    private int type;
    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type",0);
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("地址管理");
        titleView.ib_title.setVisibility(View.VISIBLE);
        titleView.ib_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddAddressActivity.class);
            }
        });
        adapter = new AddressAdapter(list);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 switch (view.getId()){
                     case R.id.tv_del_address:
                         mPresenter.delAddress(list.get(position).getId());
                         break;
                     case R.id.cl_address:
                        // In pick mode the chosen address goes back with result code 2 and the
                        // screen closes. Otherwise tapping the row body does nothing.
                        if(type==1){
                            Intent intent = new Intent();
                            intent.putExtra("address",(Serializable) list.get(position));
                            setResult(2,intent);
                            finish();
                         }
                         break;
                     case R.id.tv_edit_address:
                         Intent intent = new Intent(AddressActivity.this,AddAddressActivity.class);
                         intent.putExtra("address",(Serializable) list.get(position));
                         // The edit button hands the tapped address together with type 1 to
                         // AddAddressActivity.
                         intent.putExtra("type",1);
                         startActivity(intent);
                         break;
                 }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not only the first start, so changes made on
        // another screen show up here.
        mPresenter.getAddress();
    }

    @Override
    public void resultSuccess(String data) {
        ToastUtil.showShortToast(this,data);
        // After a successful action the list is fetched again, so the shown rows match the server.
        mPresenter.getAddress();
    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(this,message);
    }

    @Override
    public void resultAddress(List<Address> addresses) {
        this.list = addresses;
        // With zero addresses the empty-state image is shown and the adapter gets an empty list.
        // With one or more, the image is hidden.
        if(list.size()>0){
            ivData.setVisibility(View.GONE);
        }else {
            ivData.setVisibility(View.VISIBLE);
        }
        adapter.setList(list);
    }
}
