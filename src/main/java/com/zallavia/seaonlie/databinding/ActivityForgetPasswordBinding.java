/*
 * Exposes the password reset screen's input fields, its countdown text and its login-type radio
 * group as final typed references. It also carries the vm and click variables, whose setters the
 * concrete subclass implements. Every inflate overload ends in ViewDataBinding.inflateInternal for
 * R.layout.activity_forget_password, and the shorter forms fill in the default component. bind
 * attaches to a view tree that was inflated from that same layout.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity;

/**
 * Base binding for activity_forget_password: the mailbox, code and password fields and the
 * countdown text, plus the vm and click variables.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  /**
   * Filled from the subclass's mapped array. mCountDown is the only one of these views that also
   * gets a click listener.
   */
  @NonNull
  public final EditText mCode;

  @NonNull
  public final TextView mCountDown;

  @NonNull
  public final EditText mMailbox;

  @NonNull
  public final EditText mPassword;

  @NonNull
  public final EditText mPasswordWord;

  @NonNull
  public final RadioButton rbLogInCode;

  @NonNull
  public final RadioGroup rgLogInType;

  /**
   * Null until setVm runs; the subclass stores the value without redrawing anything.
   */
  @Bindable
  protected ForgetPasswordActivity.ForgetPasswordActivityStates mVm;

  /**
   * Null until setClick runs, and taps on the wired views are ignored while it stays null.
   */
  @Bindable
  protected ForgetPasswordActivity.ClickProxy mClick;

  /**
   * The subclass passes 0 for _localFieldCount because it tracks no observable fields.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText mCode, TextView mCountDown, EditText mMailbox,
      EditText mPassword, EditText mPasswordWord, RadioButton rbLogInCode, RadioGroup rgLogInType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCode = mCode;
    this.mCountDown = mCountDown;
    this.mMailbox = mMailbox;
    this.mPassword = mPassword;
    this.mPasswordWord = mPasswordWord;
    this.rbLogInCode = rbLogInCode;
    this.rgLogInType = rgLogInType;
  }

  public abstract void setVm(@Nullable ForgetPasswordActivity.ForgetPasswordActivityStates vm);

  @Nullable
  public ForgetPasswordActivity.ForgetPasswordActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ForgetPasswordActivity.ClickProxy click);

  @Nullable
  public ForgetPasswordActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen inside inflateInternal. The result is cast to this
    // type, so the layout id must match this class.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_forget_password layout.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
