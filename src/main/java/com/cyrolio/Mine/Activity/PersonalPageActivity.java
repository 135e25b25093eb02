/*
 * Shows a user's profile page: initData reads the user id from the launching intent and asks the
 * presenter for user info, and userInfo fills the header, counters, follow button and a three-tab
 * pager when the reply arrives. Pull-to-refresh and reFresh resend the same request map, so the
 * whole page is refilled on every reply. Clicks open the fan or follow lists or the collection
 * screen, preview the avatar, start a private chat, or send a follow request whose reply lands in
 * userFollow. The app bar's scroll offset drives the toolbar's colour and alpha and decides when
 * pull-to-refresh is allowed.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.cyrolio.Adapter.MyPagerAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Fragment.MineDynamicFragment;
import com.cyrolio.Mine.Fragment.MinePracticeFragment;
import com.cyrolio.Mine.Fragment.MineTeamFragment;
import com.cyrolio.Mine.Model.UserModel;
import com.cyrolio.R;
import com.cyrolio.Utils.DeviceUtils;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.leaf.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人主页
 */

public class PersonalPageActivity extends BaseActivity implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.civ_logo)
    CircleTextImageView civLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_mine)
    ViewPager vpMine;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Request parameters holding only userId; built once in initData and resent unchanged by
     * onRefresh and reFresh.
     */
    private HashMap map;
    /**
     * Id of the profile's owner, read from the launching intent's "userId" extra and reused for
     * the requests, the list screens, the follow call, the chat and the tab fragments.
     */
    private String userId;

    @OnClick({R.id.ll_fans, R.id.ll_attention, R.id.ll_collection, R.id.tv_follow, R.id.ib_back, R.id.civ_logo, R.id.tv_more, R.id.tv_chat})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.civ_logo:
                // Avatar preview, follow and chat all need the loaded profile, so these clicks are
                // ignored until userInfo has set user.
                if (user == null) {
                    break;
                }
                // Wraps the avatar URL in a one-item list so the picture selector can open its
                // external preview at index 0.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(user.getAvatar());
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.add(localMedia);
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, selectList);
                break;
            case R.id.ll_fans:
                Intent fans = new Intent(this, FansActivity.class);
                fans.putExtra("userId", userId);
                // Both list rows open FansActivity for this user; only the type extra differs, 1
                // here and 2 for the attention row.
                fans.putExtra("type", 1);
                startActivity(fans);
                break;
            case R.id.ll_attention:
                Intent attention = new Intent(this, FansActivity.class);
                attention.putExtra("userId", userId);
                attention.putExtra("type", 2);
                startActivity(attention);
                break;
            case R.id.ll_collection:
                startActivity(CollectionActivity.class);
                break;
            case R.id.tv_follow:
                if (user == null) {
                    break;
                }
                // The request carries only the target user; userFollow decides from the current
                // local followStatus how to flip the button once the reply succeeds.
                HashMap m = new HashMap();
                m.put("followUserId", userId);
                mPresenter.user_follow(m);
                break;
            case R.id.tv_chat:
                if (user == null) {
                    break;
                }
                // Opens a private conversation where userId is the target id and the nickname is
                // the title.
                RongIM.getInstance().startConversation(PersonalPageActivity.this, Conversation.ConversationType.PRIVATE, userId, user.getNickname());
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter bound to this view; replies to user_info and user_follow come back
        // through the BaseView callbacks overridden below.
        return new BasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_page;
    }

    @Override
    protected void initData() {
        srlHome.setOnRefreshListener(this);
        // If the extra is missing, userId is null and is put into the map as is.
        userId = getIntent().getStringExtra("userId");
        map = new HashMap();
        map.put("userId", userId);
        mPresenter.user_info(map);
        setToolBar();
    }

    private void setToolBar() {
        // Pushes the title row below the status bar, because setStatusBar lets the window draw
        // under a transparent status bar.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams statusLayoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        statusLayoutParams.topMargin = statusBarHeight;
        rlTitle.setLayoutParams(statusLayoutParams);
        // 44 dp in pixels, for example 132 px at density 3; the toolbar only starts to show once
        // less than this much scroll remains.
        final int toolbarHeight = ScreenUtils.dip2px(this, 44);
        // The collapsing layout's own title is turned off and both its colours set transparent, so
        // only the custom title row is visible.
        toolbarLayout.setTitleEnabled(false);
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        toolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses, so distance is how far it has scrolled up.
                int distance = Math.abs(verticalOffset);
                // Refresh is allowed only at full expansion; otherwise a downward drag would
                // trigger a refresh instead of expanding the bar.
                srlHome.setEnabled(verticalOffset >= 0);
                // Example with a scroll range of 400 px and toolbarHeight 132: below 268 the
                // toolbar is transparent; at exactly 268 neither branch runs and the previous
                // colour and alpha stay.
                if (distance < appBarLayout.getTotalScrollRange() - toolbarHeight) {
                    toolbar.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (distance > appBarLayout.getTotalScrollRange() - toolbarHeight) {
                    toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
                    // Uses integer halves of the range: at distance 300 with range 400, alp = (300
                    // - 200) / 200 = 0.5, and at full collapse 400 it reaches 1.0.
                    float alp = (distance - appBarLayout.getTotalScrollRange()/2) * 1.0f / (appBarLayout.getTotalScrollRange()/2);
                    toolbar.setAlpha(alp);
                }
            }
        });
    }

    /**
     * isM is the profile's isMyself flag; the one Bundle holding "flag" and "userId" is set as the
     * arguments of all three fragments.
     */
    private void initViewPager(String userId, boolean isM) {
        List<Fragment> fragments = new ArrayList<>();
        MineDynamicFragment dynamicFragment = new MineDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag", isM);
        bundle.putString("userId", userId);
        dynamicFragment.setArguments(bundle);
        fragments.add(dynamicFragment);

        MinePracticeFragment practiceFragment = new MinePracticeFragment();
        practiceFragment.setArguments(bundle);
        MineTeamFragment teamFragment = new MineTeamFragment();
        teamFragment.setArguments(bundle);
        fragments.add(practiceFragment);
        fragments.add(teamFragment);

        List<String> titles = new ArrayList<>();
        // One title per fragment, in the same order as the fragments list.
        titles.add("动态");
        titles.add("约练");
        titles.add("约团");

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mContext, fragments, titles);
        vpMine.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabMine.setupWithViewPager(vpMine);
        // With only three pages, a limit of 3 keeps every tab's fragment alive while switching.
        vpMine.setOffscreenPageLimit(3);
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (cn.jzvd.Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the page leaves the foreground so playback does not keep going
        // behind another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void setStatusBar() {
        // Transparent window with dark status-bar icons; the top margin set in setToolBar keeps
        // the title row clear of it.
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onRefresh() {
        // Same request as the first load; userInfo or showError ends the refresh spinner.
        mPresenter.user_info(map);
    }

    /**
     * Latest profile from userInfo; null until the first reply, which is why viewClick checks it.
     */
    private UserModel user;

    @Override
    public void userFollow(BaseModel baseModel) {
        BEvent event = new BEvent();
        event.setId(userId);
        event.setType(102);
        if (baseModel.getCode() == 0) {
            // "1" means currently following, the same meaning userInfo uses when it picks the
            // button text.
            if (user.getFollowStatus().equals("1")) {
                tvFollow.setText("+ 关注");
                user.setFollowStatus("0");
                event.setLike(false);
            } else {
                tvFollow.setText("取消关注");
                user.setFollowStatus("1");
                event.setLike(true);
            }
            EventBus.getDefault().post(event);
        } else {
            ToastUtil.showShortToast(this, baseModel.getMsg());
        }
    }

    @Override
    protected void reFresh() {
        mPresenter.user_info(map);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Without this, a failed refresh would leave the spinner running.
        srlHome.setRefreshing(false);
    }

    @Override
    public void userInfo(BaseModel baseModel) {
        srlHome.setRefreshing(false);
        // Each reply replaces user, so later follow toggles work on the newest profile.
        user = (UserModel) baseModel.getData();
        tvName.setText(user.getNickname());

        // Certified users get an icon after their name; the drawable is not cleared for other
        // users.
        if (user.isCertificated()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_company);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        String info = user.getIntroduction();
        String address = user.getPlace();

        Glide.with(this).load(user.getAvatar()).into(civLogo);

        // An empty introduction shows a fixed placeholder sentence instead.
        tvInfo.setText(info.isEmpty() ? "這個人很懶，什\u9ebd都沒說" : info);

        // Appending "" turns the counts into text; passing an int to setText would be read as a
        // string resource id.
        tvLike.setText(user.getLikeNum() + "");
        tvAttention.setText(user.getFollowNum() + "");
        tvFans.setText(user.getFansNum() + "");
        tvCollection.setText(user.getCollectNum() + "");

        if (user.getFollowStatus().equals("1")) {
            tvFollow.setText("取消关注");
        } else {
            tvFollow.setText("+ 关注");
        }

        // On one's own profile the follow and chat bar is hidden and the collection row shown; on
        // others' profiles only the collection row is hidden.
        if (user.isIsMyself()) {
            llBottom.setVisibility(View.GONE);
            llCollection.setVisibility(View.VISIBLE);
        } else {
            llCollection.setVisibility(View.GONE);
        }
        // Sex 1 shows the man icon, any other non-zero value the women icon, and 0 leaves the
        // address without an icon.
        if (user.getSex() != 0) {
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(user.getSex() == 1 ? getResources().getDrawable(R.mipmap.icon_man) : getResources().getDrawable(R.mipmap.icon_women), null, null, null);
        }
        tvAddress.setText(address.isEmpty() ? "" : address);

        // The pager is rebuilt with new fragments on every reply, including refreshes.
        initViewPager(userId, user.isIsMyself());
    }
}
