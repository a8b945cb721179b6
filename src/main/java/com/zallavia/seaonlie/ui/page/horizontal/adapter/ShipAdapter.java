/*
 * Shows key/value pairs as rows and shows the mFz icon only on rows whose key contains the ship_1
 * string resource. Taps on that icon are registered as child clicks, so the host's child-click
 * listener handles them, while other rows hide the icon entirely.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.KeyValueEntry2;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ShipAdapter extends BaseQuickAdapter<KeyValueEntry2<String>, BaseViewHolder> {

    private final Context context;

    public ShipAdapter(List<KeyValueEntry2<String>> data, Context context) {
        super(R.layout.adapter_ship_list, data);
        this.context = context;
        // Registering the id makes BaseQuickAdapter forward taps on mFz to the child-click
        // listener, with the row position.
        addChildClickViewIds(R.id.mFz);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, KeyValueEntry2<String> stringKeyValueEntry2) {
        baseViewHolder.setText(R.id.key, stringKeyValueEntry2.getKey());
        baseViewHolder.setText(R.id.value, stringKeyValueEntry2.getValue());
        ImageView mFz = baseViewHolder.findView(R.id.mFz);
        // A substring match: any key that includes the resource text anywhere shows the icon, and
        // GONE removes it from the layout for all other keys.
        if (stringKeyValueEntry2.getKey().contains(context.getString(com.zallavia.normalsrc.R.string.ship_1))) {
            mFz.setVisibility(View.VISIBLE);
        } else {
            mFz.setVisibility(View.GONE);
        }
    }
}
