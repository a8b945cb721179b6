/*
 * Rounds a double half-up to a given number of decimals, treating NaN as 0. scale2 then renders
 * the result with at least three integer digits and one decimal, so 7.0 becomes 007.0.
 */
package com.blankj.utilcode.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatHelp {


    public static double scale(double input, int scale) {
        double value = input;
        if (Double.isNaN(value)) {
            value = 0;
        }
        // new BigDecimal(double) takes the exact binary value, so 2.675 at scale 2 rounds to 2.67.
        BigDecimal b = new BigDecimal(value);
        value = b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value;
    }


    public static String scale2(double input, int scale) {
        double value = input;
        if (Double.isNaN(value)) {
            value = 0;
        }
        BigDecimal b = new BigDecimal(value);
        value = b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("000.0");
        return df.format(value);
    }
}
