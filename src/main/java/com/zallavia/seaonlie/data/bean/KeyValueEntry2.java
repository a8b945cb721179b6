/*
 * Pairs a string label with a value of any type V, so one class serves rows whose values are text,
 * numbers or other objects.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A label and its value, one row of a details grid.
 */
public class KeyValueEntry2<V> {
    private String key;
    private V value;

    public KeyValueEntry2(String key, V value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
