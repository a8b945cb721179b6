/*
 * Declares typed handles for fifteen views of the fragment_navigation layout, plus the bindable
 * NavigationFragmentStates vm and NavigationFragment.ClickProxy click. The static inflate and bind
 * methods resolve against R.layout.fragment_navigation through ViewDataBinding.inflateInternal or
 * bind. They return a concrete subclass that supplies setVm and setClick. A caller inflates or
 * binds first and then assigns the two variables, which is what lets the subclass bind state and
 * clicks into these views.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.NavigationFragment;

public abstract class FragmentNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView gregorianDate;

  @NonNull
  public final TextView gregorianDateWeek;

  @NonNull
  public final ImageView ivBNaviDhbb;

  @NonNull
  public final ImageView ivFinal;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final TextView lunarDate;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mineBottom;

  @NonNull
  public final LinearLayout mineTop;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvBNaviCentered;

  @NonNull
  public final TextView tvBNaviLocation;

  @NonNull
  public final TextView tvBNaviVoiceInfo;

  @NonNull
  public final TextView tvChangeRemain;

  @NonNull
  public final TextView tvTime;

  /**
   * Read by the concrete subclass during binding; it changes only through the abstract setVm,
   * which is where the subclass records that a rebind is needed.
   */
  @Bindable
  protected NavigationFragment.NavigationFragmentStates mVm;

  /**
   * Stays null until setClick is called, so any click handling in the subclass has to tolerate a
   * missing proxy.
   */
  @Bindable
  protected NavigationFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; each
   * view argument is stored unchanged in its final field.
   */
  protected FragmentNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gregorianDate, TextView gregorianDateWeek, ImageView ivBNaviDhbb,
      ImageView ivFinal, RelativeLayout llBottom, TextView lunarDate, RelativeLayout main,
      LinearLayout mineBottom, LinearLayout mineTop, TextView time, TextView tvBNaviCentered,
      TextView tvBNaviLocation, TextView tvBNaviVoiceInfo, TextView tvChangeRemain, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gregorianDate = gregorianDate;
    this.gregorianDateWeek = gregorianDateWeek;
    this.ivBNaviDhbb = ivBNaviDhbb;
    this.ivFinal = ivFinal;
    this.llBottom = llBottom;
    this.lunarDate = lunarDate;
    this.main = main;
    this.mineBottom = mineBottom;
    this.mineTop = mineTop;
    this.time = time;
    this.tvBNaviCentered = tvBNaviCentered;
    this.tvBNaviLocation = tvBNaviLocation;
    this.tvBNaviVoiceInfo = tvBNaviVoiceInfo;
    this.tvChangeRemain = tvChangeRemain;
    this.tvTime = tvTime;
  }

  /**
   * The subclass implements this to store the state and request a rebind; passing null is allowed
   * by the annotation.
   */
  public abstract void setVm(@Nullable NavigationFragment.NavigationFragmentStates vm);

  @Nullable
  public NavigationFragment.NavigationFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable NavigationFragment.ClickProxy click);

  @Nullable
  public NavigationFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNavigationBinding>inflateInternal(inflater, R.layout.fragment_navigation, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, so the root view has no parent-derived layout parameters
   * until it is attached somewhere.
   */
  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNavigationBinding>inflateInternal(inflater, R.layout.fragment_navigation, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_navigation layout and casts the base
   * result to this binding type.
   */
  public static FragmentNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNavigationBinding)bind(component, view, R.layout.fragment_navigation);
  }
}
