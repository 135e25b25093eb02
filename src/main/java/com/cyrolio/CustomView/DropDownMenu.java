/*
 * Builds a vertical layout: a 44 dp tab row, a 1 px line, and a frame holding the caller's content
 * with a mask and a popup frame stacked on top. setDropDownMenu must run once before use; it
 * creates one tab per text and adds the popup views in the same order. switchMenu and closeMenu
 * keep currentTab, the tab colours and the visibility of mask and popup in step.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs over a content area. Tapping a tab opens its popup view under the tabs with a
 * dimmed mask; tapping the same tab or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#2CD18A");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    /**
     * The mask and popup frame are created here but only attached to containerView in
     * setDropDownMenu.
     */
    private final View maskView;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Index of the open tab, or -1 when closed; isShowing, setTabText and closeMenu all read it.
     */
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View underline = new View(context);
        underline.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        maskView = new View(context);
        maskView.setBackgroundColor(Color.parseColor("#88888888"));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu());
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * Call once: a second call would add maskView and popupMenuViews again, and Android throws
     * when a view that already has a parent is added. popupViews needs at least one view per tab,
     * because switchMenu looks up a popup child for every tab index.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            // Dividers go only between tabs, so popupMenuViews children match tab indices while
            // tabMenuView children do not.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                LayoutParams lp = new LayoutParams(1, dp(16));
                lp.gravity = Gravity.CENTER_VERTICAL;
                tabMenuView.addView(divider, lp);
            }
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(NORMAL_COLOR);
            tab.setOnClickListener(v -> switchMenu(index));
            // Zero width with weight 1 shares the row equally; three tabs each get a third.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // The order in the frame sets the drawing order: content at the bottom, then the mask,
        // then the popup on top.
        containerView.addView(contentView, 0);
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View view : popupViews) {
            view.setVisibility(GONE);
            popupMenuViews.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Sets the text of the tab whose menu is open.
     */
    public void setTabText(String text) {
        if (currentTab != -1) {
            tabs.get(currentTab).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTab != -1;
    }

    public void closeMenu() {
        if (currentTab == -1) {
            return;
        }
        tabs.get(currentTab).setTextColor(NORMAL_COLOR);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
    }

    private void switchMenu(int index) {
        // Tapping the open tab again closes it.
        if (currentTab == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
            // Shows only the popup child at this index; getChildAt returns null when there is no
            // child at that index.
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTab = index;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 44 dp at density 2.625 is 115.5, and adding 0.5 gives 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
