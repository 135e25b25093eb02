package com.cyrolio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.HomeCoachAdapter;
import com.cyrolio.Adapter.HomeRecommendAdapter;
import com.cyrolio.Adapter.HomeSportAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Sport;
import com.cyrolio.Model.SportList;
import com.cyrolio.Model.Works;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.Model.user.User;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.HomeView;
import com.cyrolio.activity.AllAllSearchActivity;
import com.cyrolio.activity.VideoPlayActivity;
import com.cyrolio.activity.address.PositionActivity;
import com.cyrolio.activity.goods.GoodsInfoActivity;
import com.cyrolio.activity.listener.homeListener;
import com.cyrolio.activity.sport.SportActivity;
import com.cyrolio.Event.BEvent;
import com.cyrolio.presenter.HomePresenter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements homeListener, AMapLocationListener, HomeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_recommend_home)
    RecyclerView rvRecommendHome;
    @BindView(R.id.ctv_home)
    CircleTextImageView ctvHome;
    @BindView(R.id.ib_msg_home)
    ImageButton ibMsgHome;
    private HomeRecommendAdapter recommendAdapter;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private IUnReadMessageObserver unReadObserver;
    public List<Works> worksList = new ArrayList<>();
    private int positions = 0;
    private int page = 1;
    private boolean isRefresh = false;
    List<SportList> lists = new ArrayList<>();
    private HomeSportAdapter sportAdapter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private HashMap<String, Object> map = new HashMap<>();
    private SharePreferenceUtil instance;
    private ChatInfo chatInfo;
    @BindView(R.id.item_badge)
    TextView item_badge;
    private View header;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;
    private String uid = "";

    @OnClick(R.id.et_search)
    public void etClick() {
        startActivity(AllAllSearchActivity.class);
    }

    @OnClick(R.id.tv_address)
    public void toAdd() {
        Intent intent = new Intent(mContext, PositionActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            map = (HashMap<String, Object>) data.getSerializableExtra("position");
            String locaName = map.get("cityName").toString().replace("市", "");
            tvAddress.setText(map.get("cityName").toString());
            mPresenter.getSport(Double.parseDouble(map.get("longititude").toString()), Double.parseDouble(map.get("latitude").toString()), locaName);
        }

    }


    @OnClick(R.id.ib_msg_home)
    public void toMsg() {

        if (!instance.getString("token").isEmpty()) {
            Map<String, Boolean> maps = new HashMap<>();
            maps.put(RongPushClient.ConversationType.PRIVATE.getName(), false);
            RongIM.getInstance().startConversationList(mContext, maps);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.ctv_home)
    public void toMine() {
        if (!instance.getString("token").isEmpty()) {
            startActivity(MineActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    private void check() {
        XXPermissions.with(getActivity())
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        initLoc();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        tvAddress.setText("定位");
                        ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
                    }
                });
    }

    @Override
    protected void initData() {
        instance = SharePreferenceUtil.getInstance();
        mPresenter.home_video_list_url(page);
        mPresenter.getSport(0.0, 0.0, "");

        srlHome.setOnRefreshListener(this);
        initRecycler();
        mPresenter.userInfo();
        check();
        etSearch.setHint("减肥达人");

    }

    @Override
    public void itemClick() {

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                tvAddress.setText(amapLocation.getCity().replace("市", ""));
                map.put("longititude", longitude);
                map.put("latitude", latitude);
                map.put("cityName", amapLocation.getCity().replace("市", ""));
                mPresenter.getSport(longitude, latitude, amapLocation.getCity().replace("市", ""));

                StringBuffer buffer = new StringBuffer();
                buffer.append(amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(App.getContext(),
                        "定位失败,请检查GPS是否开启", Toast.LENGTH_LONG).show();

            }

        }
    }

    @Override
    public void resultSuccess(WorksInfo info) {
        srlHome.setRefreshing(false);
        if (isRefresh) {
            worksList.clear();
            recommendAdapter.setList(worksList);
        }
        if (info.getRecords().size() > 0) {
            worksList.addAll(info.getRecords());
            recommendAdapter.setList(worksList);

        } else {
            recommendAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void resultSuccess(String data) {

    }

    @Override
    public void resultFaild(String error) {
        srlHome.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent messageEvent) {
        worksList.get(messageEvent.getType()).setLike(messageEvent.isLike());
        recommendAdapter.setList(worksList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("onDestroyView", "onDestroyView");
        EventBus.getDefault().unregister(this);
        if (unReadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
            unReadObserver = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void resultSuccess(HashMap<String, List<Sport>> map, List<String> keyset) {
        lists.clear();
        header.setVisibility(View.VISIBLE);
        for (int i = 0; i < keyset.size(); i++) {
            SportList s = new SportList();
            s.setKey(keyset.get(i));
            s.setList(map.get(keyset.get(i)));
            lists.add(s);
        }
        sportAdapter.setList(lists);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    private void connect() {
        SharePreferenceUtil sp = SharePreferenceUtil.getInstance();
        String userToken = sp.getString("imToken");
        if (userToken.isEmpty()) {
            return;
        }
        // 连接融云服务器
        RongIMClient.connect(userToken, new RongIMClient.ConnectCallback() {
            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userid, sp.getString("userName"), Uri.parse(sp.getString("url"))));
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                Log.e("onError", errorCode + "");
            }

            /**
             * 监听 {@link RongIMClient}的数据库是否打开状态
             */
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                status.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
        });

        //获取未读消息的监听器。
        if (unReadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        }
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver = left -> {
            if (item_badge != null) {
                if (left < 1)
                    item_badge.setVisibility(View.INVISIBLE);
                else if (left < 100) {
                    item_badge.setVisibility(View.VISIBLE);
                    item_badge.setText(" " + left + " ");
                } else {
                    item_badge.setVisibility(View.VISIBLE);
                    item_badge.setText("99");// 100及以上统一按照99来展示
                }
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void resultUser(User user) {
        Glide.with(this).load(user.getUser().getAvatar()).into(ctvHome);
        connect();
    }

    @Override
    public void resultChat(ChatInfo info, String uid) {
        chatInfo = info;
        UserInfo userInfo = new UserInfo(uid, info.getUserName(),
                Uri.parse(info.getUserPortrait()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    @Override
    public void nullSport(String cityName) {
        header.setVisibility(View.GONE);
        ToastUtil.showShortToast(mContext, "该城市没有场馆");
        View emptyView = View.inflate(mContext, R.layout.view_nodata, null);
        sportAdapter.setEmptyView(emptyView);
        sportAdapter.setList(new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        srlHome.setRefreshing(true);
        mPresenter.home_video_list_url(page);
        mPresenter.userInfo();
    }

    static class ViewHolder {
        @BindView(R.id.rv_coach_home)
        RecyclerView rvCoachHome;
        @BindView(R.id.rv_sport_home)
        RecyclerView rvSportHome;
        @BindView(R.id.tv_coach_more)
        TextView tvCoachMore;
        @BindView(R.id.tv_sport_more)
        TextView tvSportMore;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initRecycler() {
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvRecommendHome.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) rvRecommendHome.getItemAnimator()).setSupportsChangeAnimations(false);
        recommendAdapter = new HomeRecommendAdapter(worksList);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cv_recommend:
                        Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                        intent.putExtra("video", (Serializable) worksList);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        break;
                    case R.id.ib_islike:
                        if (instance.getString("token").isEmpty()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        positions = position;
                        int isLikes = 0;
                        if (worksList.get(position).isLike()) {
                            isLikes = 0;
                            worksList.get(position).setLike(false);
                        } else {
                            isLikes = 1;
                            worksList.get(position).setLike(true);
                        }
                        mPresenter.likeWorks(worksList.get(position).getId(), isLikes);
                        recommendAdapter.setList(worksList);


                        break;

                }
            }
        });

        header = View.inflate(mContext, R.layout.header_home, null);
        ViewHolder viewHolder = new ViewHolder(header);
        viewHolder.tvSportMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SportActivity.class);
                intent.putExtra("position", map);
                startActivity(intent);
            }
        });
        viewHolder.rvCoachHome.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ((DefaultItemAnimator) viewHolder.rvCoachHome.getItemAnimator()).setSupportsChangeAnimations(false);
        HomeCoachAdapter coachAdapter = new HomeCoachAdapter(new ArrayList<>());
        viewHolder.rvCoachHome.setAdapter(coachAdapter);

        viewHolder.rvSportHome.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ((DefaultItemAnimator) viewHolder.rvSportHome.getItemAnimator()).setSupportsChangeAnimations(false);
        sportAdapter = new HomeSportAdapter(lists);
        viewHolder.rvSportHome.setAdapter(sportAdapter);
        coachAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(GoodsInfoActivity.class);
            }
        });
        sportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        recommendAdapter.addHeaderView(header);
        rvRecommendHome.setAdapter(recommendAdapter);
        recommendAdapter.getLoadMoreModule();
        recommendAdapter.getLoadMoreModule().setEnableLoadMore(false);
        recommendAdapter.getLoadMoreModule().setAutoLoadMore(true);
        recommendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recommendAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        recommendAdapter.getLoadMoreModule().setPreLoadNumber(1);
        recommendAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                isRefresh = false;
                page++;
                mPresenter.home_video_list_url(page);
            }
        });
        View footView = View.inflate(mContext, R.layout.home_footer, null);
        recommendAdapter.addFooterView(footView);
        View footerView = View.inflate(mContext, R.layout.view_nodata, null);
        recommendAdapter.setEmptyView(footerView);
    }


    public void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(App.getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setNeedAddress(true);//是否返回逆地理地址信息
        mLocationOption.setOnceLocation(true);//是否单次定位
        mLocationOption.setWifiActiveScan(true);//是否主动刷新WiFi
        mLocationOption.setMockEnable(false);//不允许模拟位置
        mLocationOption.setInterval(2000);//设置定位间隔为2秒
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

}
