/*
 * Binds each membership package to a card that shows a first-purchase or regular label, the
 * package name, its description, the discounted price, and the original price with a
 * strikethrough.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MapPackagesBean;

import java.util.List;

public class MemberCenterAdapter extends BaseQuickAdapter<MapPackagesBean, BaseViewHolder> {

    private final Context context;

    public MemberCenterAdapter(List<MapPackagesBean> data, Context context) {
        super(R.layout.item_member_center, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MapPackagesBean item) {
        // The label comes from vip_map_4 for a first purchase and from vip_map_3 otherwise.
        if (item.isFirstBuy()) {
            holder.setText(R.id.tv_vip_member_center_item, context.getString(com.zallavia.normalsrc.R.string.vip_map_4));
        } else {
            holder.setText(R.id.tv_vip_member_center_item, context.getString(com.zallavia.normalsrc.R.string.vip_map_3));
        }
        holder.setText(R.id.tv_vip_member_center_item_title, item.getPackageName());
        holder.setText(R.id.tv_vip_member_center_item_content, item.getDescription());
        // Concatenating with "" turns the price into a String, so the text overload of setText is
        // used whatever the numeric type of the price.
        holder.setText(R.id.tv_vip_member_center_item_price, "" + item.getDiscountPrice());

        // The strikethrough covers the whole string, including the appended suffix, from index 0
        // to text.length().
        String text = item.getPackagePrice() + context.getString(com.zallavia.normalsrc.R.string.vip_map_8);
        SpannableString spannableString = new SpannableString(text);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_vip_member_center_item_price_y_y, spannableString);
    }
}
