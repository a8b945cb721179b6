/*
 * Lists ship groups with a colour swatch, the group name followed by its ship count, and a check
 * icon loaded through Glide. One group is marked as selected, kept as the text of its layout
 * position. The host changes it with setSelected and refreshes the adapter so convert runs again
 * and repaints the icons.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.GroupByPageBean;

import java.util.List;

public class ShipSeleteAdapter extends BaseQuickAdapter<GroupByPageBean, BaseViewHolder> {
    private final Context context;
    /**
     * "-1" never equals a layout position, so no group starts selected.
     */
    private String position = "-1";

    public ShipSeleteAdapter(List<GroupByPageBean> data, Context context) {
        super(R.layout.adapter_ship_selete_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupByPageBean groupByPageBean) {
        int layoutPosition = baseViewHolder.getLayoutPosition();
        // Full-width brackets wrap the count, e.g. a group "A" with 3 ships shows "A（3）".
        baseViewHolder.setText(R.id.ship_selete_name, groupByPageBean.getName() + "（" + groupByPageBean.getShipNum() + "）");
        // getColor must be a string Color.parseColor accepts, such as "#RRGGBB"; other text makes
        // it throw IllegalArgumentException.
        baseViewHolder.setBackgroundColor(R.id.ship_selete_view, Color.parseColor(groupByPageBean.getColor()));
        ImageView mFz = baseViewHolder.findView(R.id.ship_selete_icon);
        // For example, selection "2" loads the "t" icon only on layout position 2; every other row
        // loads "f", so recycled views are always reset.
        if (!StringUtils.isEmpty(position) && position.equals(layoutPosition + "")) {
            Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_t).into(mFz);
        } else {
            Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(mFz);
        }
    }

    public String getSelected() {
        return position;
    }

    /**
     * Only stores the value; the host must notify the adapter for the icons to change.
     */
    public void setSelected(String selectedPosition) {
        this.position = selectedPosition;
    }
}
