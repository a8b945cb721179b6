/*
 * Mutable holder for one light attribute record: the constructor takes all seven values in order,
 * and each value has a plain getter and setter, with no checks and no derived values.
 */
package com.caldalor.basemap.mapattr;

/**
 * 灯标属性
 */
public class LightAttr {
    private String acronym;
    private String attr;
    private int code;
    private String attrType;
    private int expectedInputId;
    private String expectedInputMeaning;
    private String expectedInputMeanCN;

    /**
     * stores each argument as given; null strings are kept, and any value can be replaced later
     * through its setter.
     */
    public LightAttr(String acronym, String attr, int code, String attrType, int expectedInputId, String expectedInputMeaning, String expectedInputMeanCN) {
        this.acronym = acronym;
        this.attr = attr;
        this.code = code;
        this.attrType = attrType;
        this.expectedInputId = expectedInputId;
        this.expectedInputMeaning = expectedInputMeaning;
        this.expectedInputMeanCN = expectedInputMeanCN;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAttrType() {
        return attrType;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }

    public int getExpectedInputId() {
        return expectedInputId;
    }

    public void setExpectedInputId(int expectedInputId) {
        this.expectedInputId = expectedInputId;
    }

    public String getExpectedInputMeaning() {
        return expectedInputMeaning;
    }

    public void setExpectedInputMeaning(String expectedInputMeaning) {
        this.expectedInputMeaning = expectedInputMeaning;
    }

    public String getExpectedInputMeanCN() {
        return expectedInputMeanCN;
    }

    public void setExpectedInputMeanCN(String expectedInputMeanCN) {
        this.expectedInputMeanCN = expectedInputMeanCN;
    }
}
