/*
 * Composite view that stacks a row of six styled TextViews under a transparent EditText of the
 * same height, so taps land on the EditText and the keyboard types into it. Every text change and
 * every blink tick calls updateBoxes, which redraws each box from the EditText's content and the
 * blinkOn flag. The blink Runnable reposts itself every 500 ms until destroy or detachment removes
 * it. The listener fires from the text watcher whenever the text reaches six digits.
 */
package com.zallavia.seaonlie.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Code entry shown as a row of boxes, one digit each. The digits go into one invisible EditText
 * over the boxes; the box waiting for the next digit blinks its border. Filling every box hands
 * the code to the OnInputListener. destroy() stops the blinking, so call it when the screen goes.
 */
public class CodeEdit extends FrameLayout {

    private static final int LENGTH = 6;
    /**
     * Half the blink period: the border is shown for 500 ms and hidden for 500 ms.
     */
    private static final long BLINK_MS = 500;

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private OnInputListener mListener;
    private boolean blinkOn = true;

    /**
     * Toggles blinkOn and redraws, then schedules itself again on the view's handler, so it keeps
     * running until removeCallbacks stops it.
     */
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            blinkOn = !blinkOn;
            updateBoxes();
            postDelayed(this, BLINK_MS);
        }
    };

    public CodeEdit(Context context) {
        this(context, null);
    }

    public CodeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Box height in pixels; the EditText gets the same height so it covers the row exactly.
        int size = dp(44);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            // Zero width with weight 1 shares the row width equally between the six boxes once the
            // 8dp gaps are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            if (i > 0) {
                params.leftMargin = dp(8);
            }
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps input at six digits, so the text never has more characters than
        // there are boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        // Alpha 0 hides the field but keeps it touchable and focusable, so the boxes show the
        // digits instead of the field.
        input.setAlpha(0f);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBoxes();
                // Fires on every change that leaves six digits, so deleting a digit and typing it
                // again reports the code a second time.
                if (s.length() == LENGTH && mListener != null) {
                    mListener.onSuccess(s.toString());
                }
            }
        });
        updateBoxes();
        post(blink);
    }

    private int dp(float value) {
        // The cast truncates: 44dp at density 2.75 is 121.0 px, and a result of 4.5 px would
        // become 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updateBoxes() {
        String code = input.getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // The box at index code.length() is the next to fill; with "123" that is box 3, whose
            // border blinks. A full code has no such box, so none blinks.
            boolean current = i == code.length() && blinkOn;
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(4));
            border.setStroke(dp(1), Color.parseColor(current ? "#114DC0" : "#D0D0D0"));
            boxes[i].setBackground(border);
        }
    }

    /** Replaces the entered code; a full code is reported like a typed one. */
    public void setText(String text) {
        // Goes through the text watcher just like typing, and the length filter still applies, so
        // longer text is cut to six digits.
        input.setText(text == null ? "" : text);
        // Puts the caret after the last digit so further typing appends to the code.
        input.setSelection(input.getText().length());
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    /** Stops the blinking border. */
    public void destroy() {
        removeCallbacks(blink);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Also stops the blinking when the view leaves the window, so no tick stays queued for a
        // view that is gone.
        removeCallbacks(blink);
    }

    public interface OnInputListener {
        /** Every box is filled. */
        void onSuccess(String code);
    }
}
