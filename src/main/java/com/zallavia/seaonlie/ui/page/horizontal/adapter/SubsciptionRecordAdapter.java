/*
 * Shows subscription records as rows with the business name and the creation time formatted as
 * yyyy-MM-dd HH:mm. Each row is bound only from its own record.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MapPackageRecordListBean;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SubsciptionRecordAdapter extends BaseQuickAdapter<MapPackageRecordListBean, BaseViewHolder> {
    private final Context context;

    public SubsciptionRecordAdapter(List<MapPackageRecordListBean> data, Context context) {
        super(R.layout.item_subscription_record, data);
        this.context = context;

    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MapPackageRecordListBean mapPackageRecordListBean) {
        baseViewHolder.setText(R.id.tv_activation_record_list_title, mapPackageRecordListBean.getBusinessName());
        // getCreateDate must be non-null: longValue on a null box throws NullPointerException
        // before LayerSimpleUtils formats the value as yyyy-MM-dd HH:mm.
        baseViewHolder.setText(R.id.tv_activation_record_list_time, LayerSimpleUtils.getDateToString(mapPackageRecordListBean.getCreateDate().longValue(), "yyyy-MM-dd HH:mm"));
    }
}
