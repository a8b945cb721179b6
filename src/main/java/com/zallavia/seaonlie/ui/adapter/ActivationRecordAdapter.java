/*
 * Fills each activation record row with the record's business name, order number and creation
 * time. The adapter also registers the copy icon as a child click view, so a screen using this
 * adapter can react to taps on that icon separately from taps on the whole row.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MapPackageRecordListBean;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class ActivationRecordAdapter extends BaseQuickAdapter<MapPackageRecordListBean, BaseViewHolder> {

    private final Context context;

    public ActivationRecordAdapter(List<MapPackageRecordListBean> data, Context context) {
        super(R.layout.item_activation_record, data);
        this.context = context;
        // Registering the id here is what makes the base adapter report taps on this icon to a
        // child click listener; without it, the icon's taps reach no handler.
        addChildClickViewIds(R.id.iv_activation_record_list_fz);
    }

    @Override
    protected void convert(BaseViewHolder holder, MapPackageRecordListBean data) {
      holder.setText(R.id.tv_activation_record_list_title,data.getBusinessName());
      holder.setText(R.id.tv_activation_record_list_order_number,data.getOrderNo());
      // The pattern keeps hours and minutes but drops seconds.
      holder.setText(R.id.tv_activation_record_list_time, LayerSimpleUtils.getDateToString(data.getCreateDate(),"yyyy-MM-dd HH:mm"));

    }
}
