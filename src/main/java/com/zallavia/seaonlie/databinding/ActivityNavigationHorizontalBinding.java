/*
 * Declares the typed binding for the activity_navigation_horizontal layout: twelve public view
 * references fixed at construction, two bindable variables (a NavigationHorizontalActivity state
 * holder and its click proxy), and static factories that inflate or bind that layout. A subclass
 * supplies the views and implements the two abstract setters. Callers obtain instances through
 * inflate or bind, which return the binding the data-binding library builds for the layout id.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity;
import com.zallavia.seaonlie.ui.page.horizontal.view.LeftSidebarNavigationView;
import com.zallavia.seaonlie.ui.page.horizontal.view.NavigationRightSidebarView;
import com.zallavia.seaonlie.ui.page.horizontal.view.RightSidebarNavigationView;

/**
 * Abstract because the setters for vm and click, and the code that fills the views, live in a
 * concrete subclass.
 */
public abstract class ActivityNavigationHorizontalBinding extends ViewDataBinding {

  /**
   * Each public view field is final and non-null, set once in the constructor and valid for the
   * binding's lifetime.
   */
  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final RecyclerView collectionRecycler;

  @NonNull
  public final LeftSidebarNavigationView leftSidebarView;

  @NonNull
  public final RecyclerView mHxRecyclerView;

  @NonNull
  public final LinearLayout mHxTip;

  @NonNull
  public final LinearLayout mShipLegend;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout mapNotSupportRelative;

  @NonNull
  public final NavigationRightSidebarView navigationRightSidebarView;

  @NonNull
  public final LinearLayout rangingCancel;

  @NonNull
  public final RightSidebarNavigationView rightSidebarView;

  @NonNull
  public final LinearLayout routeLayout;

  @Bindable
  protected NavigationHorizontalActivity.NavigationHorizontalActivityStates mVm;

  @Bindable
  protected NavigationHorizontalActivity.ClickProxy mClick;

  /**
   * The subclass passes each view already cast from its slot in the bindings array.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  protected ActivityNavigationHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout collectionLayout, RecyclerView collectionRecycler,
      LeftSidebarNavigationView leftSidebarView, RecyclerView mHxRecyclerView,
      LinearLayout mHxTip, LinearLayout mShipLegend, FrameLayout mapContainer,
      LinearLayout mapNotSupportRelative, NavigationRightSidebarView navigationRightSidebarView,
      LinearLayout rangingCancel, RightSidebarNavigationView rightSidebarView,
      LinearLayout routeLayout) {
    // The superclass must be set up first; only then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionLayout = collectionLayout;
    this.collectionRecycler = collectionRecycler;
    this.leftSidebarView = leftSidebarView;
    this.mHxRecyclerView = mHxRecyclerView;
    this.mHxTip = mHxTip;
    this.mShipLegend = mShipLegend;
    this.mapContainer = mapContainer;
    this.mapNotSupportRelative = mapNotSupportRelative;
    this.navigationRightSidebarView = navigationRightSidebarView;
    this.rangingCancel = rangingCancel;
    this.rightSidebarView = rightSidebarView;
    this.routeLayout = routeLayout;
  }

  public abstract void setVm(@Nullable NavigationHorizontalActivity.NavigationHorizontalActivityStates vm);

  @Nullable
  public NavigationHorizontalActivity.NavigationHorizontalActivityStates getVm() {
    // May be null until setVm runs, or after it is called with null.
    return mVm;
  }

  public abstract void setClick(@Nullable NavigationHorizontalActivity.ClickProxy click);

  @Nullable
  public NavigationHorizontalActivity.ClickProxy getClick() {
    // May be null; the subclass's click handling checks for that before calling it.
    return mClick;
  }

  @NonNull
  public static ActivityNavigationHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root also supplies layout
    // parameters to the new root view.
    return ViewDataBinding.<ActivityNavigationHorizontalBinding>inflateInternal(inflater, R.layout.activity_navigation_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavigationHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as above, but the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself, for an activity through setContentView.
    return ViewDataBinding.<ActivityNavigationHorizontalBinding>inflateInternal(inflater, R.layout.activity_navigation_horizontal, null, false, component);
  }

  @NonNull
  public static ActivityNavigationHorizontalBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavigationHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_navigation_horizontal; the layout id
    // tells the library which binding class to build.
    return (ActivityNavigationHorizontalBinding)bind(component, view, R.layout.activity_navigation_horizontal);
  }
}
