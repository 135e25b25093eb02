package com.cyrolio.Club;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Robo;

import java.util.List;
import java.util.Map;

/** Steps the club tests share: setup through the backend, answers of outside screens, list rows. */
final class Steps {

    private Steps() {
    }

    /** Applies for a club in Beijing as the user logged in last (the stand-in approves it) and returns its id. */
    static String club(String name) {
        return club(name, "北京市");
    }

    static String club(String name, String city) {
        Robo.api("app/club/apply", "logo", "https://img.sample.example/" + name + ".png", "clubCategory", "篮球",
                "fullName", name, "abbreviation", name, "mobile", "13900000000", "city", city, "memberNum", "20");
        for (Object c : (List<?>) ((Map<?, ?>) Robo.api("app/club/my/list", "size", 100)).get("records")) {
            if (name.equals(((Map<?, ?>) c).get("fullName"))) {
                return (String) ((Map<?, ?>) c).get("id");
            }
        }
        throw new AssertionError(name);
    }

    /** A picker's answer carrying one text under "value". */
    static Intent value(String value) {
        return new Intent().putExtra("value", value);
    }

    /** The view with the given id (0: the row itself) in the row at a position of a list (null while there is no such row). */
    @SuppressWarnings("unchecked")
    static <T extends View> T row(RecyclerView list, int position, int id) {
        View row = Robo.row(list, position);
        return row == null ? null : id == 0 ? (T) row : row.findViewById(id);
    }
}
