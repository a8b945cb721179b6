/*
 * Defines the typed binding for the chart-download layout: it holds a map frame, a RecyclerView
 * for the map list, the root LinearLayout and a commit TextView. It declares four bindable
 * variables (state holder, click proxy, RecyclerView adapter and layout manager) whose setters a
 * concrete subclass implements. Every inflate and bind factory resolves
 * R.layout.activity_chart_download through ViewDataBinding, and the variants without a component
 * pass DataBindingUtil's default component. The adapter and manager are meant to be set after
 * inflation so the subclass can apply them to mMapListRecycler.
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
import com.zallavia.seaonlie.ui.page.activity.ChartDownloadActivity;

public abstract class ActivityChartDownloadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final RecyclerView mMapListRecycler;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvCommit;

  /**
   * Stored by the subclass's setVm; getVm returns it unchanged, or null before it is set.
   */
  @Bindable
  protected ChartDownloadActivity.ChartDownloadActivityStates mVm;

  @Bindable
  protected ChartDownloadActivity.ClickProxy mClick;

  /**
   * A raw RecyclerView.Adapter type, so an adapter of any view-holder type can be passed.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Paired with mAdapter; the subclass applies each one to mMapListRecycler in its own step.
   */
  @Bindable
  protected RecyclerView.LayoutManager mManager;

  /**
   * Stores views already located by the subclass; the base class keeps the local field count for
   * observable registrations.
   */
  protected ActivityChartDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMap, RecyclerView mMapListRecycler, LinearLayout main, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMap = flMap;
    this.mMapListRecycler = mMapListRecycler;
    this.main = main;
    this.tvCommit = tvCommit;
  }

  public abstract void setVm(@Nullable ChartDownloadActivity.ChartDownloadActivityStates vm);

  @Nullable
  public ChartDownloadActivity.ChartDownloadActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ChartDownloadActivity.ClickProxy click);

  @Nullable
  public ChartDownloadActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setManager(@Nullable RecyclerView.LayoutManager manager);

  @Nullable
  public RecyclerView.LayoutManager getManager() {
    return mManager;
  }

  @NonNull
  public static ActivityChartDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed to LayoutInflater: true attaches the tree to root, false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChartDownloadBinding>inflateInternal(inflater, R.layout.activity_chart_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached.
    return ViewDataBinding.<ActivityChartDownloadBinding>inflateInternal(inflater, R.layout.activity_chart_download, null, false, component);
  }

  public static ActivityChartDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_chart_download; bind chooses the binding class by
    // that layout id.
    return (ActivityChartDownloadBinding)bind(component, view, R.layout.activity_chart_download);
  }
}
