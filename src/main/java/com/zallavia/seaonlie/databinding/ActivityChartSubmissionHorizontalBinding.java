/*
 * Defines the typed binding for the horizontal chart-submission layout: it exposes 17 view
 * references, covering chart and map containers, a phone-number field, a radio group with
 * list-selection and drawing-area buttons, function and confirm rows, a RecyclerView and four
 * TextViews. It declares a bindable state holder and click proxy whose setters a concrete subclass
 * implements. Every inflate and bind factory resolves
 * R.layout.activity_chart_submission_horizontal through ViewDataBinding, and the variants without
 * a component pass DataBindingUtil's default component. Callers inflate or bind, then set vm and
 * click before the views are used.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity;

public abstract class ActivityChartSubmissionHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llConfirm2;

  @NonNull
  public final LinearLayout llDrawingArea;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llListSelection;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RadioButton radioDrawingArea;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioListSelection;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tvWz1;

  @NonNull
  public final TextView tvWz2;

  @NonNull
  public final TextView tvWz3;

  @NonNull
  public final TextView tvWz4;

  /**
   * Set by the subclass's setVm and read back by getVm; null until a state holder is supplied.
   */
  @Bindable
  protected ChartSubmissionHorizontalActivity.ChartSubmissionHorizontalActivityStates mVm;

  /**
   * Holds the click proxy for this layout; null until setClick runs.
   */
  @Bindable
  protected ChartSubmissionHorizontalActivity.ClickProxy mClick;

  /**
   * The subclass passes every view already cast from its bindings array, in this parameter order.
   */
  protected ActivityChartSubmissionHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTv, EditText etPhoneNumber, LinearLayout llChart,
      LinearLayout llConfirm2, LinearLayout llDrawingArea, LinearLayout llFunction,
      LinearLayout llListSelection, RecyclerView mRecyclerView, FrameLayout mapContainer,
      RadioButton radioDrawingArea, RadioGroup radioGroup, RadioButton radioListSelection,
      RelativeLayout rlChart, TextView tvWz1, TextView tvWz2, TextView tvWz3, TextView tvWz4) {
    // _localFieldCount sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.etPhoneNumber = etPhoneNumber;
    this.llChart = llChart;
    this.llConfirm2 = llConfirm2;
    this.llDrawingArea = llDrawingArea;
    this.llFunction = llFunction;
    this.llListSelection = llListSelection;
    this.mRecyclerView = mRecyclerView;
    this.mapContainer = mapContainer;
    this.radioDrawingArea = radioDrawingArea;
    this.radioGroup = radioGroup;
    this.radioListSelection = radioListSelection;
    this.rlChart = rlChart;
    this.tvWz1 = tvWz1;
    this.tvWz2 = tvWz2;
    this.tvWz3 = tvWz3;
    this.tvWz4 = tvWz4;
  }

  /**
   * Abstract so the concrete binding can record a dirty bit and request a rebind when the state
   * holder changes.
   */
  public abstract void setVm(
      @Nullable ChartSubmissionHorizontalActivity.ChartSubmissionHorizontalActivityStates vm);

  @Nullable
  public ChartSubmissionHorizontalActivity.ChartSubmissionHorizontalActivityStates getVm() {
    return mVm;
  }

  /**
   * Abstract for the same reason as setVm; the subclass decides how a new proxy reaches the views.
   */
  public abstract void setClick(@Nullable ChartSubmissionHorizontalActivity.ClickProxy click);

  @Nullable
  public ChartSubmissionHorizontalActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityChartSubmissionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to LayoutInflater: true adds the tree to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartSubmissionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityChartSubmissionHorizontalBinding>inflateInternal(inflater, R.layout.activity_chart_submission_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartSubmissionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartSubmissionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityChartSubmissionHorizontalBinding>inflateInternal(inflater, R.layout.activity_chart_submission_horizontal, null, false, component);
  }

  public static ActivityChartSubmissionHorizontalBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the inflate variants do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartSubmissionHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from activity_chart_submission_horizontal, since
    // bind picks the binding class by that layout id.
    return (ActivityChartSubmissionHorizontalBinding)bind(component, view, R.layout.activity_chart_submission_horizontal);
  }
}
