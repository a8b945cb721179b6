/*
 * Declares the login layout's typed view fields and its two bindable variables, vm and click, plus
 * static factories that inflate activity_log_in or bind a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component to their siblings. Those
 * siblings call into ViewDataBinding and return the result as this type. A subclass implements
 * setVm and setClick, and the getters return what those setters stored.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.LogInActivity;

public abstract class ActivityLogInBinding extends ViewDataBinding {
  /**
   * These seven views are exposed because they have ids in the layout. They are set once in the
   * constructor and marked non-null.
   */
  @NonNull
  public final LinearLayout llLogInText;

  @NonNull
  public final CheckBox mCheckBox1;

  @NonNull
  public final EditText mPassword;

  @NonNull
  public final EditText mPhone;

  @NonNull
  public final RadioButton rbLogInPassword;

  @NonNull
  public final RadioGroup rgLogInType;

  @NonNull
  public final TextView tvLanguageChoice;

  @Bindable
  protected LogInActivity.LogInActivityStates mVm;

  @Bindable
  protected LogInActivity.ClickProxy mClick;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields the subclass
   * watches. Each view argument comes already cast from the subclass's bindings array.
   */
  protected ActivityLogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLogInText, CheckBox mCheckBox1, EditText mPassword, EditText mPhone,
      RadioButton rbLogInPassword, RadioGroup rgLogInType, TextView tvLanguageChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLogInText = llLogInText;
    this.mCheckBox1 = mCheckBox1;
    this.mPassword = mPassword;
    this.mPhone = mPhone;
    this.rbLogInPassword = rbLogInPassword;
    this.rgLogInType = rgLogInType;
    this.tvLanguageChoice = tvLanguageChoice;
  }

  public abstract void setVm(@Nullable LogInActivity.LogInActivityStates vm);

  @Nullable
  public LogInActivity.LogInActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LogInActivity.ClickProxy click);

  @Nullable
  public LogInActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root receives no layout parameters from one.
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, null, false, component);
  }

  public static ActivityLogInBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_log_in.
    return (ActivityLogInBinding)bind(component, view, R.layout.activity_log_in);
  }
}
