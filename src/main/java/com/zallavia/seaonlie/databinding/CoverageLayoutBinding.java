/*
 * Declares the binding type for coverage_layout. It exposes the three radio groups, their radio
 * buttons and the quit image as public final views, together with three variables: vm, share and
 * click. The subclass maps the views and passes them to the constructor, which stores each one
 * once. The setters are abstract, so whether a new value triggers a rebind is left to the
 * subclass. The inflate overloads all end in inflateInternal with R.layout.coverage_layout; the
 * overloads without a component use the default component. bind attaches to an existing
 * coverage_layout tree.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.MainActivity;
import com.zallavia.seaonlie.util.MapShareViewModel;

/**
 * Base binding for coverage_layout, included by activity_main: the map type and display mode
 * radio groups, plus the vm, share and click variables.
 */
public abstract class CoverageLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor. They are usable as soon as the
   * binding is built, without findViewById.
   */
  @NonNull
  public final RadioGroup coverageModeGroupLegend;

  @NonNull
  public final RadioButton dayBottomDisplay;

  @NonNull
  public final RadioButton dayMode;

  /**
   * A RadioGroup, not a button. Its buttons appear here as separate fields.
   */
  @NonNull
  public final RadioGroup layer;

  @NonNull
  public final RadioButton mBzMap;

  @NonNull
  public final RadioButton mSeaMap;

  @NonNull
  public final RadioButton mWxMap;

  @NonNull
  public final RadioButton nightDoNotShow;

  @NonNull
  public final RadioButton nightMode;

  /**
   * The only ImageView among the exposed views.
   */
  @NonNull
  public final ImageView quit;

  @NonNull
  public final RadioGroup rgCoverage;

  @Bindable
  protected MainActivity.MainActivityStates mVm;

  /**
   * Typed as MapShareViewModel, not as a MainActivity nested type like vm and click.
   */
  @Bindable
  protected MapShareViewModel mShare;

  @Bindable
  protected MainActivity.ClickProxy mClick;

  protected CoverageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup coverageModeGroupLegend, RadioButton dayBottomDisplay, RadioButton dayMode,
      RadioGroup layer, RadioButton mBzMap, RadioButton mSeaMap, RadioButton mWxMap,
      RadioButton nightDoNotShow, RadioButton nightMode, ImageView quit, RadioGroup rgCoverage) {
    // _localFieldCount comes from the subclass and sets how many observable slots the base class
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverageModeGroupLegend = coverageModeGroupLegend;
    this.dayBottomDisplay = dayBottomDisplay;
    this.dayMode = dayMode;
    this.layer = layer;
    this.mBzMap = mBzMap;
    this.mSeaMap = mSeaMap;
    this.mWxMap = mWxMap;
    this.nightDoNotShow = nightDoNotShow;
    this.nightMode = nightMode;
    this.quit = quit;
    // Each argument is stored as given. Argument order matters, because the subclass passes the
    // views in this exact order.
    this.rgCoverage = rgCoverage;
  }

  public abstract void setVm(@Nullable MainActivity.MainActivityStates vm);

  @Nullable
  public MainActivity.MainActivityStates getVm() {
    return mVm;
  }

  /**
   * Abstract, like setVm and setClick, so every subclass must accept the share variable.
   */
  public abstract void setShare(@Nullable MapShareViewModel share);

  @Nullable
  public MapShareViewModel getShare() {
    return mShare;
  }

  public abstract void setClick(@Nullable MainActivity.ClickProxy click);

  @Nullable
  public MainActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static CoverageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked; coverage_layout is what fixes the concrete type.
    return ViewDataBinding.<CoverageLayoutBinding>inflateInternal(inflater, R.layout.coverage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoverageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the new root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<CoverageLayoutBinding>inflateInternal(inflater, R.layout.coverage_layout, null, false, component);
  }

  public static CoverageLayoutBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated coverage_layout layout.
    return (CoverageLayoutBinding)bind(component, view, R.layout.coverage_layout);
  }
}
