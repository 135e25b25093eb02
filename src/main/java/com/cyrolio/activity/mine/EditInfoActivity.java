/*
 * Shows and edits a user's profile and takes a body-scale measurement over Bluetooth. initData
 * fills the views from the serialized user passed in the launching intent. Row clicks open a
 * dialog, picker or child screen, and each confirmed change is added to a shared map and sent
 * through the presenter's editUser, with results shown as toasts. The scan button runs initBlue,
 * which checks the adapter, copies the current height, sex and birthday into mUser, shows a status
 * dialog and calls initListener. initListener scans, connects to the first scale found, updates
 * the dialog through setBleStatus and opens a body-data screen for each complete reading, while
 * onDestroy stops scanning, disconnects and clears the SDK listeners.
 */
package com.cyrolio.activity.mine;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.BodyData;
import com.cyrolio.Model.User;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ImageSlelectUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.EditInfoView;
import com.cyrolio.presenter.EditInfoPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.yolanda.health.qnblesdk.out.QNScaleStoreData;
import com.yolanda.health.qnblesdk.out.QNUser;
import com.zkk.view.rulerview.RulerView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements EditInfoView so the presenter returned by createPresenter can report edit results
 * back through resultSuccess, resultFaild and resultBind.
 */
public class EditInfoActivity extends BaseActivity<EditInfoPresenter> implements EditInfoView {
    @BindView(R.id.civ_edit)
    CircleTextImageView civEdit;
    @BindView(R.id.tv_number_edit)
    TextView tvNumberEdit;
    @BindView(R.id.tv_name_edit)
    TextView tvNameEdit;
    @BindView(R.id.tv_sex_edit)
    TextView tvSexEdit;
    @BindView(R.id.tv_birthday_edit)
    TextView tvbirthday;
    @BindView(R.id.tv_height_edit)
    TextView tvHeightEdit;
    @BindView(R.id.tv_weight_list)
    TextView tvWeightList;
    @BindView(R.id.btn_bind_edit)
    Button btnBindEdit;
    @BindView(R.id.cl_tx_edit)
    ConstraintLayout clTxEdit;
    @BindView(R.id.rl_name_edit)
    RelativeLayout rlNameEdit;
    @BindView(R.id.rl_sex_edit)
    RelativeLayout rlSexEdit;
    @BindView(R.id.rl_birthday_edit)
    RelativeLayout rlWeightEdit;
    @BindView(R.id.rl_height_edit)
    RelativeLayout rlHeightEdit;
    @BindView(R.id.rl_weight_list)
    RelativeLayout rlWeightList;
    @BindView(R.id.rl_number_edit)
    RelativeLayout rlNumberEdit;
    @BindView(R.id.btn_bind)
    Button btnBind;
    /**
     * Current sex code: 1 selects the male label and any other value the female label. It is
     * copied from the profile in initData, changed by the sex dialog and read by initBlue.
     */
    private int sex;
    /**
     * Birthday picked on this screen as yyyy-MM-dd. It stays empty until the picker is used, and
     * while empty, initBlue falls back to the profile's stored birthday.
     */
    private String birthday = "";
    /**
     * Profile received under the intent key "user". Edits here only read it and never change its
     * fields, and it is passed on to the weight-record and body-data screens.
     */
    private com.cyrolio.Model.user.User user;
    /**
     * Pending changes for editUser. Entries are never removed, so each call resends every field
     * edited so far on this screen; for example, after a sex edit and then a height edit, the
     * second call carries both sex and height.
     */
    private HashMap map = new HashMap();
    /**
     * 电子秤
     */
    private QNBleDevice myDevice;
    /**
     * Status label inside the scale dialog. It is assigned in initBlue and written by
     * setBleStatus, which needs it set first.
     */
    private TextView tv_test;
    /**
     * SDK handle assigned in initListener and used by createQNUser and onDestroy. It stays null
     * until a scan has been started, and onDestroy skips its cleanup in that case.
     */
    private QNBleApi mQNBleApi;
    /**
     * Scale-side profile filled in initBlue and turned into an SDK user by createQNUser; it is a
     * different class from the profile held in user.
     */
    private User mUser = new User();

    @OnClick({R.id.civ_edit})
    public void civClick() {
        //相册
        ImageSlelectUtil.ToGallery(this, 1, 1, null, true);
    }

    /**
     * Name and weight-list rows open child screens whose results arrive in onActivityResult, while
     * the sex, birthday and height rows save straight through the presenter once confirmed.
     */
    @OnClick({R.id.rl_name_edit, R.id.rl_sex_edit, R.id.rl_birthday_edit, R.id.rl_height_edit, R.id.rl_weight_list})
    public void rlClick(RelativeLayout view) {
        switch (view.getId()) {
            case R.id.rl_name_edit:
                Intent intent_result_name = new Intent(this, EditNameActivity.class);
                intent_result_name.putExtra("name", user.getUser().getNickname());
                // Request code 666 has no case of its own in onActivityResult, so its result
                // reaches the default branch, which writes the returned text into the name view.
                startActivityForResult(intent_result_name, 666);
                break;
            case R.id.rl_sex_edit:
                //性别
                View getView = DialogUtil.show(R.layout.dialog_sex, this);
                RadioGroup rg_sex = getView.findViewById(R.id.rg_sex_dialog);
                RadioButton man_dialog = getView.findViewById(R.id.man_dialog);
                RadioButton women_dialog = getView.findViewById(R.id.women_dialog);
                // Pre-checks the button matching the current sex; any value other than 1 checks
                // the female button.
                if (sex == 1) {
                    man_dialog.setChecked(true);
                } else {
                    women_dialog.setChecked(true);
                }
                rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // The sex field changes on every check, before the confirm button is
                        // pressed.
                        if (i == man_dialog.getId()) {
                            sex = 1;
                        } else {
                            sex = 2;
                        }
                    }
                });
                Button btn_sex = getView.findViewById(R.id.btn_sex);
                btn_sex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSexEdit.setText(sex == 1 ? "男" : "女");
                        // Only the confirm button adds sex to the map and calls editUser.
                        map.put("sex", sex);
                        mPresenter.editUser(map);
                        DialogUtil.dialogDismiss();
                    }
                });

                DialogUtil.bottomDialogShow();
                break;
            case R.id.rl_birthday_edit:
                //生日
                Calendar mycalendar = Calendar.getInstance();
                // Opens the picker at the stored profile birthday as parsed by DateUtil.getDate.
                mycalendar.setTime(DateUtil.getDate(user.getUser().getBirthday()));
                Calendar startDate = Calendar.getInstance();
                startDate.set(1990, 0, 1);

                TimePickerView show = new TimePickerBuilder(this,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View view) {
                                // The date is kept both in the view and in the birthday field, so
                                // a later scale scan uses it; for example, a pick of 5 March 1992
                                // becomes "1992-03-05".
                                birthday = DateUtil.dateToString(date, "yyyy-MM-dd");
                                tvbirthday.setText(birthday);
                                map.put("birthday", birthday);
                                mPresenter.editUser(map);
                            }
                        }
                ).setSubmitColor(getColor(R.color.main_color)).setCancelColor(getColor(R.color.main_color)).setDate(mycalendar).build();
                show.show();
                break;
            case R.id.rl_height_edit:
                //身高
                View height = DialogUtil.show(R.layout.dialog_height, this);
                RulerView rulerView = height.findViewById(R.id.ruler_height);
                TextView tv_height = height.findViewById(R.id.tv_info_height);
                rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
                    @Override
                    public void onValueChange(float num) {
                        // Mirrors the ruler value into the label, and the confirm handler later
                        // reads the value back from this label text.
                        tv_height.setText("" + num);
                    }
                });
                Button btn_height = height.findViewById(R.id.btn_height);
                btn_height.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvHeightEdit.setText(tv_height.getText().toString());
                        // The label holds the float's string form, such as "172.0", which parses
                        // back to 172.0 for the map and later for initBlue's rounding.
                        map.put("height", Double.parseDouble(tv_height.getText().toString()));
                        mPresenter.editUser(map);
                        DialogUtil.dialogDismiss();
                    }
                });
                // The label and ruler are set after the listeners are attached. The ruler spans 80
                // to 250 in steps of 1 and starts at the stored height.
                tv_height.setText("" + user.getUserBasic().getHeight());
                rulerView.setValue(user.getUserBasic().getHeight(), 80.0f, 250.0f, 1.0f);

                DialogUtil.bottomDialogShow();
                break;
            case R.id.rl_weight_list:
                Intent intent = new Intent(this, WeightRecordActivity.class);
                // The weight-record screen's returned "result" text is handled under request code
                // 777 in onActivityResult.
                intent.putExtra("user", user);
                startActivityForResult(intent, 777);
                break;
        }
    }

    /**
     * 扫描体重
     *
     * @param view
     */
    @OnClick({R.id.btn_bind_edit, R.id.btn_bind})
    public void btnClick(Button view) {
        if (view.getId() == R.id.btn_bind_edit) {
            initBlue();
        }
    }

    @Override
    protected EditInfoPresenter createPresenter() {
        return new EditInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }


    @Override
    protected void initData() {
        Intent i = getIntent();
        // The launching screen must pass a serialized profile under "user"; it is dereferenced at
        // once with no fallback.
        user = (com.cyrolio.Model.user.User) i.getSerializableExtra("user");
        // Sex is copied into a field because the sex dialog changes it and initBlue reads it
        // later.
        sex = user.getUser().getSex();

        TitleView titleView = new TitleView(this);
        titleView.textView.setText("个人资料");
        tvNumberEdit.setText(user.getUser().getCyrolioNo() + "");
        tvNameEdit.setText(user.getUser().getNickname());
        if (sex == 1) {
            tvSexEdit.setText("男");
        } else {
            tvSexEdit.setText("女");
        }
        tvbirthday.setText(user.getUser().getBirthday());
        tvHeightEdit.setText(user.getUserBasic().getHeight() + "");
        tvWeightList.setText("" + user.getUserBasic().getLatestWeight());
        // Loads the avatar through Glide into the circular view.
        Glide.with(this).load(user.getUser().getAvatar()).into(civEdit);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when the child screen returned OK; otherwise only the
        // request-code-1 case below reacts.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    String mPath = "";
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // If several items come back, the last one's path wins, and a cropped item
                    // uses its crop path instead of its real path.
                    for (LocalMedia media : selectList) {
                        mPath = media.isCut() ? media.getCutPath() : media.getRealPath();
                    }
                    // The chosen image is shown at once and then handed to the presenter's
                    // userAvatar.
                    Glide.with(this).load(mPath).into(civEdit);
                    Log.e("path", mPath);
                    mPresenter.userAvatar(mPath);
                    break;
                case 777:
                    String result_w = data.getStringExtra("result");
                    tvWeightList.setText(result_w);
                    break;
                // Catches request code 666 from the name editor and any other unlisted code,
                // reading a "result" string from the returned intent.
                default:
                    String result = data.getStringExtra("result");
                    tvNameEdit.setText(result);
                    break;
                // Nothing happens after the enable-Bluetooth request returns, so the scan starts
                // only when the scan button is pressed again.
                case 555:
                    //蓝牙
                    break;
            }

        } else {
            //1 为蓝牙权限
            if (requestCode == 1) {
                ToastUtil.showShortToast(App.getContext(), "连接电子秤需要蓝牙权限，请手动开启");
            }
        }
    }


    //修改个人资料
    @Override
    public void resultSuccess(String result) {
        // Success and failure messages from the presenter are both shown as short toasts with the
        // given text.
        ToastUtil.showShortToast(this, result);
    }

    @Override
    public void resultFaild(String result) {
        ToastUtil.showShortToast(this, result);
    }

    /**
     * The bind result from the presenter is ignored on this screen.
     */
    @Override
    public void resultBind(String result) {

    }

    @Override
    protected void onDestroy() {
        // Stopping discovery, disconnecting the chosen scale and clearing all three listeners
        // keeps later SDK callbacks from reaching this activity's views.
        if (mQNBleApi != null) {
            QNResultCallback noop = new QNResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                }
            };
            mQNBleApi.stopBleDeviceDiscovery(noop);
            if (myDevice != null) {
                mQNBleApi.disconnectDevice(myDevice, noop);
            }
            mQNBleApi.setBleDeviceDiscoveryListener(null);
            mQNBleApi.setBleConnectionChangeListener(null);
            mQNBleApi.setDataListener(null);
        }
        // super.onDestroy runs last, after the SDK listeners have been cleared.
        super.onDestroy();
    }


    private BluetoothAdapter mBluetoothAdapter;


    /*
     * 初始化蓝牙
     * */
    private void initBlue() {
        // A null default adapter means the phone has no Bluetooth, so nothing else runs.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtil.showShortToast(this, "你的手机不支持蓝牙");
        } else {

            //如果没打开蓝牙，就开启蓝牙
            if (!mBluetoothAdapter.isEnabled()) {
                ToastUtil.showShortToast(this, "请打开蓝牙");
                // Asks the system to turn Bluetooth on under request code 555; no scan starts in
                // this branch.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 555);
            } else {
                // mUser must be filled before initListener, because createQNUser reads it when a
                // device is found. Height, sex and birthday come from this screen's current values,
                // and sex 1 maps to "male" while any other value maps to "female".
                Date date = DateUtil.getDate(birthday.isEmpty() ? user.getUser().getBirthday() : birthday);
                mUser.setBirthDay(date);
                // Height comes from the on-screen label, rounded to a whole number; for example,
                // "172.6" becomes 173 and "172.0" becomes 172.
                mUser.setHeight((int) Math.round(Double.parseDouble(tvHeightEdit.getText().toString())));
                if (sex == 1) {
                    mUser.setGender("male");
                } else {
                    mUser.setGender("female");
                }
                mUser.setUserId("0");

                // The status dialog must exist before initListener runs, because scan and
                // connection callbacks write into tv_test through setBleStatus.
                View test_view = DialogUtil.showCenter(R.layout.dialog_test, this, false);
                tv_test = test_view.findViewById(R.id.tv_test);
                tv_test.setText("初始化");
                DialogUtil.bottomDialogShow();

                // Clearing the chosen scale lets the discovery listener accept the first scale
                // found in this new scan.
                myDevice = null;
                initListener();
            }
        }
    }

    /**
     * Shows a toast when the adapter turns on or off and ignores other actions and states. A
     * missing state extra reads as 0, which matches neither case.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            Toast.makeText(context, "蓝牙已开启", Toast.LENGTH_SHORT).show();
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            Toast.makeText(context, "蓝牙已关闭", Toast.LENGTH_SHORT).show();
                            break;

                    }
                    break;

            }
        }
    };

    /**
     * 建立连接-创建用户数据
     */
    private QNUser createQNUser() {

        // Shape and goal codes held in mUser map to SDK enums, and any code outside the listed
        // ones falls back to the none value. initBlue sets none of shape, goal, athlete type or
        // clothes weight, so those come from whatever mUser already holds.
        UserShape userShape;
        switch (mUser.getChoseShape()) {
            case 0:
                userShape = UserShape.SHAPE_NONE;
                break;
            case 1:
                userShape = UserShape.SHAPE_SLIM;
                break;
            case 2:
                userShape = UserShape.SHAPE_NORMAL;
                break;
            case 3:
                userShape = UserShape.SHAPE_STRONG;
                break;
            case 4:
                userShape = UserShape.SHAPE_PLIM;
                break;
            default:
                userShape = UserShape.SHAPE_NONE;
                break;
        }
        UserGoal userGoal;
        switch (mUser.getChoseGoal()) {
            case 0:
                userGoal = UserGoal.GOAL_NONE;
                break;
            case 1:
                userGoal = UserGoal.GOAL_LOSE_FAT;
                break;
            case 2:
                userGoal = UserGoal.GOAL_STAY_HEALTH;
                break;
            case 3:
                userGoal = UserGoal.GOAL_GAIN_MUSCLE;
                break;
            case 4:
                userGoal = UserGoal.POWER_OFTEN_EXERCISE;
                break;
            case 5:
                userGoal = UserGoal.POWER_LITTLE_EXERCISE;
                break;
            case 6:
                userGoal = UserGoal.POWER_OFTEN_RUN;
                break;
            default:
                userGoal = UserGoal.GOAL_NONE;
                break;
        }


        // mQNBleApi is already set here, because this runs only from initConnect after
        // initListener assigned it; the callback only logs the outcome.
        return mQNBleApi.buildUser(mUser.getUserId(),
                mUser.getHeight(),
                mUser.getGender(),
                mUser.getBirthDay(),
                mUser.getAthleteType(),
                userShape,
                userGoal,
                mUser.getClothesWeight(),
                new QNResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        Log.d("ConnectActivity", "创建用户信息返回:" + msg);
                    }
                });
    }

    private void initConnect() {
        // Connects to the scale picked in onDeviceDiscover with a freshly built user, and a non-OK
        // result is shown as code:message.
        QNBleApi.getInstance(App.getContext()).connectDevice(myDevice, createQNUser(), new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code == CheckStatus.OK.getCode()) {
                    ToastUtil.showShortToast(App.getContext(), "连接成功");
                } else {
                    ToastUtil.showShortToast(App.getContext(), code + ":" + msg);
                }
            }
        });
    }

    /**
     * 扫描监听-决定弹窗哦
     */
    private void initListener() {
        // Stored in a field so that onDestroy and createQNUser can reach the SDK handle.
        mQNBleApi = QNBleApi.getInstance(App.getContext());

        // The discovery listener is installed before the scan is started.
        QNBleApi.getInstance(App.getContext()).setBleDeviceDiscoveryListener(new QNBleDeviceDiscoveryListener() {
            @Override
            public void onDeviceDiscover(QNBleDevice device) {
                // The first discovered scale is used; scanning stops before connecting to it.
                if (myDevice != null) {
                    return;
                }
                myDevice = device;
                mQNBleApi.stopBleDeviceDiscovery(new QNResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                    }
                });
                initConnect();
            }

            @Override
            public void onStartScan() {
                // 111 and 222 are local codes used only for scanning, distinct from the other
                // values setBleStatus handles.
                setBleStatus(111);
            }

            @Override
            public void onStopScan() {
                Log.e("onStopScan", "onStopScan");
            }

            @Override
            public void onScanFail(int errorCode) {
                ToastUtil.showShortToast(EditInfoActivity.this, "扫描失败");
                // A failed scan also closes the status dialog through setBleStatus.
                setBleStatus(222);
            }

            @Override
            public void onBroadcastDeviceDiscover(QNBleBroadcastDevice broadcastDevice) {

            }

            @Override
            public void onKitchenDeviceDiscover(QNBleKitchenDevice device) {

            }
        });
        QNBleApi.getInstance(App.getContext()).startBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                // Only a failed start is reported to the user.
                if (code != CheckStatus.OK.getCode()) {
                    ToastUtil.showShortToast(EditInfoActivity.this, code + ":" + msg);
                }
            }
        });

        QNBleApi.getInstance(App.getContext()).setBleConnectionChangeListener(new QNBleConnectionChangeListener() {
            @Override
            public void onConnecting(QNBleDevice device) {
                // Connection states reuse setBleStatus: 2 and 1 show the connecting and connected
                // texts, while 3 and 0 have no case there and leave the dialog text unchanged.
                setBleStatus(2);
            }

            @Override
            public void onConnected(QNBleDevice device) {
                setBleStatus(1);
                ToastUtil.showShortToast(App.getContext(), "连接成功");
            }

            @Override
            public void onDisconnecting(QNBleDevice device) {
                setBleStatus(3);
            }

            @Override
            public void onDisconnected(QNBleDevice device) {
                setBleStatus(0);
            }

            @Override
            public void onConnectError(QNBleDevice device, int errorCode) {
                setBleStatus(0);
            }

            @Override
            public void onServiceSearchComplete(QNBleDevice device) {

            }
        });

        QNBleApi.getInstance(App.getContext()).setDataListener(new QNScaleDataListener() {
            @Override
            public void onGetUnsteadyWeight(QNBleDevice bleDevice, double weight) {
                // Each unsteady reading overwrites the latest-weight row on this screen.
                tvWeightList.setText(weight + "");
            }

            @Override
            public void onGetScaleData(QNBleDevice device, QNScaleData scaleData) {
                // Copies the SDK's numbered result items into BodyData, one index per field as the
                // setters show, then opens the body-data screen with the profile; each complete
                // reading starts a new screen.
                BodyData bodyData = new BodyData();
                bodyData.setBmr(scaleData.getItem(9).getValue());//基础代谢
                bodyData.setBmi(scaleData.getItem(2).getValue());
                bodyData.setProtein(scaleData.getItem(11).getValue());//蛋白质
                bodyData.setMuscleMass(scaleData.getItem(13).getValue());//肌肉质量
                bodyData.setSubcutaneousFat(scaleData.getItem(4).getValue());
                bodyData.setBodyFatRate(scaleData.getItem(3).getValue());
                bodyData.setVisceralFat(scaleData.getItem(5).getValue());
                bodyData.setBodyType(scaleData.getItem(10).getValue());
                bodyData.setBodyWaterRate(scaleData.getItem(6).getValue());
                bodyData.setBoneMass(scaleData.getItem(8).getValue());
                bodyData.setHealthScore(scaleData.getItem(15).getValue());
                bodyData.setHeartRate(scaleData.getItem(16).getValue());
                bodyData.setLastWeight(scaleData.getItem(1).getValue());
                bodyData.setLeanBodyWeight(scaleData.getItem(12).getValue());//去脂体重
                bodyData.setMuscleRate(scaleData.getItem(7).getValue());
                bodyData.setMetabolicAge(scaleData.getItem(14).getValue());
                // The measure time is passed in its toString form, not in a fixed date format.
                bodyData.setExamTime(scaleData.getMeasureTime().toString());
                Intent intent_bodyData = new Intent(EditInfoActivity.this, BodyDataActivity.class);
                intent_bodyData.putExtra("bodyData", bodyData);
                intent_bodyData.putExtra("user", user);
                EditInfoActivity.this.startActivity(intent_bodyData);
            }

            @Override
            public void onScaleStateChange(QNBleDevice device, int status_boot) {
                // Scale states share setBleStatus with the local scan codes, and values without a
                // case leave the text as it is.
                setBleStatus(status_boot);
            }

            @Override
            public void onGetElectric(QNBleDevice bleDevice, int electric) {
            }

            @Override
            public void onGetStoredScale(QNBleDevice qnBleDevice, List<QNScaleStoreData> storedDatas) {

            }

            @Override
            public void onScaleEventChange(QNBleDevice device, int event) {
            }
        });

    }


    /**
     * Turns a status code into dialog text, so tv_test must already be set by initBlue. Only 0x09,
     * the measurement-finished text, and 222, the scan-failure text, close the dialog, so a
     * disconnect leaves it open with its last text.
     */
    private void setBleStatus(int status_boot) {
        switch (status_boot) {
            case 0x02:
                tv_test.setText("正在连接");
                break;
            case 0x01:
                tv_test.setText("连接成功\n请上称");
                break;
            case 0x05:
                tv_test.setText("开始测量");
                break;
            case 0x06:
                tv_test.setText("正在测量\n体重");
                break;
            case 0x07:
                tv_test.setText("正在测量\n生物阻抗");
                break;
            case 0x08:
                tv_test.setText("正在测量\n测量心率");
                break;
            case 0x09:
                tv_test.setText("测量完成");
                DialogUtil.dialogDismiss();
                break;
            case 111:
                tv_test.setText("开始扫描\n体脂称");
                break;
            case 222:
                //扫描失败
                tv_test.setText("扫描失败");
                DialogUtil.dialogDismiss();
                break;
        }
    }
}
