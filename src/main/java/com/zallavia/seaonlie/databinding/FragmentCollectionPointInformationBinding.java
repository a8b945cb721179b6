/*
 * Describes the binding for the fragment_collection_point_information layout: five view fields,
 * two bindable variables (vm and click), and static factories. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view that already
 * exists. A concrete subclass supplies setVm and setClick.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment;

public abstract class FragmentCollectionPointInformationBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout mlinearBottom;

  @NonNull
  public final RelativeLayout mrelativeLonLat;

  @NonNull
  public final TextView mtextCollectionPoint;

  @NonNull
  public final TextView mtextLonLat;

  @NonNull
  public final TextView mtextName;

  /**
   * Getters here only read mVm and mClick. Writing them, and any rebinding that follows, is left
   * to the subclass setters.
   */
  @Bindable
  protected CollectionPointInformationFragment.CollectionPointInformationFragmentStates mVm;

  @Bindable
  protected CollectionPointInformationFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * five views are assigned once and never change.
   */
  protected FragmentCollectionPointInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mlinearBottom, RelativeLayout mrelativeLonLat,
      TextView mtextCollectionPoint, TextView mtextLonLat, TextView mtextName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mlinearBottom = mlinearBottom;
    this.mrelativeLonLat = mrelativeLonLat;
    this.mtextCollectionPoint = mtextCollectionPoint;
    this.mtextLonLat = mtextLonLat;
    this.mtextName = mtextName;
  }

  public abstract void setVm(@Nullable CollectionPointInformationFragment.CollectionPointInformationFragmentStates vm);

  @Nullable
  public CollectionPointInformationFragment.CollectionPointInformationFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable CollectionPointInformationFragment.ClickProxy click);

  @Nullable
  public CollectionPointInformationFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentCollectionPointInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionPointInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the caller pass a binding component explicitly instead of the default.
    return ViewDataBinding.<FragmentCollectionPointInformationBinding>inflateInternal(inflater, R.layout.fragment_collection_point_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionPointInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionPointInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without a parent's layout
    // parameters and is not attached anywhere.
    return ViewDataBinding.<FragmentCollectionPointInformationBinding>inflateInternal(inflater, R.layout.fragment_collection_point_information, null, false, component);
  }

  @NonNull
  public static FragmentCollectionPointInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionPointInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_collection_point_information and
    // carries its binding tags.
    return (FragmentCollectionPointInformationBinding)bind(component, view, R.layout.fragment_collection_point_information);
  }
}
