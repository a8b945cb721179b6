/*
 * Holds the ranging layout's root RelativeLayout plus two bindable slots, a RangingFragmentStates
 * and a ClickProxy, whose setters a subclass implements. inflate and bind resolve
 * R.layout.fragment_ranging and return the binding registered for it; getVm and getClick return
 * whatever the subclass setters last stored.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.RangingFragment;

@SuppressWarnings("all")
public abstract class FragmentRangingBinding extends ViewDataBinding {
  public final RelativeLayout main;

  @Bindable
  protected RangingFragment.RangingFragmentStates mVm;

  @Bindable
  protected RangingFragment.ClickProxy mClick;

  /**
   * main is the layout's root, passed in already looked up; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentRangingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  public abstract void setVm(@Nullable RangingFragment.RangingFragmentStates vm);

  @Nullable
  public RangingFragment.RangingFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable RangingFragment.ClickProxy click);

  @Nullable
  public RangingFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentRangingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRangingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root right away; false uses root only for layout
    // params.
    return ViewDataBinding.<FragmentRangingBinding>inflateInternal(inflater, R.layout.fragment_ranging, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRangingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRangingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout params declared on the XML root of fragment_ranging are not
    // applied.
    return ViewDataBinding.<FragmentRangingBinding>inflateInternal(inflater, R.layout.fragment_ranging, null, false, component);
  }

  public static FragmentRangingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRangingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_ranging, so view should be the root inflated from that
    // layout.
    return (FragmentRangingBinding)bind(component, view, R.layout.fragment_ranging);
  }
}
