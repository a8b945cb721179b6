/*
 * Gives typed access to the views of the activity_ship_list layout: a loading wrapper, a
 * swipe-capable RecyclerView, a pull-to-refresh container and the root LinearLayout. It also
 * carries two bindable variables, the screen's state object and its click proxy. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_ship_list. The concrete binding returned there implements setVm and setClick
 * and passes the views it located to the protected constructor.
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
import com.zallavia.seaonlie.ui.page.activity.ShipListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityShipListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final LinearLayout main;

  /**
   * Bindable state read back through getVm; whether assigning it leads to a rebind is decided by
   * the subclass's setVm.
   */
  @Bindable
  protected ShipListActivity.ShipListActivityStates mVm;

  @Bindable
  protected ShipListActivity.ClickProxy mClick;

  /**
   * The view fields are final and assigned only here, so each argument must be the matching view
   * of the inflated layout; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityShipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout mLoading, SwipeRecyclerView mRecyclerView, SmartRefreshLayout mSmartRefresh,
      LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLoading = mLoading;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefresh = mSmartRefresh;
    this.main = main;
  }

  public abstract void setVm(@Nullable ShipListActivity.ShipListActivityStates vm);

  @Nullable
  public ShipListActivity.ShipListActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ShipListActivity.ClickProxy click);

  @Nullable
  public ShipListActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityShipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever default component DataBindingUtil currently holds, then inflates through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityShipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShipListBinding>inflateInternal(inflater, R.layout.activity_ship_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityShipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the layout's root comes back detached, and its layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityShipListBinding>inflateInternal(inflater, R.layout.activity_ship_list, null, false, component);
  }

  @NonNull
  public static ActivityShipListBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_ship_list, attaches this binding type instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityShipListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShipListBinding)bind(component, view, R.layout.activity_ship_list);
  }
}
