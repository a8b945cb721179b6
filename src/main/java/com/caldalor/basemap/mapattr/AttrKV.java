/*
 * Mutable key/value pair for one chart attribute; toString joins the two as "key:value" and prints
 * "null" for an unset side.
 */
package com.caldalor.basemap.mapattr;

/**
 * 海图属性：名称-值
 */
public class AttrKV {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return key + ":" + value;
    }
}
