/*
 * Connects an AddAddressActivity to its layout. The constructor finds each required view by id
 * under source, casts it and assigns it to the activity's field. It routes clicks on the address
 * field to tvClick and clicks on the submit button to btnClick. unbind clears those fields and
 * listeners and may run only once.
 */
package com.cyrolio.activity.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    private View etAddAddressView;
    /**
     * Kept only so that unbind can remove the listeners set on these two views.
     */
    private View btnCommitAddressView;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Searches from the window decor view, so it must run after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        target.etNameAddress = Utils.findRequiredViewAsType(source, R.id.et_name_address, "field 'etNameAddress'", EditText.class);
        target.rgSexAddress = Utils.findRequiredViewAsType(source, R.id.rg_sex_address, "field 'rgSexAddress'", RadioGroup.class);
        target.etMobileAddress = Utils.findRequiredViewAsType(source, R.id.et_mobile_address, "field 'etMobileAddress'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.et_add_address, "field 'etAddAddress' and method 'tvClick'");
        target.etAddAddress = Utils.castView(view, R.id.et_add_address, "field 'etAddAddress'", EditText.class);
        etAddAddressView = view;
        // A click on the address EditText opens the map screen through tvClick. The debouncing
        // listener keeps a quick double tap from normally starting it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvClick();
            }
        });

        target.etAddinfoAddress = Utils.findRequiredViewAsType(source, R.id.et_addinfo_address, "field 'etAddinfoAddress'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btn_commit_address, "field 'btnCommitAddress' and method 'btnClick'");
        target.btnCommitAddress = Utils.castView(view, R.id.btn_commit_address, "field 'btnCommitAddress'", Button.class);
        btnCommitAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind sees null and throws.
        this.target = null;

        target.etNameAddress = null;
        target.rgSexAddress = null;
        target.etMobileAddress = null;
        target.etAddAddress = null;
        target.etAddinfoAddress = null;
        target.btnCommitAddress = null;

        // Detaching the listeners drops their captured reference to the activity.
        etAddAddressView.setOnClickListener(null);
        etAddAddressView = null;
        btnCommitAddressView.setOnClickListener(null);
        btnCommitAddressView = null;
    }
}
