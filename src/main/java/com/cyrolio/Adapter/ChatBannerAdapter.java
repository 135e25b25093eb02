/*
 * Binds training entries into the pages of a banner carousel. Each page shows the entry's icon
 * with rounded corners, its price and category, and a commit button that hands the entry back
 * through the listener. The banner base class creates each page from item_chat_banner through
 * onCreateHolder, then calls onBindView with the data item and its position. The click handler
 * looks the entry up again in the list given to the constructor.
 */
package com.cyrolio.Adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.cyrolio.App;
import com.cyrolio.Model.UserTrainingsBean;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;
import com.cyrolio.listener.ChatBannerListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ChatBannerAdapter extends BannerAdapter<UserTrainingsBean, ChatBannerAdapter.ChatHolder> {
    private ChatBannerListener listener;
    /**
     * The same list instance handed to the base class, kept so the click handler can fetch an
     * entry by position.
     */
    private List<UserTrainingsBean> list;

    public ChatBannerAdapter(List<UserTrainingsBean> datas, ChatBannerListener bouncsListener) {
        super(datas);
        listener = bouncsListener;
        list = datas;
    }

    @Override
    public ChatHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ChatHolder(BannerUtils.getView(parent, R.layout.item_chat_banner));
    }

    @Override
    public void onBindView(ChatHolder holder, UserTrainingsBean data, int position, int size) {
        RequestBuilder<Drawable> load = Glide.with(App.getContext()).load(data.getIcon());
        RequestOptions options = new RequestOptions();
        // The rounding transform (radius argument 4) is applied before the icon is loaded into the
        // page's image view.
        load.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4))).into(holder.iv_image);
        holder.tv_price.setText(data.getPrice());
        holder.tv_type.setText(data.getTrainingCategory());
        // The lambda captures the position from bind time and reads list.get(position) when
        // clicked, instead of using the bound data argument.
        holder.tv_commit.setOnClickListener(view -> listener.bannerClick(list.get(position)));
    }

    class ChatHolder extends RecyclerView.ViewHolder {
        public TextView tv_price;
        public TextView tv_type;
        public ImageView iv_image;
        public TextView tv_commit;
        public ChatHolder(@NonNull View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_commit = itemView.findViewById(R.id.tv_commit);
        }
    }
}
