package com.cyrolio.HomePage.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.R;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * Messages tab: the RongCloud conversation list under a title. Names and portraits come from the
 * user info provider that HomeActivity sets.
 */
public class MsgFragment extends BaseFragment {
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        tv.setText("消息");
        ConversationListFragment fragment = new ConversationListFragment();
        // Each type with "false", so no type is folded into one entry.
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //私聊
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                .build();
        fragment.setUri(uri);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_conversation, fragment)
                .commit();
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }
}
