/*
 * Shows one training offer, found by the "id" extra, as a scrolling page with three stacked
 * sections (details, comments, recommendations) that are tied to tabs. initData requests the info
 * and the comments. trainingInfo fills the header and then requests recommendations in the same
 * category. Two TabLayouts share the same labels: tablayoutHolder stays in the page, while
 * tablayoutReal floats over it and is moved with the scroll so it stays at the top. During a user
 * scroll the section above the viewport picks the tab, and tapping a tab scrolls to its section.
 * anchorList holds the sections in tab order, and both directions index it by tab position.
 */
package com.cyrolio.Practice.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.CustomScrollView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Practice.PracticeCommentView;
import com.cyrolio.Practice.PracticeInfoView;
import com.cyrolio.Practice.PracticeRecommendView;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalPracticeActivity extends BaseActivity implements BaseView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_name_user)
    TextView tvNameUser;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.top)
    ConstraintLayout top;
    @BindView(R.id.civ_find)
    CircleTextImageView civFind;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_skills)
    TextView tvSkills;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.iv_appointment)
    ImageView ivAppointment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_appointment)
    Button btnAppointment;
    @BindView(R.id.tablayout_holder)
    TabLayout tablayoutHolder;
    @BindView(R.id.tablayout_real)
    TabLayout tablayoutReal;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    private String[] tabTxt = {"陪练详情", "用户评论", "相关推荐"};
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private List<View> anchorList = new ArrayList<>();
    /**
     * Last tab index passed to setScrollPos, so the indicator is moved only when the section
     * changes.
     */
    private int lastPos = 0;
    private PracticeInfoView infoView;
    private PracticeCommentView commentView;
    private PracticeRecommendView recommendView;
    private String id;
    private HashMap<String, Object> mapMian;
    /**
     * Stays null until trainingInfo arrives; viewClick checks it before using the owner's id or
     * name.
     */
    private SkillsModel model;
    /**
     * True after a finger touches the scroll view and false after a tab tap. The scroll callback
     * updates tabs only while it is true.
     */
    private boolean isScroll;

    @OnClick({R.id.tv_attention, R.id.ib_back, R.id.civ_find, R.id.btn_appointment, R.id.ib_more})
    public void viewClick(View view) {
        // Before the details load, only back and more are handled, because the other actions read
        // model.
        if (model == null && view.getId() != R.id.ib_back && view.getId() != R.id.ib_more) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();//返回键
                break;
            case R.id.tv_attention://添加关注
                HashMap<String, Object> map = new HashMap<>();
                map.put("followUserId", model.getUserId());
                // The result comes back in userFollow.
                mPresenter.user_follow(map);
                break;
            case R.id.civ_find:
                Intent intent = new Intent(this, PersonalPageActivity.class);
                intent.putExtra("userId", model.getUserId());
                startActivity(intent);
                break;
            case R.id.btn_appointment://发起私聊
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Opens a private chat with the offer's owner, passing "type" = 1 in the bundle.
                RongIM.getInstance().startConversation(this, conversationType, model.getUserId(), model.getNickname(), bundle);
                break;
            case R.id.ib_more:
                // Reuses the dialog_sex layout and relabels its two rows as report and cancel. The
                // report row only shows a toast, and cancel dismisses the dialog.
                View viewDialog =  DialogUtil.show(R.layout.dialog_sex, this);
                TextView tvMan = viewDialog.findViewById(R.id.tv_man);
                TextView tv_cancel = viewDialog.findViewById(R.id.tv_woman);
                tvMan.setText("举报");
                tv_cancel.setText("取消");
                tvMan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShortToast(PersonalPracticeActivity.this,"举报成功");
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dialogDismiss();
                    }
                });
                DialogUtil.bottomDialogShow();
                break;
        }
    }

    @Override
    protected void reFresh() {
        // Reloads comments and info with the same id and size 3. Recommendations are requested
        // again when trainingInfo runs.
        mPresenter.training_comment(mapMian);
        mPresenter.training_info(mapMian);
    }

    @Override
    public void userFollow(BaseModel model) {
        // Code 0 hides the follow button with INVISIBLE, which keeps its space in the layout. It
        // then posts a type 102 BEvent carrying the offer id from the field, not from the response
        // parameter, which shadows it.
        if (model.getCode() == 0) {
            tvAttention.setVisibility(View.INVISIBLE);
            BEvent bEvent = new BEvent();
            bEvent.setType(102);
            bEvent.setId(this.model.getId());
            EventBus.getDefault().post(bEvent);
        } else {
            ToastUtil.showShortToast(mContext, model.getMsg());
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void trainingInfo(SkillsModel model) {
        this.model = model;
        // Registers the owner's id, name and avatar with the chat user cache, so a chat opened
        // from this page can show them.
        UserInfo userInfo = new UserInfo(this.model.getUserId(), this.model.getNickname(), Uri.parse(this.model.getAvatar()));
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        Glide.with(this).load(model.getAvatar()).into(civFind);
        Glide.with(this).load(model.getAvatar()).into(ivAppointment);
        tvNameUser.setText(model.getNickname());
        tvName.setText(model.getNickname());
        String pos = new String();
        // String.join is static and called through an empty instance. A positions list of "A" and
        // "B" shows as "A,B".
        tvPosition.setText(pos.join(",", model.getPositions()));
        String skill = new String();
        tvSkills.setText(skill.join(",", model.getSkills()));
        tvId.setText(model.getCyrolioNo());
        infoView.setModel(model);
        if (this.model.getFollowStatus() == 1) {
            tvAttention.setVisibility(View.GONE);
        }
        String content = "服务宣言     " + this.model.getServiceDeclaration();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The prefix label is four characters long, so 0–4 styles just that label with style0. The
        // following spaces and the declaration get style1.
        spannableStringBuilder.setSpan(new TextAppearanceSpan(mContext, R.style.style0), 0, 4
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(mContext, R.style.style1), 4, content.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableStringBuilder);
        HashMap<String, Object> map = new HashMap<>();
        // Asks for nine recommendations in this offer's category.
        map.put("size", 9);
        map.put("trainingCategory", this.model.getTrainingCategory());
        mPresenter.training_recommand(map);
        // The chat button is hidden when the offer belongs to the current user.
        btnAppointment.setVisibility(model.isMyself() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void trainingRecommand(List list) {
        recommendView.setList(list);
    }

    @Override
    public void trainingComment(List list) {
        // The page id is passed with the list so the comment section knows which offer it shows.
        commentView.setList(list, id);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_practice;
    }

    @Override
    protected void initData() {
//获取传递数据
        id = getIntent().getStringExtra("id");
        mapMian = new HashMap<>();
        mapMian.put("id", id);
        // The same map, with size 3, is sent with both the comment and the info request.
        mapMian.put("size", 3);
//评论列表
        mPresenter.training_comment(mapMian);
//加载明细
        mPresenter.training_info(mapMian);
//添加子view
        for (int i = 0; i < tabTxt.length; i++) {
            // Compares each label with the fixed labels, so each section is built once and added
            // in tab order. This keeps anchorList index i matched to tab i.
            if (tabTxt[i].equals(tabTxt[0])) {
                infoView = new PracticeInfoView(this);
                anchorList.add(infoView);
                container.addView(infoView);
            }
            if (tabTxt[i].equals(tabTxt[1])) {
                commentView = new PracticeCommentView(this);
                anchorList.add(commentView);
                container.addView(commentView);
            }
            if (tabTxt[i].equals(tabTxt[2])) {
                recommendView = new PracticeRecommendView(this);
                anchorList.add(recommendView);
                container.addView(recommendView);
            }
        }
//设置tablayout头部
        for (int i = 0; i < tabTxt.length; i++) {
            // Both tab bars get identical tabs, so positions mean the same section in either one.
            tablayoutHolder.addTab(tablayoutHolder.newTab().setText(tabTxt[i]));
            tablayoutReal.addTab(tablayoutReal.newTab().setText(tabTxt[i]));
        }
//设置tablayout头部底部view的高度
        listener = () -> {
            // Target height for the last section: screen height, minus status bar, minus tab bar
            // height, plus button height, plus 50. For example, 2000 − 60 − 120 + 100 + 50 = 1970.
            // A shorter last section is stretched to this height so it can still scroll up to the
            // tab bar.
            int mScreenHeight = getScreenHeight() - getStatusBarHeight(this) - tablayoutHolder.getHeight() + btnAppointment.getHeight() + 50;
            View lastVew = anchorList.get(anchorList.size() - 1);
            if (lastVew.getHeight() < mScreenHeight) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.height = mScreenHeight;
                lastVew.setLayoutParams(layoutParams);
            }
            // Starts the floating tab bar exactly over the inline one, using layout values that
            // exist only after this first pass.
            tablayoutReal.setTranslationY(tablayoutHolder.getTop());
            // Removed after its first run, so the height and position are set once per page.
            container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
//设置滑动
        scrollView.setOnTouchListener((v, event) -> {
            // Only a new touch re-enables tab tracking. This separates finger scrolls from the
            // smoothScrollTo a tab tap starts.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isScroll = true;
            }
            return false;
        });
        scrollView.setCallbacks((x, y, oldX, oldY) -> {
            // Keeps the floating bar at least at the inline bar's position. With the inline top at
            // 800, y = 300 leaves it at 800, while y = 1200 moves it to 1200 so it stays pinned to
            // the viewport top.
            tablayoutReal.setTranslationY(Math.max(y, tablayoutHolder.getTop()));
            if (isScroll) {
                // Scans from the last section down and picks the first whose top is more than 450
                // px above y. With tops 800, 2000 and 3500 and y = 2600 (2150 after the offset),
                // section 2 fails, so the bar is hidden, then section 1 matches and the bar is
                // shown again. If no section matches, the bar stays hidden.
                for (int i = tabTxt.length - 1; i >= 0; i--) {
                    if (y - 150 * 3 > anchorList.get(i).getTop()) {
                        setScrollPos(i);
                        tablayoutReal.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        tablayoutReal.setVisibility(View.GONE);
                    }
                }
            } else {
                return;
            }
        });
//设置监听
        tablayoutReal.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns off tracking so the scroll started here does not move the selection while
                // it runs.
                isScroll = false;
                int tabPosition = tab.getPosition();
                int top = anchorList.get(tabPosition).getTop();
                // Adds the same 450 px offset the scroll callback subtracts when it maps a
                // position back to a section.
                scrollView.smoothScrollTo(0, top + 150 * 3);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void setScrollPos(int pos) {

        // Skips the indicator update while the scroll stays inside the same section.
        if (lastPos != pos) {
            tablayoutReal.setScrollPosition(pos, 0, true);
        }

        lastPos = pos;
    }

    private int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Full display height in pixels from the resource metrics.
        return dm.heightPixels;
    }

    public int getStatusBarHeight(Context context) {

        int statusBarHeight = 0;

        // Looks up the platform's status_bar_height dimension by name. An identifier of 0 means it
        // was not found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");

        if (resourceId > 0) {

            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);

        }

        return statusBarHeight;
    }

}
