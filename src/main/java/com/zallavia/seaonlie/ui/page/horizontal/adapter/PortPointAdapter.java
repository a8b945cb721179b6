/*
 * Binds a list of string key/value pairs for a port's detail points into two text views per row,
 * one for the key and one for the value. The adapter has no click handling, and the row layout is
 * fixed.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.KeyValueEntry2;

import java.util.List;

/**
 * 港口对应详细港口信息点adapter
 */
public class PortPointAdapter extends BaseQuickAdapter<KeyValueEntry2<String>, BaseViewHolder> {
    private final Context context;

    public PortPointAdapter(List<KeyValueEntry2<String>> data, Context context) {
        super(R.layout.layout_port_point_item_horizontal, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, KeyValueEntry2<String> item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.mKey, item.getKey());
        helper.setText(R.id.mValue, item.getValue());
    }
}
