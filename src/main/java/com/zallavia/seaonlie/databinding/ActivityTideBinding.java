/*
 * Gives typed access to every view in the activity_tide layout and carries two bindable variables,
 * the tide screen's state object and its click proxy. The views fall into groups: seven
 * RadioButtons named after moon phases, a RecyclerView and a TideChartView, tvTime1 to tvTime4
 * alongside tvHeight1 to tvHeight4, and TextViews for date, location, timezone, max, min and sun
 * and moon rise and set. The static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.activity_tide. The binding they return implements the two setters and hands the located
 * views to the constructor.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.TideActivity;
import com.zallavia.seaonlie.util.TideChartView;

public abstract class ActivityTideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioButton rbFirstQuarter;

  @NonNull
  public final RadioButton rbFullMoon;

  @NonNull
  public final RadioButton rbLastQuarter;

  @NonNull
  public final RadioButton rbWaningGibbous;

  @NonNull
  public final RadioButton rbWaningMoon;

  @NonNull
  public final RadioButton rbWaxingGibbous;

  @NonNull
  public final RadioButton rbWaxingMoon;

  @NonNull
  public final RecyclerView rvTide;

  @NonNull
  public final TideChartView tideChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeight1;

  @NonNull
  public final TextView tvHeight2;

  @NonNull
  public final TextView tvHeight3;

  @NonNull
  public final TextView tvHeight4;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMoonRise;

  @NonNull
  public final TextView tvMoonSet;

  @NonNull
  public final TextView tvSunRise;

  @NonNull
  public final TextView tvSunSet;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTimezone;

  /**
   * Bindable state returned by getVm; the subclass's setVm decides whether assigning it triggers a
   * rebind.
   */
  @Bindable
  protected TideActivity.TideActivityStates mVm;

  @Bindable
  protected TideActivity.ClickProxy mClick;

  /**
   * Twenty-seven views arrive in the order the fields are declared, and each final field is set
   * only here, so a view added to the layout needs a new parameter, a new field and a matching
   * assignment.
   */
  protected ActivityTideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout main, RadioButton rbFirstQuarter, RadioButton rbFullMoon,
      RadioButton rbLastQuarter, RadioButton rbWaningGibbous, RadioButton rbWaningMoon,
      RadioButton rbWaxingGibbous, RadioButton rbWaxingMoon, RecyclerView rvTide,
      TideChartView tideChart, TextView tvDate, TextView tvHeight1, TextView tvHeight2,
      TextView tvHeight3, TextView tvHeight4, TextView tvLocation, TextView tvMax, TextView tvMin,
      TextView tvMoonRise, TextView tvMoonSet, TextView tvSunRise, TextView tvSunSet,
      TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTime4, TextView tvTimezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.rbFirstQuarter = rbFirstQuarter;
    this.rbFullMoon = rbFullMoon;
    this.rbLastQuarter = rbLastQuarter;
    this.rbWaningGibbous = rbWaningGibbous;
    this.rbWaningMoon = rbWaningMoon;
    this.rbWaxingGibbous = rbWaxingGibbous;
    this.rbWaxingMoon = rbWaxingMoon;
    this.rvTide = rvTide;
    this.tideChart = tideChart;
    this.tvDate = tvDate;
    this.tvHeight1 = tvHeight1;
    this.tvHeight2 = tvHeight2;
    this.tvHeight3 = tvHeight3;
    this.tvHeight4 = tvHeight4;
    this.tvLocation = tvLocation;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMoonRise = tvMoonRise;
    this.tvMoonSet = tvMoonSet;
    this.tvSunRise = tvSunRise;
    this.tvSunSet = tvSunSet;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTimezone = tvTimezone;
  }

  public abstract void setVm(@Nullable TideActivity.TideActivityStates vm);

  @Nullable
  public TideActivity.TideActivityStates getVm() {
    return mVm;
  }

  /**
   * Implemented by the concrete binding; getClick returns whatever that implementation last
   * stored.
   */
  public abstract void setClick(@Nullable TideActivity.ClickProxy click);

  @Nullable
  public TideActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's current default component, then inflates through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot are passed through unchanged, so LayoutInflater's usual rules for
    // them apply.
    return ViewDataBinding.<ActivityTideBinding>inflateInternal(inflater, R.layout.activity_tide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created without a parent and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityTideBinding>inflateInternal(inflater, R.layout.activity_tide, null, false, component);
  }

  @NonNull
  public static ActivityTideBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_tide instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTideBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_tide, which is what makes the cast to this type
    // line up.
    return (ActivityTideBinding)bind(component, view, R.layout.activity_tide);
  }
}
