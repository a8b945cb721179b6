/*
 * Shows ship search results, one row per ship, with a name/MMSI line and an update-time line. A
 * ship with an empty cnname shows its enname instead, and a ship with no MMSI shows "--".
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.ShipBean;
import com.caldalor.architecture.utils.TimeUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SearchShipAdapter extends BaseQuickAdapter<ShipBean, BaseViewHolder> {

    private final Context context;

    public SearchShipAdapter(List<ShipBean> data, Context context) {
        super(R.layout.adapter_search_ship, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ShipBean shipBean) {
        // Falls back to enname only when cnname is empty; if both are empty the row starts with
        // the empty enname.
        String name = StringUtils.isEmpty(shipBean.getCnname()) ? shipBean.getEnname()
            : shipBean.getCnname();
        String mmsi = StringUtils.isEmpty(shipBean.getMmsi()) ? "--" : shipBean.getMmsi();
        baseViewHolder.setText(R.id.tv_ship_name, name + "/" + mmsi);
        // getUpdateTime must hold numeric text; it is parsed with Long.parseLong and formatted
        // yyyy-MM-dd HH:mm after the string-resource prefix.
        baseViewHolder.setText(R.id.tv_ship_type,
            context.getString(com.zallavia.normalsrc.R.string.horizontal_search_ship_list_1) + TimeUtil.getDateToString(
                Long.parseLong(shipBean.getUpdateTime()), "yyyy-MM-dd HH:mm"));
    }
}
