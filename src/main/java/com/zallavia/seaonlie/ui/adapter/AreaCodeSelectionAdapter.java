/*
 * Lists area codes grouped under letter headers and marks one row as selected. convert shows the
 * header at the first row and wherever the pinyin first letter of an item's Chinese name differs
 * from the previous item's, so groups form only when the list is already ordered by that letter.
 * The label follows the app language from LocalSource, but the grouping always uses the Chinese
 * name. setSelected stores the chosen layout position as a string, and convert compares each row
 * against it.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.subutil.util.PinyinUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.AreaCodeBean;
import com.zallavia.seaonlie.util.LocalSource;

import java.util.List;

//区号选择
public class AreaCodeSelectionAdapter extends BaseQuickAdapter<AreaCodeBean, BaseViewHolder> {

    private final List<AreaCodeBean> mData;
    private final Context mContext;
    private final LocalSource localSource;
    /**
     * Selected layout position kept as text. Null or empty means that no row shows the chosen
     * icon.
     */
    private String position;

    public AreaCodeSelectionAdapter(List<AreaCodeBean> data, Context context) {
        super(R.layout.layout_area_code_selection_item,data);
        mData = data;
        mContext = context;
        localSource =new LocalSource();
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaCodeBean data) {
    // This local layout position shadows the selected-position field. The code below reads the
    // field as this.position.
    int position =  holder.getLayoutPosition();
        if (position == 0) {
            holder.setVisible(R.id.port_tv_zm,true);
            String firstLetter = PinyinUtils.getPinyinFirstLetter(data.getZh());
            holder.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(firstLetter));
        } else {
            String firstLetter = PinyinUtils.getPinyinFirstLetter(data.getZh());
            // The previous item is read from the data list by layout position, so list order and
            // row order must match. For example, the row at position 5 compares its letter with
            // the item at index 4.
            String lastFirstLetter = PinyinUtils.getPinyinFirstLetter(mData.get(position - 1).getZh());
            if (lastFirstLetter.equals(firstLetter)) {
                holder.setVisible(R.id.port_tv_zm, false);
            } else {
                holder.setVisible(R.id.port_tv_zm, true);
                holder.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(firstLetter));
            }
        }

        // Appending "" turns the code into a string, so setText receives text rather than an int.
        holder.setText(R.id.port_code,data.getCode() + "");

        // When isGetLanguage returns true, the row shows the Chinese name. Otherwise it shows the
        // English name.
        if (localSource.isGetLanguage(mContext)) {
            holder.setText(R.id.port_tv, data.getZh());
        } else {
            holder.setText(R.id.port_tv, data.getEn());
        }

        ImageView iv_quit = holder.findView(R.id.port_iv_quit);
        // The selected-position field matches a row when its text equals this row's layout
        // position. For example, setSelected("3") marks the row at position 3.
        if (!StringUtils.isEmpty(this.position) && this.position.equals("" + position)) {
            Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_choice_nationality_true).into(iv_quit);
        } else {
            Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_choice_nationality_false).into(iv_quit);
        }
    }

    //设置选中的位置
    public void setSelected(String position) {
        // This only stores the value. Rows that are already bound keep their old icon until the
        // adapter binds them again.
        this.position = position;
    }

}
