/*
 * Lists saved ship history entries by ship name. Taps on the delete icon are registered as child
 * clicks, so the host's listener receives the row position and performs any removal.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.SPDataManagerBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ShipHistoryAdapter extends BaseQuickAdapter<SPDataManagerBean, BaseViewHolder> {
    private final Context context;

    public ShipHistoryAdapter(List<SPDataManagerBean> data, Context context) {
        super(R.layout.adapter_ship_history, data);
        this.context = context;
        // Taps on iv_del go to the host's child-click listener instead of the row click.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SPDataManagerBean spDataManagerBean) {
        baseViewHolder.setText(R.id.tv_ship_name, spDataManagerBean.getShipName());
    }
}
