package com.cyrolio.Rong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrolio.Base.BaseContent;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Utils.MmkvUtils;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Steps of the IM tests: set-up calls to the backend as the logged-in user, Home, chats and their rows. */
final class Im {

    private Im() {
    }

    /** Posts to the backend with the stored token and returns its reply (set-up done elsewhere in the app). */
    static Map<String, Object> api(String path, Object... kv) {
        return apiAs(MmkvUtils.getStringValue("token"), path, kv);
    }

    /** The same as another user, by the token that user's login stored. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> apiAs(String token, String path, Object... kv) {
        Map<String, Object> body = map(kv);
        Request request = new Request.Builder().url(BaseContent.baseUrl + path)
                .header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body))).build();
        try {
            return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> data(Map<String, Object> reply) {
        return (Map<String, Object>) reply.get("data");
    }

    /** Logs in a trainer whose skills in these categories are open for booking; returns the user. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> trainer(String mobile, String... categories) {
        Map<String, Object> user = Robo.login(mobile);
        for (String category : categories) {
            api("app/user/training/apply", "trainingCategory", category, "positions", Arrays.asList("前锋"),
                    "skills", Arrays.asList("投篮"), "introduction", "十年球龄");
        }
        for (Map<String, Object> t : (List<Map<String, Object>>) api("app/user/training/apply/list").get("data")) {
            api("app/user/training/complete", "id", t.get("id"), "price", "80", "weeks", "1,2,3,4,5,6,7",
                    "startTime", "06:00", "endTime", "23:00", "city", "杭州市", "address", "西湖体育馆");
            api("app/user/training/open/close", "id", t.get("id"));
        }
        return user;
    }

    /** Home of the logged-in user, connected to IM. */
    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the conversation whose row in the Messages tab starts with title. */
    static ConversationActivity open(HomeActivity home, String title) {
        Robo.click(home, R.id.ll_msg);
        Predicate<String> row = text -> text.startsWith(title + "\n");
        Robo.waitFor(() -> find(home.findViewById(R.id.fl_conversation), row) != null);
        find(home.findViewById(R.id.fl_conversation), row).performClick();
        return Robo.follow(home, ConversationActivity.class);
    }

    /** The view in the chat's message list showing this text, once it is there. */
    static View shown(ConversationActivity chat, String text) {
        Robo.waitFor(() -> withText(chat.findViewById(R.id.container), text) != null);
        return withText(chat.findViewById(R.id.container), text);
    }

    static void send(ConversationActivity chat, String text) {
        ViewGroup bar = chat.findViewById(R.id.rc_extension);
        Robo.editIn(bar).setText(text);
        bar.getChildAt(1).performClick();
    }

    /** The views under root with this id. */
    static List<View> all(View root, int id) {
        List<View> views = new ArrayList<>();
        if (root.getId() == id) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return views;
    }

    static View withText(View root, String text) {
        return find(root, text::equals);
    }

    static View find(View root, Predicate<String> text) {
        if (root instanceof TextView && text.test(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
