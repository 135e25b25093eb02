package com.cyrolio.CustomView;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrolio.R;

/**
 * Wraps the title bar in the activity's layout (rl_title with ib_back, tv_title and ib_title).
 * The back button finishes the activity.
 */
public class TitleView {
    public RelativeLayout rl_title;
    public ImageButton imageButton;
    public TextView textView;
    public ImageButton ib_title;

    public TitleView(Activity activity) {
        rl_title = activity.findViewById(R.id.rl_title);
        // activity_release (shared by both release screens) has a text back button.
        View back = activity.findViewById(R.id.ib_back);
        if (back instanceof ImageButton) {
            imageButton = (ImageButton) back;
        }
        textView = activity.findViewById(R.id.tv_title);
        ib_title = activity.findViewById(R.id.ib_title);
        back.setOnClickListener(v -> activity.finish());
    }
}
