/*
 * Renders the signed-in user's profile tab and routes its many buttons to other screens. Each
 * onStart and each manual refresh asks the presenter for user info with an empty userId. userInfo
 * then fills the labels and the membership and certification states, may pass the profile to
 * RongIM, and stores the user id. Until that response arrives, user is null, and the click
 * handlers that need it do nothing. For trainers, a header image stretches with the finger while
 * dragging, then snaps back on release and opens the practice screen.
 */
package com.cyrolio.Mine.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Activity.ClubApplyActivity;
import com.cyrolio.Club.Activity.MyClubActivity;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.Mine.Activity.ApplyPricticeActivity;
import com.cyrolio.Mine.Activity.CertificationActivity;
import com.cyrolio.Mine.Activity.CertificationSuccessActivity;
import com.cyrolio.Mine.Activity.FansActivity;
import com.cyrolio.Mine.Activity.FeedBackActivity;
import com.cyrolio.Mine.Activity.MemberActivity;
import com.cyrolio.Mine.Activity.MemberInfoActivity;
import com.cyrolio.Mine.Activity.OrderActivity;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Mine.Activity.PracticeActivity;
import com.cyrolio.Mine.Activity.SettingActivity;
import com.cyrolio.Mine.Model.UserModel;
import com.cyrolio.R;
import com.cyrolio.Team.Activity.MineTeamActivity;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class MineFragment extends BaseFragment implements BaseView, View.OnTouchListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.cl_mine)
    ConstraintLayout clMine;
    @BindView(R.id.iv_prictice)
    ImageView ivPrictice;
    @BindView(R.id.civ_logo)
    CircleTextImageView civLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.cl_member)
    ConstraintLayout clMember;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.club_apply)
    TextView clubApply;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    /**
     * Null until the first userInfo response; the member-card and certification clicks do nothing
     * while it is null.
     */
    private UserModel user;
    /**
     * Smallest raw finger Y, in pixels, at which a drag resizes the header image.
     */
    int small_high = 260;
    /**
     * Screen height in pixels, taken in initData.
     */
    int phone_high;
    /**
     * Header image height read from its layout params at init and restored on release.
     */
    int start_high = 0;
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * Dispatches every bound click by view id. The member card opens MemberInfoActivity when a
     * card is already open and MemberActivity otherwise, and both get the nickname and avatar. The
     * fans and following labels share one screen and are told apart by type.
     */
    @OnClick({R.id.cl_member, R.id.my_club,R.id.club_apply, R.id.my_team, R.id.iv_image, 2131296732, R.id.tv_setting, R.id.tv_personal, R.id.tv_order, R.id.tv_feedback, R.id.tv_fans, R.id.tv_attention, R.id.tv_practice, R.id.tv_contact, R.id.tv_certification, R.id.tv_like})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_member:
                if (user == null) {
                    break;
                }
                if (user.isOpenMembershipCard()) {
                    Intent intent = new Intent(mContext, MemberInfoActivity.class);
                    intent.putExtra("name", user.getNickname());
                    intent.putExtra("icon", user.getAvatar());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MemberActivity.class);
                    intent.putExtra("name", user.getNickname());
                    intent.putExtra("icon", user.getAvatar());
                    startActivity(intent);

                }
                break;
            case R.id.iv_image:
                startActivity(PracticeActivity.class);
                break;
            case R.id.tv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.my_club:
                startActivity(MyClubActivity.class);
                break;
            case R.id.club_apply:
                startActivity(ClubApplyActivity.class);
                break;
            case R.id.my_team:
                startActivity(MineTeamActivity.class);
                break;
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            case R.id.tv_contact:
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:(021) 5550 0100"));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
                break;
            case R.id.tv_personal:
                startActivity(PersonalPageActivity.class);
                break;
            case R.id.tv_order:
                startActivity(OrderActivity.class);
                break;
            case R.id.tv_feedback:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.tv_fans:
                startFans(1);
                break;
            case R.id.tv_attention:
                startFans(2);
                break;
            case R.id.tv_certification:
                if (user == null) {
                    break;
                }
                if (user.isIsVerified()) {
                    startActivity(CertificationSuccessActivity.class);
                } else {
                    startActivity(CertificationActivity.class);
                }
                break;
            // Shows the trainer terms dialog. Commit goes on to the application screen only when
            // the check box is ticked and shows a toast otherwise; the agreement link opens the
            // terms page in GoodsWebActivity.
            case R.id.tv_practice:
                View view1 = DialogUtil.showCenter(R.layout.dialog_apply, mContext, true);
                CheckBox checkBox = view1.findViewById(R.id.cb_apply);
                TextView textView = view1.findViewById(R.id.tv_commit);
                TextView tvAgreement = view1.findViewById(R.id.tv_agreement);
                DialogUtil.bottomDialogShow();
                //查看协议
                tvAgreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsWebActivity.class);
                        intent.putExtra("url", BaseContent.yhxy);
                        intent.putExtra("title", "陪练师协议");
                        startActivity(intent);
                    }
                });

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!checkBox.isChecked()) {
                            ToastUtil.showShortToast(mContext, "请阅读接单须知！");
                        } else {
                            DialogUtil.dialogDismiss();
                            startActivity(ApplyPricticeActivity.class);
                        }
                    }
                });

                ((ImageButton) view1.findViewById(R.id.ib_close)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dialogDismiss();
                    }
                });
                DialogUtil.bottomDialogShow();
                break;
            case R.id.tv_like:
                break;

        }
    }

    /**
     * Opens FansActivity with the list type: 1 from the fans label, 2 from the following label.
     */
    private void startFans(int type) {
        Intent intent = new Intent(mContext, FansActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * The header image's own layout params object; onTouch changes its height in place and
     * reapplies it.
     */
    private ViewGroup.LayoutParams linearParams;

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle toolBarBundle) {

    }

    /**
     * Refresh is wired up but switched off, so onRefresh runs only if something enables it. The
     * screen height and the image's starting height are read here, after binding, for onTouch.
     */
    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        srlFragment.setEnabled(false);
        ivImage.setOnTouchListener(this);
        phone_high = getMetrics().heightPixels;
        linearParams = ivImage.getLayoutParams();
        start_high = linearParams.height;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Reads the default display's metrics through the host activity's window manager, so the
     * fragment must be attached.
     */
    private DisplayMetrics getMetrics() {
        WindowManager wm2 = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();// 创建了一张白纸
        Display display2 = wm2.getDefaultDisplay();// 默认显示器
        display2.getMetrics(outMetrics);// 给白纸设置宽高
        return outMetrics;
    }

    /**
     * Reloads user info each time the fragment starts, so the header shows current server data
     * after returning from other screens.
     */
    @Override
    public void onStart() {
        super.onStart();
        HashMap map = new HashMap();
        map.put("userId", "");
        mPresenter.user_info(map);
    }

    /**
     * The RongIM profile uses the id stored by an earlier response, before this response's id
     * replaces it; when nothing is stored yet, the RongIM step is skipped.
     */
    @Override
    public void userInfo(BaseModel model) {
        user = (UserModel) model.getData();

        if (!MmkvUtils.getStringValue("userId").isEmpty()) {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(MmkvUtils.getStringValue("userId"), user.getNickname(), Uri.parse(user.getAvatar())));
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }

        String signature = user.getIntroduction();
        MmkvUtils.setStringValue("userId", user.getUserId());
        tvName.setText(user.getNickname());
        // An empty introduction shows a placeholder line instead.
        tvInfo.setText(signature.isEmpty() ? "這個人很懶，什麼都沒說" : signature);
        // Counts are turned into strings, passed through FormatUtil.formatNum and prefixed with
        // their labels.
        tvLike.setText("获赞" + FormatUtil.formatNum(user.getLikeNum() + ""));
        tvAttention.setText("关注" + FormatUtil.formatNum(user.getFollowNum() + ""));
        tvFans.setText("粉丝" + FormatUtil.formatNum(user.getFansNum() + ""));
        // A verified user gets the verified text, but the label is hidden; an unverified user sees
        // the prompt, whose click opens CertificationActivity.
        if (user.isIsVerified()) {
            //已经认证
            tvCertification.setText("已认证");
            tvCertification.setVisibility(View.INVISIBLE);
        } else {
            //未认证
            tvCertification.setText("未认证");
        }
        // Non-trainers lose the header image, so the avatar is pushed down by the status bar
        // height plus 30dp; a 72px status bar at density 3 gives 72 + 90 = 162px.
        if (user.isTraining()) {
            //陪练师
            tvPractice.setVisibility(View.INVISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTop.setVisibility(View.VISIBLE);
        } else {
            //不是陪练师
            ivImage.setVisibility(View.GONE);
            tvTop.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams mar1 = (ViewGroup.MarginLayoutParams) civLogo.getLayoutParams();
            mar1.topMargin = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dip2px(mContext, 30);
            civLogo.setLayoutParams(mar1);
        }
        // Only an open card rewrites the member labels, with the card number appended; otherwise
        // the layout's own texts stay.
        if (user.isOpenMembershipCard()) {
            tvMember.setText("\u549a\u5472会员 No." + user.getCardNo());
            tvType.setText("立即使用");
            tvMsg.setText("尊享联盟VIP");
        }
        Glide.with(MineFragment.this).load(user.getAvatar()).into(civLogo);
    }

    /**
     * Drag handler for the header image. Down records the start point; move sets the image height
     * to the finger's screen Y when that is at least small_high (raw Y 500 gives 500px, raw Y 200
     * leaves it unchanged); up restores start_high and opens PracticeActivity with a top-enter
     * transition.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                x2 = event.getX();
                y2 = event.getY();
                //设置高度为原始高度
                linearParams.height = start_high;
                ivImage.setLayoutParams(linearParams);
                Intent intent = new Intent(mContext, PracticeActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_top_enter, R.anim.activity_top_exit);
                break;
            case MotionEvent.ACTION_MOVE:
                // 拖动时图片高度跟随手指，不小于最小高度
                if (event.getRawY() >= small_high) {
                    linearParams.height = (int) event.getRawY();
                    ivImage.setLayoutParams(linearParams);
                }
                break;
        }

        // Returning true claims the whole gesture, so this view receives the move and up events.
        return true;
    }

    /**
     * Hides the spinner at once and sends the same user info request as onStart; the labels update
     * when userInfo runs.
     */
    @Override
    public void onRefresh() {
        srlFragment.setRefreshing(false);
        HashMap map = new HashMap();
        map.put("userId", "");
        mPresenter.user_info(map);
    }
}
