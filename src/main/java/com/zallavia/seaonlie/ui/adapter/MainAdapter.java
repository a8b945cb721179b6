package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MainAdapterBean;

import java.util.List;

/**
 * Fills each tool row with the item's name and icon.
 */
public class MainAdapter extends BaseQuickAdapter<MainAdapterBean, BaseViewHolder> {

    private final Context context;

    public MainAdapter(List<MainAdapterBean> data, Context context) {
        super(R.layout.map_main_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MainAdapterBean data) {
        holder.setText(R.id.mToolsText,data.getName());
        // getPicture must return a drawable resource id, because setImageResource expects one.
        holder.setImageResource(R.id.mToolsImg,data.getPicture());
    }

}
