/*
 * Converts decimal degrees to display strings and component lists in degree, degree-minute or
 * degree-minute-second form, and converts such lists back. formatLat and formatLon drop the sign
 * and split the value through DTurnDM or DTurnDMS, or round it directly for plain degrees. They
 * then zero-pad the parts and append an N/S or E/W letter from getLatUn or getLonUn. DMSTurnD and
 * DMTurnD rebuild decimal degrees from string lists, and isLat and isLon check the inclusive
 * ranges ±90 and ±180.
 */
package com.caldalor.basemap.utils;

import com.caldalor.architecture.utils.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：经纬度格式转换：DD、DM、DMS
 * DD:Degrees Decimal
 * DM:Degrees Minutes
 * DMS:Degrees Minutes Seconds
 */
public class LatLonUtils {

    /**
     * Unit codes for formatLat and formatLon; any value other than D or DM falls through to the
     * degree-minute-second branch.
     */
    public static int D = 2;//单位度
    public static int DM = 1;//单位度分
    public static int DMS = 0;//单位度分秒
    private static final String TAG = "LatLonUtils";

    /**
     * 格式化纬度
     */
    public static String formatLat(double lat, int unit) {
        // Rounds the magnitude to four decimals HALF_UP and pads the whole degrees to two digits:
        // 37.769145 becomes 37.7691, which prints as "37" + ".7691" + "°N".
        if (unit == D) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Math.abs(lat));
            bigDecimal = bigDecimal.setScale(4, RoundingMode.HALF_UP);
            double aDouble = bigDecimal.doubleValue();
            int integerPart = (int) aDouble;
            DecimalFormat decimalFormat2 = new DecimalFormat(".0000");
            DecimalFormat decimalFormat3 = new DecimalFormat("00");
            String degreeText = decimalFormat3.format(integerPart);
            String fractionText = decimalFormat2.format(aDouble - integerPart);
            return degreeText + fractionText + "°" + getLatUn(lat);
        } else if (unit == DM) {
            // Degrees are padded to two digits, and minutes to two whole digits plus three
            // decimals: 37.769145 gives the list ["37", "46.149"] and prints "37°46.149'N".
            List<String> latList = DTurnDM(lat);
            DecimalFormat decimalFormat1 = new DecimalFormat(".000");
            String degreeString = latList.get(0);
            String minuteString = latList.get(1);
            int degrees = Integer.parseInt(degreeString);
            DecimalFormat decimalFormat3 = new DecimalFormat("00");
            String degreeText = decimalFormat3.format(degrees);
            double minutes = Double.parseDouble(minuteString);
            int wholeMinutes = (int) minutes;
            String minuteFractionText = decimalFormat1.format(minutes - wholeMinutes);
            return degreeText + "°" + decimalFormat3.format(wholeMinutes) + minuteFractionText + "'" + getLatUn(lat);
        } else {
            // Seconds print as two whole digits after the minutes, followed by '' and then their
            // two decimals: 37.769145 splits into 37, 46 and 8.92 and prints "37°46'08''.92N".
            List<String> latList = DTurnDMS(lat);
            DecimalFormat decimalFormat1 = new DecimalFormat(".00");
            String degreeString = latList.get(0);
            String minuteString = latList.get(1);
            String secondString = latList.get(2);
            int degrees = Integer.parseInt(degreeString);
            DecimalFormat decimalFormat4 = new DecimalFormat("00");
            String degreeText = decimalFormat4.format(degrees);
            int minutes = Integer.parseInt(minuteString);
            DecimalFormat decimalFormat5 = new DecimalFormat("00");
            String minuteText = decimalFormat5.format(minutes);
            double seconds = Double.parseDouble(secondString);
            int wholeSeconds = (int) seconds;
            DecimalFormat decimalFormat6 = new DecimalFormat("00");
            String secondText = decimalFormat6.format(wholeSeconds);
            String secondFractionText = decimalFormat1.format(seconds - wholeSeconds);

            return degreeText + "°" + minuteText + "'" + secondText + "''" + secondFractionText + getLatUn(lat);
        }

    }

    /**
     * 格式化经度
     */
    public static String formatLon(double log, int unit) {
        // Same as the latitude degree case, but whole degrees are padded to three digits:
        // -122.447244 rounds to 122.4472 and prints "122.4472°W".
        if (unit == D) {
            BigDecimal bigDecimal = BigDecimal.valueOf(Math.abs(log));
            bigDecimal = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP);
            double aDouble = bigDecimal.doubleValue();
            int degrees = (int) aDouble;
            DecimalFormat decimalFormat = new DecimalFormat(".0000");
            DecimalFormat decimalFormat2 = new DecimalFormat("000");
            String degreeText = decimalFormat2.format(degrees);
            String fractionText = decimalFormat.format(aDouble - degrees);
            return degreeText + fractionText + "°" + getLonUn(log);
        } else if (unit == DM) {
            // Degrees are padded to three digits, so 122.447244 gives ["122", "26.835"] and prints
            // "122°26.835'E".
            List<String> logList = DTurnDM(log);
            DecimalFormat decimalFormat1 = new DecimalFormat(".000");
            String degreeString = logList.get(0);
            String minuteString = logList.get(1);
            int degrees = Integer.parseInt(degreeString);
            DecimalFormat decimalFormat3 = new DecimalFormat("000");
            String degreeText = decimalFormat3.format(degrees);
            double minutes = Double.parseDouble(minuteString);
            int wholeMinutes = (int) minutes;
            DecimalFormat decimalFormat2 = new DecimalFormat("00");
            String minuteText = decimalFormat2.format(wholeMinutes);
            String minuteFractionText = decimalFormat1.format(minutes - wholeMinutes);

            return degreeText + "°" + minuteText + minuteFractionText + "'" + getLonUn(log);
        } else {
            // Three-digit degrees, then minutes and seconds as in formatLat: 122.447244 splits
            // into 122, 26 and 50.08 and prints "122°26'50''.08E".
            List<String> logList = DTurnDMS(log);
            DecimalFormat decimalFormat1 = new DecimalFormat(".00");
            String degreeString = logList.get(0);
            String minuteString = logList.get(1);
            String secondString = logList.get(2);
            int degrees = Integer.parseInt(degreeString);
            DecimalFormat decimalFormat4 = new DecimalFormat("000");
            String degreeText = decimalFormat4.format(degrees);
            int minutes = Integer.parseInt(minuteString);
            DecimalFormat decimalFormat5 = new DecimalFormat("00");
            String minuteText = decimalFormat5.format(minutes);
            double seconds = Double.parseDouble(secondString);
            int wholeSeconds = (int) seconds;
            DecimalFormat decimalFormat6 = new DecimalFormat("00");
            String secondText = decimalFormat6.format(wholeSeconds);
            String secondFractionText = decimalFormat1.format(seconds - wholeSeconds);

            return degreeText + "°" + minuteText + "'" + secondText + "''" + secondFractionText + getLonUn(log);
        }

    }

    /**
     * 根据角度获取纬度方向
     */
    public static String getLatUn(double lat) {
        // Only strictly positive values are north; zero and negative values give "S".
        if (lat > 0)
            return "N";
        else
            return "S";
    }

    /**
     * 根据角度获取经度方向
     */
    public static String getLonUn(double log) {
        // Zero and negative values give "W"; only positive longitudes are east.
        if (log > 0)
            return "E";
        else
            return "W";
    }

    /**
     * The bounds are inclusive, so exactly 90 or -90 is valid.
     */
    public static boolean isLat(double latitude) {
        if (latitude > 90 || latitude < -90)
            return false;
        else
            return true;
    }

    /**
     * Accepts -180 through 180, inclusive.
     */
    public static boolean isLon(double longitude) {
        if (longitude > 180 || longitude < -180)
            return false;
        else
            return true;
    }

    /**
     * 度转换成度分秒
     */
    public static List<String> DTurnDMS(double degreeNumber) {
        // Works on the magnitude only; callers show the sign separately, as formatLat and
        // formatLon do with the direction letter.
        degreeNumber = Math.abs(degreeNumber);
        List<String> list = new ArrayList<>();
        int degree = (int) degreeNumber;
        try {
            //将度转成度分秒
            BigDecimal baseDegree = new BigDecimal(degreeNumber - degree);
            //计算分钟
            BigDecimal minute = baseDegree.multiply(new BigDecimal(60));
            // new BigDecimal(double) keeps the exact binary value, so the whole minutes come from
            // the exact fraction; only the seconds are rounded, to two decimals HALF_UP.
            int minutes = (int) minute.doubleValue();
            BigDecimal baseMinute = new BigDecimal(minute.doubleValue() - minutes);
            //计算秒的精度
            BigDecimal resultTemp = baseMinute.multiply(new BigDecimal(60));
            BigDecimal result = resultTemp.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数
            // Rounding can push the seconds to 60.00, which carries into the minutes, and from
            // minutes that reach 60 into the degrees: 10.99999999 gives 59 minutes and 59.99996 s,
            // which rounds to 60.00, so the result is 11, 0, 0.0.
            if (result.compareTo(new BigDecimal(60)) >= 0) {
                result = result.subtract(new BigDecimal(60));
                minutes++;
            }
            if (minutes >= 60) {
                minutes -= 60;
                degree++;
            }
            List<String> NumberList = new ArrayList<>();

            NumberList.add(degree + "");
            NumberList.add(minutes + "");
            // Parts are whole degrees, whole minutes, and seconds written with Double's toString,
            // such as "8.92".
            NumberList.add(result.doubleValue()+"");
            return NumberList;
        } catch (Exception e) {
            // On failure an empty list is returned instead of the three parts.
            Log.v(TAG, "度转换度分秒错误$d");
        }
        return list;
    }

    /**
     * 度转换成度分
     */
    public static List<String> DTurnDM(double degreeNumber) {
        degreeNumber = Math.abs(degreeNumber);
        List<String> list = new ArrayList<>();
        int degree = (int) degreeNumber;
        try {
            //将度转成度分
            BigDecimal baseDegree = new BigDecimal(degreeNumber - degree);
            //计算分钟
            BigDecimal minute = baseDegree.multiply(new BigDecimal(60));
            // Minutes keep three decimals HALF_UP: 37.769145 has fraction 0.769145, which times 60
            // is 46.1487, stored as "46.149".
            BigDecimal result = minute.setScale(3, BigDecimal.ROUND_HALF_UP);//保留三位小数

            list.add(degree + "");
            list.add(result.doubleValue()+"");
            return list;
        } catch (Exception e) {
            Log.v(TAG, "度转换度分错误$d");
        }
        return list;
    }


    /**
     * 度分秒转换成度
     */
    public static String DMSTurnD(List<String> degreeNumberList) {
        try {
            BigDecimal sixty = new BigDecimal("60");
            // Each part is parsed as a double, so a null or short list, or non-numeric text, ends
            // in the catch and returns an empty string.
            BigDecimal d = new BigDecimal(Double.parseDouble(degreeNumberList.get(0)));
            BigDecimal m = new BigDecimal(Double.parseDouble(degreeNumberList.get(1)));
            BigDecimal s = new BigDecimal(Double.parseDouble(degreeNumberList.get(2)));
            // Seconds are divided by 3600 and minutes by 60, each rounded to six decimals: ["37",
            // "46", "8.92"] gives 37 + 0.766667 + 0.002478 = "37.769145".
            BigDecimal ss = s.divide(sixty.multiply(sixty), 6, BigDecimal.ROUND_HALF_UP);
            BigDecimal mm = m.divide(sixty, 6, BigDecimal.ROUND_HALF_UP);

            return String.valueOf(d.add(mm).add(ss));

        } catch (Exception e) {
            Log.v(TAG, "度分秒转换错误");
        }
        return "";
    }

    /**
     * 度分转换成度
     */
    public static String DMTurnD(List<String> degreeNumberList) {
        try {
            BigDecimal sixty = new BigDecimal("60");
            BigDecimal d = new BigDecimal(Double.parseDouble(degreeNumberList.get(0)));
            BigDecimal m = new BigDecimal(Double.parseDouble(degreeNumberList.get(1)));
            // Minutes are divided by 60 at six decimals: ["37", "46.149"] gives 37 + 0.769150,
            // printed as "37.769150".
            BigDecimal mm = m.divide(sixty, 6, BigDecimal.ROUND_HALF_UP);

            return String.valueOf(d.add(mm));
        } catch (Exception e) {
            Log.v(TAG, "度分秒转换错误");
        }
        return "";
    }
}
