/*
 * Small null-tolerant string helpers: isEmpty is the shared null-or-length test the others build
 * on, and isEmail adds a regex check.
 */
package com.caldalor.basemap.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * True for null or "" (spaces count as content).
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * The text, or "" for null.
     */
    public static String get(String str) {
        return str == null ? "" : str;
    }

    /**
     * The text, or the given stand-in when it is null or "".
     */
    public static String isEmpty2NormalStr(String str, String normal) {
        return isEmpty(str) ? normal : str;
    }

    public static boolean isEmail(String str) {
        return !isEmpty(str) && EMAIL.matcher(str.trim()).matches();
    }
}
