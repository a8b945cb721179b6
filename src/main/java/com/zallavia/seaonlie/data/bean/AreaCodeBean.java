/*
 * Plain holder of one row, with a getter and setter per field; the strings stay null and code
 * stays 0 until set.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * One row of the phone area-code list read from assets/code.json.
 */
public class AreaCodeBean {
    // dialling code, e.g. 86
    private int code;
    private String zh;
    private String en;
    /**
     * Kept as given; nothing here parses or checks it.
     */
    private String locale;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
