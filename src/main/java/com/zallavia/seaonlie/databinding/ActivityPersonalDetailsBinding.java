/*
 * Declares the typed handle for the personal-details layout: eight view fields assigned once by
 * the constructor, plus two bindable variables, a state object and a ClickProxy, whose setters the
 * subclass supplies. The static inflate and bind methods create or attach a binding for
 * R.layout.activity_personal_details and cast the result to this type. The overloads without a
 * component pass DataBindingUtil's default component on to the ones that take one.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity;

public abstract class ActivityPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * This is read through getVm and written only through the subclass's setVm.
   */
  @Bindable
  protected PersonalDetailsActivity.PersonalDetailsActivityStates mVm;

  @Bindable
  protected PersonalDetailsActivity.ClickProxy mClick;

  /**
   * The subclass passes in views it has already located and cast, along with the local field
   * count. The parameter order is fixed, so adding a view means changing both classes.
   */
  protected ActivityPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, LinearLayout main, TextView tvAge, TextView tvJob, TextView tvName,
      TextView tvNationality, TextView tvPhone, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.main = main;
    this.tvAge = tvAge;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  public abstract void setVm(@Nullable PersonalDetailsActivity.PersonalDetailsActivityStates vm);

  @Nullable
  public PersonalDetailsActivity.PersonalDetailsActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PersonalDetailsActivity.ClickProxy click);

  @Nullable
  public PersonalDetailsActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is returned without being attached, and root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPersonalDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return (ActivityPersonalDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_details, null, false, component);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_personal_details, because the cast assumes
    // the binding found for that layout is of this type.
    return (ActivityPersonalDetailsBinding)bind(component, view, R.layout.activity_personal_details);
  }
}
