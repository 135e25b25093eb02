/*
 * Binds each active-list entry to an item_active row, showing its title, creation time, Markdown
 * content and a rounded cover image. One Markwon renderer is built in the constructor and reused
 * for every row. Taps on the row container go to the adapter's child-click listener.
 */
package com.cyrolio.HomePage.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.HomePage.Model.ActiveModel;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import io.noties.markwon.Markwon;
import io.noties.markwon.html.HtmlPlugin;

import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<ActiveModel, BaseViewHolder> implements LoadMoreModule {

    private final Markwon markwon;

    public ActiveAdapter(List<ActiveModel> data) {
        super(R.layout.item_active, data);
        addChildClickViewIds(R.id.cl_active);
        // The renderer is built once here, not in convert, so every row shares it; the HTML plugin
        // lets content mix HTML tags into Markdown.
        markwon = Markwon.builder(App.getContext()).usePlugin(HtmlPlugin.create()).build();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActiveModel item) {
        TextView textView = baseViewHolder.getView(R.id.tv_info);
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        baseViewHolder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_date, item.getCreateTime());
        // Renders the content into the text view, replacing whatever a recycled row showed before.
        markwon.setMarkdown(textView, item.getContent());
        RequestOptions options = new RequestOptions();
        Glide.with(getContext())
                .load(item.getCover()).apply(options.bitmapTransform(new GlideRoundTransform(getContext(), 4))).into(imageView);
    }
}
