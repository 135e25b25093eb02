// Stand-in for stickylib's PinnedHeaderAdapter (not served): an adapter that says which positions pin.
package com.example.stickylib;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract boolean isPinnedPosition(int position);
}
