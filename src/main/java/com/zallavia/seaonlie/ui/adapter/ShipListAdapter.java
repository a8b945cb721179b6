/*
 * Lists the ships of one group, with one row per bean showing its Chinese name and its MMSI; no
 * child clicks are registered.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.ShipListByGroupIdBean;

import java.util.List;

public class ShipListAdapter extends BaseQuickAdapter<ShipListByGroupIdBean, BaseViewHolder> {

    private final Context context;

    public ShipListAdapter(List<ShipListByGroupIdBean> list, Context context) {
        super(R.layout.layout_ship_list_item, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShipListByGroupIdBean shipListByGroupIdBean) {
        // Only null becomes "--"; an empty name string is shown as it is, which leaves the name
        // blank.
        holder.setText(R.id.tv_ship_name, shipListByGroupIdBean.getCnname() == null ? "--" : shipListByGroupIdBean.getCnname());
        // The MMSI is set directly, with no placeholder for a missing value.
        holder.setText(R.id.tv_ship_mmsi, shipListByGroupIdBean.getMmsi());
    }
}
