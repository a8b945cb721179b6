/*
 * Declares the typed binding for the activity_pay_web_view layout: seven public view references
 * (the RelativeLayout main, a WebView, three LinearLayouts and two TextViews), set once in the
 * constructor, plus a bindable PayWebViewActivity state holder and click proxy. A subclass
 * implements the two setters. Static inflate and bind methods produce instances for this layout
 * id.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.PayWebViewActivity;

public abstract class ActivityPayWebViewBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout payZfcg;

  @NonNull
  public final TextView payZfcgText;

  @NonNull
  public final LinearLayout payZfsb;

  @NonNull
  public final LinearLayout payZfz;

  @NonNull
  public final TextView payZfzText;

  @NonNull
  public final WebView webView;

  @Bindable
  protected PayWebViewActivity.PayWebViewActivityStates mVm;

  @Bindable
  protected PayWebViewActivity.ClickProxy mClick;

  /**
   * Receives views already cast by the subclass, in the order of this parameter list.
   */
  protected ActivityPayWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout main, LinearLayout payZfcg, TextView payZfcgText, LinearLayout payZfsb,
      LinearLayout payZfz, TextView payZfzText, WebView webView) {
    // Passes _localFieldCount to ViewDataBinding to size its observable-field tracking before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.payZfcg = payZfcg;
    this.payZfcgText = payZfcgText;
    this.payZfsb = payZfsb;
    this.payZfz = payZfz;
    this.payZfzText = payZfzText;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable PayWebViewActivity.PayWebViewActivityStates vm);

  @Nullable
  public PayWebViewActivity.PayWebViewActivityStates getVm() {
    // Null until setVm is called with a value.
    return mVm;
  }

  public abstract void setClick(@Nullable PayWebViewActivity.ClickProxy click);

  @Nullable
  public PayWebViewActivity.ClickProxy getClick() {
    // Null until setClick is called with a value.
    return mClick;
  }

  @NonNull
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayWebViewBinding>inflateInternal(inflater, R.layout.activity_pay_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Result has no parent; the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayWebViewBinding>inflateInternal(inflater, R.layout.activity_pay_web_view, null, false, component);
  }

  @NonNull
  public static ActivityPayWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_pay_web_view; the layout id picks the binding class
    // the library builds.
    return (ActivityPayWebViewBinding)bind(component, view, R.layout.activity_pay_web_view);
  }
}
