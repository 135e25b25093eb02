// Stand-in for RongCloud IMKit (not served): the current user's conversations of the types named in the
// rong://<package>/conversationlist?<type>=false uri, latest first, each opening its conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment {
    private final Runnable refresher = this::refresh;
    private Uri uri;
    private LinearLayout conversationList;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        conversationList = new LinearLayout(inflater.getContext());
        conversationList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(conversationList);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.addChangeListener(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.removeChangeListener(refresher);
        super.onPause();
    }

    // Builds every row before touching the list, so a redraw started by a user info lookup can't interleave.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void refresh() {
        Context context = requireContext();
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        List<View> rows = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList(types.toArray(new Conversation.ConversationType[0]))) {
            String targetId = conversation.getTargetId();
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
            MessageContent latest = conversation.getLatestMessage();
            if (info == null && targetId.equals(conversation.getSenderUserId())) {
                info = latest.getUserInfo();
            }
            String title = info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : targetId;
            IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(latest.getClass());
            CharSequence summary = provider != null ? provider.getContentSummary(latest)
                    : latest instanceof TextMessage ? ((TextMessage) latest).getContent() : conversation.getObjectName();
            int unread = conversation.getUnreadMessageCount();
            // Each row is one plain TextView with title, summary and unread count, with no
            // portrait or time as IMKit's own conversation list shows.
            TextView row = new TextView(context);
            row.setText(title + "\n" + summary + (unread > 0 ? "  (" + unread + ")" : ""));
            row.setOnClickListener(v -> RongIM.getInstance().startConversation(v.getContext(),
                    conversation.getConversationType(), targetId, title));
            rows.add(row);
        }
        conversationList.removeAllViews();
        for (View row : rows) {
            conversationList.addView(row);
        }
    }
}
