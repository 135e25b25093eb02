/*
 * Binds NoticeActivity's checkbox by id and clears it again on unbind. No click listeners are
 * attached, so unbind only releases the field.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

/**
 * 推送通知
 */
public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // The decor view is the search root for the checkbox lookup.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        // Throws if the layout has no CheckBox with this id.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // unbind may run once; after that target is null and this throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.checkbox = null;
    }
}
