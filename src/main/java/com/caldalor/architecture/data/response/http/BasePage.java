/*
 * Mutable bean for one page of a list, filled through its setters. total counts rows across the
 * whole list, not the rows in data, and it reads 0 until it is set.
 */
package com.caldalor.architecture.data.response.http;

/**
 * One page of a paged list: the rows in data and the row count of the whole list in total.
 */
public class BasePage<T> {

    private T data;
    private int total;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
