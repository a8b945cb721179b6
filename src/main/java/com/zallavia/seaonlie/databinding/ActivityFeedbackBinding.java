/*
 * Holds typed references to the feedback screen's views and its two bindable variables, and
 * provides the static ways to create it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_feedback. bind wraps a root that was
 * already inflated from that layout. A concrete subclass fills the final view fields through the
 * constructor and implements setVm and setClick. The view fields are non-null once construction
 * finishes, and callers set click after that.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.FeedbackActivity;

/**
 * Base binding for activity_feedback: the tab radio group, the common-problem and history lists
 * and the bottom bar, plus the vm and click variables.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they stay valid for the
   * life of the binding. The subclass passes each one in from its mapped view array.
   */
  @NonNull
  public final RadioButton commonProblem;

  @NonNull
  public final RadioButton historicalFeedback;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerViewCommonProblem;

  @NonNull
  public final RecyclerView recyclerViewHistoricalFeedback;

  /**
   * Written only by the subclass's setVm, so getVm returns null until that runs.
   */
  @Bindable
  protected FeedbackActivity.FeedbackActivityStates mVm;

  /**
   * The subclass reads this when a tap arrives, so a null value makes taps do nothing.
   */
  @Bindable
  protected FeedbackActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the feedback subclass
   * passes 0.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton commonProblem, RadioButton historicalFeedback, LinearLayout linearBottom,
      RadioGroup radioGroup, RecyclerView recyclerViewCommonProblem,
      RecyclerView recyclerViewHistoricalFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonProblem = commonProblem;
    this.historicalFeedback = historicalFeedback;
    this.linearBottom = linearBottom;
    this.radioGroup = radioGroup;
    this.recyclerViewCommonProblem = recyclerViewCommonProblem;
    this.recyclerViewHistoricalFeedback = recyclerViewHistoricalFeedback;
  }

  public abstract void setVm(@Nullable FeedbackActivity.FeedbackActivityStates vm);

  @Nullable
  public FeedbackActivity.FeedbackActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable FeedbackActivity.ClickProxy click);

  @Nullable
  public FeedbackActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_feedback layout.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
