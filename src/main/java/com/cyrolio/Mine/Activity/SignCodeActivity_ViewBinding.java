/*
 * Assigns SignCodeActivity's tvTime and ivCode fields from the layout by id, failing if either
 * view is missing or of the wrong type. unbind clears both fields and throws if it is called
 * twice.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class SignCodeActivity_ViewBinding implements Unbinder {
    private SignCodeActivity target;

    public SignCodeActivity_ViewBinding(SignCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignCodeActivity_ViewBinding(SignCodeActivity target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.ivCode = null;
    }
}
