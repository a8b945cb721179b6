/*
 * Renders ship detail key/value pairs as rows and shows the modify button only on rows whose key
 * contains "MMSI:". Only those rows can therefore raise the child click registered for mXiuGai.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.KeyValueEntry2;

import java.util.List;

public class ShipDetailAndRouteAdapter extends BaseQuickAdapter<KeyValueEntry2<String>, BaseViewHolder> {

    private final Context context;

    public ShipDetailAndRouteAdapter(List<KeyValueEntry2<String>> list, Context context) {
        super(R.layout.search_item_ship_detail_route, list);
        this.context = context;
        // Registers the modify button so that taps on it go to the child click listener instead of
        // the row click.
        addChildClickViewIds(R.id.mXiuGai);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, KeyValueEntry2<String> stringKeyValueEntry) {
        holder.getAdapterPosition();
        holder.setText(R.id.mKey,stringKeyValueEntry.getKey());
        holder.setText(R.id.mValue,stringKeyValueEntry.getValue());
        // contains is exact about case and punctuation, so a key written with a full-width colon
        // or lowercase letters hides the button; setVisible(false) makes the view invisible but it
        // still takes its space.
        if (stringKeyValueEntry.getKey().contains("MMSI:")){
            holder.setVisible(R.id.mXiuGai, true);
        }else {
            holder.setVisible(R.id.mXiuGai, false);
        }

    }


}
