/*
 * Shows each law entry as its title, publish date and publishing unit.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.PagingListBean;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class LawInquiryAdapter extends BaseQuickAdapter<PagingListBean, BaseViewHolder> {

    private final Context context;

    public LawInquiryAdapter(List<PagingListBean> data, Context context) {
        super(R.layout.layout_law_inquiry_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PagingListBean data) {
        holder.setText(R.id.tv_title, data.getTitle());
        // The publish date is text holding a numeric timestamp. Empty text shows "--", and any
        // other value goes through Long.parseLong, which throws NumberFormatException on
        // non-numeric text.
        holder.setText(R.id.tv_time, StringUtil.isEmpty(data.getPublishDate()) ? "--" : LayerSimpleUtils.getDateToString(Long.parseLong(data.getPublishDate()), "yyyy-MM-dd"));
        holder.setText(R.id.tv_source, data.getPublishUnitName());
    }
}
