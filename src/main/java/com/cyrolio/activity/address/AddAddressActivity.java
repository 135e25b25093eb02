/*
 * Lets the user enter a new address or edit an existing one, then sends it through
 * AddressPresenter. initData reads the intent: type 0 starts an empty form, and any other type
 * prefills the form from a serialized Address. Tapping the address field opens MapActivity, and
 * the Address it returns supplies the location fields. btnClick validates the input in order and
 * then calls editAddress for type 1 or addAddress otherwise; a success result closes the screen.
 */
package com.cyrolio.activity.address;

import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.address.Address;
import com.cyrolio.R;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.AddressView;
import com.cyrolio.presenter.AddressPresenter;

import java.util.HashMap;
import java.util.List;

public class AddAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {
    @BindView(R.id.et_name_address)
    EditText etNameAddress;
    @BindView(R.id.rg_sex_address)
    RadioGroup rgSexAddress;
    @BindView(R.id.et_mobile_address)
    EditText etMobileAddress;
    @BindView(R.id.et_add_address)
    EditText etAddAddress;
    @BindView(R.id.et_addinfo_address)
    EditText etAddinfoAddress;
    @BindView(R.id.btn_commit_address)
    Button btnCommitAddress;
    /**
     * Id of the address being edited; it is sent only when type is 1.
     */
    private  String id;
    private  int type;
    /**
     * Sent to the server as 1 for the man button and 2 for any other button. It starts as 1, or 2
     * when a loaded address checks the woman button, until the radio group changes.
     */
    private  int sex=1;
    private Address address;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddressPresenter createPresenter() {

        return new AddressPresenter(this);
    }

    @Override
    protected void initData() {
        TitleView titleView=new TitleView(this);
        Intent intent=getIntent();
         // A missing extra reads as 0, so a caller that sets no type gets the new-address screen.
         type=intent.getIntExtra("type",0);
         if (type==0){
             titleView.textView.setText("新增地址");
         }else {
             titleView.textView.setText("修改地址");
             // For any type other than 0, the intent must carry an Address under the key address.
             address= (Address) intent.getSerializableExtra("address");
             if (address.getSex()==1) {
                 rgSexAddress.check(R.id.rb_man_address);
             }else {
                 rgSexAddress.check(R.id.rb_woman_address);
                 sex=2;
             }
             id=address.getId();
             etNameAddress.setText(address.getNickname());
             etMobileAddress.setText(address.getMobile());
             etAddinfoAddress.setText(address.getHouseNo());
             etAddAddress.setText(address.getAddress());
         }
         // Registered after the prefill checks a radio button, so that check does not fire this
         // listener; sex keeps its value from above until the user picks.
         rgSexAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup radioGroup, int i) {
                 if (i==R.id.rb_man_address) sex=1;
                 else sex=2;
             }
         });
    }

    @Override
    public void resultAddress(List<Address> addresses) {

    }

    @Override
    public void resultSuccess(String success) {
        // Finishing here returns to the caller after either an add or an edit succeeds.
        ToastUtil.showShortToast(this,success);
        finish();
    }

    @Override
    public void resultFaild(String msg) {

    }
   @OnClick(R.id.btn_commit_address)
    public void btnClick(){
        String name=etNameAddress.getText().toString();
        String phone=etMobileAddress.getText().toString();
        String detail_address=etAddinfoAddress.getText().toString();
        String address1=etAddAddress.getText().toString();
        // Checks run in this order and stop at the first failure with a single toast; for example,
        // an empty name with a bad phone number reports only the missing name.
        if (name.isEmpty()){
            ToastUtil.showShortToast(this,"请输入联系人");
        }else if (phone.isEmpty()){
            ToastUtil.showShortToast(this,"请输入手机号");
        }else if (!FormatUtil.isMobileNO(phone)){
            ToastUtil.showShortToast(this,"手机号格式有误");
        }else if (address1.isEmpty()){
            ToastUtil.showShortToast(this,"请选择地址");
        }else if (detail_address.isEmpty()){
            ToastUtil.showShortToast(this,"请输入详细地址");
        }else {
            // Province, city, area, street address and coordinates come from the Address object,
            // taken from the intent or from the map screen, not from the text field. The text
            // fields supply only the name, mobile number and house number.
            HashMap map=new HashMap();
            map.put("nickname",name);
            map.put("mobile",phone);
            map.put("province",address.getProvince());
            map.put("city",address.getCity());
            map.put("area",address.getArea());
            map.put("address",address.getAddress());
            map.put("houseNo",detail_address);
            map.put("lon",address.getLon());
            map.put("lat",address.getLat());
            map.put("flag","家");
            map.put("sex",sex);
            // Only type 1 sends the id and edits; any other type, including 0, adds a new record.
            if (type==1){
                map.put("id",id);
                Log.e("id",id);
                // 修改地址
                mPresenter.editAddress(map);
            }else {
                mPresenter.addAddress(map);
            }
        }
    }

    @OnClick(R.id.et_add_address)
    public void tvClick(){
        Intent intent=new Intent(this, MapActivity.class);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data, whatever the request or result code, replaces the stored Address. The
        // field shows only its prefix text, while the full record is kept for the submit.
        if (data!=null) {
             address= (Address) data.getSerializableExtra("address");
            etAddAddress.setText(address.getAddressPrefix());
        }
    }
}
