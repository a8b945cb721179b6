/*
 * Custom view that measures to fit its letters when wrapped, draws each letter centred in an equal
 * share of its height, and handles touches itself. dispatchTouchEvent maps the touch's y position
 * to a row index stored in choose, and the redraw makes onDraw show that letter bold and blue. A
 * letter is reported and shown only when the index changes and lies inside the list, so sliding
 * within one row does not repeat the callback.
 */
package com.zallavia.seaonlie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z (and "#") index bar beside a sorted list. Touching or sliding over it reports each
 * newly touched letter to the listener and shows that letter in the TextView given by setTextView;
 * lifting the finger hides the TextView again.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    /**
     * Optional overlay; when null, showing and hiding it are skipped.
     */
    private TextView mTextDialog;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Index of the touched letter, or -1 while untouched. */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapped, the bar is two letters wide and one letter row per letter high.
        float row = paint.getFontSpacing() * 1.2f;
        // resolveSize uses the wrapped size only as far as the parent's spec allows; an exact
        // width or height from the layout takes precedence.
        int width = resolveSize((int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (row * LETTERS.length) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = rowHeight();
        // With centred text alignment, drawing at the horizontal middle centres every letter in
        // the bar.
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#114DC0") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Subtracting the mean of ascent and descent moves the baseline so each glyph sits
            // vertically centred in its row.
            float y = getPaddingTop() + rowHeight * i + rowHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    private float rowHeight() {
        // Derived from the actual height, so the letters spread over whatever height the parent
        // gives: 540 px without padding gives 20 px rows.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // With 20 px rows, y = 105 gives index 5, "F". The cast truncates toward zero, so a point
        // less than one row above the top still gives 0.
        int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
        // Checked before the range test, so a lift anywhere, even off the bar, clears the choice
        // and hides the overlay.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Positions below the last row give an index past the list and are ignored, so the
        // previous letter stays chosen.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Returning true for every event keeps the whole gesture on this view, including later
        // moves and the lift.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
