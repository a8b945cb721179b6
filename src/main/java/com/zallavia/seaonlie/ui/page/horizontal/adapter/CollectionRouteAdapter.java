/*
 * Binds saved collection routes to rows that show only each route's name and its update time,
 * formatted as year/month/day hours:minutes.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class CollectionRouteAdapter extends BaseQuickAdapter<HistoryCollectionLine, BaseViewHolder> {
    private final Context context;

    public CollectionRouteAdapter(List<HistoryCollectionLine> data, Context context) {
        super(R.layout.collection_route, data);
        this.context = context;
        // The delete and edit icons are registered as child click views, so taps on them reach the
        // adapter's child click listener rather than the row click.
        addChildClickViewIds(R.id.im_del, R.id.im_edit);

    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryCollectionLine item) {
        holder.setText(R.id.mline_name, item.getName());
        holder.setText(R.id.mline_time, LayerSimpleUtils.getDateToString(item.getUpdateDate().longValue(), "yyyy/MM/dd HH:mm"));
    }
}
