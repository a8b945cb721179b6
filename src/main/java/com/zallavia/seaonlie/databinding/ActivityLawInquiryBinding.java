/*
 * Declares the typed view references and bindable variables for the law inquiry layout, along with
 * static factories that inflate that layout or bind an existing view of it. Each overload without
 * a component argument forwards to its sibling with DataBindingUtil's default component. Those
 * siblings give the layout resource to ViewDataBinding and return the result as this type.
 * Subclasses supply setVm and setClick, and the getters return the protected fields those setters
 * store.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.LawInquiryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityLawInquiryBinding extends ViewDataBinding {
  /**
   * Views with ids in the layout are exposed as final public fields. The constructor fills them
   * once, and they are marked non-null.
   */
  @NonNull
  public final TextView mLanguage;

  @NonNull
  public final LoadingLayout mLoading;

  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final LinearLayout main;

  @Bindable
  protected LawInquiryActivity.LawInquiryActivityStates mVm;

  @Bindable
  protected LawInquiryActivity.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments arrive already cast from the subclass's mapped bindings array.
   */
  protected ActivityLawInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mLanguage, LoadingLayout mLoading, SwipeRecyclerView mRecyclerView,
      SmartRefreshLayout mSmartRefresh, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLanguage = mLanguage;
    this.mLoading = mLoading;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefresh = mSmartRefresh;
    this.main = main;
  }

  public abstract void setVm(@Nullable LawInquiryActivity.LawInquiryActivityStates vm);

  @Nullable
  public LawInquiryActivity.LawInquiryActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LawInquiryActivity.ClickProxy click);

  @Nullable
  public LawInquiryActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLawInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLawInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLawInquiryBinding>inflateInternal(inflater, R.layout.activity_law_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLawInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityLawInquiryBinding>inflateInternal(inflater, R.layout.activity_law_inquiry, null, false, component);
  }

  public static ActivityLawInquiryBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawInquiryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_law_inquiry.
    return (ActivityLawInquiryBinding)bind(component, view, R.layout.activity_law_inquiry);
  }
}
