/*
 * Describes the binding for the area code selection layout, exposing a RecyclerView, a SideBar, a
 * LinearLayout and two TextViews as final fields. It also holds a bindable state holder and a
 * click proxy, set through abstract setters that a subclass implements. Callers inflate
 * R.layout.activity_area_code_selection through the inflate overloads or wrap an already inflated
 * view through bind. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.AreaCodeSelectionActivity;
import com.zallavia.seaonlie.widget.SideBar;

public abstract class ActivityAreaCodeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mPortRecyclerView;

  @NonNull
  public final SideBar mSideBar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvSideDialog;

  @Bindable
  protected AreaCodeSelectionActivity.AreaCodeSelectionActivityStates mVm;

  @Bindable
  protected AreaCodeSelectionActivity.ClickProxy mClick;

  /**
   * Parameter order must match the positional order the subclass uses when passing views from its
   * bindings array; each final field is assigned once here.
   */
  protected ActivityAreaCodeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mPortRecyclerView, SideBar mSideBar, LinearLayout main,
      TextView textConfirm, TextView tvSideDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPortRecyclerView = mPortRecyclerView;
    this.mSideBar = mSideBar;
    this.main = main;
    this.textConfirm = textConfirm;
    this.tvSideDialog = tvSideDialog;
  }

  public abstract void setVm(
      @Nullable AreaCodeSelectionActivity.AreaCodeSelectionActivityStates vm);

  @Nullable
  public AreaCodeSelectionActivity.AreaCodeSelectionActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable AreaCodeSelectionActivity.ClickProxy click);

  @Nullable
  public AreaCodeSelectionActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAreaCodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaCodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaCodeSelectionBinding>inflateInternal(inflater, R.layout.activity_area_code_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaCodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaCodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, leaving placement to the caller.
    return ViewDataBinding.<ActivityAreaCodeSelectionBinding>inflateInternal(inflater, R.layout.activity_area_code_selection, null, false, component);
  }

  public static ActivityAreaCodeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaCodeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating; the layout id lets the library choose the
    // binding for the view, and the result is cast to this type.
    return (ActivityAreaCodeSelectionBinding)bind(component, view, R.layout.activity_area_code_selection);
  }
}
