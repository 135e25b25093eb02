package com.cyrolio.Rong;

import android.view.View;
import android.view.ViewGroup;

import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Steps of the IM tests: trainers, Home, chats and their rows. */
final class Im {

    private Im() {
    }

    /** Logs in a trainer whose skills in these categories are open for booking; returns the user. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> trainer(String mobile, String... categories) {
        Map<String, Object> user = Robo.login(mobile);
        for (String category : categories) {
            Robo.api("app/user/training/apply", "trainingCategory", category, "positions", Arrays.asList("前锋"),
                    "skills", Arrays.asList("投篮"), "introduction", "十年球龄");
        }
        for (Map<String, Object> t : (List<Map<String, Object>>) Robo.api("app/user/training/apply/list")) {
            Robo.api("app/user/training/complete", "id", t.get("id"), "price", "80", "weeks", "1,2,3,4,5,6,7",
                    "startTime", "06:00", "endTime", "23:00", "city", "杭州市", "address", "西湖体育馆");
            Robo.api("app/user/training/open/close", "id", t.get("id"));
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
        Robo.waitFor(() -> Robo.find(home.findViewById(R.id.fl_conversation), row) != null);
        Robo.find(home.findViewById(R.id.fl_conversation), row).performClick();
        return Robo.follow(home, ConversationActivity.class);
    }

    /** The view in the chat's message list showing this text, once it is there. */
    static View shown(ConversationActivity chat, String text) {
        Robo.waitFor(() -> Robo.withText(chat.findViewById(R.id.container), text) != null);
        return Robo.withText(chat.findViewById(R.id.container), text);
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
}
