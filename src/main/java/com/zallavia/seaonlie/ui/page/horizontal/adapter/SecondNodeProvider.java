/*
 * Draws second-level rows of the ship fleet tree by writing the node's name into the ship-name
 * view.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.SecondNode;

public class SecondNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 2 must match what ShipFleetAdapter.getItemType returns for SecondNode, or those
        // rows are never routed here.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ship_fleet_node_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast relies on the adapter sending only SecondNode items to type 2.
        SecondNode entity = (SecondNode) data;
        helper.setText(R.id.tv_ship_name, entity.getName());
    }
}
