/*
 * Lists nationalities under letter headers, each row with a flag image and a chosen or not-chosen
 * icon. The same LocalSource language check picks the Chinese or English short name, and that name
 * is used both for the label and for the first-letter comparison that decides where headers go. A
 * header appears at the first row and whenever an item's first letter differs from the item before
 * it, so the source list must already be ordered by that letter. setSelected records which layout
 * position counts as chosen.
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
import com.zallavia.seaonlie.data.bean.NationalityListBean;
import com.zallavia.seaonlie.util.LocalSource;

import java.util.List;

//国籍选择
public class ChoiceNationalityAdapter extends BaseQuickAdapter<NationalityListBean, BaseViewHolder> {

    private final List<NationalityListBean> mData;
    private final Context mContext;
    private final LocalSource localSource;
    /**
     * Chosen layout position kept as text. Null or empty means that every row shows the not-chosen
     * icon.
     */
    private String position;

    public ChoiceNationalityAdapter(List<NationalityListBean> data, Context context) {
        super(R.layout.layout_choice_nationlity_item,data);
        mData = data;
        mContext = context;
        localSource =new LocalSource();
    }

    @Override
    protected void convert(BaseViewHolder holder, NationalityListBean data) {
    // This local layout position shadows the selection field. The code below compares the two
    // explicitly.
    int position =  holder.getLayoutPosition();
    //判断中文、英文是否显示首字母
        if (position == 0) {
            // Position 0 has no earlier item to compare with, so its header is always shown.
            holder.setVisible(R.id.port_tv_zm,true);
            if (localSource.isGetLanguage(mContext)) {
                String firstLetter = PinyinUtils.getPinyinFirstLetter(data.getCnShortName());
                holder.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(firstLetter));
            } else {
                String firstLetter = PinyinUtils.getPinyinFirstLetter(data.getEnShortName());
                holder.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(firstLetter));
            }
        } else {
            if (localSource.isGetLanguage(mContext)) {
                String firstLetter = PinyinUtils.getPinyinFirstLetter(data.getCnShortName());
                // The previous item comes from the data list at position minus one, so the data
                // order must match the row order.
                String lastFirstLetter = PinyinUtils.getPinyinFirstLetter(mData.get(position - 1).getCnShortName());
                //判断上一个所在的首字母、和当前字母一样不显示否则显示
                if (lastFirstLetter.equals(firstLetter)) {
                    // If the previous row starts with the same letter as this one, the header is
                    // hidden and the row stays in that letter's group. A different letter starts a
                    // new group.
                    holder.setVisible(R.id.port_tv_zm, false);
                } else {
                    holder.setVisible(R.id.port_tv_zm, true);
                    holder.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(firstLetter));
                }
            } else {
                String firstLetter = PinyinUtils.getPinyinFirstLetter(data.getEnShortName());
                // The English branch repeats the Chinese logic on English short names. Switching
                // language can therefore move the group breaks.
                String lastFirstLetter = PinyinUtils.getPinyinFirstLetter(mData.get(position - 1).getEnShortName());
                if (lastFirstLetter.equals(firstLetter)) {
                    holder.setVisible(R.id.port_tv_zm, false);
                } else {
                    holder.setVisible(R.id.port_tv_zm, true);
                    holder.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(firstLetter));
                }
            }
        }

        if (localSource.isGetLanguage(mContext)) {
            holder.setText(R.id.port_tv, data.getCnShortName());
        } else {
            holder.setText(R.id.port_tv, data.getEnShortName());
        }
        //加载图片
        ImageView iv = holder.findView(R.id.port_iv);
        // The flag is whatever getNationalFlagPic returns, and Glide loads it asynchronously into
        // the row.
        Glide.with(mContext).load(data.getNationalFlagPic()).into(iv);

        ImageView iv_quit = holder.findView(R.id.port_iv_quit);
        //如果position一样显示选中
        if (!StringUtils.isEmpty(this.position) && this.position.equals("" + position)) {
            Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_choice_nationality_true).into(iv_quit);
        } else {
            Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_choice_nationality_false).into(iv_quit);
        }
    }

    //设置选中的位置
    public void setSelected(String position) {
        // The value is only stored here. The new icon shows after the rows are bound again.
        this.position = position;
    }

}
