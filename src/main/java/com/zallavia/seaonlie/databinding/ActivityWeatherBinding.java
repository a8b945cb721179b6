/*
 * Gives the weather page typed handles to the location title and the forecast RecyclerView in
 * activity_weather, and keeps its vm and click objects. All inflate and bind overloads funnel into
 * ViewDataBinding with this layout's id. A concrete subclass sets the view fields through the
 * constructor and implements the setters, and the getters read the same protected fields.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.WeatherActivity;

/**
 * Base binding for activity_weather: the location title and the forecast list, plus the vm
 * and click variables.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor; nothing in this class sets its adapter, so that stays
   * with the code using the binding.
   */
  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected WeatherActivity.WeatherActivityStates mVm;

  @Bindable
  protected WeatherActivity.ClickProxy mClick;

  /**
   * Takes rvWeather before tvLocation; a subclass passing the mapped views must follow this order.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWeather, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWeather = rvWeather;
    this.tvLocation = tvLocation;
  }

  /**
   * The subclass decides whether storing a new vm triggers a rebind.
   */
  public abstract void setVm(@Nullable WeatherActivity.WeatherActivityStates vm);

  @Nullable
  public WeatherActivity.WeatherActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable WeatherActivity.ClickProxy click);

  @Nullable
  public WeatherActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is not attached to anything until the caller adds it.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  /**
   * Reuses an already inflated activity_weather root with the default component.
   */
  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_weather layout.
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
