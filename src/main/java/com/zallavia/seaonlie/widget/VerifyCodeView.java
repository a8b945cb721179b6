/*
 * The constructor builds NUMBER EditText boxes, each with a text watcher and a key listener. Both
 * capture the box's index and reach its neighbours through the shared boxes array. Forward moves
 * and completion are driven by afterTextChanged, and backward moves by the delete key.
 * checkComplete reads every box in order each time a box gains a digit, so any edit that leaves
 * all boxes filled reports the code again.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * SMS code entry: a row of one-digit boxes. Typing a digit moves on to the next box and delete on
 * an empty box goes back to the previous one. Once every box holds a digit the whole code goes to
 * the OnInputCompleteListener.
 */
public class VerifyCodeView extends LinearLayout {

    /**
     * Sets the box count; the array size, the build loop and the last-box test in afterTextChanged
     * all follow it.
     */
    private static final int NUMBER = 6;

    private final EditText[] boxes = new EditText[NUMBER];
    private OnInputCompleteListener mListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < NUMBER; i++) {
            boxes[i] = createBox(i);
            // Each box is 44 × 48 dp, with a 10 dp gap before every box but the first; at density
            // 2 that is 88 × 96 px and a 20 px gap.
            LayoutParams params = new LayoutParams(dp(44), dp(48));
            if (i > 0) {
                params.leftMargin = dp(10);
            }
            addView(boxes[i], params);
        }
    }

    private EditText createBox(final int index) {
        EditText box = new EditText(getContext());
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Allows one character per box, so a digit typed into a filled box is filtered out rather
        // than added.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        box.setTextColor(Color.parseColor("#333333"));
        box.setPadding(0, 0, 0, 0);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp(4));
        border.setStroke(dp(1), Color.parseColor("#D0D0D0"));
        box.setBackground(border);
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box, including the setText("") done by the delete handler, also lands
                // here; returning keeps focus in place and skips the completion check.
                if (s.length() == 0) {
                    return;
                }
                if (index < NUMBER - 1) {
                    boxes[index + 1].requestFocus();
                }
                checkComplete();
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps one press from moving back twice. A box that
                // still holds a digit returns false, so the EditText deletes it normally, and the
                // first box has nowhere to go back to.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            }
        });
        return box;
    }

    private int dp(float value) {
        // The result is truncated, e.g. 4 dp at density 1.5 gives 6 px and 1 dp at density 0.75
        // gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void checkComplete() {
        // Returns at the first empty box without calling the listener, so nothing is reported
        // until all six boxes hold a digit.
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (mListener != null) {
            mListener.onInputComplete(code.toString());
        }
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        mListener = listener;
    }

    public interface OnInputCompleteListener {
        void onInputComplete(String code);
    }
}
