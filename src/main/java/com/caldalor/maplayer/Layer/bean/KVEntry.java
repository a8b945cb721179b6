/*
 * Plain holder pairing a key list k with a list of value rows v; nothing here checks that their
 * sizes match.
 */
package com.caldalor.maplayer.Layer.bean;

import java.util.List;

public class KVEntry {
    private List<Object> k;
    private List<List<Object>> v;

    public List<Object> getK() {
        return k;
    }

    public void setK(List<Object> k) {
        this.k = k;
    }

    public List<List<Object>> getV() {
        return v;
    }

    public void setV(List<List<Object>> v) {
        this.v = v;
    }
}
