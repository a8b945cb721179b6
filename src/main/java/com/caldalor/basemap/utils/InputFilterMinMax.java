package com.caldalor.basemap.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * a numeric range filter for use with an android.widget.TextView/EditText to limit the numbers the
 * user can enter within a specific range and to a given number of decimal places.
 */
public class InputFilterMinMax implements InputFilter {
    // min, max, pointLength will be set by constructor
    private final double min;
    private final double max;
    private final int mPointLength;

    public InputFilterMinMax(double min, double max, int pointLength) {
        this.min = min;
        this.max = max;
        mPointLength = pointLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            double input;
            int dlen = dest.length();
            // Text longer than one character, as from a paste, is accepted as is and skips both
            // the decimal and the range checks.
            if (source.length() > 1) {//当填充多个数字的时候
                return source;//when copy and paste
            }
            String inputStr = dest.toString();

            String[] stringArray = inputStr.split("\\.");
            if (stringArray.length > 1 && dend > dest.toString().indexOf(".")) {// 如果是点后面,最多保留mPointLength位小数
                // Refuses a keystroke after the point once pointLength decimals exist. With
                // pointLength 2, "1.23" has 2 digits and 2 + 1 - 2 = 1 > 0, so a third digit is
                // refused.
                if (stringArray[1].length() + 1 - mPointLength > 0) {
                    return "";
                }
            }

            String noPointdest = dest.subSequence(dend, dlen).toString();
            String noPointsourceStr = dest.subSequence(0, dstart).toString() + source + noPointdest;
            // Add the new string in
            input = Double.parseDouble(noPointsourceStr);

            if (isInRange(min, max, input))
                return source;
        } catch (Exception nfe) {
            // Returning "" drops the keystroke, including when the text does not parse as a
            // number.
            return "";
        }
        return "";
    }

    /*
     *判断是否在范围内
     */
    private boolean isInRange(double a, double b, double c) {
        // min and max may be given in either order. Both bounds are inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
