/*
 * Binds SystemNotificationActivity's rvSystem field to the RecyclerView with id rv_system under a
 * source view, and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.cyrolio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SystemNotificationActivity_ViewBinding implements Unbinder
{
    private SystemNotificationActivity target;

    public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target)
    {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target, View source)
    {
        this.target = target;

        target.rvSystem = Utils.findRequiredViewAsType(source, R.id.rv_system, "field 'rvSystem'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        SystemNotificationActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        target.rvSystem = null;
    }
}
