/*
 * Runs the user's profile screen. onStart asks the presenter for user info each time the screen
 * becomes visible. resultSuccess keeps the returned User and fills in the avatar, name, like, fan
 * and follow counts, number, weight, BMI and goal. initData builds a two-tab pager of plan and
 * works fragments. Image buttons close the screen, open settings or the user's code, edit the
 * profile with the stored user, or scan after the camera permission is granted. The scan result
 * comes back in onActivityResult. Text buttons open the message screen on a given page, the orders
 * list or the shopping cart.
 */
package com.cyrolio;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.user.User;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.MineView;
import com.cyrolio.activity.mine.EditInfoActivity;
import com.cyrolio.activity.mine.MyOrderActivity;
import com.cyrolio.activity.shopcart.ShopCartActivity;
import com.cyrolio.presenter.MinePresenter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends BaseActivity<MinePresenter> implements MineView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_code)
    ImageButton ibCode;
    @BindView(R.id.ib_set)
    ImageButton ibSet;
    @BindView(R.id.ctv_mine)
    CircleTextImageView ctvMine;
    @BindView(R.id.tv_name_mine)
    TextView tvNameMine;
    @BindView(R.id.tv_car_mine)
    TextView tvCarMine;
    @BindView(R.id.ib_scan)
    ImageButton ibScan;
    @BindView(R.id.ib_info)
    ImageButton ibInfo;
    @BindView(R.id.tv_number_mine)
    TextView tvNumberMine;
    @BindView(R.id.tv_addr_mine)
    TextView tvAddrMine;
    @BindView(R.id.tv_weight_mine)
    TextView tvWeightMine;
    @BindView(R.id.tv_bmi_mine)
    TextView tvBmiMine;
    @BindView(R.id.tv_target_mine)
    TextView tvTargetMine;
    @BindView(R.id.tv_shop_mine)
    TextView tvShopMine;
    @BindView(R.id.tv_order_mine)
    TextView tvOrderMine;
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_attention_count)
    TextView tvAttentionCount;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.vp_mine)
    ViewPager vpMine;

    /**
     * Null until the first resultSuccess, so a tap on ib_info before that puts a null user extra
     * in the intent.
     */
    private User user;
    /**
     * Marks the scanner launch, so onActivityResult can pick out the scan result.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Serves pages by position from parallel lists: getItem reads fragmentList and getPageTitle
     * reads list_Title, so both lists must have the same length and order.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private Context context;
        private List<Fragment> fragmentList;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.context = context;
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title list; if fragmentList were shorter, getItem
            // would throw for the extra positions.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }

    @OnClick({R.id.ib_back, R.id.ib_scan, R.id.ib_set,R.id.ib_code,R.id.ib_info})
    public void onIbClick(ImageButton ib) {
        switch (ib.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_scan:
                // The camera permission is requested first; the scanner opens only in
                // hasPermission, and for a result, so onActivityResult receives the scan.
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                Intent intent = new Intent(MineActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // On denial, only a toast appears and the scanner is never opened.
                                ToastUtil.showShortToast(App.getContext(), "扫码需获取相机权限");
                            }
                        });
                break;
            case R.id.ib_set:
                // 设置
                startActivity(SettingActivity.class);
                break;
            case R.id.ib_code:
                startActivity(MyCodeActivity.class);
                break;
            case R.id.ib_info:
                Intent intent = new Intent(MineActivity.this, EditInfoActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    Toast.makeText(this, "解析结果:" + bundle.getString("result_string"), Toast.LENGTH_LONG).show();
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @OnClick({R.id.tv_order_mine, R.id.tv_shop_mine, R.id.tv_fans_count, R.id.tv_attention_count})
    public void tvClick(TextView tv) {
        switch (tv.getId()) {
            case R.id.tv_fans_count:
                // 粉丝
                Intent intent1 = new Intent(this, MsgActivity.class);
                // MsgActivity gets page 2 for fans and page 1 for follows.
                intent1.putExtra("page",2);
                startActivity(intent1);
                break;
            case R.id.tv_attention_count:
                Intent intent2 = new Intent(this, MsgActivity.class);
                intent2.putExtra("page",1);
                startActivity(intent2);
                break;
            case R.id.tv_order_mine:
                startActivity(MyOrderActivity.class);
                break;
            case R.id.tv_shop_mine:
                startActivity(ShopCartActivity.class);
                break;
        }
    }


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }


    @Override
    protected void initData() {
        initViewPager();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every onStart, returning from EditInfoActivity or another screen
        // reloads the header.
        mPresenter.userInfo();
    }

    private void initViewPager() {
        // 页签
        List<String> list_Title = new ArrayList<>();
        list_Title.add("计划");
        list_Title.add("作品");

        // 内容
        List<Fragment> fragmentList = new ArrayList<>();

        PlanFragment fragment1 = new PlanFragment();
        WorksFragment fragment3 = new WorksFragment();

        fragmentList.add(fragment1);
        fragmentList.add(fragment3);


        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        vpMine.setAdapter(adapter);
        // setupWithViewPager builds one tab for each adapter page and takes each tab's label from
        // getPageTitle.
        tabMine.setupWithViewPager(vpMine);
    }

    /**
     * Styles all but the last two characters with style2 and the last two with style1. For "12
     * 获赞", length 5, characters 0–3 ("12 ") get style2 and 3–5 ("获赞") get style1. A string shorter
     * than two characters gives a negative index and setSpan throws.
     */
    private SpannableString setColor(String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.approval_detail_info_style2), 0, str.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.approval_detail_info_style1), str.length() - 2, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void resultSuccess(User user) {
        this.user = user;
        Glide.with(this).load(user.getUser().getAvatar()).into(ctvMine);
        tvNameMine.setText(user.getUser().getNickname());

        // Each count is followed by a two-character label, which matches setColor's fixed
        // two-character split.
        tvZanCount.setText(setColor(user.getUserSocial().getLikeNum() + " 获赞"));
        tvFansCount.setText(setColor(user.getUserSocial().getFansNum() + " 粉丝"));
        tvAttentionCount.setText(setColor(user.getUserSocial().getFollowNum() + " 关注"));

        tvNumberMine.setText("咚呲号:" + user.getUser().getCyrolioNo());
        tvWeightMine.setText(user.getUserBasic().getLatestWeight() + "kg");
        // Concatenating with "" turns the BMI value into text; setText with a bare int would be
        // read as a resource id instead.
        tvBmiMine.setText("" + user.getUserBasic().getBmi());

        String target = "";
        // 0, 1 and 2 map to maintain, fat loss and muscle gain; any other code leaves target
        // empty, which blanks the goal text.
        switch (user.getUserTarget().getTarget()) {
            case 0:
                target = "维持";
                break;
            case 1:
                target = "减脂";
                break;
            case 2:
                target = "增肌";
                break;
        }
        tvTargetMine.setText(target);
    }

    @Override
    public void resultBind(String msg) {

    }
}
