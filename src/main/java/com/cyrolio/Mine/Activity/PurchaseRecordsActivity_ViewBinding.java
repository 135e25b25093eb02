/*
 * Binds PurchaseRecordsActivity's one view, the records RecyclerView, by looking it up by id in
 * the given root, which is the window's decor view by default. unbind clears the view again and
 * throws if it is called twice.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class PurchaseRecordsActivity_ViewBinding implements Unbinder {
  private PurchaseRecordsActivity target;

  public PurchaseRecordsActivity_ViewBinding(PurchaseRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseRecordsActivity_ViewBinding(PurchaseRecordsActivity target, View source) {
    this.target = target;

    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecords = null;
  }
}
