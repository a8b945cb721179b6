/*
 * Gives the landscape weather page typed handles to the location title and the forecast
 * RecyclerView in activity_weather_horizontal, and keeps the vm and click objects that page
 * supplies. Each inflate or bind overload ends in ViewDataBinding with this layout's id and yields
 * a concrete subclass. That subclass fills the view fields through the constructor and implements
 * setVm and setClick, while the getters here only read the protected fields those setters write.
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
import com.zallavia.seaonlie.ui.page.horizontal.activity.WeatherHorizontalActivity;

/**
 * Base binding for activity_weather_horizontal: the location title and the forecast list,
 * plus the vm and click variables.
 */
public abstract class ActivityWeatherHorizontalBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so a reference kept by the page stays valid
   * for the binding's life.
   */
  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected WeatherHorizontalActivity.WeatherHorizontalActivityStates mVm;

  @Bindable
  protected WeatherHorizontalActivity.ClickProxy mClick;

  /**
   * rvWeather comes before tvLocation, and subclasses must pass the mapped views in that order.
   */
  protected ActivityWeatherHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvWeather, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWeather = rvWeather;
    this.tvLocation = tvLocation;
  }

  public abstract void setVm(@Nullable WeatherHorizontalActivity.WeatherHorizontalActivityStates vm);

  @Nullable
  public WeatherHorizontalActivity.WeatherHorizontalActivityStates getVm() {
    return mVm;
  }

  /**
   * Left to the subclass, which also decides whether a new click leads to any view update.
   */
  public abstract void setClick(@Nullable WeatherHorizontalActivity.ClickProxy click);

  @Nullable
  public WeatherHorizontalActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * attachToRoot true adds the new root to root; false lets root only supply layout parameters.
   */
  @NonNull
  public static ActivityWeatherHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherHorizontalBinding>inflateInternal(inflater, R.layout.activity_weather_horizontal, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the caller must attach the root itself.
   */
  @NonNull
  public static ActivityWeatherHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherHorizontalBinding>inflateInternal(inflater, R.layout.activity_weather_horizontal, null, false, component);
  }

  public static ActivityWeatherHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_weather_horizontal layout.
    return (ActivityWeatherHorizontalBinding)bind(component, view, R.layout.activity_weather_horizontal);
  }
}
