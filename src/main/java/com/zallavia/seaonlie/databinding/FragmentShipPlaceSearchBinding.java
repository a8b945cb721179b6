/*
 * Declares the views and bindable variables of the ship place search layout, plus the static ways
 * to obtain its binding. The constructor stores the empty and main layouts and the list. setVm and
 * setClick are left to a subclass, and the getters return whatever that subclass last stored.
 * Every inflate overload builds R.layout.fragment_ship_place_search, and bind wraps a view already
 * inflated from it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.ShipPlaceSearchFragment;

public abstract class FragmentShipPlaceSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rv;

  /**
   * Written only through the subclass's setVm and read back unchanged by getVm.
   */
  @Bindable
  protected ShipPlaceSearchFragment.ShipPlaceSearchFragmentStates mVm;

  @Bindable
  protected ShipPlaceSearchFragment.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass shown
   * passes 0.
   */
  protected FragmentShipPlaceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout empty, LinearLayout main, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.main = main;
    this.rv = rv;
  }

  public abstract void setVm(@Nullable ShipPlaceSearchFragment.ShipPlaceSearchFragmentStates vm);

  @Nullable
  public ShipPlaceSearchFragment.ShipPlaceSearchFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ShipPlaceSearchFragment.ClickProxy click);

  @Nullable
  public ShipPlaceSearchFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Delegates to the four-argument form with the default binding component. With attachToRoot
   * false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentShipPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library build the binding class registered for it; the result
    // is cast to this type.
    return ViewDataBinding.<FragmentShipPlaceSearchBinding>inflateInternal(inflater, R.layout.fragment_ship_place_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShipPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShipPlaceSearchBinding>inflateInternal(inflater, R.layout.fragment_ship_place_search, null, false, component);
  }

  public static FragmentShipPlaceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShipPlaceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_ship_place_search, otherwise the cast of the returned
    // binding fails.
    return (FragmentShipPlaceSearchBinding)bind(component, view, R.layout.fragment_ship_place_search);
  }
}
