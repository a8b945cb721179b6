/*
 * Data-binding holder for the fragment_main layout. It keeps final references to the layout's
 * views, which are handed in once through the constructor. It also keeps two bindable variables: a
 * MainFragmentStates view model and a ClickProxy handler. Concrete subclasses implement setVm and
 * setClick, and getVm and getClick read the stored fields back. Callers get an instance from the
 * static inflate or bind methods. All of these route into ViewDataBinding with
 * R.layout.fragment_main, and use the default binding component when none is given.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy;
import com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates;
import com.caldalor.basemap.widget.LatLonText;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView gregorianDate;

  @NonNull
  public final TextView gregorianDateWeek;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomShip;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView lunarDate;

  @NonNull
  public final ImageView mCutImg;

  @NonNull
  public final LatLonText mLatTv;

  @NonNull
  public final LatLonText mLonTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout mapMainCut;

  @NonNull
  public final LinearLayout mineTop;

  @NonNull
  public final LinearLayout mineTopCourse;

  @NonNull
  public final LinearLayout rlPointInformation;

  @NonNull
  public final LinearLayout rlPointInformationXg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCourseWriter;

  @NonNull
  public final TextView tvZoom;

  @NonNull
  public final ImageView xg;

  /**
   * View-model variable used by the layout. It stays null until a subclass's setVm stores a value,
   * so getVm can return null before that.
   */
  @Bindable
  protected MainFragmentStates mVm;

  /**
   * Click handler variable for the layout. Like mVm, it is null until setClick stores a value.
   */
  @Bindable
  protected ClickProxy mClick;

  /**
   * Takes each view already resolved from the root, in the same order as the fields, plus the
   * local field count that ViewDataBinding uses for observed fields. Each view reference is
   * assigned once here and cannot change afterwards.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gregorianDate, TextView gregorianDateWeek, ImageView ivFullScreen,
      ImageView ivLocation, TextView latitude, LinearLayout llBottom, LinearLayout llBottomShip,
      LinearLayout llSearch, LinearLayout llTop, TextView longitude, TextView lunarDate,
      ImageView mCutImg, LatLonText mLatTv, LatLonText mLonTv, RecyclerView mRecyclerView,
      RelativeLayout main, RelativeLayout mapMainCut, LinearLayout mineTop,
      LinearLayout mineTopCourse, LinearLayout rlPointInformation, LinearLayout rlPointInformationXg,
      TextView time, TextView title, TextView tvCompany, TextView tvCourseWriter, TextView tvZoom,
      ImageView xg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gregorianDate = gregorianDate;
    this.gregorianDateWeek = gregorianDateWeek;
    this.ivFullScreen = ivFullScreen;
    this.ivLocation = ivLocation;
    this.latitude = latitude;
    this.llBottom = llBottom;
    this.llBottomShip = llBottomShip;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.longitude = longitude;
    this.lunarDate = lunarDate;
    this.mCutImg = mCutImg;
    this.mLatTv = mLatTv;
    this.mLonTv = mLonTv;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.mapMainCut = mapMainCut;
    this.mineTop = mineTop;
    this.mineTopCourse = mineTopCourse;
    this.rlPointInformation = rlPointInformation;
    this.rlPointInformationXg = rlPointInformationXg;
    this.time = time;
    this.title = title;
    this.tvCompany = tvCompany;
    this.tvCourseWriter = tvCourseWriter;
    this.tvZoom = tvZoom;
    this.xg = xg;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored in mVm and applied to the
   * views. Null is accepted.
   */
  public abstract void setVm(@Nullable MainFragmentStates vm);

  @Nullable
  public MainFragmentStates getVm() {
    return mVm;
  }

  /**
   * Abstract for the same reason as setVm. A null handler is allowed.
   */
  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates fragment_main against root with the default component. Following LayoutInflater
   * rules, when attachToRoot is false the root only supplies layout params.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_main, instead of inflating a new one.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_main layout, because the inherited
    // bind chooses the binding class by the layout id passed here.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
