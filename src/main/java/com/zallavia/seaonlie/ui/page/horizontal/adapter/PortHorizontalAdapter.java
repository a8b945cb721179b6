/*
 * Shows countries with their name and flag, marks one selected row, and inserts a first-letter
 * heading wherever the letter changes from the row above. LocalSource's language setting chooses
 * Chinese or English short names for both the heading and the label. setSelected stores the
 * selected row as a position string, which each bind compares against.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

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

public class PortHorizontalAdapter extends BaseQuickAdapter<NationalityListBean, BaseViewHolder> {

    private final Context mContext;
    /**
     * The same list passed to super; it is used to read the previous row's name for the heading
     * check.
     */
    private final List<NationalityListBean> mData;
    private final LocalSource localSource;

    /**
     * Selected row index as text; null or empty means no row is selected.
     */
    private String position;

    public PortHorizontalAdapter(List<NationalityListBean> data, Context context) {
        super(R.layout.layout_port_horizontal_item, data);
        mData = data;
        mContext = context;
        localSource = new LocalSource();

    }

    @Override
    protected void convert(BaseViewHolder helper, NationalityListBean item) {
        // Layout position, so the heading decision follows the on-screen order.
        int pos = helper.getLayoutPosition();
        // The first row always starts a group. Any other row shows a heading only when its letter
        // differs from the row above: letters A, A, B give headings on rows 0 and 2. Groups form
        // cleanly only if the list is ordered by that letter.
        if (pos == 0) {
            helper.setVisible(R.id.ll_port_tv_zm, true);
            if (localSource.isGetLanguage(mContext)) {
                String prefix = PinyinUtils.getPinyinFirstLetter(item.getCnShortName());
                helper.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(prefix));
            } else {
                String prefix = PinyinUtils.getPinyinFirstLetter(item.getEnShortName());
                helper.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(prefix));
            }
        } else {
            if (localSource.isGetLanguage(mContext)) {
                String prefix = PinyinUtils.getPinyinFirstLetter(item.getCnShortName());
                // nextPrefix holds the letter of the previous row (pos - 1).
                String nextPrefix = PinyinUtils.getPinyinFirstLetter(mData.get(pos - 1).getCnShortName());
                if (nextPrefix.equals(prefix)) {
                    helper.setVisible(R.id.ll_port_tv_zm, false);
                } else {
                    helper.setVisible(R.id.ll_port_tv_zm, true);
                    helper.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(prefix));
                }
            } else {
                String prefix = PinyinUtils.getPinyinFirstLetter(item.getEnShortName());
                String nextPrefix = PinyinUtils.getPinyinFirstLetter(mData.get(pos - 1).getEnShortName());
                if (nextPrefix.equals(prefix)) {
                    helper.setVisible(R.id.ll_port_tv_zm, false);
                } else {
                    helper.setVisible(R.id.ll_port_tv_zm, true);
                    helper.setText(R.id.port_tv_zm, StringUtils.upperFirstLetter(prefix));
                }
            }
        }
        if (localSource.isGetLanguage(mContext)) {
            helper.setText(R.id.port_tv, item.getCnShortName());
        } else {
            helper.setText(R.id.port_tv, item.getEnShortName());
        }
        ImageView imageView = helper.findView(R.id.port_iv);
        Glide.with(mContext).load(item.getNationalFlagPic()).into(imageView);

        ImageView quit = helper.findView(R.id.port_iv_quit);
        // The bound position is compared as a string: setSelected("3") gives row 3 the selected
        // icon, and every other row gets the unselected one.
        if (!StringUtils.isEmpty(position) && position.equals(pos + "")) {
            Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_t).into(quit);
        } else {
            Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_port_horizontal_list_f).into(quit);
        }

    }

    /**
     * Does not redraw, so the mark moves only when the rows are next rebound.
     */
    public void setSelected(String position) {
        this.position = position;
    }
}
