/*
 * Shows common questions, binding each entry's question text and its reply text into the two text
 * views of a single row layout. Rows are bound as plain text only, with no click handling and no
 * expand or collapse behaviour in this adapter.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CommonProblemBean;

import java.util.List;

/**
 * 常见问题列表adapter
 */
public class QaAdapter extends BaseQuickAdapter<CommonProblemBean, BaseViewHolder> {
    private final Context context;

    public QaAdapter(List<CommonProblemBean> data, Context context) {
        super(R.layout.layout_qa, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean item) {
        helper.setText(R.id.tv_common_problem, item.getProblemContent());
        helper.setText(R.id.tv_common_problem_solve, item.getProblemReply());
    }
}
