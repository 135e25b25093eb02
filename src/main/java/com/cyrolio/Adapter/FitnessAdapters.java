/*
 * Drives a sticky-header list whose layout is chosen by position alone: row 0 is a banner, row 1
 * is a three-tab selector that PinnedHeaderAdapter keeps pinned while scrolling, and every later
 * row is a goods card. mDataList only supplies the row count, and its strings are never read
 * during binding. The host can swap the list with setData and register a myItemOclick callback
 * through SetItemOnclick.
 */
package com.cyrolio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.R;
import com.example.stickylib.PinnedHeaderAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class FitnessAdapters extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM_TIME = 0;
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;
    private static final int VIEW_TYPE_ITEM_BANNER = 2;
    private List<String> mDataList;
    private Context context;
    private myItemOclick itemOclick;

    /**
     * 定义回调，声明一个实现点击的接口对象
     */
    public interface myItemOclick {
        //       参数根据需要设定
        void myItemOnclick(View v, int position, int i);
    }

    /**
     * 在我们的适配器定义一个点击事件的接口对象
     *
     * @param itemOclick 接口对象
     */
    public void SetItemOnclick(myItemOclick itemOclick) {
        // Stores the callback, so a later call replaces the earlier one.
        this.itemOclick = itemOclick;
    }

    public FitnessAdapters(List<String> mDataList, Context context) {
        this.mDataList = mDataList;
        this.context = context;
    }

    /**
     * Replaces the list reference without copying and redraws every row, since it cannot tell
     * which rows changed.
     */
    public void setData(List<String> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so this mapping must match the position rules
        // there.
        if (viewType == VIEW_TYPE_ITEM_TIME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecter, parent, false);
            return new TitleHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
            return new BannerHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
            return new ContentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Three holder kinds exist here; a ContentHolder falls through both branches and keeps the
        // goods layout exactly as inflated.
        if (holder instanceof TitleHolder) {
            final TitleHolder titleHolder = (TitleHolder) holder;

            titleHolder.one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 根据你放的RecyclerView的位置来，下面的是相对顶部的距离。
                     */
                    titleHolder.itemView.getTop();
                }
            });
            titleHolder.two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 根据你放的RecyclerView的位置来，下面的是相对顶部的距离。
                     */
                    titleHolder.itemView.getTop();
                }
            });
            titleHolder.three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 根据你放的RecyclerView的位置来，下面的是相对顶部的距离。
                     */
                    titleHolder.itemView.getTop();
                }
            });
        } else if (holder instanceof BannerHolder) {
            BannerHolder viewHolder = (BannerHolder) holder;
            // The banner is rebuilt on every bind of row 0 with a fixed list of two images, a
            // centred circle indicator, rounded corners of 30 and a gallery effect, and is then
            // started.
            List<String> datas = new ArrayList<>();
            datas.add("https://images.example/225f41b85a104017aaaa8a3fc15e68ab.png");
            datas.add("https://images.example/d9187979cbfe461384e369f3501f63a8.png");
            viewHolder.banner.setBannerRound(30);
            viewHolder.banner.setAdapter(new ImageAdapter(datas)).setIndicator(new CircleIndicator(context));
            viewHolder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            viewHolder.banner.setBannerGalleryEffect(100, 10);
            viewHolder.banner.start();

            List<String> ListAll = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                ListAll.add("");
            }
            // The category strip is laid out as a grid of five columns.
            viewHolder.rv_type_meal.setLayoutManager(new GridLayoutManager(context, 5));

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. With a single entry only the banner is shown, and the
        // selector needs at least two entries.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isPinnedPosition(int position) {
        // Only position 1 yields VIEW_TYPE_ITEM_TIME, so the selector is the one pinned row.
        return getItemViewType(position) == VIEW_TYPE_ITEM_TIME;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 1, 2 and 3 map to banner, selector, content and content.
        if (position == 1) {
            return VIEW_TYPE_ITEM_TIME;
        } else if (position == 0) {
            return VIEW_TYPE_ITEM_BANNER;
        } else {
            return VIEW_TYPE_ITEM_CONTENT;
        }
    }

    /**
     * Holder for goods cards; it looks up no child views, so mTextTitle stays null.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {

        TextView mTextTitle;

        ContentHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the banner and the category RecyclerView once per created view, so binding does not
     * search the view tree again.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        Banner banner;
        RecyclerView rv_type_meal;

        public BannerHolder(View view) {
            super(view);
            banner = (Banner) view.findViewById(R.id.fitness_banner);
            rv_type_meal = (RecyclerView) view.findViewById(R.id.rv_type_meal);
        }

    }

    /**
     * Holds the three selector tabs, one, two and three, whose click listeners are set in
     * onBindViewHolder.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        TextView one;
        TextView two;
        TextView three;

        TitleHolder(View itemView) {
            super(itemView);
            one = (TextView) itemView.findViewById(R.id.one);
            two = (TextView) itemView.findViewById(R.id.two);
            three = (TextView) itemView.findViewById(R.id.three);
        }
    }
}
