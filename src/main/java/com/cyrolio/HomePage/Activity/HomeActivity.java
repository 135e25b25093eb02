package com.cyrolio.HomePage.Activity;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.CustomView.NoScrollViewPager;
import com.cyrolio.HomePage.Fragment.HomeTypeFragment;
import com.cyrolio.HomePage.Fragment.MsgFragment;
import com.cyrolio.Mine.Fragment.MineFragment;
import com.cyrolio.Practice.Fragment.PracticeFragment;
import com.cyrolio.R;
import com.cyrolio.Release.ReleaseActivity;
import com.cyrolio.Rong.RongModel;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.leaf.library.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description : 主页
 */
public class HomeActivity extends BaseActivity implements BaseView {

    @BindView(R.id.ib_mine)
    ImageButton ibMine;
    @BindView(R.id.vp_main)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_find)
    LinearLayout llFind;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ib_find)
    ImageButton ibFind;
    @BindView(R.id.ib_home)
    ImageButton ibHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    private List<Fragment> fragments;
    private long mExitTime;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ib_msg)
    ImageButton ibMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_has)
    ImageView ivHas;//是否有未读消息的标记
    private IUnReadMessageObserver unReadObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (unReadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void initData() {
        Uri uriData = getIntent().getData();
        if (null != uriData) {
            Log.e("uridata", uriData.toString());
        }
        fragments = new ArrayList<>();
        HomeTypeFragment homeFragment = new HomeTypeFragment();
        fragments.add(homeFragment);
        PracticeFragment practiceFragment = new PracticeFragment();
        fragments.add(practiceFragment);
        MsgFragment statisticsFragment = new MsgFragment();
        fragments.add(statisticsFragment);
        MineFragment mineFragment = new MineFragment();
        fragments.add(mineFragment);
        FragmentManager manager = getSupportFragmentManager();

        viewPager.setAdapter(new ViewPagerAdapter(manager));
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(4);

        connect();
    }

    @OnClick({R.id.ll_home, R.id.ll_find, R.id.ll_mine, R.id.ll_msg,R.id.ib_add})
    public void setCurrent(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                ibFind.setImageResource(R.mipmap.icon_appointment_gray);
                ibHome.setImageResource(R.mipmap.icon_home);
                ibMsg.setImageResource(R.mipmap.icon_msg_gray);
                ibMine.setImageResource(R.mipmap.icon_mine_gray);
                tvHome.setTextColor(getResources().getColor(R.color.black));
                tvFind.setTextColor(getResources().getColor(R.color.tab_gray));
                tvMine.setTextColor(getResources().getColor(R.color.tab_gray));
                tvMsg.setTextColor(getResources().getColor(R.color.tab_gray));
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_find:
                ibFind.setImageResource(R.mipmap.icon_appointment);
                ibHome.setImageResource(R.mipmap.icon_home_gray);
                ibMsg.setImageResource(R.mipmap.icon_msg_gray);
                ibMine.setImageResource(R.mipmap.icon_mine_gray);
                tvHome.setTextColor(getResources().getColor(R.color.tab_gray));
                tvFind.setTextColor(getResources().getColor(R.color.black));
                tvMine.setTextColor(getResources().getColor(R.color.tab_gray));
                tvMsg.setTextColor(getResources().getColor(R.color.tab_gray));
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_msg:
                ibFind.setImageResource(R.mipmap.icon_appointment_gray);
                ibHome.setImageResource(R.mipmap.icon_home_gray);
                ibMsg.setImageResource(R.mipmap.icon_msg);
                ibMine.setImageResource(R.mipmap.icon_mine_gray);
                tvHome.setTextColor(getResources().getColor(R.color.tab_gray));
                tvFind.setTextColor(getResources().getColor(R.color.tab_gray));
                tvMine.setTextColor(getResources().getColor(R.color.tab_gray));
                tvMsg.setTextColor(getResources().getColor(R.color.black));
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_mine:
                ibFind.setImageResource(R.mipmap.icon_appointment_gray);
                ibHome.setImageResource(R.mipmap.icon_home_gray);
                ibMsg.setImageResource(R.mipmap.icon_msg_gray);
                ibMine.setImageResource(R.mipmap.icon_mine);
                tvHome.setTextColor(getResources().getColor(R.color.tab_gray));
                tvFind.setTextColor(getResources().getColor(R.color.tab_gray));
                tvMine.setTextColor(getResources().getColor(R.color.black));
                tvMsg.setTextColor(getResources().getColor(R.color.tab_gray));
                viewPager.setCurrentItem(3);
                break;
            case R.id.ib_add:
                startActivity(ReleaseActivity.class);
                break;
            default:
                break;
        }
    }

    public void viewClick() {
        XXPermissions.with(this)
                .constantRequest()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        setUserInfo();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ToastUtil.showShortToast(App.getContext(),"定位需获取位置权限");
                    }
                });
    }

    private Uri getMipmapToUri(int mipmapId) {
        Resources resources = getResources();
        String packageName  = resources.getResourcePackageName(mipmapId);
        String typeName = resources.getResourceTypeName(mipmapId);
        String entyName = resources.getResourceEntryName(mipmapId);
        Uri uri = Uri.parse("android.resource://" + packageName +"/" +typeName+"/"+entyName);
        Log.e("uri",uri.toString());
        return uri;
    }

    private void setUserInfo() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                UserInfo userInfo = null;
                // userId 8 互动  9 订单  10 系统，其余向服务端查询
                switch (userId) {
                    case "8":    // 互动
                        userInfo =new UserInfo("8", "互动消息", getMipmapToUri(R.mipmap.icon_msg_dynamic));
                        RongUserInfoManager.getInstance().setUserInfo(userInfo);
                        break;
                    case "9":    // 订单
                        userInfo =new UserInfo("9", "订单消息", getMipmapToUri(R.mipmap.icon_msg_order));
                        RongUserInfoManager.getInstance().setUserInfo(userInfo);
                        break;
                    case "10":    // 系统
                        userInfo = new UserInfo("10", "系统消息", getMipmapToUri(R.mipmap.icon_msg_system_cyrolio)) ;
                        RongUserInfoManager.getInstance().setUserInfo(userInfo);
                        break;
                    default:
                        Map<String,String> params = new HashMap<>();
                        params.put("userId",userId);
                        mPresenter.chat_user_info(params,userId);
                        break;
                }
                return userInfo;
            }
        }, true);

        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                return b;
            }
        });

        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver = count -> {
            if (count<1){
                ivHas.setVisibility(View.INVISIBLE);
            } else{
                ivHas.setVisibility(View.VISIBLE);
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void chatUser(RongModel data, String targetId) {
        UserInfo userInfo = new UserInfo(targetId, data.getUserName(), Uri.parse(data.getUserPortrait()));
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    //视频播放器优先处理返回键
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void connect() {
        String token = MmkvUtils.getStringValue("imToken");
        if (token.isEmpty()) {
            return;
        }
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String userId) {
                MmkvUtils.setStringValue("userId", userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                Log.e("onError", errorCode.toString());
                //连接失败
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                //消息数据库打开
                databaseOpenStatus.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
        });
        viewClick();
        UserInfo userInfo =new UserInfo("8", "互动消息", getMipmapToUri(R.mipmap.icon_msg_dynamic));
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        UserInfo userInfo_order =new UserInfo("9", "订单消息", getMipmapToUri(R.mipmap.icon_msg_order));
        RongUserInfoManager.getInstance().setUserInfo(userInfo_order);
        UserInfo userInfo_system = new UserInfo("10", "系统消息", getMipmapToUri(R.mipmap.icon_msg_system_cyrolio)) ;
        RongUserInfoManager.getInstance().setUserInfo(userInfo_system);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> views = fragments;

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return views.get(position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // 刷新数据时让页面重新创建
            return POSITION_NONE;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            //正常情况下，mExitTime初始值为0，当他们点击返回键时，
            // mExitTime和当前时间肯定相差了两秒钟（很短暂的时间），
            // 满足完退出条件，那么显示一行文字。并把mExitTime赋值为当前时间
            Toast.makeText(App.getContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u549a\u5472\u549a\u5472", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            //两次按键相差不到两秒钟，退出
            finish();
            System.exit(0);
        }
    }
}
