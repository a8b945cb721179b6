/*
 * Renders ship search-history entries in layout_ship_place_search_history_item, using the same
 * name, MMSI and type rules as the search result rows. Each row has a delete icon registered as a
 * child click, so the screen can remove an entry through the library's child click listener and
 * the reported position. The name falls back from the Chinese field to the English one, and the
 * MMSI falls back to "--". The type label comes from an exact match of the bean's Chinese type
 * text to normalsrc string resources, read through the stored Context.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.ShipBean;

import java.util.List;

public class ShipPlaceSearchHistoryAdapter extends BaseQuickAdapter<ShipBean, BaseViewHolder> {

    /**
     * Needed only to load the localized type labels during binding.
     */
    private final Context context;

    public ShipPlaceSearchHistoryAdapter(List<ShipBean> list, Context context) {
        super(R.layout.layout_ship_place_search_history_item, list);
        this.context = context;
        // Registers the delete icon so that its taps arrive as child clicks carrying the row
        // position, separate from taps on the row itself.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShipBean shipBean) {
        String shipName;
        // Null and empty are both treated as missing here, so the English name is used whenever
        // the Chinese one is blank.
        if (StringUtils.isEmpty(shipBean.getCnname())) {
            shipName = shipBean.getEnname();
        } else {
            shipName = shipBean.getCnname();
        }
        holder.setText(R.id.tv_ship_name, shipName);
        String mmsi;
        // Replaces a blank MMSI with "--" so the joined text below never shows an empty gap.
        if (StringUtils.isEmpty(shipBean.getMmsi())) {
            mmsi = "--";
        } else {
            mmsi = shipBean.getMmsi();
        }
        // This default remains for an empty type and for any text that is not one of the labels
        // listed in the switch.
        String type = "--";
        if (!StringUtils.isEmpty(shipBean.getType())) {
            // String switch uses equals, so case, spaces and punctuation in the stored type must
            // match a label exactly.
            switch (shipBean.getType()) {
                case "未知":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_1);
                    break;
                case "航标":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_2);
                    break;
                case "气垫船":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_3);
                    break;
                case "捕捞":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_4);
                    break;
                case "拖船":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_5);
                    break;
                // Only a type text exactly equal to this whole phrase selects this resource.
                case "且推带长度超过200m或宽度超过25m":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_6);
                    break;
                case "从事挖掘或水下作业":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_7);
                    break;
                case "从事潜水作业":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_8);
                    break;
                case "从事军事行动":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_9);
                    break;
                case "帆船":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_10);
                    break;
                case "游艇":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_11);
                    break;
                case "HSC":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_12);
                    break;
                case "引航船舶":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_13);
                    break;
                case "搜救船舶":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_14);
                    break;
                case "拖轮":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_16);
                    break;
                case "港口补给船":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_17);
                    break;
                case "安装有防污染设施或设备的船舶":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_18);
                    break;
                case "执法船舶":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_19);
                    break;
                case "备用-当地船舶指配使用":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_20);
                    break;
                case "医疗运送船舶":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_21);
                    break;
                case "非武装冲突参与国的船舶和航空器":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_22);
                    break;
                case "客轮":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_23);
                    break;
                case "货轮":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_24);
                    break;
                case "油轮":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_25);
                    break;
                case "其他类型的船舶":
                    type = context.getString(com.zallavia.normalsrc.R.string.ship_type_26);
                    break;
            }
        }
        // Builds one line from the two parts with a full-width colon, e.g. "MMSI：--" followed by a
        // space and the type label when the MMSI is blank.
        holder.setText(R.id.tv_ship_type, "MMSI：" + mmsi + " " + type);
    }
}
