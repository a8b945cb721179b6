/*
 * Shows each common-problem entry as a question with its reply beneath it, one row per bean.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CommonProblemBean;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean, BaseViewHolder> {

    private final Context context;

    public CommonProblemAdapter(List<CommonProblemBean> data, Context context) {
        super(R.layout.layout_common_problem_item,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonProblemBean data) {
        // The question text comes from getProblemContent and the answer text from getProblemReply.
        // Each goes into its own text view in the row layout.
        holder.setText(R.id.tv_common_problem,data.getProblemContent());
        holder.setText(R.id.tv_common_problem_solve,data.getProblemReply());
    }
}
