/*
 * Converts between decimal degrees and degree-minute-second text, and offers small helpers for
 * point-list parsing, nth-match search, nautical-mile formatting and great-circle distance. The
 * text formatters all split the value the same way: the integer part is degrees, the fraction
 * times 60 is minutes, and the minute fraction times 60 is seconds. They differ in how the sign is
 * shown, whether seconds are kept, the number pattern and the suffix. The numeric lonLatFormat
 * overloads go the other way, back to signed decimal degrees.
 */
package com.blankj.utilcode.util;

import android.util.Log;

import com.blankj.utilcode.base.Point;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {
    // 赤道半径
    private static final double EARTH_RADIUS = 6378.137;


    /**
     * 经纬度格式转换,经纬度230443.18E格式转换为**.**（°）格式
     * @param d:22.43E
     * @param type:1、E，2、W，3、N，4、S（°）
     * @return
     */
    public static String lonLatFormat(double d,int type) {
        // The cast truncates toward zero, so the sign stays on degrees, and minutes and seconds
        // are made positive below. Example: 22.43 gives 22 degrees, 25.8 minutes and 0.8×60
        // seconds, printed 22°25′48.000″E with type 1. -22.43 prints -22°25′48.000″ plus the
        // chosen letter.
        int degrees=(int)d;

        double remainder=((d-degrees)*60);
        Log.i("分",""+remainder);
        int min=(int)remainder;
        remainder=60*(remainder-Double.valueOf(remainder).intValue());
        Log.i("分秒",""+remainder);

        remainder=Math.abs(remainder);
        min=Math.abs(min);
        String minStr="";
        if(min>=10){
            minStr=min+"";
        }else {
            minStr="0"+min;
        }
        String secondText="";
        // The pattern 00.000 pads seconds to two integer digits and three decimals, so 5.5 prints
        // as 05.500.
        DecimalFormat df=new DecimalFormat("00.000");
        secondText=df.format(remainder);

        BigDecimal bd = BigDecimal.valueOf(remainder);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        // Any type other than 1 to 4 returns null.
        switch (type){
            case 1:{
                return degrees+"°"+minStr+"′"+secondText+"″"+"E";
            }
            case 2:{
                return degrees+"°"+minStr+"′"+secondText+"″"+"W";
            }
            case 3:{
                return degrees+"°"+minStr+"′"+secondText+"″"+"N";
            }
            case 4:{
                return degrees+"°"+minStr+"′"+secondText+"″"+"S";
            }
        }
        return null;
    }

    /**
     * 经纬度格式转换,经纬度230443.18E格式转换为**.**′（°）格式不保留秒
     * @param d:22.43
     * @param type 1、E，2、W，3、N，4、S（°）
     * @return
     */
    public static String lonLatFormatNoSecond(double d,int type) {
        // Uses the same split as lonLatFormat(double, int) but keeps the fraction on the minutes:
        // 22.43 with type 3 gives 22°25.800′N. Other types return null.
        int degrees=(int)d;

        double remainder=(d-degrees)*60;
        Log.i("分",""+remainder);
        remainder=Math.abs(remainder);
        String minuteText="";
        DecimalFormat df=new DecimalFormat("00.000");
        minuteText=df.format(remainder);
        switch (type){
            case 1:{
                return degrees+"°"+minuteText+"′"+"E";
            }
            case 2:{
                return degrees+"°"+minuteText+"′"+"W";
            }
            case 3:{
                return degrees+"°"+minuteText+"′"+"N";
            }
            case 4:{
                return degrees+"°"+minuteText+"′"+"S";
            }
        }
        return null;
    }


    /**
     * @Description: 经纬度格式转换,经纬度230443.18EW格式转换为**.**′（°）格式(不显示东西)
     * @param d:22.43
     * @return
     */
    public static String lonLatFormatNoSecondType2(double d) {
        int degrees = (int) d;

        double remainder = (d - degrees) * 60;
        Log.i("分", "" + remainder);
        remainder = Math.abs(remainder);
        String minuteText = "";
        // The # pattern prints no leading zero, so 22.005 gives 0.3 minutes, shown as 22°.300′. No
        // direction letter is added.
        DecimalFormat df = new DecimalFormat("#.000");
        minuteText = df.format(remainder);

        return degrees + "°" + minuteText + "′";
    }

    /**
     * 经纬度格式转换,经纬度230443.18格式转换为**′（°）格式
     * @param d:22.43因为已经区分开东西经南北纬所以不需要EWSN区分正负即可
     * @return
     */
    public static String lonLatFormat(double d) {
        // Seconds are rounded half-up to two places and printed with Double.toString, so trailing
        // zeros drop: 22.43 gives 22°25′48.0″. Seconds not above 10 get one leading zero, so 5.5
        // shows as 05.5.
        int degrees = (int) d;

        double remainder = ((d - degrees) * 60);
        int min = (int) Math.abs(remainder);
        remainder = Math.abs(remainder);
        remainder = 60 * (remainder - Double.valueOf(remainder).intValue());
        remainder = Math.abs(remainder);
        String minStr = "";
        if (min >= 10) {
            minStr = min + "";
        } else {
            minStr = "0" + min;
        }
        String secondText = "";
        BigDecimal bd = BigDecimal.valueOf(remainder);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        remainder = bd.doubleValue();
        if (remainder > 10d) {
            secondText = remainder + "";
        } else {
            secondText = "0" + remainder;
        }
        return degrees + "°" + minStr + "′" + secondText + "″";
    }

    /**
     * 经纬度格式转换,经纬度230443.18EW负值格式转换为***.**′（°）格式
     * @param d:-22.43因为不区分东西南北的经纬度才会有负值所以格式只有无正号+度分秒即可
     * @return
     */
    public static String lonLatAbsFormat(double d) {
        // Same as lonLatFormat(double) except that degrees are made positive too, so -22.43 and
        // 22.43 both give 22°25′48.0″.
        int degrees = (int) d;

        double remainder = ((d - degrees) * 60);
        int min = (int) Math.abs(remainder);
        remainder = Math.abs(remainder);
        remainder = 60 * (remainder - Double.valueOf(remainder).intValue());
        remainder = Math.abs(remainder);
        String minStr = "";
        if (min >= 10) {
            minStr = min + "";
        } else {
            minStr = "0" + min;
        }
        String secondText = "";
        BigDecimal bd = BigDecimal.valueOf(remainder);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        remainder = bd.doubleValue();
        if (remainder > 10d) {
            secondText = remainder + "";
        } else {
            secondText = "0" + remainder;
        }
        return  Math.abs(degrees) + "°" + minStr + "′" + secondText + "″";
    }

    /**
     * 经纬度格式转换,纬度230443.18147S格式转换为***.**″°格式有进位
     * @param i:-22.43147 正表示N负表示S
     * @return
     */
    public static String LatFormat(double i) {
        String suffix = "";
        // Zero and positive values are N. abs is taken before splitting, so every component is
        // non-negative. Example: -22.43147 gives 22, then 25.8882 minutes, then 53.292 seconds,
        // shown as 22°25′53.292″S.
        if (i < 0) {
            suffix = "S";
        } else {
            suffix = "N";
        }
        i = Math.abs(i);
        int lat = (int) i;
        double m = (i - lat) * 60;
        m = Math.abs(m);
        int min = (int) m;
        double c = (m - min) * 60;
        c = Math.abs(c);
        String minStr = "";
        if (min >= 10) {
            minStr = min + "";
        } else {
            minStr = "0" + min;
        }
        String secondText = "";
        // The pattern #.000 keeps three decimals but no leading zero, so seconds below 1 print
        // like .500.
        DecimalFormat df = new DecimalFormat("#.000");
        secondText = df.format(c);
        return lat + "°" + minStr + "′" + secondText + "″" + suffix;
    }

    /**
     * 经纬度格式转换,纬度230443.18147S格式转换为***.**°不带秒格式带小数位有进位
     * @param i:-22.43147 正表示N负表示S
     * @return
     */
    public static String LatFormatNoSecond(double i) {
        String suffix = "";
        if (i < 0) {
            suffix = "S";
        } else {
            suffix = "N";
        }
        // Keeps fractional minutes instead of seconds: -22.43147 gives 22°25.888′S.
        i = Math.abs(i);
        int lat = (int) i;
        double m = (i - lat) * 60;
        m = Math.abs(m);
        String minuteText = "";
        DecimalFormat df = new DecimalFormat("#.000");
        minuteText = df.format(m);
        return lat + "°" + minuteText + "′" + suffix;
    }

    /**
     * @Description: 经纬度格式转换,纬度230443.18147S格式转换为***.**°不带秒格式带小数位有进位
     * @param i:-22.43147 正表示N负表示S
     * @return
     */
    public static String latFormat2NoSecond(double i) {
        String suffix = "";
        if (i < 0) {
            suffix = "S";
        } else {
            suffix = "N";
        }
        i = Math.abs(i);
        int lat = (int) i;
        double m = (i - lat) * 60;
        m = Math.abs(m);
        String minuteText = "";
        DecimalFormat df = new DecimalFormat("#.000");
        minuteText = df.format(m);
        // Identical to LatFormatNoSecond apart from two spaces before the letter.
        return lat + "°" + minuteText + "′" + "  " + suffix;
    }

    /**
     * @Description: 经纬度格式转换,纬度230443.18147S格式转换为***.**″°格式有进位
     * @param i:-22.43147 正表示N负表示S
     * @return
     */
    public static String latFormat2(double i) {
        String suffix = "";
        if (i < 0) {
            suffix = "S";
        } else {
            suffix = "N";
        }
        i = Math.abs(i);
        int lat = (int) i;
        double m = (i - lat) * 60;
        m = Math.abs(m);
        int min = (int) m;
        double c = (m - min) * 60;
        c = Math.abs(c);
        String minStr = "";
        if (min >= 10) {
            minStr = min + "";
        } else {
            minStr = "0" + min;
        }
        String secondText = "";
        DecimalFormat df = new DecimalFormat("#.000");
        secondText = df.format(c);
        // Identical to LatFormat apart from two spaces before the letter.
        return lat + "°" + minStr + "′" + secondText + "″" + "  " + suffix;
    }

    /**
     * 经纬度格式转换,经度230443.18147E格式转换为***.**″°格式有进位
     * @param i:22.43147 东经是正值西经是负值
     * @return
     */
    public static String lonFormat(double i) {
        String suffix = "";
        // Mirrors LatFormat for longitude: negatives are W, zero and positives are E, so 22.43147
        // gives 22°25′53.292″E.
        if (i < 0) {
            suffix = "W";
        } else {
            suffix = "E";
        }
        i = Math.abs(i);
        int lon = (int) i;
        double m = (i - lon) * 60;
        m = Math.abs(m);
        int min = (int) m;
        double c = (m - min) * 60;
        c = Math.abs(c);
        String minStr = "";
        if (min >= 10) {
            minStr = min + "";
        } else {
            minStr = "0" + min;
        }
        String secondText = "";
        DecimalFormat df = new DecimalFormat("#.000");
        secondText = df.format(c);
        return lon + "°" + minStr + "′" + secondText + "″" + suffix;
    }

    /**
     * 经纬度格式转换,经度230443.18147E格式转换为***.**°不带秒格式带小数位有进位
     * @param i:22.43147 东经是正值西经是负值
     * @return
     */
    public static String lonFormatNoSecond(double i) {
        // Mirrors LatFormatNoSecond for longitude, using W or E.
        String suffix = "";
        if (i < 0) {
            suffix = "W";
        } else {
            suffix = "E";
        }
        i = Math.abs(i);
        int lon = (int) i;
        double m = (i - lon) * 60;
        m = Math.abs(m);
        String minuteText = "";
        DecimalFormat df = new DecimalFormat("#.000");
        minuteText = df.format(m);
        return lon + "°" + minuteText + "′" + suffix;
    }

    /**
     * @Description: 经纬度格式转换,经度230443.18147E格式转换为***.**°不带秒格式带小数位有进位
     * @param i:22.43147 东经是正值西经是负值
     * @return
     */
    public static String lonFormat2NoSecond(double i) {
        String suffix = "";
        if (i < 0) {
            suffix = "W";
        } else {
            suffix = "E";
        }
        i = Math.abs(i);
        int lon = (int) i;
        double m = (i - lon) * 60;
        m = Math.abs(m);
        String minuteText = "";
        DecimalFormat df = new DecimalFormat("#.000");
        minuteText = df.format(m);
        // Same as lonFormatNoSecond, with two spaces before the letter.
        return lon + "°" + minuteText + "′" + "  " + suffix;
    }

    /**
     * @Description: 经纬度格式转换,经度230443.181E格式转换为***.**″°格式有进位
     * @param i:22.343147 东经是正值西经是负值
     * @return
     */
    public static String lonFormat2(double i) {
        String suffix = "";
        if (i < 0) {
            suffix = "W";
        } else {
            suffix = "E";
        }
        i = Math.abs(i);
        int lon = (int) i;
        double m = (i - lon) * 60;
        m = Math.abs(m);
        int min = (int) m;
        double c = (m - min) * 60;
        c = Math.abs(c);
        String minStr = "";
        if (min >= 10) {
            minStr = min + "";
        } else {
            minStr = "0" + min;
        }
        String secondText = "";
        DecimalFormat df = new DecimalFormat("#.000");
        secondText = df.format(c);
        // Same as lonFormat, with two spaces before the letter.
        return lon + "°" + minStr + "′" + secondText + "″" + "  " + suffix;
    }

    public static List<Point> parsePoints(String pointsString) {
        if(pointsString==null){
            return null;
        }
        // The bar is escaped because split takes a regex, so "1.5,2|3,4" yields points (1.5, 2)
        // and (3, 4). Each piece needs a comma with numbers on both sides, or parseDouble or the
        // array index throws, and fields past the second are ignored. Null input returns null
        // rather than an empty list.
        String[] points = pointsString.split("\\|");
        List<Point> pointsReal = new ArrayList<Point>();
        for (int i = 0; i < points.length; i++) {
            String[] point = points[i].split(",");
            Point pointReal = new Point();
            pointReal.setX(Double.parseDouble(point[0]));
            pointReal.setY(Double.parseDouble(point[1]));
            pointsReal.add(pointReal);
        }
        return pointsReal;
    }
    /**
     * Returns the start index of the m-th match, counting from 1: s "a,b,c" with subString "," and
     * m 2 gives 3. When s lacks subString, the result is s.length() - 1.
     */
    public static int getFromIndex(String s,String subString,Integer m){
        if(!s.contains(subString)){
            return s.length()-1;
        }
        // subString is compiled as a regular expression, so any metacharacters in it take their
        // regex meaning.
        Pattern p = Pattern
                .compile(subString);
        Matcher matcher = p.matcher(s);
        int i=0;
        // If m is below 1 or above the match count, find() runs out of matches and start() on the
        // failed matcher throws IllegalStateException.
        while (matcher.find()) {
            i++;
            if(i==m){
                break;
            }
        }
        return matcher.start();
    }

    public static String seaMileToMeter(double v){
        Log.d("seaMile",""+v);
        // At 1 nautical mile or more, the value is rounded half-up to one decimal with "n mile".
        // Below that, it is converted at 1852 m per nautical mile and rounded to a whole number,
        // though doubleValue keeps a .0: 0.5 gives 926.0m, and 2.36 gives 2.4n mile.
        if(v>=1){
            return BigDecimal.valueOf(v).setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue()+"n mile";
        }else{
            return BigDecimal.valueOf(v*1852).setScale(0,BigDecimal.ROUND_HALF_UP).doubleValue()+"m";
        }
    }
    public static double seaMileToMeterDouble(double v){
        Log.d("seaMile",""+v);
        // Rounds half-up to one decimal without any unit conversion, so 2.36 gives 2.4.
        return BigDecimal.valueOf(v).setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获得两点的距离
     * @param lon1
     * @param lat1
     * @param lon2
     * @param lat2
     * @return 千米
     */
    public static double getDistance(double lon1,double lat1,double lon2,double lat2){
        // Haversine great-circle distance on a sphere of radius EARTH_RADIUS, with longitude as
        // the first argument of each pair. Example: (0, 0) to (1, 0) gives 2·R·asin(sin 0.5°),
        // about 111.32 km.
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double lon1Rad = Math.toRadians(lon1);
        double lon2Rad = Math.toRadians(lon2);
        double s = Math.asin(Math.sqrt(Math.pow(Math.sin((lat1Rad - lat2Rad) / 2),2)
                + Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin((lon1Rad - lon2Rad) / 2), 2)));
        s = s * 2 * EARTH_RADIUS;
        return s;
    }
    public static double lonLatFormat(double degrees, double minutes, double miao,int sign) {
        // Converts degrees, minutes and seconds to decimal degrees, then multiplies by sign: 22,
        // 25, 48 with sign -1 gives -22.43.
        double sum=degrees+minutes/60+miao/3600;
        return sum*sign;
    }
    public static double lonLatFormat(double degrees, double minutes,int sign) {
        // Converts degrees with decimal minutes: 22, 25.8 with sign 1 gives 22.43.
        double sum=degrees+minutes/60;
        return sum*sign;
    }
}
