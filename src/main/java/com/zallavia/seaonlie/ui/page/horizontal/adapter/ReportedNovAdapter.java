/*
 * Lists areas with their number, name and English name, and marks one row with the "t" icon while
 * the rest get the "f" icon. The marked row is the one whose layout position equals the stored int
 * index. The host sets the index through setSelected and must refresh the adapter for the icons to
 * change.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.OptionalMapListBean;

import java.util.List;

public class ReportedNovAdapter extends BaseQuickAdapter<OptionalMapListBean, BaseViewHolder> {

    private final Context context;
    /**
     * -1 never equals a layout position, so no row is marked until setSelected is called.
     */
    private int selectedPosition = -1;

    public ReportedNovAdapter(List<OptionalMapListBean> data, Context context) {
        super(R.layout.layout_reported_nov_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OptionalMapListBean optionalMapListBean) {
        baseViewHolder.setText(R.id.tv_reported_nov_num, optionalMapListBean.getAreaNo());
        baseViewHolder.setText(R.id.tv_reported_nov_name, optionalMapListBean.getAreaName());
        baseViewHolder.setText(R.id.tv_reported_nov_en_name, optionalMapListBean.getAreaEnname());
        // Both branches set the icon, so a recycled holder never keeps the previous row's marker.
        if (selectedPosition == baseViewHolder.getLayoutPosition()) {
            baseViewHolder.setBackgroundResource(R.id.iv_reported_nov_fz, com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_t);
        } else {
            baseViewHolder.setBackgroundResource(R.id.iv_reported_nov_fz, com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f);
        }
    }


    /**
     * Stores the index only; the host must notify the adapter so convert runs again.
     */
    public void setSelected(int position) {
        this.selectedPosition = position;
    }
}
