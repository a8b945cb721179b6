// Stand-in for the AndroidPicker library's DatimeWheelLayout (not served here): year, month, day,
// hour, minute and second wheels (plain NumberPickers), each followed by its label. The date and
// time modes choose which wheels show; the selection is kept inside the range and days follow the
// length of the chosen month.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the selection inside the range by moving every wheel to the start or end value whenever
 * the picked moment falls outside it, and narrows only the year wheel to the range; the library's
 * DatimeWheelLayout instead narrows the month, day and time wheels as the chosen year and month
 * near either end of the range.
 */
public class DatimeWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final NumberPicker secondWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private final TextView hourLabel;
    private final TextView minuteLabel;
    private final TextView secondLabel;
    private int dateMode = DateMode.YEAR_MONTH_DAY;
    private int timeMode = TimeMode.HOUR_24_NO_SECOND;
    private DatimeEntity startValue;
    private DatimeEntity endValue;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        startValue = new DatimeEntity(thisYear - 10, 1, 1, 0, 0, 0);
        endValue = new DatimeEntity(thisYear + 10, 12, 31, 23, 59, 59);
        yearWheel = addWheel(thisYear - 10, thisYear + 10, false);
        yearLabel = addLabel();
        monthWheel = addWheel(1, 12, true);
        monthLabel = addLabel();
        dayWheel = addWheel(1, 31, true);
        dayLabel = addLabel();
        hourWheel = addWheel(0, 23, true);
        hourLabel = addLabel();
        minuteWheel = addWheel(0, 59, true);
        minuteLabel = addLabel();
        secondWheel = addWheel(0, 59, true);
        secondLabel = addLabel();
        setDefaultValue(DatimeEntity.now());
        applyModes();
    }

    private NumberPicker addWheel(int min, int max, boolean twoDigits) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (twoDigits) {
            wheel.setFormatter(value -> String.format(Locale.US, "%02d", value));
        }
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView addLabel() {
        TextView label = new TextView(getContext());
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
        applyModes();
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        applyModes();
    }

    private void applyModes() {
        boolean year = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.YEAR_MONTH;
        boolean month = dateMode != DateMode.NONE;
        boolean day = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.MONTH_DAY;
        boolean time = timeMode != TimeMode.NONE;
        boolean second = timeMode == TimeMode.HOUR_24_HAS_SECOND;
        show(yearWheel, yearLabel, year);
        show(monthWheel, monthLabel, month);
        show(dayWheel, dayLabel, day);
        show(hourWheel, hourLabel, time);
        show(minuteWheel, minuteLabel, time);
        show(secondWheel, secondLabel, second);
    }

    private static void show(View wheel, View label, boolean visible) {
        wheel.setVisibility(visible ? VISIBLE : GONE);
        label.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Only values from start to end (inclusive) can be picked. */
    public void setRange(DatimeEntity start, DatimeEntity end) {
        startValue = start;
        endValue = end;
        yearWheel.setMinValue(start.getYear());
        yearWheel.setMaxValue(end.getYear());
        refresh();
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        hourLabel.setText(hour);
        minuteLabel.setText(minute);
        secondLabel.setText(second);
    }

    public void setDefaultValue(DatimeEntity value) {
        setWheels(value);
        refresh();
    }

    private void setWheels(DatimeEntity value) {
        yearWheel.setValue(value.getYear());
        monthWheel.setValue(value.getMonth());
        dayWheel.setMaxValue(daysInMonth(value.getYear(), value.getMonth()));
        dayWheel.setValue(value.getDay());
        hourWheel.setValue(value.getHour());
        minuteWheel.setValue(value.getMinute());
        secondWheel.setValue(value.getSecond());
    }

    private void refresh() {
        dayWheel.setMaxValue(daysInMonth(yearWheel.getValue(), monthWheel.getValue()));
        long selected = getSelectedValue().toTimeInMillis();
        if (selected < startValue.toTimeInMillis()) {
            setWheels(startValue);
        } else if (selected > endValue.toTimeInMillis()) {
            setWheels(endValue);
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The value under the wheels. Hidden time wheels count as 0. */
    public DatimeEntity getSelectedValue() {
        boolean time = timeMode != TimeMode.NONE;
        boolean second = timeMode == TimeMode.HOUR_24_HAS_SECOND;
        return new DatimeEntity(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue(),
                time ? hourWheel.getValue() : 0, time ? minuteWheel.getValue() : 0,
                second ? secondWheel.getValue() : 0);
    }
}
