/*
 * Shows a club's albums in a RecyclerView grid, with one extra "add" tile after the last album.
 * The caller supplies the album list through setList and reads it back through getData. Every
 * position below the list size binds an album's cover, name and media count, and the position
 * equal to the list size binds the add icon. Clicks on an album and long presses on it go to
 * listeners set after construction, while the add tile calls the listener passed to the
 * constructor. The list is changed in place by delete, which also animates the row away, and by
 * remove, which does not notify.
 */
package com.cyrolio.Club.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;
import com.cyrolio.listener.OnItemLongClickListener;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部 相册 适配器
 */
public class ManagerPhotoAdapter extends RecyclerView.Adapter<ManagerPhotoAdapter.ViewHolder> implements LoadMoreModule {
    public static final   String                       TAG            = "PictureSelector";
    public static final   int                          TYPE_CAMERA    = 1;
    public static final   int                          TYPE_PICTURE   = 2;
    private               LayoutInflater               mInflater;
    private               List<ClubPhoto>              list           = new ArrayList<>();
    private               OnItemClickListener          mItemClickListener;
    private               OnItemLongClickListener      mItemLongClickListener;
    /**
     * Receives taps on the trailing add tile; it is set only by the constructor, and the add tile
     * calls it without a null check.
     */
    private               onAddPicClickListener        mOnAddPicClickListener;

    /**
     * Removes the album at position and tells RecyclerView. Positions outside the list, including
     * NO_POSITION, are ignored, and any exception is printed rather than thrown.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds every row from the removed position onward, so click handlers and item
                // types match the shifted indices and the add tile moves up by one.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ManagerPhotoAdapter(Context context, ManagerPhotoAdapter.onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * Keeps the caller's list instance rather than a copy and does not notify, so the caller must
     * refresh the adapter afterwards; getItemCount expects this list to be non-null.
     */
    public void setList(List<ClubPhoto> list) {
        this.list = list;
    }

    /**
     * Never returns null: a null list yields a new empty list that is not stored.
     */
    public List<ClubPhoto> getData() {
        return list == null ? new ArrayList<ClubPhoto>() : list;
    }

    /**
     * Unlike delete, this only edits the data, so the caller must notify the adapter itself.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile: 3 albums give 4 items, and position 3 is the tile.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Both view types inflate the same layout; the type only decides how onBindViewHolder
        // fills it.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ManagerPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_manager_image, parent, false);
        final ManagerPhotoAdapter.ViewHolder holder = new ManagerPhotoAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * 创建一个ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView  tvName;
        TextView  tvNumber;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            tvName = view.findViewById(R.id.tv_name);
            tvNumber = view.findViewById(R.id.tv_number);
        }
    }

    /**
     * 是否为最后的添加项
     */
    private boolean isShowAddItem(int position) {
        // With 3 albums the size is 3, so only position 3 is the add tile; an empty list makes
        // position 0 the tile.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //最后一项显示添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.icon_add_photo);
            // The listener is attached on the image view, not the item view, so only the image
            // reacts on the add tile.
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            ClubPhoto clubPhoto = list.get(position);
            // An entry with no cover is shown with an empty name, count and image before
            // returning.
            if (clubPhoto == null || TextUtils.isEmpty(clubPhoto.getCover())) {
                holder.tvName.setText("");
                holder.tvNumber.setText("");
                Glide.with(holder.itemView.getContext()).clear(holder.mImg);
                holder.mImg.setImageDrawable(null);
                return;
            }
            holder.tvName.setText(clubPhoto.getName());
            holder.tvNumber.setText("(" + clubPhoto.getMediaNum() + ")");
            RequestOptions options;
            // The primary colour shows while the cover loads; the rounded-corner transform (radius
            // 4) is applied below and the result is cached on disk in both original and
            // transformed form.
            RequestBuilder<Drawable> builder = Glide.with(holder.itemView.getContext()).load(clubPhoto.getCover()).placeholder(R.color.colorPrimary);
            options = new RequestOptions();
            builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4))).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImg);

            // 点击
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // Reads the position at click time instead of the bound one, so the callback
                    // gets the current index after rows above have been deleted.
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }


            // 长按
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                });
            }
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

}
