/*
 * Describes the binding for a layout holding a loading container, a swipeable RecyclerView and a
 * pull-to-refresh layout, exposed as final fields, plus two bindable variables, a state holder and
 * a click proxy, whose setters a subclass must supply. Instances come from inflating
 * R.layout.activity_activation_record or from wrapping an already inflated view with bind. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.ActivationRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityActivationRecordBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @Bindable
  protected ActivationRecordActivity.ActivationRecordActivityStates mVm;

  @Bindable
  protected ActivationRecordActivity.ClickProxy mClick;

  /**
   * The three view fields are final, so each is set exactly once here from views the subclass has
   * already looked up; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityActivationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout mLoading, SwipeRecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLoading = mLoading;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefresh = mSmartRefresh;
  }

  public abstract void setVm(@Nullable ActivationRecordActivity.ActivationRecordActivityStates vm);

  @Nullable
  public ActivationRecordActivity.ActivationRecordActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ActivationRecordActivity.ClickProxy click);

  @Nullable
  public ActivationRecordActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null, and then
   * nothing is attached.
   */
  @NonNull
  public static ActivityActivationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivationRecordBinding>inflateInternal(inflater, R.layout.activity_activation_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned hierarchy is detached and
    // the caller must place it itself.
    return ViewDataBinding.<ActivityActivationRecordBinding>inflateInternal(inflater, R.layout.activity_activation_record, null, false, component);
  }

  public static ActivityActivationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating again; the layout id tells the
    // library which binding belongs to the view, and the result is cast to this type.
    return (ActivityActivationRecordBinding)bind(component, view, R.layout.activity_activation_record);
  }
}
