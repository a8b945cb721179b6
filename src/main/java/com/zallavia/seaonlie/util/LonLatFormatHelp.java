/*
 * Converts coordinates between decimal degrees and lists of degree, minute and second strings. The
 * two forward methods take the absolute value, so the sign is lost and callers must track the
 * hemisphere themselves. The two reverse methods parse the list and divide minutes by 60 and
 * seconds by 3600, each to 6 decimals. They return the sum as a string, or an empty string on any
 * error.
 */
package com.zallavia.seaonlie.util;

import com.caldalor.architecture.utils.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 经纬度格式转换类
 */
public class LonLatFormatHelp {

    private static final String TAG = "LonLatHelp";

    /**度转换度分秒
     * @param d   度，秒保留2位小数
     */
    public static List<String> DTurnDMS(double d) {
        double d1 = Math.abs(d);
        List<String> result = new ArrayList<>();
        // 度  向下取整
        int du = (int) d1;
        // new BigDecimal(double) throws NumberFormatException for NaN or infinity, and the catch
        // turns that into an empty list.
        try {
            // 度有了
            // 带分的结果
            double fen = new BigDecimal(d1 - du)
                    .multiply(new BigDecimal("60")).doubleValue();
            // 分
            int fen_f = (int) fen;
            // 带秒的结果
            double miao = new BigDecimal(fen - fen_f)
                    .multiply(new BigDecimal("60")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Rounding seconds to 2 decimals can reach 60, so the excess carries into minutes and
            // then degrees. For example, 1.99999999 gives 59.9999994 minutes, 59 of them whole,
            // and seconds of 59.999964 rounded to 60.00; the carry turns this into
            // ["2","0","0.0"].
            if (miao >= 60) {
                miao = 0.0;
                fen_f++;
                if (fen_f >= 60) {
                    fen_f = 0;
                    du++;
                }
            }
            // Seconds are appended as a double string, so 121.5125 gives ["121","30","45.0"].
            result.add(du + "");
            result.add(fen_f + "");
            result.add(miao + "");
        } catch (Exception e) {
            Log.v(TAG, "度转换度分秒错误$d");
        }
        return result;
    }

    /**度转换度分
     * @param d   度，分保留2位小数
     */
    public static List<String> DTurnDM(double d) {
        double d1 = Math.abs(d);
        List<String> result = new ArrayList<>();
        // 度  向下取整
        int du = (int) d1;
        try {
            // 度有了
            // 带分的结果
            double fen = new BigDecimal(d1 - du)
                    .multiply(new BigDecimal("60")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // The minutes are rounded to 2 decimals: 121.5125 gives ["121","30.75"].
            result.add(du + "");
            result.add(fen + "");
        } catch (Exception e) {
            Log.v(TAG, "度转换度分错误$d");
        }
        return result;
    }

    /**度分秒转换度
     */
    public static String DMSTurnD(List<String> jd) {
        try {
            BigDecimal decimal60 = new BigDecimal("60");
            BigDecimal du = new BigDecimal(Double.parseDouble(jd.get(0)));
            BigDecimal fen = new BigDecimal(Double.parseDouble(jd.get(1)));
            BigDecimal miao = new BigDecimal(Double.parseDouble(jd.get(2)));
            // For example, ["121","30","45"] gives 121 + 0.500000 + 0.012500 = "121.512500"; a
            // null list, fewer than three entries or unparsable text lands in the catch.
            du = du
                    .add(fen.divide(decimal60, 6, BigDecimal.ROUND_HALF_UP)
                            .add(miao.divide(decimal60.multiply(decimal60), 6, BigDecimal.ROUND_HALF_UP)));

            return String.valueOf(du);
        } catch (Exception e) {
            Log.v(TAG, "度分秒转换错误1" );
            return "";
        }
    }

    /**
     * 度分转换度
     */
    public static String DMTurnD(List<String> jd) {
        try {
            BigDecimal decimal60 = new BigDecimal("60");
            BigDecimal du = new BigDecimal(Double.parseDouble(jd.get(0)));
            BigDecimal fen = new BigDecimal(Double.parseDouble(jd.get(1)));

            // For example, ["121","30.75"] gives 121 + 0.512500 = "121.512500"; fewer than two
            // entries or unparsable text returns "".
            du = du.add(fen.divide(decimal60, 6, BigDecimal.ROUND_HALF_UP));

            return String.valueOf(du);
        } catch (Exception e) {
            Log.v(TAG, "度分秒转换错误2");
            return "";
        }
    }
}
