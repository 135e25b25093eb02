// Stand-in for RongCloud IMKit (not served): the messages of the conversation named by the host activity's
// rong://<package>/conversation/<type>?targetId=... data, each drawn by its registered provider, and an
// input bar (id rc_extension) that sends text.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private final Runnable refresher = this::refresh;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private LinearLayout messageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri uri = requireActivity().getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equals(uri.getLastPathSegment())) {
                conversationType = type;
            }
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout extension = new LinearLayout(context);
        extension.setId(getResources().getIdentifier("rc_extension", "id", context.getPackageName()));
        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!text.trim().isEmpty()) {
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
                input.setText("");
            }
        });
        extension.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        extension.addView(send);
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * The body is empty in this stub, so nothing is toggled, whereas in IMKit this callback
     * switches the input bar between voice and text input.
     */
    public void onSwitchToggleClick(View v, ViewGroup inputBoard) {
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
        List<View> rows = new ArrayList<>();
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(conversationType, targetId);
        for (int i = 0; i < messages.size(); i++) {
            int position = i;
            Message message = messages.get(i);
            UIMessage uiMessage = UIMessage.obtain(message);
            IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            View item;
            if (provider != null) {
                item = provider.newView(context, messageList);
                provider.bindView(item, position, uiMessage);
            } else {
                TextView text = new TextView(context);
                text.setText(message.getContent() instanceof TextMessage
                        ? ((TextMessage) message.getContent()).getContent() : message.getObjectName());
                item = text;
            }
            item.setOnClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if ((listener == null || !listener.onMessageClick(v.getContext(), v, message)) && provider != null) {
                    provider.onItemClick(v, position, message.getContent(), uiMessage);
                }
            });
            item.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if ((listener == null || !listener.onMessageLongClick(v.getContext(), v, message)) && provider != null) {
                    provider.onItemLongClick(v, position, message.getContent(), uiMessage);
                }
                return true;
            });

            LinearLayout row = new LinearLayout(context);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            if (tag != null && tag.centerInHorizontal()) {
                row.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                row.setGravity(sent ? Gravity.END : Gravity.START);
            }
            row.addView(item);
            if (tag == null || tag.showPortrait()) {
                row.addView(portrait(context, message), sent ? 1 : 0);
            }
            rows.add(row);
        }
        messageList.removeAllViews();
        for (View row : rows) {
            messageList.addView(row);
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    /**
     * In this stub the portrait is the sender's name shown as text, whereas IMKit shows the user's
     * avatar image.
     */
    private View portrait(Context context, Message message) {
        String senderId = message.getSenderUserId();
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(senderId);
        if (info == null) {
            info = message.getContent().getUserInfo();
        }
        UserInfo user = info != null && senderId.equals(info.getUserId()) ? info : new UserInfo(senderId, senderId, null);
        TextView portrait = new TextView(context);
        portrait.setText(user.getName());
        portrait.setOnClickListener(v -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            if (listener != null) {
                listener.onUserPortraitClick(v.getContext(), conversationType, user, targetId);
            }
        });
        portrait.setOnLongClickListener(v -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            return listener != null && listener.onUserPortraitLongClick(v.getContext(), conversationType, user, targetId);
        });
        return portrait;
    }
}
