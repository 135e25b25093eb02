/*
 * Binds album entries into grid cells that show the album name, the media count in parentheses and
 * a rounded cover. Glide caches the cover on disk with DiskCacheStrategy.ALL, and a tap on the
 * image is reported as a child click.
 */
package com.cyrolio.Club.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class ClubTeamAdapter2 extends BaseQuickAdapter<ClubPhoto, BaseViewHolder> implements LoadMoreModule {
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_CAMERA = 1;

    public ClubTeamAdapter2(List<ClubPhoto> teamTrainingsBeans) {
        super(R.layout.gv_manager_image, teamTrainingsBeans);
        addChildClickViewIds(R.id.fiv);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubPhoto item) {
        ImageView fiv = holder.getView(R.id.fiv);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_number = holder.getView(R.id.tv_number);
        tv_name.setText(item.getName());
        // A media count of 12 is shown as "(12)".
        tv_number.setText("(" + item.getMediaNum() + ")");
        Glide.with(getContext()).load(item.getCover()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4))).diskCacheStrategy(DiskCacheStrategy.ALL).into(fiv);
    }
}
