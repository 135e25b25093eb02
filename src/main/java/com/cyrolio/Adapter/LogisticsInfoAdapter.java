/*
 * Renders shipment tracking steps by splitting each step's time string into a day part and an
 * hour-and-minute part. The status text goes through FormatUtil.setTelUrl into the track info
 * view.
 */
package com.cyrolio.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.Express.ExpressStatus;
import com.cyrolio.R;
import com.cyrolio.Utils.FormatUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LogisticsInfoAdapter extends BaseQuickAdapter<ExpressStatus, BaseViewHolder> {
    private Context context;
    private List<ExpressStatus> data;
    /**
     * The row layout is passed in as item_id rather than fixed here, so each caller chooses it.
     */
    public LogisticsInfoAdapter(Context context, int item_id, List<ExpressStatus> data) {
        super(item_id,data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder,ExpressStatus item) {
        // The time must be at least 16 characters or substring throws. For the form yyyy-MM-dd
        // HH:mm:ss, the day view gets the first 11 characters including the trailing space, and
        // the hour view gets HH:mm.
        holder.setText(R.id.tv_date_day,item.getTime().substring(0,11)).setText(R.id.tv_date_hour,item.getTime().substring(11,16));
        TextView info = holder.getView(R.id.tv_track_info);
        FormatUtil.setTelUrl(getContext(),info,item.getStatus());
    }
}
