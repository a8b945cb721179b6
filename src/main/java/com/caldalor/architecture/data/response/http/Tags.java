/*
 * String tag names that callers attach to tasks so HttpManager can change its handling, such as
 * showing the loading dialog or skipping toasts.
 */
package com.caldalor.architecture.data.response.http;

public class Tags {
    public static final String LOADING = "LOADING";
    public static final String TOKEN = "TOKEN";
    public static final String OTHER_URL = "OTHER_URL";
    public static final String UN_TOAST = "UN_TOAST";
    public static final String UN_NEED_SHOW_ERRO = "UN_NEED_SHOW_ERRO";
    public static final String UN_NEED_INTERCEPT = "UN_NEED_INTERCEPT";
    public static final String UN_MAIN_THREAD = "UN_MAIN_THREAD";
}
