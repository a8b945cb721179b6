/*
 * Describes the binding for the phone amendment layout, exposing nine views as final public
 * fields: three EditText inputs, three LinearLayout containers and three TextViews. Alongside them
 * sit a bindable state holder and a click proxy, whose setters the concrete subclass implements.
 * Instances come from inflating R.layout.activity_amend_phone through the inflate overloads or
 * from wrapping an existing view through bind. Each short overload forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes the component
 * explicitly.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.AmendPhoneActivity;

public abstract class ActivityAmendPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final EditText emailCode;

  @NonNull
  public final LinearLayout emailCodeLayout;

  @NonNull
  public final TextView mTVAuthCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText nickPhone;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final LinearLayout phoneCodeLayout;

  @NonNull
  public final TextView title;

  @Bindable
  protected AmendPhoneActivity.AmendPhoneActivityStates mVm;

  @Bindable
  protected AmendPhoneActivity.ClickProxy mClick;

  /**
   * The parameter order must match the order in which the subclass passes views out of its
   * bindings array; every field is final and set once here.
   */
  protected ActivityAmendPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code, EditText emailCode, LinearLayout emailCodeLayout, TextView mTVAuthCode,
      LinearLayout main, EditText nickPhone, TextView phoneCode, LinearLayout phoneCodeLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.emailCode = emailCode;
    this.emailCodeLayout = emailCodeLayout;
    this.mTVAuthCode = mTVAuthCode;
    this.main = main;
    this.nickPhone = nickPhone;
    this.phoneCode = phoneCode;
    this.phoneCodeLayout = phoneCodeLayout;
    this.title = title;
  }

  public abstract void setVm(@Nullable AmendPhoneActivity.AmendPhoneActivityStates vm);

  @Nullable
  public AmendPhoneActivity.AmendPhoneActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable AmendPhoneActivity.ClickProxy click);

  @Nullable
  public AmendPhoneActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAmendPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmendPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAmendPhoneBinding>inflateInternal(inflater, R.layout.activity_amend_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmendPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmendPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller receives a detached hierarchy to place
    // itself.
    return ViewDataBinding.<ActivityAmendPhoneBinding>inflateInternal(inflater, R.layout.activity_amend_phone, null, false, component);
  }

  public static ActivityAmendPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmendPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating; the layout id tells the library which binding
    // belongs to the view before the cast.
    return (ActivityAmendPhoneBinding)bind(component, view, R.layout.activity_amend_phone);
  }
}
