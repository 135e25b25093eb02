/*
 * Hosts a one-to-one chat screen. initData reads the title and the target id from the query of the
 * launching intent's data URI. It asks the presenter for banner data only when the intent carries
 * extras. The reply arrives in chatBanner, which sets the follow button and builds a banner whose
 * taps send training messages to the target through RongIM. The follow button goes through the
 * presenter's user_follow and returns in userFollow. The chat list is a MyConversationFragment
 * placed in the container view. A RongIM click listener is set in initData and onResume and
 * cleared in onPause.
 */
package com.cyrolio.Rong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.ChatBannerAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Model.ChatBanner;
import com.cyrolio.Model.UserTrainingsBean;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.listener.ChatBannerListener;
import com.leaf.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

public class ConversationActivity extends BaseActivity<ConversationPresenter> implements ConversationView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ib_title)
    ImageButton ibTitle;
    @BindView(R.id.banner_chat)
    Banner bannerChat;
    @BindView(R.id.tv)
    TextView textView;

    /**
     * Holds the targetId from the intent data. It is both the id sent in follow requests and the
     * receiver of banner messages, so clicks depend on initData having set it.
     */
    private String userId;
    /**
     * Caches the follow status from the last chatBanner reply. It stays 0 when no banner was
     * requested, so userFollow then hides the button and posts the event.
     */
    private int follow;
    private RongIM.ConversationClickListener conversationClickListener;
    /**
     * Copies id, icon, category and price from the tapped training into a SendTrainMessage and
     * sends it as a PRIVATE message to userId, with null push content and push data. Success and
     * the error code are only logged, so the user sees no result.
     */
    private ChatBannerListener listener = new ChatBannerListener() {
        @Override
        public void bannerClick(UserTrainingsBean bean) {
            SendTrainMessage sendTrainMessage = new SendTrainMessage();
            sendTrainMessage.setTrainingId(bean.getId());
            sendTrainMessage.setIcon(bean.getIcon());
            sendTrainMessage.setTrainingCategory(bean.getTrainingCategory());
            sendTrainMessage.setPrice(bean.getPrice());
            Message message = Message.obtain(userId, Conversation.ConversationType.PRIVATE, sendTrainMessage);
            RongIM.getInstance().sendMessage(message,null,null,new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    Log.e("onSuccess",message.toString());
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.e("onError",errorCode+"");
                }
            });
        }
    };

    /**
     * Follow sends only followUserId and gets its answer through userFollow.
     */
    @OnClick({R.id.ib_back, R.id.tv_attention, R.id.ib_title})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:   //返回
                finish();
                break;
            case R.id.tv_attention:   //添加关注
                HashMap<String,Object> map = new HashMap<>();
                map.put("followUserId",userId);
                mPresenter.user_follow(map);
                break;
            case R.id.ib_title:   //举报
                // Reuses the dialog_sex layout and relabels its two options as report and cancel.
                // The report option shows a success toast, and cancel dismisses the dialog.
                View dialog = DialogUtil.show(R.layout.dialog_sex, this);
                TextView tvman = dialog.findViewById(R.id.tv_man);
                TextView tvwoman = dialog.findViewById(R.id.tv_woman);
                tvman.setText("举报");
                tvwoman.setText("取消");
                tvman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShortToast(ConversationActivity.this,"举报成功");
                    }
                });
                tvwoman.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dialogDismiss();
                    }
                });
                DialogUtil.bottomDialogShow();
                break;
        }
    }

    /**
     * Passes listener to the adapter so that item taps send training messages. The lifecycle
     * observer ties the banner's auto-play to this activity.
     */
    private void initBanner(List<UserTrainingsBean> userTrainingsBeans){
        bannerChat.setAdapter(new ChatBannerAdapter(userTrainingsBeans,listener))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mContext));
        bannerChat.setIndicatorGravity(1);
        bannerChat.start();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(R.color.F5F5F5));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter(this);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String error) {

    }

    @Override
    public void userFollow(BaseModel baseModel) {
        // Code 0 means success. The button is hidden, and a type 102 BEvent carrying userId is
        // posted on the RongIM EventBus, only when follow was 0. Any other code toasts the server
        // message.
        if (baseModel.getCode() == 0 ) {
            if (follow == 0) {
                tvAttention.setVisibility(View.INVISIBLE);
                BEvent bEvent = new BEvent();
                bEvent.setType(102);
                bEvent.setId(userId);
                EventBus.getDefault().post(bEvent);
            }
        }else {
            ToastUtil.showShortToast(mContext,baseModel.getMsg());
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Needs a data URI with a targetId parameter, because userId is dereferenced on the next
        // line.
        String title = intent.getData().getQueryParameter("title");
        userId = intent.getData().getQueryParameter("targetId");
        // For target ids 8, 9 and 10 the follow and report controls are hidden.
        // MyConversationFragment checks the same three ids to hide the input extension, so both
        // lists must change together.
        if (userId.equals("8")||userId.equals("9")||userId.equals("10")) {
            tvAttention.setVisibility(View.GONE);
            ibTitle.setVisibility(View.GONE);
        }
        //只有带附加数据进入时才显示并加载陪练横幅
        if (b == null){
            bannerChat.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }else {
            bannerChat.setVisibility(View.VISIBLE);
            // The follow button's visibility is only set by the banner reply, so without extras it
            // keeps its layout default.
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId",userId);
            mPresenter.chat_banner(map);
            textView.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The fragment reads targetId from this activity's intent itself.
        MyConversationFragment fragment = new MyConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();

        // This listener is registered on RongIM globally, not per activity, and it captures this
        // activity, so it is cleared in onPause and set again in onResume. A portrait tap opens
        // PersonalPageActivity and returns true to consume the tap.
        // Returning false leaves the other clicks to default handling.
        conversationClickListener = new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                Intent userInfoIntent = new Intent(ConversationActivity.this, PersonalPageActivity.class);
                // Passes the tapped portrait's user id, which can belong to either side of the
                // chat, not userId.
                userInfoIntent.putExtra("userId",userInfo.getUserId());
                startActivity(userInfoIntent);
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }
        };
        RongIM.setConversationClickListener(conversationClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RongIM.setConversationClickListener(conversationClickListener);
    }

    @Override
    protected void onPause() {
        RongIM.setConversationClickListener(null);
        super.onPause();
    }


    @Override
    public void chatBanner(ChatBanner chatBanner) {
        // Keeps the raw status. A status of 1 hides the follow button and any other value shows
        // it. Each reply rebuilds the banner with a new adapter.
        follow = chatBanner.getFollowStatus();
        if (chatBanner.getFollowStatus() == 1) {
            tvAttention.setVisibility(View.INVISIBLE);
        }else {
            tvAttention.setVisibility(View.VISIBLE);
        }
        initBanner(chatBanner.getUserTrainings());
    }
}
