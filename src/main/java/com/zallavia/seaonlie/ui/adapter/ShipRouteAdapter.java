/*
 * Lists saved route lines by name and last update time. Taps on each row's more button go to the
 * library's child click listener.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class ShipRouteAdapter extends BaseQuickAdapter<HistoryCollectionLine, BaseViewHolder> {

    private final Context context;

    public ShipRouteAdapter(List<HistoryCollectionLine> list, Context context) {
        super(R.layout.map_collection_item, list);
        this.context = context;
        // Registers the more button so that its taps arrive as child clicks with the row position.
        addChildClickViewIds(R.id.mline_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryCollectionLine historyCollectionLine) {
        holder.setText(R.id.mline_name,historyCollectionLine.getName());
        // The update time is formatted down to the minute, so seconds are not shown.
        holder.setText(R.id.mline_time, LayerSimpleUtils.getDateToString(historyCollectionLine.getUpdateDate(), "yyyy-MM-dd HH:mm"));

    }


}
