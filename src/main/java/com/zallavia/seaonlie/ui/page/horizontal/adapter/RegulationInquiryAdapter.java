/*
 * Binds regulation entries to list rows that show a title and a publish line, and highlights at
 * most one row. The highlighted row is the one whose layout position, turned into text, equals the
 * stored selection string. The host reads the selection with getSelected and changes it with
 * setSelected, then refreshes the adapter so convert runs again and repaints the backgrounds.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.PagingListBean;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class RegulationInquiryAdapter extends BaseQuickAdapter<PagingListBean, BaseViewHolder> {

    private final Context context;
    /**
     * Selection as the decimal text of a layout position; it starts at "0", so the first row is
     * highlighted until the host sets another value, and an empty string highlights none.
     */
    private String position = "0";

    public RegulationInquiryAdapter(List<PagingListBean> data, Context context) {
        super(R.layout.layout_regulation_inquiry_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PagingListBean pagingListBean) {
        int layoutPosition = baseViewHolder.getLayoutPosition();
        baseViewHolder.setText(R.id.tv_title, pagingListBean.getTitle());
        // An empty publish date shows "--"; otherwise the date must be numeric text, parsed as a
        // long and formatted yyyy-MM-dd after the prefix string, then a tab and the publishing
        // unit name.
        baseViewHolder.setText(R.id.tv_time, StringUtil.isEmpty(pagingListBean.getPublishDate()) ? "--" : getContext().getString(com.zallavia.normalsrc.R.string.regulation_inquiry_2) + LayerSimpleUtils.getDateToString(Long.parseLong(pagingListBean.getPublishDate()), "yyyy-MM-dd") +"\t"+pagingListBean.getPublishUnitName());
        // For example, a selection of "3" matches only the row at layout position 3; every other
        // row gets a transparent background.
        if (!StringUtils.isEmpty(position) && position.equals(layoutPosition + "")) {
            baseViewHolder.setBackgroundColor(R.id.regulation_inquiry_item, Color.parseColor("#007EB4"));
        } else {
            baseViewHolder.setBackgroundColor(R.id.regulation_inquiry_item, Color.parseColor("#00000000"));
        }
    }

    public String getSelected() {
        return position;
    }

    /**
     * Only stores the value; rows change colour on their next bind.
     */
    public void setSelected(String selectedPosition) {
        this.position = selectedPosition;
    }
}
