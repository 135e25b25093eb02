/*
 * Venue detail screen: it reads the venue id and distance from the launching Intent, asks
 * SportPresenter for the venue, and fills the header, the facility grid, the photo strip and the
 * comment list when resultSuccess(SportInfo) comes back. Posting a comment goes through the
 * keyboard's Done action to commitComment; resultSuccess(String) then clears the input and fetches
 * the venue again so the list and count refresh. myinfo, phone and medias stay null or empty until
 * the first fetch returns, so the map, call and photo-preview handlers depend on that fetch having
 * finished. Tapping the address lists the installed map apps in a bottom dialog and starts
 * navigation to the venue's coordinates.
 */
package com.cyrolio.activity.sport;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.SportCommentAdapter;
import com.cyrolio.Adapter.SportImgAdapter;
import com.cyrolio.Adapter.TypesAdapter;
import com.cyrolio.Adapter.ZanAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.BindShopActivity;
import com.cyrolio.LoginActivity;
import com.cyrolio.Model.Comments;
import com.cyrolio.Model.Images;
import com.cyrolio.Model.SportInfo;
import com.cyrolio.Model.SportMore;
import com.cyrolio.Model.SportType;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.GlideRoundTransform;
import com.cyrolio.Utils.MapUtils;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.SportView;
import com.cyrolio.presenter.SportPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * Description：场馆详情页面
 */

public class SportInfoActivity extends BaseActivity<SportPresenter> implements SportView {

    @BindView(R.id.rv_sport_info)
    RecyclerView rvSportInfo;
    @BindView(R.id.rv_sport_comment)
    RecyclerView rvSportComment;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_title)
    ImageButton ibTitle;
    @BindView(R.id.tv_count_comment)
    TextView tv_count_comment;


    @BindView(R.id.iv_photo_fitness)
    ImageView ivPhotoFitness;
    @BindView(R.id.tv_name_fitness)
    TextView tvNameFitness;
    @BindView(R.id.tv_count_sport)
    TextView tvCountSport;
    @BindView(R.id.tv_price_sport)
    TextView tvPriceSport;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.tv_phone_fitness)
    TextView tvPhoneFitness;
    @BindView(R.id.tv_address_fitness)
    TextView tvAddressFitness;
    @BindView(R.id.tv_distance_fitness)
    TextView tvDistanceFitness;
    @BindView(R.id.ib_call_sport)
    ImageButton ibCallSport;
    @BindView(R.id.rl_sport)
    RelativeLayout rlSport;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_sport_commend)
    EditText etSportCommend;
    @BindView(R.id.btn_complete_comment)
    Button button;
    @BindView(R.id.ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    /**
     * Telephone number copied from the last loaded SportInfo and passed to callPhone.
     */
    private String phone;
    /**
     * Venue id from the Intent, reused for every fetch and for each posted comment.
     */
    private String id;
    private SportCommentAdapter adapter;
    private List<Comments> list = new ArrayList<>();
    private List<Images> listImg = new ArrayList<>();
    /**
     * Last loaded venue; it stays null until the first response, and the map handler checks that.
     */
    private SportInfo myinfo;
    private SportImgAdapter imgAdapter;
    /**
     * Preview entries built from the venue image URLs in the same order as the photo strip's list,
     * so a tapped position indexes both.
     */
    private List<LocalMedia> medias;
    private String position = "";


    @Override
    protected SportPresenter createPresenter() {
        return new SportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_info;
    }

    /**
     * 获取已安装地图列表
     */
    public List<MapBean> isAppInstalled(List<MapBean> list) {
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> stringList = new ArrayList<>();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                stringList.add(pn);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (stringList.contains(list.get(i).getPackName()) == false) {
                list.remove(i);
                i--;
            }
        }

        return list;
    }

    private final String BAIDU_MAP_APP = "com.baidu.BaiduMap";//百度地图包名
    private final String GAODE_MAP_APP = "com.autonavi.minimap";//高德地图包名
    private final String GOOGLE_MAP_APP = "com.google.android.apps.maps";//谷歌地图包名
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?query=";//URI_Android百度
    private final String GAODE_MAP_NAVI_URI = "androidamap://navi?sourceApplication=";//URI_Android高德
    private final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";//URI_AndroidGoogle

    /**
     * 到这里去
     */
    @OnClick(R.id.tv_address_fitness)
    public void etClick() {
        // The three candidates are listed in a fixed order; the dialog shows only those that
        // isAppInstalled keeps.
        List<MapBean> list = new ArrayList<>();
        MapBean mapBean_baidu = new MapBean("百度", BAIDU_MAP_APP);
        MapBean mapBean_gaode = new MapBean("高德", GAODE_MAP_APP);
        MapBean mapBean_tecent = new MapBean("腾讯", "com.tencent.map");
        list.add(mapBean_baidu);
        list.add(mapBean_gaode);
        list.add(mapBean_tecent);

        List<MapBean> mapBeans = isAppInstalled(list);
        // The dialog view is inflated first so its RecyclerView can be wired before
        // bottomDialogShow() displays it at the end of this method.
        View view = DialogUtil.show(R.layout.dialog_choose_map, this);
        RecyclerView rv_map = view.findViewById(R.id.rv_map);
        ZanAdapter adapter1 = new ZanAdapter(mapBeans);
        rv_map.setLayoutManager(new LinearLayoutManager(this));
        rv_map.setAdapter(adapter1);
        adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Before the venue details arrive there are no coordinates, so the tap only closes
                // the dialog.
                if (myinfo == null) {
                    DialogUtil.dialogDismiss();
                    return;
                }
                // The position indexes the filtered list that the adapter shows, and the branch is
                // chosen by display name. Any name other than the first two falls into the last
                // branch.
                String name = mapBeans.get(i).getName();
                if (name.equals("百度")) {
                    boolean baiduMapInstalled = MapUtils.isBaiduMapInstalled();
                    if (baiduMapInstalled) {
                        // Zero origin coordinates and a null origin name are passed; the
                        // destination is the venue's lat/lon and its displayed address.
                        MapUtils.openBaiDuNavi(SportInfoActivity.this, 0, 0, null, myinfo.getLat(), myinfo.getLon(), tvAddressFitness.getText().toString());
                    } else {
                        Toast.makeText(SportInfoActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                    }
                } else if (name.equals("高德")) {
                    boolean gdMapInstalled = MapUtils.isGdMapInstalled();
                    if (gdMapInstalled) {
                        MapUtils.openGaoDeNavi(SportInfoActivity.this, 0, 0, null, myinfo.getLat(), myinfo.getLon(), tvAddressFitness.getText().toString());
                    } else {
                        Toast.makeText(SportInfoActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    boolean tencentMapInstalled = MapUtils.isTencentMapInstalled();
                    if (tencentMapInstalled) {
                        MapUtils.openTencentMap(SportInfoActivity.this, 0, 0, null, myinfo.getLat(), myinfo.getLon(), tvAddressFitness.getText().toString());
                    } else {
                        Toast.makeText(SportInfoActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog closes after each choice, whether a map was opened or a toast was
                // shown.
                DialogUtil.dialogDismiss();
            }
        });
        DialogUtil.bottomDialogShow();
    }

    @OnClick({R.id.ib_back, R.id.ib_title, R.id.ib_call_sport})
    public void ibClick(ImageButton button) {
        // One handler serves three buttons and routes by view id.
        switch (button.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_title:
                startActivity(BindShopActivity.class);
                break;
            case R.id.ib_call_sport:
                callPhone(phone);
                break;
        }
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is used.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        Drawable drawable = getDrawable(R.mipmap.icon_map);
        tvAddressFitness.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The photo strip scrolls horizontally.
        rv_img.setLayoutManager(new LinearLayoutManager(SportInfoActivity.this, LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new SportImgAdapter(listImg);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Opens a full-screen preview at the tapped position over medias, which is filled
                // only by resultSuccess(SportInfo).
                PictureSelector.create(SportInfoActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(i, medias);
            }
        });
        rv_img.setAdapter(imgAdapter);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String distance = intent.getStringExtra("distance");
        // The distance string is shown as passed, with "km" appended: "3.2" becomes "3.2km".
        tvDistanceFitness.setText(distance + "km");
        // The request is asynchronous; the view is filled later in resultSuccess(SportInfo).
        mPresenter.getSportInfo(id);
        ibCallSport.setVisibility(View.VISIBLE);

        rvSportComment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SportCommentAdapter(list);
        // A footer is added to the comment list; the empty view is attached later, only when a
        // response has no comments.
        View inflate1 = View.inflate(this, R.layout.home_footer, null);
        adapter.addFooterView(inflate1);
        rvSportComment.setAdapter(adapter);
        etSportCommend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled. Returning true consumes it, and any other
                // action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if (etSportCommend.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast(SportInfoActivity.this, "请输入内容");
                    } else if (SharePreferenceUtil.getInstance().getString("token").isEmpty()) {
                        startActivity(LoginActivity.class);
                    } else {
                        String comment = etSportCommend.getText().toString();
                        // The request carries the venue id, the text and a fixed rating of 5.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("venueId", id);
                        map.put("rating", 5);
                        map.put("context", comment);
                        mPresenter.commitComment(map);
                    }

                    return true;
                }
                return false;
            }
        });
        etSportCommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is enabled and coloured only while the field holds text.
                if (s.length() > 0) {
                    button.setBackgroundResource(R.color.main_color);
                    button.setEnabled(true);
                } else {
                    button.setBackgroundResource(R.color.bg_gray_DE);
                    button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void resultSuccess(String info) {
        // Called after a comment is accepted; clearing the field also disables the button through
        // the text watcher.
        etSportCommend.setText("");
        mPresenter.getSportInfo(id);
    }

    @Override
    public void resultFaild(String info) {

    }

    @Override
    public void resultSuccess(List<SportType> types) {

    }

    @Override
    public void resultSuccess(SportInfo myinfo) {
        this.myinfo = myinfo;
        // position is built here from the coordinates but nothing else in this class reads it.
        position = "geo:" + myinfo.getLat() + myinfo.getLon();
        phone = myinfo.getTelephone();
        // The rating bar displays the venue's score and is made non-focusable.
        ratingBar.setRating(myinfo.getRating());
        ratingBar.setFocusable(false);
        Glide.with(this).load(myinfo.getVenueAvatar()).apply(bitmapTransform(new GlideRoundTransform(this, 5))).into(ivPhotoFitness);
        tvNameFitness.setText(myinfo.getVenueName());
        // The comment count, price and unit are joined into one line: 12 comments at price 30 with
        // unit U gives "12条评论  30U".
        tvPriceSport.setText(myinfo.getCommentNum() + "条评论  " + myinfo.getPrice() + myinfo.getPriceUnit());
        // The phone text view shows opening hours, for example "09:00-22:00".
        tvPhoneFitness.setText(myinfo.getOpenTime() + "-" + myinfo.getCloseTime());
        // Province, area and street address are concatenated with no separators.
        tvAddressFitness.setText(myinfo.getProvince() + myinfo.getArea() + myinfo.getAddress());
        tv_count_comment.setText("评论(" + myinfo.getCommentNum() + ")");
        List<String> lists = new ArrayList<>();
        // medias is rebuilt on every response so the preview matches the current image list.
        medias = new ArrayList<>();
        for (int i = 0; i < myinfo.getImages().size(); i++) {
            lists.add(myinfo.getImages().get(i).getUrl());
            LocalMedia media = new LocalMedia();
            media.setPath(myinfo.getImages().get(i).getUrl());
            medias.add(media);
        }
        // Facility types are shown in a grid five columns wide.
        rvSportInfo.setLayoutManager(new GridLayoutManager(this, 5));
        TypesAdapter infoAdapter = new TypesAdapter(myinfo.getDetails());
        rvSportInfo.setAdapter(infoAdapter);
        // An empty view is set only when there are no comments; it is not removed when a later
        // response does have comments.
        if (myinfo.getComments().size() < 1) {
            View inflate = View.inflate(this, R.layout.view_nodata, null);
            adapter.setEmptyView(inflate);
        }
        adapter.setNewData(myinfo.getComments());
        imgAdapter.setList(myinfo.getImages());
    }

    @Override
    public void resultSuccess(Intake info) {

    }

    @Override
    public void resultSportMore(List<SportMore> list) {

    }
}
