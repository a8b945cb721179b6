/*
 * Renders the group header rows of a collapsible fleet tree: a colour swatch, the group name, a
 * child count in full-width brackets and an arrow icon. Clicking a header expands or collapses its
 * children through the owning node adapter, or shows a long toast when the group has no ships.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.graphics.Color;
import android.view.View;

import com.blankj.subutil.util.ToastUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CompanyNode;
import com.caldalor.basemap.utils.StringUtil;

public class CompanyNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ship_fleet_item;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        CompanyNode companyNode = (CompanyNode) data;
        // An empty colour falls back to orange #F48815; any other value must be a colour string
        // that Color.parseColor accepts, or it throws IllegalArgumentException.
        if (StringUtil.isEmpty(companyNode.getColor())) {
            holder.setBackgroundColor(R.id.icon_nov_crosswise_sk, Color.parseColor("#F48815"));
        } else {
            holder.setBackgroundColor(R.id.icon_nov_crosswise_sk, Color.parseColor(companyNode.getColor()));
        }
        holder.setText(R.id.text_nov_crosswise_name, companyNode.getGroupName());
        // A null child list counts as 0, so the label reads "（0）".
        int loadSize = companyNode.getChildren() != null ? companyNode.getChildren().size() : 0;
        holder.setText(R.id.text_nov_crosswise_count, "（" + loadSize + "）");
        // The arrow icon is set only when the node reports no children, and the node's expanded
        // flag chooses which of the two icons is shown.
        if (!companyNode.hasChildren()) {
            if (companyNode.isExpanded()) {
                holder.setImageResource(R.id.icon_nov_crosswise_jt, com.zallavia.normalsrc.R.mipmap.icon_nov_crosswise_x);
            } else {
                // 更改默认展开图标
                holder.setImageResource(R.id.icon_nov_crosswise_jt, com.zallavia.normalsrc.R.mipmap.icon_nov_crosswise_y);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        CompanyNode companyNode = (CompanyNode) data;
        if (companyNode.hasChildren()) {
            getAdapter().expandOrCollapse(position, true, true, "EXPAND_COLLAPSE_PAYLOAD");
        } else {
            ToastUtils.getInstance().showLongToast("该船队暂无船舶，无法展开");
        }
    }
}
