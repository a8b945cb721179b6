/*
 * Declares the views and bindable variables of the ship route layout and the static ways to obtain
 * its binding. The constructor stores the loading layout, swipe list, refresh layout and root.
 * setVm and setClick are implemented by a subclass, and the getters return the values it stored.
 * Each inflate overload builds R.layout.fragment_ship_route, and bind wraps an existing view from
 * that layout.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.ShipRouteFrgament;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ezy.ui.layout.LoadingLayout;

public abstract class FragmentShipRouteBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final LinearLayout main;

  /**
   * Set only through the subclass's setVm; getVm returns it unchanged, null until set.
   */
  @Bindable
  protected ShipRouteFrgament.ShipRouteFrgamentStates mVm;

  @Bindable
  protected ShipRouteFrgament.ClickProxy mClick;

  /**
   * The arguments arrive in the order loading, list, refresh, root, so callers must cast their
   * mapped slots to match this order.
   */
  protected FragmentShipRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout mLoading, SwipeRecyclerView mRecyclerView, SmartRefreshLayout mSmartRefresh,
      LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLoading = mLoading;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefresh = mSmartRefresh;
    this.main = main;
  }

  public abstract void setVm(@Nullable ShipRouteFrgament.ShipRouteFrgamentStates vm);

  @Nullable
  public ShipRouteFrgament.ShipRouteFrgamentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ShipRouteFrgament.ClickProxy click);

  @Nullable
  public ShipRouteFrgament.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Delegates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentShipRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library builds; the result is cast to this
    // type.
    return ViewDataBinding.<FragmentShipRouteBinding>inflateInternal(inflater, R.layout.fragment_ship_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShipRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShipRouteBinding>inflateInternal(inflater, R.layout.fragment_ship_route, null, false, component);
  }

  public static FragmentShipRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShipRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_ship_route, otherwise the cast fails.
    return (FragmentShipRouteBinding)bind(component, view, R.layout.fragment_ship_route);
  }
}
