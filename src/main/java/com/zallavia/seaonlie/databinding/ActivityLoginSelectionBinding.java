/*
 * Exposes the login-selection layout as a typed binding: the root RelativeLayout `main` plus two
 * bindable variables, a LoginSelectionActivityStates and a ClickProxy. The static inflate and bind
 * methods create or attach it through the AndroidX data binding library against
 * activity_login_selection. ActivityLoginSelectionBindingImpl supplies the setters that carry
 * these variables into the views.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.LoginSelectionActivity;

public abstract class ActivityLoginSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  /**
   * Read by getVm and written only by subclasses through setVm.
   */
  @Bindable
  protected LoginSelectionActivity.LoginSelectionActivityStates mVm;

  @Bindable
  protected LoginSelectionActivity.ClickProxy mClick;

  /**
   * Receives the root view already looked up by the subclass; _localFieldCount tells the base
   * class how many observed slots to reserve.
   */
  protected ActivityLoginSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  public abstract void setVm(@Nullable LoginSelectionActivity.LoginSelectionActivityStates vm);

  @Nullable
  public LoginSelectionActivity.LoginSelectionActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LoginSelectionActivity.ClickProxy click);

  @Nullable
  public LoginSelectionActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which is null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityLoginSelectionBinding>inflateInternal(inflater, R.layout.activity_login_selection, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityLoginSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent the inflated tree is left detached and no parent layout params are
    // applied.
    return ViewDataBinding.<ActivityLoginSelectionBinding>inflateInternal(inflater, R.layout.activity_login_selection, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityLoginSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginSelectionBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id selects which binding class is built, so the cast holds only for a view
    // inflated from activity_login_selection.
    return (ActivityLoginSelectionBinding)bind(_bindingComponent, view, R.layout.activity_login_selection);
  }
}
