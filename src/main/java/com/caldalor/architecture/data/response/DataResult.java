/*
 * Immutable holder of one value, set once in the constructor. Null is accepted and passed through
 * unchanged.
 */
package com.caldalor.architecture.data.response;

/**
 * Wraps a request outcome so it can be published through LiveData.
 */
public class DataResult<T> {

    private final T result;

    public DataResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
