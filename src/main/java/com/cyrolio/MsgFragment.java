/*
 * Shows the RongIM conversation list inside the host activity's container and supplies display
 * names and avatars for the users in it. Ids "8", "9" and "10" get fixed names and avatars at
 * once. Any other id triggers a presenter request and returns null for now; resultChat later
 * stores the fetched name and portrait in the user-info cache. The list is placed with a replace
 * transaction on the activity's fragment manager, not on this fragment's child manager.
 */
package com.cyrolio;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Video.Fans;
import com.cyrolio.Model.Video.Follow;
import com.cyrolio.View.MsgView;
import com.cyrolio.presenter.MsgPresenter;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class MsgFragment extends BaseFragment<MsgPresenter> implements MsgView {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }

    @Override
    protected void initData() {
        // Registered through a static RongIM method, so the provider is not tied to this
        // fragment's view.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                Log.e("getUserInfo:", userId + ":");
                UserInfo userInfo = null;
                // Each fixed id is written to the cache with setUserInfo and also returned, so it
                // needs no presenter request.
                switch (userId){
                    case "8":
                        Log.e("userId", userId);
                        userInfo = new UserInfo(userId, "系统消息", Uri.parse("https://cdn.example/5490e719f7404a2da6762c4d4c8aa6cb.png"));
                        RongUserInfoManager.getInstance().setUserInfo(userInfo);
                        break;
                    case "9":
                        userInfo = new UserInfo(userId, "订单消息", Uri.parse("https://cdn.example/a43d200ae55b4ba4bdc6380e039da918.png"));
                        RongUserInfoManager.getInstance().setUserInfo(userInfo);
                        break;
                    case "10":
                        userInfo = new UserInfo(userId, "客服消息", Uri.parse("https://cdn.example/avatar.png"));
                        RongUserInfoManager.getInstance().setUserInfo(userInfo);
                        break;
                    default:
                        // user info arrives later via resultChat
                        mPresenter.getChatInfo(userId);
                        break;
                }
                // Null for any id outside the fixed three, whose details come only from the
                // presenter request made above.
                return userInfo;
            }
        }, false);
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //私聊
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                .build();
        fragment.setUri(uri);
        // Uses the activity's manager, so the list replaces whatever fragment currently sits in
        // the container view with that id.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commit only schedules the transaction, so the list appears when the main thread runs it,
        // not at this line.
        transaction.commit();
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void resultFans(Fans result) {

    }

    @Override
    public void resultFollow(Follow result) {

    }

    @Override
    public void resultChat(ChatInfo chatInfo, String id) {
        // Stores the fetched name and portrait under the requested id, so the next lookup for that
        // id can be served from the cache.
        UserInfo userInfo = new UserInfo(id, chatInfo.getUserName(), Uri.parse(chatInfo.getUserPortrait()));
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

}
