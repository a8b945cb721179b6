/*
 * Renders a user's past feedback as the problem text, its creation time and a status line. The
 * status line comes from the feedback's integer status through fixed string resources.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.HistoricalFeedbackBean;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class HistoricalFeedbackAdapter extends BaseQuickAdapter<HistoricalFeedbackBean, BaseViewHolder> {

    private final Context context;

    public HistoricalFeedbackAdapter(List<HistoricalFeedbackBean> data, Context context) {
        super(R.layout.layout_hisorical_feedback_item,data);
       this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoricalFeedbackBean data) {
        holder.setText(R.id.tv_common_problem,data.getProblemContent());
        // The time is formatted to minute precision with the yyyy-MM-dd HH:mm pattern.
        holder.setText(R.id.tv_time,LayerSimpleUtils.getDateToString(data.getCreateDate(),"yyyy-MM-dd HH:mm"));
        // Status 0 and status 1 each get their own string. Statuses 2 and 3 share one string.
        switch (data.getStatus()){
            case 0:
                holder.setText(R.id.tv_reply,context.getString(com.zallavia.normalsrc.R.string.feedback_12));
                break;
            case 1:
                holder.setText(R.id.tv_reply,context.getString(com.zallavia.normalsrc.R.string.feedback_13));
                break;
            case 2:
            case 3:
                holder.setText(R.id.tv_reply,context.getString(com.zallavia.normalsrc.R.string.feedback_14));
                break;
            // For any other status, tv_reply is left as it was. A recycled row keeps the text from
            // its previous binding.
            default:
                break;
        }
    }
}
