/*
 * Gives the web page screen typed handles to the title TextView and the WebView in
 * activity_web_view, and keeps the vm and click objects it supplies. The inflate and bind
 * overloads all end in ViewDataBinding with this layout's id and yield a concrete subclass. That
 * subclass fills the two view fields through the constructor and implements the setters, and the
 * getters read back the protected fields.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.WebViewActivity;

/**
 * Base binding for activity_web_view: the title text and the WebView, plus the vm and click
 * variables.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView webTitle;

  /**
   * Final and non-null once constructed, so code holding the binding can use it directly.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewActivity.WebViewActivityStates mVm;

  @Bindable
  protected WebViewActivity.ClickProxy mClick;

  /**
   * The order webTitle then webView must match what a subclass passes from its mapped views.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView webTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webTitle = webTitle;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable WebViewActivity.WebViewActivityStates vm);

  @Nullable
  public WebViewActivity.WebViewActivityStates getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass, which stores click and may request a rebind.
   */
  public abstract void setClick(@Nullable WebViewActivity.ClickProxy click);

  @Nullable
  public WebViewActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root must be attached by the caller.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * Binds an existing activity_web_view root with the default component.
   */
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_web_view layout.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
