/*
 * Binds the user's past feedback entries to rows showing the problem text, the creation date as
 * year-month-day, and a reply status label taken from string resources according to the entry's
 * status code.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.HistoricalFeedbackBean;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<HistoricalFeedbackBean, BaseViewHolder> {
    private final Context context;

    public FeedBackAdapter(List<HistoricalFeedbackBean> data, Context context) {
        super(R.layout.layout_feed_back, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoricalFeedbackBean item) {
        holder.setText(R.id.tv_common_problem, item.getProblemContent());
        // The creation date is read as epoch milliseconds.
        holder.setText(R.id.tv_time, LayerSimpleUtils.getDateToString(item.getCreateDate().longValue(), "yyyy-MM-dd"));
        // Status 0 and status 1 each have their own label, while 2 and 3 share one; any other code
        // sets no reply text.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.tv_reply, context.getString(com.zallavia.normalsrc.R.string.feedback_12));
                break;
            case 1:
                holder.setText(R.id.tv_reply, context.getString(com.zallavia.normalsrc.R.string.feedback_13));
                break;
            case 2:
            case 3:
                holder.setText(R.id.tv_reply, context.getString(com.zallavia.normalsrc.R.string.feedback_14));
                break;
        }
    }
}
