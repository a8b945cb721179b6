/*
 * Declares the twelve views and two bindable variables of the ship information layout, plus the
 * static ways to obtain its binding. The constructor stores each view in a public final field.
 * setVm and setClick are left abstract, and the getters return what a subclass stored. The
 * variables are typed to the main activity's states and click proxy. Each inflate overload builds
 * R.layout.ship_information_layout, and bind wraps an existing view of it.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.MainActivity;

public abstract class ShipInformationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llShipTrail;

  @NonNull
  public final RecyclerView mRecyclerViewTop;

  /**
   * The four radio buttons are separate fields from rgShipTrail. Callers can address a single
   * button directly, while the group can report which one is checked.
   */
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
  public final TextView tvShipAddFleet;

  @NonNull
  public final TextView tvShipBack;

  @NonNull
  public final TextView tvShipEndTime;

  @NonNull
  public final TextView tvShipName;

  @NonNull
  public final TextView tvShipStartTime;

  /**
   * Written only through a subclass's setVm; getVm returns it as stored, or null before any call.
   */
  @Bindable
  protected MainActivity.MainActivityStates mVm;

  @Bindable
  protected MainActivity.ClickProxy mClick;

  /**
   * Views must be passed in this declared order, since each parameter is assigned to the field of
   * the same name.
   */
  protected ShipInformationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShipTrail, RecyclerView mRecyclerViewTop, RadioButton rbShipTrail1,
      RadioButton rbShipTrail2, RadioButton rbShipTrail3, RadioButton rbShipTrail4,
      RadioGroup rgShipTrail, TextView tvShipAddFleet, TextView tvShipBack, TextView tvShipEndTime,
      TextView tvShipName, TextView tvShipStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShipTrail = llShipTrail;
    this.mRecyclerViewTop = mRecyclerViewTop;
    this.rbShipTrail1 = rbShipTrail1;
    this.rbShipTrail2 = rbShipTrail2;
    this.rbShipTrail3 = rbShipTrail3;
    this.rbShipTrail4 = rbShipTrail4;
    this.rgShipTrail = rgShipTrail;
    this.tvShipAddFleet = tvShipAddFleet;
    this.tvShipBack = tvShipBack;
    this.tvShipEndTime = tvShipEndTime;
    this.tvShipName = tvShipName;
    this.tvShipStartTime = tvShipStartTime;
  }

  public abstract void setVm(@Nullable MainActivity.MainActivityStates vm);

  @Nullable
  public MainActivity.MainActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MainActivity.ClickProxy click);

  @Nullable
  public MainActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Delegates using the default binding component. When attachToRoot is false, root only provides
   * layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ShipInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShipInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to create; the result is cast to this
    // type.
    return ViewDataBinding.<ShipInformationLayoutBinding>inflateInternal(inflater, R.layout.ship_information_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShipInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view starts detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShipInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShipInformationLayoutBinding>inflateInternal(inflater, R.layout.ship_information_layout, null, false, component);
  }

  public static ShipInformationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShipInformationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from ship_information_layout, or the cast of the returned
    // binding fails.
    return (ShipInformationLayoutBinding)bind(component, view, R.layout.ship_information_layout);
  }
}
