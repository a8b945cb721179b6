/*
 * Converts between decimal degrees and degree, minute and second strings using BigDecimal with
 * half-up rounding. The splitting methods drop the sign and return an empty list on failure. The
 * joining methods return a degree string whose minute and second shares carry 6 decimals, or an
 * empty string when a part is missing or not a number.
 */
package com.caldalor.basemap.widget;

import com.caldalor.architecture.utils.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class LonLatFormatHelp {
    private static final String TAG = "LonLatHelp";

    /**
     * 度转换度分秒
     */
    public static List<String> DTurnDMS(double value) {
        // The sign is discarded, so callers keep the hemisphere separately.
        value = Math.abs(value);
        List<String> list = new ArrayList<>();

        int degrees = (int) value;
        try {
            // The value is taken in its decimal form and rounded to total seconds with 2 decimals
            // before splitting. For 120.5125 this gives 120 degrees, 30 minutes and 45.0 seconds.
            BigDecimal total = BigDecimal.valueOf(value).multiply(new BigDecimal(3600)).setScale(2, RoundingMode.HALF_UP);
            BigDecimal[] dr = total.divideAndRemainder(new BigDecimal(3600));
            degrees = dr[0].intValue();

            BigDecimal[] mr = dr[1].divideAndRemainder(new BigDecimal(60));
            int minutes = mr[0].intValue();
            // Seconds are rounded to 2 decimals and carry into minutes and degrees.
            double seconds = mr[1].doubleValue();

            list.add(degrees + "");
            list.add(minutes + "");
            list.add(seconds + "");
        } catch (Exception e) {
            // A NaN or infinite value makes BigDecimal.valueOf throw before anything is added, so
            // the list comes back empty.
            Log.v(TAG, "度转换度分秒错误$d");
        }


        return list;
    }

    /**
     * 度转换度分
     */
    public static List<String> DTurnDM(double value) {
        value = Math.abs(value);
        List<String> list = new ArrayList<>();

        int degrees = (int) value;
        try {
            BigDecimal fraction = new BigDecimal(value - degrees);
            // Rounded minutes are not carried into degrees, so 10.99999 gives "10" and "60.0".
            double minutes = fraction.multiply(new BigDecimal(60)).setScale(2, RoundingMode.HALF_UP).doubleValue();

            list.add(degrees + "");
            list.add(minutes + "");
        } catch (Exception e) {
            Log.v(TAG, "度转换度分错误$d");
        }


        return list;
    }

    /**
     * 度分秒转度
     */
    public static String DMSTurnD(List<String> list) {
        try {
            BigDecimal sixty = new BigDecimal("60");
            // A list shorter than three, or an empty or non-numeric part, throws and yields "".
            // Parts pass through double, so a fractional degree such as 30.1 keeps its exact
            // binary expansion in the sum.
            BigDecimal degrees = new BigDecimal(Double.parseDouble(list.get(0)));
            BigDecimal minutes = new BigDecimal(Double.parseDouble(list.get(1)));
            BigDecimal seconds = new BigDecimal(Double.parseDouble(list.get(2)));
            // 秒转换度
            BigDecimal secondsAsDegrees = seconds.divide(sixty.multiply(sixty), 6, RoundingMode.HALF_UP);
            // 分转换度
            BigDecimal minutesAsDegrees = minutes.divide(sixty, 6, RoundingMode.HALF_UP);

            // For "30", "15", "36": 0.250000 + 0.010000 added to 30 gives "30.260000".
            BigDecimal sum = degrees.add(minutesAsDegrees.add(secondsAsDegrees));

            return String.valueOf(sum);
        } catch (Exception e) {
            Log.v(TAG, "度分秒转换错误1");
            return "";
        }
    }

    /**
     * 度分转度
     */
    public static String DMTurnD(List<String> list) {
        try {
            BigDecimal sixty = new BigDecimal("60");
            BigDecimal degrees = new BigDecimal(Double.parseDouble(list.get(0)));
            BigDecimal minutes = new BigDecimal(Double.parseDouble(list.get(1)));
            // 分转换度
            BigDecimal minutesAsDegrees = minutes.divide(sixty, 6, RoundingMode.HALF_UP);

            // For "45", "30": 30 / 60 = 0.500000, so the result is "45.500000".
            BigDecimal sum = degrees.add(minutesAsDegrees);

            return String.valueOf(sum);
        } catch (Exception e) {
            Log.v(TAG, "度分秒转换错误2");
            return "";
        }
    }

}
