/*
 * Shows job names as selectable chips. The chosen row gets a true-state background and every other
 * row a false-state background. setSelected records the chosen layout position as text, and
 * convert compares each row's position against it.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.JobListBean;

import java.util.List;

//信息采集选择
public class InformationCollectionAdapter extends BaseQuickAdapter<JobListBean, BaseViewHolder> {

    private final Context mContext;
    /**
     * Chosen layout position as text. Null or empty means that no row shows the chosen background.
     */
    private String position;

    public InformationCollectionAdapter(List<JobListBean> data, Context context) {
        super(R.layout.layout_information_collection_item,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, JobListBean data) {
    int position =  holder.getLayoutPosition();
        holder.setText(R.id.mTV_name,data.getJobName());
        // For example, after setSelected("2") the row at layout position 2 gets the chosen
        // background.
        if (!StringUtils.isEmpty(this.position) && this.position.equals("" + position)) {
            holder.setBackgroundResource(R.id.mTV_name,com.zallavia.normalsrc.R.drawable.information_collection_true);
        } else {
            holder.setBackgroundResource(R.id.mTV_name,com.zallavia.normalsrc.R.drawable.information_collection_false);
        }
    }

    //设置选中的位置
    public void setSelected(String position) {
        // This only stores the value. The backgrounds change only after rows are bound again.
        this.position = position;
    }

}
