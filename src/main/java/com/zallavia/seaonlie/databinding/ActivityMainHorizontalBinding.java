/*
 * Exposes typed, non-null references to the views of the activity_main_horizontal layout, along
 * with two bindable variables: a state holder and a click proxy. Callers get an instance either by
 * inflating the layout or by binding a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the matching overload that
 * takes one, and that overload hands the fixed layout id to the ViewDataBinding helpers. A
 * concrete subclass such as ActivityMainHorizontalBindingImpl fills the view fields through the
 * constructor and implements setVm and setClick. This class only keeps the values those setters
 * store.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity;
import com.zallavia.seaonlie.ui.page.horizontal.util.SideBar;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionView;
import com.zallavia.seaonlie.ui.page.horizontal.view.LeftSidebarView;
import com.zallavia.seaonlie.ui.page.horizontal.view.LoginView;
import com.zallavia.seaonlie.ui.page.horizontal.view.MemberCenterView;
import com.zallavia.seaonlie.ui.page.horizontal.view.RightSidebarView;
import com.zallavia.seaonlie.ui.page.horizontal.view.SearchShipView;
import com.zallavia.seaonlie.ui.page.horizontal.view.TrajectoryView;
import com.zallavia.seaonlie.ui.page.horizontal.view.UserView;
import com.zallavia.seaonlie.ui.page.horizontal.view.VipView;

public abstract class ActivityMainHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final CollectionView collectionView;

  @NonNull
  public final LeftSidebarView leftSidebarView;

  @NonNull
  public final LinearLayout llNationality;

  @NonNull
  public final LoginView loginView;

  @NonNull
  public final RecyclerView mPortRecyclerView;

  @NonNull
  public final LinearLayout mShipLegend;

  @NonNull
  public final SideBar mSideBar;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout mapNotSupportDirectionRelative;

  @NonNull
  public final LinearLayout mapNotSupportLocationRelative;

  @NonNull
  public final LinearLayout mapNotSupportRelative;

  @NonNull
  public final MemberCenterView memberCenterView;

  @NonNull
  public final LinearLayout rangingCancel;

  @NonNull
  public final RightSidebarView rightSidebarView;

  @NonNull
  public final SearchShipView searchShipView;

  @NonNull
  public final LinearLayout trackSwitch;

  @NonNull
  public final TrajectoryView trajectoryView;

  @NonNull
  public final TextView tvSideDialog;

  @NonNull
  public final UserView userView;

  @NonNull
  public final View viewCoverage;

  @NonNull
  public final VipView vipView;

  /**
   * State holder written by the subclass's setVm; getVm returns whatever was last stored, and null
   * before any call.
   */
  @Bindable
  protected MainHorizontalActivity.MainHorizontalActivityStates mVm;

  /**
   * Click proxy written by the subclass's setClick; the subclass's click callbacks read it when a
   * click fires, so it may still be null at that moment.
   */
  @Bindable
  protected MainHorizontalActivity.ClickProxy mClick;

  /**
   * Receives every view the subclass has already looked up, and parameter position decides which
   * field each view lands in, so the subclass must pass them in exactly this order. The first
   * three arguments go straight to ViewDataBinding, where _localFieldCount tells it how many
   * observable fields it will track.
   */
  protected ActivityMainHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollectionView collectionView, LeftSidebarView leftSidebarView, LinearLayout llNationality,
      LoginView loginView, RecyclerView mPortRecyclerView, LinearLayout mShipLegend,
      SideBar mSideBar, FrameLayout mapContainer, LinearLayout mapNotSupportDirectionRelative,
      LinearLayout mapNotSupportLocationRelative, LinearLayout mapNotSupportRelative,
      MemberCenterView memberCenterView, LinearLayout rangingCancel,
      RightSidebarView rightSidebarView, SearchShipView searchShipView, LinearLayout trackSwitch,
      TrajectoryView trajectoryView, TextView tvSideDialog, UserView userView, View viewCoverage,
      VipView vipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionView = collectionView;
    this.leftSidebarView = leftSidebarView;
    this.llNationality = llNationality;
    this.loginView = loginView;
    this.mPortRecyclerView = mPortRecyclerView;
    this.mShipLegend = mShipLegend;
    this.mSideBar = mSideBar;
    this.mapContainer = mapContainer;
    this.mapNotSupportDirectionRelative = mapNotSupportDirectionRelative;
    this.mapNotSupportLocationRelative = mapNotSupportLocationRelative;
    this.mapNotSupportRelative = mapNotSupportRelative;
    this.memberCenterView = memberCenterView;
    this.rangingCancel = rangingCancel;
    this.rightSidebarView = rightSidebarView;
    this.searchShipView = searchShipView;
    this.trackSwitch = trackSwitch;
    this.trajectoryView = trajectoryView;
    this.tvSideDialog = tvSideDialog;
    this.userView = userView;
    this.viewCoverage = viewCoverage;
    this.vipView = vipView;
  }

  /**
   * Implemented by the subclass, which decides whether storing a new state also marks anything
   * dirty or schedules a rebind.
   */
  public abstract void setVm(@Nullable MainHorizontalActivity.MainHorizontalActivityStates vm);

  @Nullable
  public MainHorizontalActivity.MainHorizontalActivityStates getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass, which stores the proxy in mClick and decides what rebinding
   * follows.
   */
  public abstract void setClick(@Nullable MainHorizontalActivity.ClickProxy click);

  @Nullable
  public MainHorizontalActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates the layout under root; with attachToRoot false, root only supplies layout params and
   * the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityMainHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityMainHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class can only wrap activity_main_horizontal; the
    // concrete binding returned is the one the library resolves for that id.
    return ViewDataBinding.<ActivityMainHorizontalBinding>inflateInternal(inflater, R.layout.activity_main_horizontal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the delegate below passes null and false, so the root view
   * gets no layout params from a container.
   */
  @NonNull
  public static ActivityMainHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMainHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainHorizontalBinding>inflateInternal(inflater, R.layout.activity_main_horizontal, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main_horizontal instead of inflating a new one,
   * using the default component.
   */
  @NonNull
  public static ActivityMainHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMainHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding bind helper resolves the binding by R.layout.activity_main_horizontal,
    // and the cast relies on that lookup yielding this type, so the view must come from this
    // layout.
    return (ActivityMainHorizontalBinding)bind(component, view, R.layout.activity_main_horizontal);
  }
}
