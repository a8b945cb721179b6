/*
 * Lists saved map points, each showing a type icon, a name and an update time, and reports taps on
 * each row's more button as child clicks.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class PointAdapter extends BaseQuickAdapter<CollectEntry, BaseViewHolder> {

  private final Context context;

  public PointAdapter(List<CollectEntry> data, Context context) {
    super(R.layout.map_collection_item, data);
    this.context = context;
    // Taps on mline_more reach whichever child-click listener the screen registers.
    addChildClickViewIds(R.id.mline_more);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, CollectEntry item) {
    ImageView iv = holder.findView(R.id.mpoint_icon);
    // Only point types 1, 3 and 4 load an icon. For any other type nothing is loaded, so a
    // recycled ImageView keeps its previous image.
    switch (item.getPointType()) {
      case 1:
        Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_qt).into(iv);
        break;
      case 3:
        Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_yq).into(iv);
        break;
      case 4:
        Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_dd).into(iv);
        break;
    }
    holder.setText(R.id.mline_name,item.getName());
    // Formats the update date as "yyyy-MM-dd HH:mm", for example "2020-01-05 08:30".
    holder.setText(R.id.mline_time,LayerSimpleUtils.getDateToString(item.getUpdateDate(),"yyyy-MM-dd HH:mm"));

  }
}
