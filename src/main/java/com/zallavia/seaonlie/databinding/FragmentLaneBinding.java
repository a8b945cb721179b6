/*
 * Declares the binding type for fragment_lane. It exposes three LinearLayout panels and the total
 * distance TextView as public final views, plus the vm and click variables. The subclass maps the
 * tree, passes these four views in a fixed order and implements the setters. The inflate overloads
 * all reach inflateInternal with R.layout.fragment_lane; those without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps an existing fragment_lane tree without
 * inflating.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.LaneFragment;

/**
 * Base binding for fragment_lane: the correction panels, the bottom bar and the total distance
 * text, plus the vm and click variables.
 */
public abstract class FragmentLaneBinding extends ViewDataBinding {
  /**
   * The panels and the distance text are final and assigned only in the constructor, so they are
   * valid for the binding's whole life.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llCenterTop;

  @NonNull
  public final TextView tvTotalDistance;

  /**
   * Read by the subclass during executeBindings, where vm.correctionCourse drives a selected
   * state.
   */
  @Bindable
  protected LaneFragment.LaneFragmentStates mVm;

  @Bindable
  protected LaneFragment.ClickProxy mClick;

  protected FragmentLaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, LinearLayout llCenter, LinearLayout llCenterTop,
      TextView tvTotalDistance) {
    // The subclass passes 1 here, for one observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.llCenterTop = llCenterTop;
    // Each view is stored exactly as passed, so argument order must match the parameter list.
    this.tvTotalDistance = tvTotalDistance;
  }

  public abstract void setVm(@Nullable LaneFragment.LaneFragmentStates vm);

  @Nullable
  public LaneFragment.LaneFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LaneFragment.ClickProxy click);

  @Nullable
  public LaneFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked; fragment_lane is what determines the concrete type.
    return ViewDataBinding.<FragmentLaneBinding>inflateInternal(inflater, R.layout.fragment_lane, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root unattached and without parent layout parameters.
    return ViewDataBinding.<FragmentLaneBinding>inflateInternal(inflater, R.layout.fragment_lane, null, false, component);
  }

  public static FragmentLaneBinding bind(@NonNull View view) {
    // Uses the default component, matching the other overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_lane layout.
    return (FragmentLaneBinding)bind(component, view, R.layout.fragment_lane);
  }
}
