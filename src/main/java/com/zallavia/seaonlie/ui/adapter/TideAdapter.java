/*
 * Draws a strip of tide days, with each row showing the weekday name and month/day in the app's
 * chosen language, and highlights the row at a stored index. Each day string is parsed as yyyyMMdd
 * and turned into midnight in the device time zone; getSelectedTimestamp and
 * getSelectedDateAndLunar use the same conversion. revise only stores the index, so rows change
 * their highlight only when they are bound again.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.blankj.subutil.util.LunarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.TideDto;
import com.zallavia.seaonlie.util.LocalSource;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TideAdapter extends BaseQuickAdapter<TideDto, BaseViewHolder> {
    private final Context mContext;
    /**
     * Defaults to 0, so the first day is highlighted and treated as selected before revise is
     * called.
     */
    private int mPosition=0;
    private final LocalSource localSource;

    public TideAdapter(List<TideDto> list, Context mContext) {
        super(R.layout.sea_tide_adapter, list);
        this.mContext = mContext;
        // Supplies the language code that is read again in every convert call.
        localSource = new LocalSource();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, TideDto tide) {
        // 将字符串时间解析为 LocalDate，然后获取对应的时间戳
        LocalDate localDate = LocalDate.parse(tide.getDay(), DateTimeFormatter.ofPattern("yyyyMMdd"));

        // 取当天 00:00:00 在系统时区下的时间戳
        long timestamp = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

        // 获取当前语言的 Locale 对象
        Locale locale;
        // Language codes follow Android resource style: "zh-rCN" and "zh-rTW" map to explicit
        // Chinese regions, and any other code is used as a bare language, so "en" gives English
        // weekday names.
        if (localSource.getLanguage().equals("zh-rCN")) {
            // 当语言为中文时，使用标准的中国大陆的中文格式
            locale = new Locale("zh", "CN");
        } else if (localSource.getLanguage().equals("zh-rTW")) {
            // 当语言为繁体中文时，使用中国台湾的中文格式
            locale = new Locale("zh", "TW");
        } else {
            // 默认使用当前语言的 Locale 对象
            locale = new Locale(localSource.getLanguage());
        }

        // 按当前语言显示星期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", locale);
        // The timestamp comes from LocalDate.parse, which throws DateTimeParseException when the
        // day is not an eight-digit yyyyMMdd string, and that aborts the bind.
        String dateDisplay = simpleDateFormat.format(new Date(timestamp));
        holder.setText(R.id.date, dateDisplay);

        // 以斜杠形式显示日期
        SimpleDateFormat slashDateFormat = new SimpleDateFormat("MM/dd", locale);
        String slashDateDisplay = slashDateFormat.format(new Date(timestamp));
        // MM/dd pads with zeros, so the text always has five characters, such as "03/07".
        holder.setText(R.id.num, slashDateDisplay);

        // 更新选中项背景
        int position = holder.getAdapterPosition();
        // Every row sets one of the two colors explicitly because view holders are reused; only
        // the row at mPosition gets the second color.
        if (mPosition != position ) {
            holder.setBackgroundColor(R.id.date_layout, Color.parseColor("#34569D"));
        }else if(mPosition == position){
            holder.setBackgroundColor(R.id.date_layout, Color.parseColor("#356AD8"));
        }
    }
    /**
     * Stores the index without a bounds check; an index outside the data makes both getters return
     * null, and no row is highlighted.
     */
    public void revise(int position) {
        this.mPosition = position;
    }

    public Long getSelectedTimestamp() {
        // The bounds check covers an empty list and an index left over after the data shrank.
        if (mPosition >= 0 && mPosition < getData().size()) {
            // 获取选定项的时间戳，并将其转换为 Long 类型
            LocalDate localDate = LocalDate.parse(getData().get(mPosition).getDay(), DateTimeFormatter.ofPattern("yyyyMMdd"));
            // Uses midnight in the system default zone, the same value convert uses to format the
            // row.
            return localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } else {
            // 如果选定项索引无效，则返回 null
            return null;
        }
    }
    /**
     * Returns the selected day as yyyy-MM-dd text, or null when the stored index is outside the
     * data.
     */
    public String getSelectedDateAndLunar() {
        if (mPosition >= 0 && mPosition < getData().size()) {
            // 获取选定项的时间戳
            LocalDate localDate = LocalDate.parse(getData().get(mPosition).getDay(), DateTimeFormatter.ofPattern("yyyyMMdd"));
            // SimpleDateFormat also uses the default time zone, so formatting this midnight
            // instant gives back the same calendar day, written with dashes.
            long timestamp = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

            // 获取选定项的公历日期
            String solarDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
            LunarUtil.byDateResultNongLi(timestamp);

            // 返回公历日期
            return solarDate;
        } else {
            // 如果选定项索引无效，则返回 null
            return null;
        }
    }
}
