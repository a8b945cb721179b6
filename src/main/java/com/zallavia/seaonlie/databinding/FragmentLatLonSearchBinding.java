/*
 * Declares the typed view fields and the two layout variables that the concrete binding fills in.
 * The inflate and bind helpers only name the layout and hand off to ViewDataBinding, which builds
 * the concrete subclass and passes it the mapped views. The setters are abstract so the subclass
 * can mark dirty flags and schedule a rebind, while the getters just read the protected fields
 * that the subclass writes.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalor.basemap.widget.LatLonText;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.LatLonSearchFragment;

/**
 * Base binding for fragment_lat_lon_search: the latitude and longitude inputs and the history
 * list, plus the vm and click variables.
 */
public abstract class FragmentLatLonSearchBinding extends ViewDataBinding {
  @NonNull
  public final LatLonText mLatTv;

  @NonNull
  public final LatLonText mLonTv;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected LatLonSearchFragment.LatLonSearchFragmentStates mVm;

  @Bindable
  protected LatLonSearchFragment.ClickProxy mClick;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   * FragmentLatLonSearchBindingImpl passes 0 because it observes none.
   */
  protected FragmentLatLonSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LatLonText mLatTv, LatLonText mLonTv, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLatTv = mLatTv;
    this.mLonTv = mLonTv;
    this.rv = rv;
  }

  /**
   * The implementation only stores vm. No binding expression reads it, so setting it triggers no
   * rebind.
   */
  public abstract void setVm(@Nullable LatLonSearchFragment.LatLonSearchFragmentStates vm);

  @Nullable
  public LatLonSearchFragment.LatLonSearchFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LatLonSearchFragment.ClickProxy click);

  @Nullable
  public LatLonSearchFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLatLonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default DataBindingComponent. The deprecated
    // overloads exist only to pass a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatLonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater: when attachToRoot is true the new view is added to root, and with a
    // null root no parent layout params are applied.
    return ViewDataBinding.<FragmentLatLonSearchBinding>inflateInternal(inflater, R.layout.fragment_lat_lon_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLatLonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatLonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentLatLonSearchBinding>inflateInternal(inflater, R.layout.fragment_lat_lon_search, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentLatLonSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLatLonSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_lat_lon_search layout.
    return (FragmentLatLonSearchBinding)bind(component, view, R.layout.fragment_lat_lon_search);
  }
}
