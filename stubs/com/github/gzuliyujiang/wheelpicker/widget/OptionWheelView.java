// Stand-in for the AndroidPicker library's OptionWheelView (not served here): a wheel over a list
// of items, here a plain NumberPicker showing each item's text.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelView extends NumberPicker {
    private final List<Object> data = new ArrayList<>();

    public OptionWheelView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // The old labels must go before the range shrinks.
        setDisplayedValues(null);
        setMinValue(0);
        if (data.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
            return;
        }
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = formatItem(i);
        }
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(false);
    }

    /** The text shown for the item at the position, or "" outside the list. */
    public String formatItem(int position) {
        if (position < 0 || position >= data.size()) {
            return "";
        }
        Object item = data.get(position);
        return item == null ? "" : item.toString();
    }

    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < data.size()) {
            setValue(position);
        }
    }
}
