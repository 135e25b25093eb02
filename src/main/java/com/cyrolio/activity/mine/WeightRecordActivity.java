/*
 * A screen that shows the user's weight record and adds new weights, either typed on a
 * bottom-sheet ruler or read from a Bluetooth body-fat scale. The presenter loads the record in
 * onStart and returns it through resultSuccess(WeightRecord), which fills the labels and the list
 * adapter. Both entry paths send a map with "weight" and "recordDate" to addWeight, and a string
 * success reloads the record. The scale path runs initBlue, then initListener (scan, connect to
 * the first device found, take data), and setBleStatus writes progress into the dialog's tv_test.
 * onDestroy stops scanning, disconnects and clears the SDK listeners.
 */
package com.cyrolio.activity.mine;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.WeightRecordAdapter;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Model.User;
import com.cyrolio.Model.weight.WeightRecord;
import com.cyrolio.Model.weight.Weights;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.WeightRecordView;
import com.cyrolio.activity.plan.WriteTargetActivity;
import com.cyrolio.presenter.WeightRecordPresenter;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;
import com.yolanda.health.qnblesdk.listener.QNScaleDataListener;
import com.yolanda.health.qnblesdk.out.QNBleApi;
import com.yolanda.health.qnblesdk.out.QNBleBroadcastDevice;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNBleKitchenDevice;
import com.yolanda.health.qnblesdk.out.QNScaleData;
import com.yolanda.health.qnblesdk.out.QNScaleItemData;
import com.yolanda.health.qnblesdk.out.QNScaleStoreData;
import com.yolanda.health.qnblesdk.out.QNUser;
import com.zkk.view.rulerview.RulerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WeightRecordActivity extends BaseActivity<WeightRecordPresenter> implements WeightRecordView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.rv_weight_record)
    RecyclerView rvWeightRecord;
    @BindView(R.id.tv_count_target)
    TextView tvCountTarget;
    @BindView(R.id.tv_time_target)
    TextView tvTimeTarget;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn_weight_dialog)
    Button btnWeight;
    @BindView(R.id.btn_sc)
    Button btnSc;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_target_weight)
    TextView tvTargetWeight;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * Profile passed in by the caller as the "user" extra in initData; initBlue reads birthday,
     * sex and height from it.
     */
    private com.cyrolio.Model.user.User user;
    /**
     * Latest record from the presenter; the target button forwards it to WriteTargetActivity.
     */
    private WeightRecord weightRecord;
    /**
     * Backing list for the adapter, replaced by the server's weights list on each successful load.
     */
    private List<Weights> list = new ArrayList<>();
    private WeightRecordAdapter adapter;

    /**
     * Back button hands the displayed weight text, such as "62.5kg", to the caller as "result"
     * before finishing.
     */
    @OnClick(R.id.ib_back)
    public void ibClick(){
        Intent intent = new Intent();
        intent.putExtra("result", tvWeight.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The SDK listeners are anonymous classes holding this activity, so they are cleared on the
     * instance from getInstance along with stopping the scan and dropping the connected device.
     */
    @Override
    protected void onDestroy() {
        if (mQNBleApi != null) {
            stopScan();
            if (myDevice != null) {
                mQNBleApi.disconnectDevice(myDevice, new QNResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                    }
                });
            }
            mQNBleApi.setBleDeviceDiscoveryListener(null);
            mQNBleApi.setBleConnectionChangeListener(null);
            mQNBleApi.setDataListener(null);
        }
        super.onDestroy();
    }

    /**
     * Shared handler for three buttons, chosen by view id: scale measuring, editing the target,
     * and manual entry.
     */
    @OnClick({R.id.btn_sc,R.id.btn_title, R.id.btn_weight_dialog})
    public void btnClick( Button button){
        switch (button.getId()){
            case R.id.btn_sc:
                initBlue();
                break;
            case R.id.btn_title:
                Intent intent = new Intent(this, WriteTargetActivity.class);
                intent.putExtra("weightRecord", weightRecord);
                // Type 1 tells WriteTargetActivity how it was opened from here.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.btn_weight_dialog:
                // Manual entry: the ruler's current value is mirrored into dtv_height, and
                // confirming sends that text as the weight with today's date.
                View dialog = DialogUtil.show(R.layout.dialog_height, this);
                RulerView ruler_height = dialog.findViewById(R.id.ruler_height);
                TextView dtv_height = dialog.findViewById(R.id.tv_info_height);
                TextView tv_height = dialog.findViewById(R.id.tv_height);
                tv_height.setText("体重kg");
                ruler_height.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
                    @Override
                    public void onValueChange(float value) {
                        dtv_height.setText(value + "");
                    }
                });
                Button btn_height = dialog.findViewById(R.id.btn_height);
                btn_height.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("weight", dtv_height.getText().toString());
                        map.put("recordDate",DateUtil.getDate());
                        mPresenter.addWeight(map);
                        DialogUtil.dialogDismiss();
                    }
                });
                ruler_height.setValue(50, 30, 250, 0.1f);
                DialogUtil.bottomDialogShow();
                break;
        }
    }

    /**
     * The presenter receives this view and reports back through resultSuccess and resultFaild.
     */
    @Override
    protected WeightRecordPresenter createPresenter() {
        return new WeightRecordPresenter(this);
    }

    @Override
    protected void initData() {
        // The list starts empty; the presenter call in onStart fills it.
        user = (com.cyrolio.Model.user.User) getIntent().getSerializableExtra("user");
        tvTitle.setText("体重记录");
        rvWeightRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeightRecordAdapter(list);
        rvWeightRecord.setAdapter(adapter);
    }

    /**
     * Reloading in onStart also refreshes the screen after returning from WriteTargetActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.weightRecord();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_record;
    }

    /**
     * Maps numeric codes to labels: target 0, 1, 2 become maintain, fat loss, muscle gain, and
     * behaviorParam 0 to 4 become activity levels. An unknown code gives an empty label, e.g.
     * "目标()". With target 1 and targetWeight 60 the labels read "目标(减脂)" and "60kg".
     */
    @Override
    public void resultSuccess(WeightRecord weightRecord) {
        this.weightRecord = weightRecord;
       // 目标：0维持 1减脂 2增肌
        String type = "";
        if (weightRecord.getTarget() == 0){
            type = "维持";
        }else if (weightRecord.getTarget() == 1){
            type = "减脂";
        }else if (weightRecord.getTarget() == 2){
            type = "增肌";
        }
        tv.setText("目标(" + type + ")");

        // If the record has any weights, the first entry is shown as the current weight.
        if (!weightRecord.getWeights().isEmpty()) {
            tvWeight.setText(weightRecord.getWeights().get(0).getWeight() + "kg");
        }
        tvTargetWeight.setText(weightRecord.getTargetWeight() + "kg");

        // Unlisted behaviorParam values leave the count label empty.
        String applyColumn = "";
        if (weightRecord.getBehaviorParam() == 0){
            applyColumn = "日常活动";
        }else if (weightRecord.getBehaviorParam() == 1){
            applyColumn = "久坐人群";
        }else if (weightRecord.getBehaviorParam() == 2){
            applyColumn = "每周1-2次";
        }else if (weightRecord.getBehaviorParam() == 3){
            applyColumn = "每周3-4次";
        }else if (weightRecord.getBehaviorParam() == 4){
            applyColumn = "每周5-7次";
        }
        tvCountTarget.setText(applyColumn);

        tvTimeTarget.setText(weightRecord.getTargetCycle() + "周");
        // The list field now holds the server's list, and the adapter is handed the same instance.
        list = weightRecord.getWeights();
        adapter.setNewInstance(list);
    }

    @Override
    public void resultFaild(String s) {
        ToastUtil.showShortToast(this,s);
    }

    /**
     * A string success reloads the whole record so the new weight shows up in both the list and
     * the current-weight label.
     */
    @Override
    public void resultSuccess(String s) {
        ToastUtil.showShortToast(this,s);
        mPresenter.weightRecord();
    }




    /************************************************************************** 秤 start*************************************************************************/

    private BluetoothAdapter mBluetoothAdapter;
    //秤SDK
    private QNBleApi mQNBleApi;
    //扫描到的设备
    private QNBleDevice myDevice;
    /**
     * Profile passed to the scale SDK through createQNUser; initBlue fills it in before scanning
     * starts.
     */
    private User mUser = new User();

    /**
     * Set only when initBlue opens the scale dialog; every status and unsteady-weight update
     * writes here.
     */
    private TextView tv_test;//显示秤状态和重量

    /**
     * Measuring goes ahead only when the phone has an adapter and it is switched on; otherwise it
     * shows a toast and, if Bluetooth is off, asks the system to enable it.
     */
    private void initBlue(){
        //获取蓝牙设备 并开启
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtil.showShortToast(this, "你的手机不支持蓝牙");
        } else if (!mBluetoothAdapter.isEnabled()) {
            //蓝牙未开启
            ToastUtil.showShortToast(this, "请打开蓝牙");
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 555);
        }else {
            // Sex code 1 maps to "male" and any other value to "female"; the SDK user id is fixed
            // at "0".
            Date birthday = DateUtil.getDate(user.getUser().getBirthday());
            mUser.setBirthDay(birthday);
            mUser.setHeight(user.getUserBasic().getHeight());
            if (user.getUser().getSex() == 1){//男
                mUser.setGender("male");
            }else {//女
                mUser.setGender("female");
            }
            mUser.setUserId("0");
            // The status dialog must exist before initListener, because scan and connection
            // callbacks write into tv_test straight away.
            View view = DialogUtil.showCenter(R.layout.dialog_test, this , true);
            tv_test = view.findViewById(R.id.tv_test);
            tv_test.setText("初始化");
            DialogUtil.bottomDialogShow();
            initListener();
        }
    }

    //初始化秤
    private void initListener(){
        //初始化秤
        mQNBleApi = QNBleApi.getInstance(App.getContext());
        // Clearing the cached device lets the next scan connect again; onDeviceDiscover then
        // ignores every device after the first.
        myDevice = null;
        //初始化回调
        QNBleApi.getInstance(App.getContext()).setBleDeviceDiscoveryListener(new QNBleDeviceDiscoveryListener() {
            @Override
            public void onStartScan() {
                //开始扫描,UI上显示状态
                setBleStatus(111);
            }

            @Override
            public void onDeviceDiscover(QNBleDevice device) {
                //扫描到设备,缓存到成员变量,开始连接
                if (myDevice != null) {
                    return;
                }
                // Scanning stops before connecting, and only the first device found is used.
                stopScan();
                myDevice = device;
                initConnect();
            }

            @Override
            public void onScanFail(int errorCode) {
                //扫描失败
                ToastUtil.showShortToast(WeightRecordActivity.this, "扫描失败");
                // 222 is this activity's own scan-failure code; setBleStatus uses it to close the
                // dialog.
                setBleStatus(222);
            }

            @Override
            public void onStopScan() {}

            @Override
            public void onBroadcastDeviceDiscover(QNBleBroadcastDevice qnBleBroadcastDevice) {

            }

            @Override
            public void onKitchenDeviceDiscover(QNBleKitchenDevice qnBleKitchenDevice) {

            }
        });

        //开始扫描
        QNBleApi.getInstance(App.getContext()).startBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String s) {
                // Any result other than OK is shown as "code:message".
                if (code != CheckStatus.OK.getCode()){
                    ToastUtil.showShortToast(WeightRecordActivity.this, code + ":" + s);
                }
            }
        });

        //设置连接监听
        QNBleApi.getInstance(App.getContext()).setBleConnectionChangeListener(new QNBleConnectionChangeListener() {
            @Override
            public void onConnecting(QNBleDevice bleDevice) {
                setBleStatus(2);
            }

            @Override
            public void onConnected(QNBleDevice bleDevice) {
                setBleStatus(1);
                ToastUtil.showShortToast(App.getContext() ,"连接成功");
            }

            @Override
            public void onDisconnecting(QNBleDevice bleDevice) {
                setBleStatus(3);
            }

            @Override
            public void onDisconnected(QNBleDevice bleDevice) {
                setBleStatus(0);
            }

            @Override
            public void onServiceSearchComplete(QNBleDevice bleDevice) {

            }

            @Override
            public void onConnectError(QNBleDevice bleDevice, int errorCode) {
                setBleStatus(0);
            }
        });
        QNBleApi.getInstance(App.getContext()).setDataListener(new QNScaleDataListener() {
            @Override
            public void onGetUnsteadyWeight(QNBleDevice bleDevice, double unsteadyWeight) {
                tv_test.setText(unsteadyWeight+"");
            }

            @Override
            public void onGetScaleData(QNBleDevice bleDevice, QNScaleData scaleData) {
                // The item at index 1 of the measurement is submitted as the weight with today's
                // date, using the same path as manual entry.
                QNScaleItemData weight = scaleData.getItem(1);
                HashMap<String,Object> map = new HashMap<>();
                map.put("weight", weight.getValue());
                map.put("recordDate",DateUtil.getDate());
                mPresenter.addWeight(map);
            }

            @Override
            public void onScaleEventChange(QNBleDevice bleDevice, int event) {

            }

            // Scale states go straight to setBleStatus; state 9 shows completion and closes the
            // dialog.
            @Override
            public void onScaleStateChange(QNBleDevice qnBleDevice, int i) {
                setBleStatus(i);
            }

            @Override
            public void onGetElectric(QNBleDevice qnBleDevice, int i) {

            }

            @Override
            public void onGetStoredScale(QNBleDevice qnBleDevice, List<QNScaleStoreData> list) {

            }


        });
    }

    /**
     * Only 1, 2, 5, 6, 9, 111 and 222 change the text. Codes 9 and 222 also dismiss the dialog;
     * anything else is ignored.
     */
    private void setBleStatus(int state){
        switch (state){
        case 1:
            tv_test.setText("连接成功\n请上秤");
            break;
        case 2:
            tv_test.setText("正在连接");
            break;
        case 9:
            tv_test.setText("测量完成");
            DialogUtil.dialogDismiss();
            break;
        case 5:
            tv_test.setText("开始测量");
            break;
        case 6:
            tv_test.setText("正在测量\n体重");
            break;

        case 111:
            tv_test.setText("开始扫描\n体脂称");
            break;
        case 222:
            tv_test.setText("扫描失败");
            DialogUtil.dialogDismiss();
            break;
    }
    }

    //获取用户对象
    private QNUser createQNUser(){
        //用户体型
        UserShape userShape = UserShape.SHAPE_NONE;
        if (mUser.getChoseShape() == 0){
            userShape = UserShape.SHAPE_NONE;
        } else if (mUser.getChoseShape() == 1){
            userShape = UserShape.SHAPE_SLIM;
        }else if (mUser.getChoseShape() == 2){
            userShape = UserShape.SHAPE_NORMAL;
        }else if (mUser.getChoseShape() == 3){
            userShape = UserShape.SHAPE_STRONG;
        }else if (mUser.getChoseShape() == 4){
            userShape = UserShape.SHAPE_PLIM;
        }

        //设备用户目标
        UserGoal userGoal = UserGoal.GOAL_NONE;
        if (mUser.getChoseGoal() == 0){
            userGoal = UserGoal.GOAL_NONE;
        }else if (mUser.getChoseGoal() == 1){
            userGoal = UserGoal.GOAL_LOSE_FAT;
        }else if (mUser.getChoseGoal() == 2){
            userGoal = UserGoal.GOAL_STAY_HEALTH;
        }else if (mUser.getChoseGoal() == 3){
            userGoal = UserGoal.GOAL_GAIN_MUSCLE;
        }else if (mUser.getChoseGoal() == 4){
            userGoal = UserGoal.POWER_OFTEN_EXERCISE;
        }else if (mUser.getChoseGoal() == 5){
            userGoal = UserGoal.POWER_LITTLE_EXERCISE;
        }else if (mUser.getChoseGoal() == 6){
            userGoal = UserGoal.POWER_OFTEN_RUN;
        }

        // The user is built from mUser's stored fields; the callback only logs the result message.
        return mQNBleApi.buildUser(
                mUser.getUserId(),
                mUser.getHeight(),
                mUser.getGender(),
                mUser.getBirthDay(),
                mUser.getAthleteType(),
                userShape,
                userGoal,
                mUser.getClothesWeight(),
                new QNResultCallback() {
                    //创建用户信息回调
                    @Override
                    public void onResult(int code, String msg) {
                        Log.d("ConnectActivity", "创建用户信息返回:" + msg);
                    }
                }

        );
    }

    //连接体脂称
    private void initConnect(){
        // The SDK user is built right at connect time from the profile that initBlue filled in;
        // the callback shows the connected toast whatever code it gets.
        QNBleApi.getInstance(App.getContext()).connectDevice(myDevice, createQNUser(), new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                ToastUtil.showShortToast(App.getContext(), "连接成功");
            }
        });
    }

    /**
     * The stop result is ignored, and onStopScan does nothing either.
     */
    private void stopScan(){
        mQNBleApi.stopBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
            }
        });
    }

    /************************************************************************** 秤  end*************************************************************************/
}
