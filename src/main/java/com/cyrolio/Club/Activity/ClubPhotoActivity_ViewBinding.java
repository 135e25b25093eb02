/*
 * Looks up ClubPhotoActivity's photo grid and refresh layout by id and stores them in its fields;
 * the one-argument constructor searches the window's decor view.
 */
package com.cyrolio.Club.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ClubPhotoActivity_ViewBinding implements Unbinder {
  private ClubPhotoActivity target;

  public ClubPhotoActivity_ViewBinding(ClubPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubPhotoActivity_ViewBinding(ClubPhotoActivity target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClubPhotoActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.refresh = null;
  }
}
