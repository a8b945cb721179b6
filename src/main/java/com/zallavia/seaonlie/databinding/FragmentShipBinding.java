/*
 * Exposes the views of the ship list layout, a TextView, a LoadingLayout, a SwipeRecyclerView, a
 * SmartRefreshLayout and the root LinearLayout, along with bindable ShipFragmentStates and
 * ClickProxy slots whose setters are left abstract. inflate creates the views from
 * R.layout.fragment_ship and bind attaches to views already inflated from it, both returning the
 * binding registered for that layout. The view fields are assigned once in the constructor, and
 * the getters return whatever the setters last stored.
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
import com.zallavia.seaonlie.ui.page.fragment.ShipFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ezy.ui.layout.LoadingLayout;

@SuppressWarnings("all")
public abstract class FragmentShipBinding extends ViewDataBinding {
  public final TextView mAccomplish;

  public final LoadingLayout mLoading;

  public final SwipeRecyclerView mRecyclerView;

  public final SmartRefreshLayout mSmartRefresh;

  public final LinearLayout main;

  @Bindable
  protected ShipFragment.ShipFragmentStates mVm;

  @Bindable
  protected ShipFragment.ClickProxy mClick;

  /**
   * Takes views already looked up by the subclass; _localFieldCount sizes ViewDataBinding's
   * tracking of observable fields.
   */
  protected FragmentShipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mAccomplish, LoadingLayout mLoading, SwipeRecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefresh, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAccomplish = mAccomplish;
    this.mLoading = mLoading;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefresh = mSmartRefresh;
    this.main = main;
  }

  public abstract void setVm(@Nullable ShipFragment.ShipFragmentStates vm);

  @Nullable
  public ShipFragment.ShipFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ShipFragment.ClickProxy click);

  @Nullable
  public ShipFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which stays null unless set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root at once; false uses root only for layout
    // params.
    return ViewDataBinding.<FragmentShipBinding>inflateInternal(inflater, R.layout.fragment_ship, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout params on the XML root of fragment_ship are not applied.
    return ViewDataBinding.<FragmentShipBinding>inflateInternal(inflater, R.layout.fragment_ship, null, false, component);
  }

  public static FragmentShipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShipBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_ship, so view should be the root inflated from that layout.
    return (FragmentShipBinding)bind(component, view, R.layout.fragment_ship);
  }
}
