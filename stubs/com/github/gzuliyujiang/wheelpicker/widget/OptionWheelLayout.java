// Stand-in for the AndroidPicker library's OptionWheelLayout (not served here): the body of the
// option picker, holding one OptionWheelView and reporting each item the wheel settles on.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

public class OptionWheelLayout extends LinearLayout {
    private final OptionWheelView wheelView;
    private OnOptionSelectedListener onOptionSelectedListener;

    public OptionWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        wheelView = new OptionWheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onOptionSelectedListener != null) {
                onOptionSelectedListener.onOptionSelected(newVal, wheelView.getItem(newVal));
            }
        });
    }

    public OptionWheelView getWheelView() {
        return wheelView;
    }

    /** Shows or hides the lines around the selected item. */
    public void setIndicatorEnabled(boolean enabled) {
        // Before Android Q this stub ignores the call. The library's WheelView draws its own
        // indicator lines on any Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheelView.setSelectionDividerHeight(enabled
                    ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())
                    : 0);
        }
    }

    /** Text size of the items, in pixels. */
    public void setTextSize(float size) {
        // Before Android Q this stub ignores the size. The library's WheelView sets its text size
        // on any Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheelView.setTextSize(size);
        }
    }

    /** Text size of the selected item, in pixels. */
    public void setSelectedTextSize(float size) {
        EditText selected = selectedText();
        if (selected != null) {
            selected.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setSelectedTextBold(boolean bold) {
        EditText selected = selectedText();
        if (selected != null) {
            selected.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        onOptionSelectedListener = listener;
    }

    // NumberPicker shows its selected item in an EditText child.
    private EditText selectedText() {
        for (int i = 0; i < wheelView.getChildCount(); i++) {
            View child = wheelView.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }
}
