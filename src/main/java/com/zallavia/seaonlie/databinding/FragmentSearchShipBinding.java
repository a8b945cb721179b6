/*
 * Exposes the views of the ship search layout, a SmartRefreshLayout, a LoadingLayout, a
 * RecyclerView and the root LinearLayout, together with bindable SearchShipFragmentStates and
 * ClickProxy slots whose setters a subclass implements. Instances come from inflate, which
 * inflates R.layout.fragment_search_ship, or from bind, which attaches to a view already inflated
 * from it. The view fields are fixed once constructed, and getVm and getClick return what the
 * subclass setters last stored.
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
import com.zallavia.seaonlie.ui.page.fragment.SearchShipFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

@SuppressWarnings("all")
public abstract class FragmentSearchShipBinding extends ViewDataBinding {
  public final LoadingLayout mLoading;

  public final RecyclerView mRecyclerView;

  public final SmartRefreshLayout mSmartRefresh;

  public final LinearLayout main;

  @Bindable
  protected SearchShipFragment.SearchShipFragmentStates mVm;

  @Bindable
  protected SearchShipFragment.ClickProxy mClick;

  /**
   * Receives views already looked up by the subclass; _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected FragmentSearchShipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout mLoading, RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefresh,
      LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLoading = mLoading;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefresh = mSmartRefresh;
    this.main = main;
  }

  public abstract void setVm(@Nullable SearchShipFragment.SearchShipFragmentStates vm);

  @Nullable
  public SearchShipFragment.SearchShipFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable SearchShipFragment.ClickProxy click);

  @Nullable
  public SearchShipFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSearchShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to it.
    return ViewDataBinding.<FragmentSearchShipBinding>inflateInternal(inflater, R.layout.fragment_search_ship, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout params on the XML root of fragment_search_ship are not
    // applied.
    return ViewDataBinding.<FragmentSearchShipBinding>inflateInternal(inflater, R.layout.fragment_search_ship, null, false, component);
  }

  public static FragmentSearchShipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchShipBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_search_ship, so view should be that layout's inflated root.
    return (FragmentSearchShipBinding)bind(component, view, R.layout.fragment_search_ship);
  }
}
