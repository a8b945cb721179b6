/*
 * Drives a two-level tree of CompanyNode parents and SecondNode children for the ship fleet list.
 * getItemType maps each node class to type 1 or 2, and BaseNodeAdapter uses those numbers to pick
 * the matching registered provider for layout and binding. onBindViewHolder also sets the expand
 * arrow on company rows, either on a full bind or on a partial bind carrying
 * EXPAND_COLLAPSE_PAYLOAD. Child clicks on three views are registered for the host to handle.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CompanyNode;
import com.zallavia.seaonlie.data.bean.SecondNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@SuppressWarnings("ALL")
public class ShipFleetAdapter extends BaseNodeAdapter {

    /**
     * Compared with equals in onBindViewHolder; notifying a row with this payload refreshes just
     * its arrow icon.
     */
    public final static String EXPAND_COLLAPSE_PAYLOAD = "EXPAND_COLLAPSE_PAYLOAD";

    public ShipFleetAdapter() {
        // Providers must be registered before binding so the types 1 and 2 from getItemType have a
        // provider to resolve to.
        addNodeProvider(new CompanyNodeProvider());
        addNodeProvider(new SecondNodeProvider());
        // Taps on these three view ids reach the host's child-click listener with the row
        // position.
        addChildClickViewIds(R.id.icon_nov_crosswise_bj, R.id.ll_ship_name, R.id.iv_ship_del);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof CompanyNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        // Any other node class gets -1, which neither registered provider declares.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            // On a full bind the arrow is set from the node's current expanded state.
            updateArrowIcon(holder, position);
        } else {
            // Only EXPAND_COLLAPSE_PAYLOAD gets extra handling here; other payloads are left to
            // the super call above.
            for (Object payload : payloads) {
                if (EXPAND_COLLAPSE_PAYLOAD.equals(payload)) {
                    BaseNode node = getData().get(position);
                    if (node instanceof CompanyNode) {
                        // An expanded company shows the x icon and a collapsed one the y icon;
                        // SecondNode rows have no arrow and are skipped.
                        if (((CompanyNode) node).isExpanded()) {
                            holder.setImageResource(R.id.icon_nov_crosswise_jt, com.zallavia.normalsrc.R.mipmap.icon_nov_crosswise_x);
                        } else {
                            holder.setImageResource(R.id.icon_nov_crosswise_jt, com.zallavia.normalsrc.R.mipmap.icon_nov_crosswise_y);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same expanded-to-x, collapsed-to-y mapping as the payload branch, so both bind
     * paths show the same icon.
     */
    private void updateArrowIcon(BaseViewHolder holder, int position) {
        BaseNode node = getData().get(position);
        if (node instanceof CompanyNode) {
            if (((CompanyNode) node).isExpanded()) {
                holder.setImageResource(R.id.icon_nov_crosswise_jt, com.zallavia.normalsrc.R.mipmap.icon_nov_crosswise_x);
            } else {
                holder.setImageResource(R.id.icon_nov_crosswise_jt, com.zallavia.normalsrc.R.mipmap.icon_nov_crosswise_y);
            }
        }
    }

}
