/*
 * Shows fleet groups as rows with a color swatch, name, creation day and ship count, plus a check
 * icon. The icon's visibility follows a normal/edit state, and its image marks the single selected
 * fleet id. Callers switch modes with changeState and pick a fleet with setSlelectFleetId; both
 * only store a value, so rows show the change when they are next bound. Taps on the check icon and
 * the edit icon reach the library's child click listener.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.GroupByPageBean;
import com.caldalor.maplayer.utils.LayerSimpleUtils;

import java.util.List;

public class ShipAdapter extends BaseQuickAdapter<GroupByPageBean, BaseViewHolder> {

    private final Context context;
    /**
     * Starts as STATE_NORMAL, so the check icon stays hidden until changeState moves the adapter
     * into another state.
     */
    private int state = STATE_NORMAL;
    /**
     * Holds the id of the single checked fleet; while it is null, no row matches and every icon
     * shows the unchecked image.
     */
    private String slelectFleetId;

    public String getSlelectFleetId() {
        return slelectFleetId;
    }

    public void setSlelectFleetId(String slelectFleetId) {
        this.slelectFleetId = slelectFleetId;
    }

    public ShipAdapter(List<GroupByPageBean> list, Context context) {
        super(R.layout.layout_ship_item, list);
        this.context = context;
        //先把需要设置点击事件的View的id添加到addChildClickViewIds()中
        addChildClickViewIds(R.id.iv_fleet_check, R.id.mEditIv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupByPageBean groupByPageBean) {
        if (state == STATE_NORMAL) {
            // Any state other than STATE_NORMAL shows the icon, not only STATE_EDIT.
            holder.setGone(R.id.iv_fleet_check, true);
        } else {
            holder.setGone(R.id.iv_fleet_check, false);
        }
        // Resets the image because view holders are reused; the id comparison below then sets the
        // final image.
        holder.setImageResource(R.id.iv_fleet_check, com.zallavia.normalsrc.R.mipmap.icon_choice_nationality_false);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else, so the bean's color must use such a form.
        holder.setBackgroundColor(R.id.mColorBtn, Color.parseColor(groupByPageBean.getColor()));
        holder.setText(R.id.mNameTv, groupByPageBean.getName());
        // The creation time is formatted with a day-only pattern, so the time of day is not shown.
        holder.setText(R.id.mTimeTv, LayerSimpleUtils.getDateToString(groupByPageBean.getCreateDate(), "yyyy-MM-dd"));
        holder.setText(R.id.mShipNumTv, groupByPageBean.getShipNum() + "");

        // Calling equals on the row id turns a null slelectFleetId into a plain non-match instead
        // of an error.
        if (groupByPageBean.getId().equals(slelectFleetId)) {
            holder.setImageResource(R.id.iv_fleet_check, com.zallavia.normalsrc.R.mipmap.icon_choice_nationality_true);
        } else {
            holder.setImageResource(R.id.iv_fleet_check, com.zallavia.normalsrc.R.mipmap.icon_choice_nationality_false);
        }
    }

    public static final int STATE_NORMAL = 0;
    public static final int STATE_EDIT = 1;

    public void changeState(int state) {
        this.state = state;
    }

}
