/*
 * Defines the typed binding for the change-password layout: it holds references to the two
 * password EditTexts and their eye ImageViews, plus two bindable variables, a state holder and a
 * click proxy, whose setters a concrete subclass implements. Every inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_change_password. The variants
 * without a component pass DataBindingUtil's default component. Callers inflate or bind first,
 * then call setVm and setClick so the subclass can apply state and route clicks.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.ChangePasswordActivity;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText mNewPassword;

  @NonNull
  public final ImageView mNewPasswordEye;

  @NonNull
  public final EditText mPassword;

  @NonNull
  public final ImageView mPasswordEye;

  /**
   * Written only by the subclass's setVm; getVm returns whatever was last set, so it is null until
   * setVm runs.
   */
  @Bindable
  protected ChangePasswordActivity.ChangePasswordActivityStates mVm;

  @Bindable
  protected ChangePasswordActivity.ClickProxy mClick;

  /**
   * Only stores views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots it may register.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mNewPassword, ImageView mNewPasswordEye, EditText mPassword,
      ImageView mPasswordEye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNewPassword = mNewPassword;
    this.mNewPasswordEye = mNewPasswordEye;
    this.mPassword = mPassword;
    this.mPasswordEye = mPasswordEye;
  }

  public abstract void setVm(@Nullable ChangePasswordActivity.ChangePasswordActivityStates vm);

  @Nullable
  public ChangePasswordActivity.ChangePasswordActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ChangePasswordActivity.ClickProxy click);

  @Nullable
  public ChangePasswordActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view tree comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_change_password, because bind picks
    // the binding class by that layout id.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
