/*
 * Shows key/value string pairs, one per row, with the key and the value in separate text views.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.KeyValueEntry2;

import java.util.List;

public class PortPointAdapter extends BaseQuickAdapter<KeyValueEntry2<String>, BaseViewHolder> {

  private final Context context;

  public PortPointAdapter(List<KeyValueEntry2<String>> data, Context context) {
    super(R.layout.layout_port_point_item, data);
    this.context = context;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, KeyValueEntry2<String> item) {
    holder.getAdapterPosition();

    // Both the key and the value are shown exactly as stored, with no formatting.
    holder.setText(R.id.mKey, item.getKey());
    holder.setText(R.id.mValue, item.getValue());
  }
}
