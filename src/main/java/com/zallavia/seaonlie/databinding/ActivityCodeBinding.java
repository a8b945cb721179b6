/*
 * Declares the typed handle for the SMS code input and the bindable vm and click variables for the
 * code screen, along with static factories that inflate activity_code or bind to a root that is
 * already inflated. Every inflate and bind overload ends in the deprecated overload that passes
 * the layout id to ViewDataBinding. The concrete subclass implements the setters and decides which
 * changes trigger a rebind.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.CodeActivity;
import com.zallavia.seaonlie.widget.VerifyCodeView;

/**
 * Base binding for activity_code: the SMS code input, plus the vm and click variables.
 */
public abstract class ActivityCodeBinding extends ViewDataBinding {
  /**
   * Found by id only, so the subclass passes it from slot 3 of its mapped array.
   */
  @NonNull
  public final VerifyCodeView vcvSms;

  @Bindable
  protected CodeActivity.CodeActivityStates mVm;

  @Bindable
  protected CodeActivity.ClickProxy mClick;

  /**
   * _localFieldCount is 2 in ActivityCodeBindingImpl, one for each observed vm field.
   */
  protected ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerifyCodeView vcvSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcvSms = vcvSms;
  }

  public abstract void setVm(@Nullable CodeActivity.CodeActivityStates vm);

  @Nullable
  public CodeActivity.CodeActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable CodeActivity.ClickProxy click);

  @Nullable
  public CodeActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent of the inflated view; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
  }

  public static ActivityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_code layout.
    return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
  }
}
