/*
 * Gives typed access to the views of the activity_collection layout (three radio buttons, their
 * radio group, a NoScrollViewPager and the root LinearLayout) and declares two bindable variables,
 * a states object and a click proxy, whose setters are abstract. The static inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that is already inflated. Each short form fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its overload that takes a component, so every path ends at the same layout resource.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity;
import com.caldalor.architecture.ui.page.NoScrollViewPager;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton mRadioButton1;

  @NonNull
  public final RadioButton mRadioButton2;

  @NonNull
  public final RadioButton mRadioButton3;

  @NonNull
  public final RadioGroup mRadioGroup;

  @NonNull
  public final NoScrollViewPager mScrollView;

  @NonNull
  public final LinearLayout main;

  /**
   * Stays null until setVm stores a value; getVm only reads it back.
   */
  @Bindable
  protected MyCollectionActivity.MyCollectionActivityStates mVm;

  @Bindable
  protected MyCollectionActivity.ClickProxy mClick;

  /**
   * The view arguments arrive already cast, so their order here must match the casts made by the
   * caller; the local field count goes straight to ViewDataBinding.
   */
  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton mRadioButton1, RadioButton mRadioButton2, RadioButton mRadioButton3,
      RadioGroup mRadioGroup, NoScrollViewPager mScrollView, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRadioButton1 = mRadioButton1;
    this.mRadioButton2 = mRadioButton2;
    this.mRadioButton3 = mRadioButton3;
    this.mRadioGroup = mRadioGroup;
    this.mScrollView = mScrollView;
    this.main = main;
  }

  public abstract void setVm(@Nullable MyCollectionActivity.MyCollectionActivityStates vm);

  @Nullable
  public MyCollectionActivity.MyCollectionActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MyCollectionActivity.ClickProxy click);

  @Nullable
  public MyCollectionActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * When attachToRoot is false the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_collection, whose binding is of this
    // type.
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}
