/*
 * Lists route waypoints as numbered rows with alternating dark backgrounds and the coordinates on
 * two lines. The ItemTouchHelperAdapter callbacks reorder rows on drag and remove them on swipe,
 * editing the backing list before notifying the view. The add, delete and alter icons are
 * registered for the host to handle.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.horizontal.util.ItemTouchHelperAdapter;
import com.caldalor.basemap.utils.LatLonUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Collections;

public class ListOfAirlineDestinationsAdapter extends BaseQuickAdapter<LatLng, BaseViewHolder> implements ItemTouchHelperAdapter {
    private final Context context;

    public ListOfAirlineDestinationsAdapter(java.util.List<LatLng> data, Context context) {
        super(R.layout.adapter_list_of_airline_destinations, data);
        this.context = context;
        addChildClickViewIds(R.id.iv_add, R.id.iv_del, R.id.iv_alter);

    }

    @Override
    protected void convert(BaseViewHolder holder, LatLng item) {
        // Even adapter positions get #2D3035 and odd ones #0F1A26, and the number shown is the
        // position plus one, so the first row reads 1.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.setBackgroundColor(R.id.ll_main, Color.parseColor("#2D3035"));
        } else {
            holder.setBackgroundColor(R.id.ll_main, Color.parseColor("#0F1A26"));
        }
        holder.setText(R.id.num, holder.getAdapterPosition() + 1 + "");
        holder.setText(R.id.lat_lon, getLatLonStr(item.getLatitude(), item.getLongitude()));
    }


    private String getLatLonStr(double lat, double lon) {
        int type = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLat(lat, type) + "\n" + LatLonUtils.formatLon(lon, type);
    }


    /**
     * 当Item被拖拽的时候被回调
     *
     * @param fromPosition 拖拽前的位置
     * @param toPosition   拖拽后的位置
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //交换数据位置
        if (fromPosition < toPosition) {
            // Neighbours are swapped one step at a time, which shifts every item in between by
            // one. For example, moving from 0 to 3 in A,B,C,D swaps (0,1), (1,2) and (2,3), giving
            // B,C,D,A.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        //刷新位置交换
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 当Item被滑动删除掉的时候被回调
     *
     * @param position 滑动删除的位置
     */
    @Override
    public void onItemDismiss(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }
}
