/*
 * Holds references to the historical route screen's FrameLayout, the ship trail panel with its
 * four-button radio group, and the start and end time text views, along with the vm and click
 * variables. The static inflate overloads inflate R.layout.activity_historical_route through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing root of that layout. The
 * concrete subclass receives the views from its mapping step and implements setVm and setClick.
 * All view fields are assigned once in the constructor and never change afterward.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity;

/**
 * Base binding for activity_historical_route: the map container, the two time fields and the
 * preset radio group, plus the vm and click variables.
 */
public abstract class ActivityHistoricalRouteBinding extends ViewDataBinding {
  /**
   * Final and non-null after construction; the concrete binding supplies each one from its mapped
   * view array.
   */
  @NonNull
  public final LinearLayout llShipTrail;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton rbShipTrail1;

  @NonNull
  public final RadioButton rbShipTrail2;

  @NonNull
  public final RadioButton rbShipTrail3;

  @NonNull
  public final RadioButton rbShipTrail4;

  @NonNull
  public final RadioGroup rgShipTrail;

  @NonNull
  public final TextView tvShipEndTime;

  @NonNull
  public final TextView tvShipStartTime;

  /**
   * Null until setVm runs; getVm returns whatever was last stored.
   */
  @Bindable
  protected HistoricalRouteActivity.HistoricalRouteActivityStates mVm;

  /**
   * Null until setClick is called on the concrete binding.
   */
  @Bindable
  protected HistoricalRouteActivity.ClickProxy mClick;

  /**
   * Views arrive as positional parameters, so a subclass must pass its array slots in exactly this
   * order or the fields get the wrong views.
   */
  protected ActivityHistoricalRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llShipTrail, FrameLayout mFrameLayout,
      RelativeLayout main, RadioButton rbShipTrail1, RadioButton rbShipTrail2,
      RadioButton rbShipTrail3, RadioButton rbShipTrail4, RadioGroup rgShipTrail,
      TextView tvShipEndTime, TextView tvShipStartTime) {
    // _localFieldCount sets the size of the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llShipTrail = llShipTrail;
    this.mFrameLayout = mFrameLayout;
    this.main = main;
    this.rbShipTrail1 = rbShipTrail1;
    this.rbShipTrail2 = rbShipTrail2;
    this.rbShipTrail3 = rbShipTrail3;
    this.rbShipTrail4 = rbShipTrail4;
    this.rgShipTrail = rgShipTrail;
    this.tvShipEndTime = tvShipEndTime;
    this.tvShipStartTime = tvShipStartTime;
  }

  public abstract void setVm(@Nullable HistoricalRouteActivity.HistoricalRouteActivityStates vm);

  @Nullable
  public HistoricalRouteActivity.HistoricalRouteActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable HistoricalRouteActivity.ClickProxy click);

  @Nullable
  public HistoricalRouteActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityHistoricalRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoricalRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding to this type; the layout id ties the call to
    // activity_historical_route.
    return ViewDataBinding.<ActivityHistoricalRouteBinding>inflateInternal(inflater, R.layout.activity_historical_route, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoricalRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoricalRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityHistoricalRouteBinding>inflateInternal(inflater, R.layout.activity_historical_route, null, false, component);
  }

  public static ActivityHistoricalRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoricalRouteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_historical_route layout.
    return (ActivityHistoricalRouteBinding)bind(component, view, R.layout.activity_historical_route);
  }
}
