// Stand-in for RongCloud IM client and its server (not served): every user's messages and unread counts
// are kept in memory in this process, and a private message is delivered to its target at once.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    // Server side: the messages each user holds, unread counts per user and conversation, registered types.
    private static final Map<String, List<Message>> messages = new HashMap<>();
    private static final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private static OnReceiveMessageWrapperListener receiveListener;

    private volatile String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    // A token is accepted when it is not empty; the user id is its text before the first '@'.
    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return instance;
        }
        instance.currentUserId = token.split("@", -1)[0];
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(instance.currentUserId);
        notifyChanged();
        return instance;
    }

    public void disconnect() {
        currentUserId = null;
        notifyChanged();
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        types.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        String sender = currentUserId;
        if (sender != null) {
            message.setSenderUserId(sender);
            message.setMessageDirection(Message.MessageDirection.SEND);
            store(sender, message, false);
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        if (sender == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            }
            return;
        }
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            MessageContent content = message.getContent();
            receive(sender, message.getTargetId(), content.getClass(), content.encode(), content.getUserInfo());
        }
        notifyChanged();
        // Success is reported on the caller's thread before sendMessage returns, whereas the SDK
        // reports it later, once the server has acknowledged the message.
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    // Server API (Rong's private message publish): a user of the app's backend, e.g. "9" for order
    // notices, sends content (the JSON the type's byte[] constructor reads) of a registered type.
    public static void publishPrivateMessage(String fromUserId, String toUserId, String objectName, String content) {
        Class<? extends MessageContent> type;
        synchronized (RongIMClient.class) {
            type = types.get(objectName);
        }
        receive(fromUserId, toUserId, type, content.getBytes(StandardCharsets.UTF_8), null);
        notifyChanged();
    }

    private static void receive(String from, String to, Class<? extends MessageContent> type, byte[] data, UserInfo userInfo) {
        MessageContent content;
        try {
            content = type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        content.setUserInfo(userInfo);
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setTargetId(from);
        message.setSenderUserId(from);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setObjectName(type.getAnnotation(MessageTag.class).value());
        message.setContent(content);
        int flag = type.getAnnotation(MessageTag.class).flag();
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            store(to, message, (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED);
        }
        OnReceiveMessageWrapperListener listener = receiveListener;
        if (to.equals(instance.currentUserId) && listener != null) {
            onMainThread(() -> listener.onReceived(message, 0, false, false));
        }
    }

    private static synchronized void store(String userId, Message message, boolean counted) {
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
        if (counted) {
            unread.computeIfAbsent(userId, k -> new HashMap<>())
                    .merge(key(message.getConversationType(), message.getTargetId()), 1, Integer::sum);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    // Latest conversation first.
    public List<Conversation> getConversationList(Conversation.ConversationType... conversationTypes) {
        Map<String, Conversation> result = new LinkedHashMap<>();
        synchronized (RongIMClient.class) {
            List<Message> list = messages.getOrDefault(currentUserId, new ArrayList<>());
            Map<String, Integer> counts = unread.getOrDefault(currentUserId, new HashMap<>());
            for (int i = list.size() - 1; i >= 0; i--) {
                Message message = list.get(i);
                String key = key(message.getConversationType(), message.getTargetId());
                if (!result.containsKey(key) && Arrays.asList(conversationTypes).contains(message.getConversationType())) {
                    result.put(key, new Conversation(message, counts.getOrDefault(key, 0)));
                }
            }
        }
        return new ArrayList<>(result.values());
    }

    // Oldest message first.
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        synchronized (RongIMClient.class) {
            for (Message message : messages.getOrDefault(currentUserId, new ArrayList<>())) {
                if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    public int getUnreadCount(Conversation.ConversationType... conversationTypes) {
        int count = 0;
        for (Conversation conversation : getConversationList(conversationTypes)) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Integer cleared;
        synchronized (RongIMClient.class) {
            cleared = unread.getOrDefault(currentUserId, new HashMap<>()).remove(key(type, targetId));
        }
        if (cleared != null) {
            notifyChanged();
        }
    }

    // Stand-in plumbing: the kit's counters and screens redraw on every change of messages or user info.
    public static void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public static void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public static void notifyChanged() {
        onMainThread(() -> {
            for (Runnable listener : changeListeners) {
                listener.run();
            }
        });
    }

    // Listeners are called on the main thread, as the SDK does; a publish from another thread is posted there.
    private static void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID
    }
}
