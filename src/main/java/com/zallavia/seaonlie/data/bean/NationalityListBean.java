/*
 * Holds one country record: a code, Chinese and English short names, a flag picture URL and the
 * capital's position, all kept as strings.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A country: code, short names, flag picture URL and capital position as WKT "POINT(lon lat)".
 */
public class NationalityListBean {
    private String code;
    private String cnShortName;
    private String enShortName;
    private String nationalFlagPic;
    /**
     * WKT puts longitude first, so "POINT(116.4 39.9)" means lon 116.4 and lat 39.9; parse with
     * that order in mind.
     */
    private String capitalPosition;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCnShortName() {
        return cnShortName;
    }

    public void setCnShortName(String cnShortName) {
        this.cnShortName = cnShortName;
    }

    public String getEnShortName() {
        return enShortName;
    }

    public void setEnShortName(String enShortName) {
        this.enShortName = enShortName;
    }

    public String getNationalFlagPic() {
        return nationalFlagPic;
    }

    public void setNationalFlagPic(String nationalFlagPic) {
        this.nationalFlagPic = nationalFlagPic;
    }

    public String getCapitalPosition() {
        return capitalPosition;
    }

    public void setCapitalPosition(String capitalPosition) {
        this.capitalPosition = capitalPosition;
    }
}
