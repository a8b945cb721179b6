/*
 * Exposes the main screen's layout as a typed binding with five bindable variables: vm states, a
 * radio change listener, a MapShareViewModel, a pager adapter and a ClickProxy. It holds fields
 * for the coverage and ship-information included bindings, the NoScrollViewPager, the RadioGroup
 * with its three RadioButtons, and several container views. ActivityMainBindingImpl implements the
 * setters and carries their values into these views and child bindings, and the getters return
 * whatever was last set. The static inflate and bind methods create or attach it through the
 * AndroidX data binding library against activity_main.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.MainActivity;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.adapter.BasePagerAdapter;
import com.caldalor.architecture.ui.page.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * This is a child binding, not a view; the subclass forwards vm, share and click into it.
   */
  @NonNull
  public final CoverageLayoutBinding layoutCoverage;

  @NonNull
  public final RelativeLayout layoutCoverageContainer;

  @NonNull
  public final RelativeLayout layoutShipInformation;

  /**
   * Kept for direct use only; no binding expression in the subclass writes to it.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  /**
   * Binding adapters in the subclass set its current page from vm.selectPage and its adapter from
   * mAdapter.
   */
  @NonNull
  public final NoScrollViewPager mScrollView;

  @NonNull
  public final RelativeLayout main;

  /**
   * The three buttons are exposed for direct access; binding acts only on their group, rgMain.
   */
  @NonNull
  public final RadioButton rbLane;

  @NonNull
  public final RadioButton rbMain;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioGroup rgMain;

  /**
   * Child binding for ship information; the subclass forwards vm and click into it.
   */
  @NonNull
  public final ShipInformationLayoutBinding shipInformationLayout;

  /**
   * The subclass attaches a listener here that calls ClickProxy.viewcoverage.
   */
  @NonNull
  public final View viewCoverage;

  /**
   * Every bindable variable is written only by subclass setters, which also mark it dirty for the
   * next bind.
   */
  @Bindable
  protected MainActivity.MainActivityStates mVm;

  @Bindable
  protected RadioGroup.OnCheckedChangeListener mRadioChangeListener;

  @Bindable
  protected MapShareViewModel mShare;

  @Bindable
  protected BasePagerAdapter mAdapter;

  @Bindable
  protected MainActivity.ClickProxy mClick;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount reserves the observed
   * slots (3 in ActivityMainBindingImpl).
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoverageLayoutBinding layoutCoverage, RelativeLayout layoutCoverageContainer,
      RelativeLayout layoutShipInformation, FrameLayout mFrameLayout,
      NoScrollViewPager mScrollView, RelativeLayout main, RadioButton rbLane, RadioButton rbMain,
      RadioButton rbMy, RadioGroup rgMain, ShipInformationLayoutBinding shipInformationLayout,
      View viewCoverage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCoverage = layoutCoverage;
    this.layoutCoverageContainer = layoutCoverageContainer;
    this.layoutShipInformation = layoutShipInformation;
    this.mFrameLayout = mFrameLayout;
    this.mScrollView = mScrollView;
    this.main = main;
    this.rbLane = rbLane;
    this.rbMain = rbMain;
    this.rbMy = rbMy;
    this.rgMain = rgMain;
    this.shipInformationLayout = shipInformationLayout;
    this.viewCoverage = viewCoverage;
  }

  public abstract void setVm(@Nullable MainActivity.MainActivityStates vm);

  @Nullable
  public MainActivity.MainActivityStates getVm() {
    return mVm;
  }

  public abstract void setRadioChangeListener(@Nullable RadioGroup.OnCheckedChangeListener radioChangeListener);

  @Nullable
  public RadioGroup.OnCheckedChangeListener getRadioChangeListener() {
    return mRadioChangeListener;
  }

  public abstract void setShare(@Nullable MapShareViewModel share);

  @Nullable
  public MapShareViewModel getShare() {
    return mShare;
  }

  public abstract void setAdapter(@Nullable BasePagerAdapter adapter);

  @Nullable
  public BasePagerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable MainActivity.ClickProxy click);

  @Nullable
  public MainActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and leaves the tree detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // activity_main.
    return (ActivityMainBinding)bind(_bindingComponent, view, R.layout.activity_main);
  }
}
