/*
 * Lists optional chart areas with their number, name and English name, and highlights the single
 * row whose layout position equals the selected index.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.OptionalMapListBean;

import java.util.List;

public class ReportedNovAdapter extends BaseQuickAdapter<OptionalMapListBean, BaseViewHolder> {

    private final Context context;

    public ReportedNovAdapter(List<OptionalMapListBean> data, Context context) {
        super(R.layout.item_reported_nov, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OptionalMapListBean item) {
        holder.setText(R.id.tv_reported_nov_num, item.getAreaNo());
        holder.setText(R.id.tv_reported_nov_name, item.getAreaName());
        holder.setText(R.id.tv_reported_nov_en_name, item.getAreaEnname());
        // The selected row gets blue number text and the highlighted background and icon. Every
        // other row is reset to grey and the normal resources, so a recycled view does not keep
        // the highlight.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setTextColor(R.id.tv_reported_nov_num, Color.parseColor("#006BFF"));
            holder.setBackgroundResource(R.id.ll_reported_nov, R.drawable.back_reported_nov_t);
            holder.setBackgroundResource(R.id.iv_reported_nov_fz, com.zallavia.normalsrc.R.mipmap.icon_reported_nov_t);
        } else {
            holder.setTextColor(R.id.tv_reported_nov_num, Color.parseColor("#333333"));
            holder.setBackgroundResource(R.id.ll_reported_nov, R.drawable.back_reported_nov);
            holder.setBackgroundResource(R.id.iv_reported_nov_fz, com.zallavia.normalsrc.R.mipmap.icon_reported_nov_f);
        }
    }

    /**
     * A value of -1 means no row is selected, and since layout positions start at 0, no row
     * matches it.
     */
    private int selectedPosition = -1;

    /**
     * Only stores the index. The caller must refresh the list (for example with
     * notifyDataSetChanged) before the highlight moves.
     */
    public void setSelected(int position) {
        this.selectedPosition = position;
    }
}
