/*
 * A panel for choosing a start and end time for a trajectory query, inflated into this FrameLayout
 * and reporting back through OnTrajectoryListener. Both times exist only as text in start_tv and
 * end_tv, in the format yyyy-MM-dd HH:mm. The preset radio buttons, the wheel picker and reset all
 * write that text, and the query button parses it back into timestamps. Query forwards the pair
 * only when start is strictly before end, while save and close just pass the tap on. Every
 * constructor runs init, so the views and listeners are wired before any public method is called.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallavia.seaonlie.R;
import com.caldalor.architecture.utils.TimeUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

/**
 * @description: 轨迹查询
 */
public class TrajectoryView extends FrameLayout {
    /**
     * Created on first use and then reused. Its pick listener is replaced on each open, so one
     * picker serves both fields.
     */
    private DatimePicker picker;
    private RadioGroup radio_group;
    private RelativeLayout start_rl, end_rl;
    private TextView start_tv, end_tv, save_tv, query_tv;
    /**
     * May be null; each forwarding click checks it first.
     */
    private OnTrajectoryListener listener;

    public TrajectoryView(Context context) {
        super(context);
        init(context);
    }

    public TrajectoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TrajectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TrajectoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setTrajectoryViewListener(OnTrajectoryListener listener) {
        this.listener = listener;
    }


    private void init(Context context) {
        // With attachToRoot true the layout becomes a child of this view, so findViewById in
        // bindViews finds its views. bindViews must run before setupListeners, which uses the
        // bound fields.
        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_trajectory, this, true);
        bindViews();
        setupListeners(context);
    }

    /**
     * 初始化视图
     */
    private void bindViews() {
        start_rl = findViewById(R.id.start_rl);
        end_rl = findViewById(R.id.end_rl);
        start_tv = findViewById(R.id.start_tv);
        end_tv = findViewById(R.id.end_tv);
        radio_group = findViewById(R.id.radio_group);
        save_tv = findViewById(R.id.save_tv);
        query_tv = findViewById(R.id.query_tv);
    }

    /**
     * 初始化监听器
     */
    private void setupListeners(Context context) {
        // 设置开始时间的点击事件
        start_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(true,context);
            }
        });

        // 设置结束时间的点击事件
        end_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(false,context);
            }
        });

        // 设置RadioGroup的选中监听器
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset sets start to now minus a day, a week or a month and sets end to
                // now, overwriting any picked values. Re-selecting the already checked button
                // fires no change, so the times are not refreshed.
                if (checkedId == R.id.radio_button_1) {
                    // 获取一天前的时间
                    start_tv.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(),"yyyy-MM-dd HH:mm"));
                    // 获取当前时间
                    end_tv.setText(TimeUtil.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm"));
                } else if (checkedId == R.id.radio_button_2) {
                    // 获取一周前的时间
                    start_tv.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-7).toTimeInMillis(),"yyyy-MM-dd HH:mm"));
                    // 获取当前时间
                    end_tv.setText(TimeUtil.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm"));
                }else if (checkedId == R.id.radio_button_3) {
                    // 获取一月前的时间
                    start_tv.setText(TimeUtil.getDateToString(DatimeEntity.monthOnFuture(-1).toTimeInMillis(),"yyyy-MM-dd HH:mm"));
                    // 获取当前时间
                    end_tv.setText(TimeUtil.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm"));
                }
            }
        });

        // 设置保存按钮的点击事件
        save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onSave();
                }
            }
        });

        // 设置查询按钮的点击事件
        query_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取开始和结束时间
                long startTime = TimeUtil.getTimeStamp(start_tv.getText().toString(),"yyyy-MM-dd HH:mm");
                // Both texts are parsed with the same pattern the fields are written in, so any
                // value this view wrote parses back consistently.
                long endTime = TimeUtil.getTimeStamp(end_tv.getText().toString(),"yyyy-MM-dd HH:mm");

                // Only a strictly increasing range reaches onQuery. Equal times at minute
                // precision, such as two picks of 08:30 on the same day, show the other_7 toast
                // instead.
                if (startTime > endTime) {
                    Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.other_4), Toast.LENGTH_SHORT).show();
                    return;
                }else if (startTime == endTime) {
                    Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.other_7), Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    if(listener!=null){
                        listener.onQuery(startTime,endTime);
                    }
                }
            }
        });

        // 设置关闭按钮的点击事件
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClose();
                }
            }
        });
    }

    /**
     * 重置功能
     */
    public void reset() {
        if (radio_group != null) {
            // If radio_button_1 was not already checked, this also fires the change listener,
            // which writes the same one-day range. The explicit writes below cover the case where
            // it was already checked.
            radio_group.check(R.id.radio_button_1);
        }
        if (start_tv != null && end_tv != null) {
            start_tv.setText(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(),"yyyy-MM-dd HH:mm"));
            end_tv.setText(TimeUtil.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 显示时间选择器
     *
     * @param isStart 是否为开始时间
     * @param context 上下文
     */
    private void showTimePicker(final boolean isStart,Context context) {
        if (picker == null) {
            // The cast requires an Activity context. Configuration, including setDefaultValue,
            // runs only when the picker is first created.
            picker = new DatimePicker((Activity) context);
            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
            wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
            // The selectable range runs from one year before to ten years after the moment the
            // picker was created.
            wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.yearOnFuture(+10));
            wheelLayout.setDateLabel("年", "月", "日");
            wheelLayout.setTimeLabel("时", "分", "秒");
            wheelLayout.setDefaultValue(DatimeEntity.now());
        }

        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int monthOfYear, int dayOfMonth, int hour, int minute, int second) {
                // Builds yyyy-MM-dd HH:mm with manual zero padding. For example, monthOfYear 3,
                // dayOfMonth 2, hour 9 and minute 5 give 03-02 09:05 after the year. The second
                // argument is unused, in line with the minute-only time mode.
                String time = year + "-" + (monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "") + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "") + " " +
                        (hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 10 ? "0" + minute : minute + "");

                // A pick that would put start after end, or end before start, shows a toast and
                // the field keeps its old text. compareTime always takes the start-side value
                // first, and the check is skipped while the other field is empty.
                if (isStart) {
                    if (!StringUtil.isEmpty(end_tv.getText().toString())) {
                        if (TimeUtil.compareTime(time,end_tv.getText().toString())) {
                            Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.other_4), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    start_tv.setText(time);
                } else {
                    if (!StringUtil.isEmpty(start_tv.getText().toString())) {
                        if (TimeUtil.compareTime(start_tv.getText().toString(),time)) {
                            Toast.makeText(context, context.getString(com.zallavia.normalsrc.R.string.other_5), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    end_tv.setText(time);
                }
            }

        });
        // The listener is replaced just before showing, so a pick always goes to the field that
        // was tapped.
        picker.show();
    }

    /**
     * 轨迹查询监听
     */
    public interface OnTrajectoryListener {
        void onClose();

        void onSave();

        /**
         * Receives the two values from TimeUtil.getTimeStamp, with start strictly less than end.
         */
        void onQuery(long startTime, long endTime);
    }
}
