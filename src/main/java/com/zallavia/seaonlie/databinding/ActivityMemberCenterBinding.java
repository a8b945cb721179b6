/*
 * Gives typed access to the views of the activity_member_center layout and holds two bindable
 * variables for MemberCenterActivity: a state holder and a click proxy. Instances come from the
 * inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and that overload passes
 * the fixed layout id to the ViewDataBinding helpers. A concrete subclass resolved for that layout
 * passes each looked-up view to the constructor and implements setVm and setClick, while getVm and
 * getClick return what those setters stored.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity;

public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipWxSelect;

  @NonNull
  public final ImageView ivVipZfbSelect;

  @NonNull
  public final LinearLayout llVipTime;

  @NonNull
  public final RecyclerView rvMemberCenterMap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVipMemberCenterJg;

  @NonNull
  public final TextView tvVipMemberCenterJgY;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipTimeTitle;

  /**
   * Null until the subclass's setVm stores a value; only that subclass writes it.
   */
  @Bindable
  protected MemberCenterActivity.MemberCenterActivityStates mVm;

  /**
   * Null until the subclass's setClick stores a proxy; getClick returns the last one stored.
   */
  @Bindable
  protected MemberCenterActivity.ClickProxy mClick;

  /**
   * Parameter position decides which view lands in which field, so the subclass must pass views in
   * exactly this order; _localFieldCount tells ViewDataBinding how many observable fields it will
   * track.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, ImageView ivVip, ImageView ivVipWxSelect,
      ImageView ivVipZfbSelect, LinearLayout llVipTime, RecyclerView rvMemberCenterMap,
      TextView tvName, TextView tvPhone, TextView tvVipMemberCenterJg, TextView tvVipMemberCenterJgY,
      TextView tvVipTime, TextView tvVipTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.ivVipWxSelect = ivVipWxSelect;
    this.ivVipZfbSelect = ivVipZfbSelect;
    this.llVipTime = llVipTime;
    this.rvMemberCenterMap = rvMemberCenterMap;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVipMemberCenterJg = tvVipMemberCenterJg;
    this.tvVipMemberCenterJgY = tvVipMemberCenterJgY;
    this.tvVipTime = tvVipTime;
    this.tvVipTimeTitle = tvVipTimeTitle;
  }

  public abstract void setVm(@Nullable MemberCenterActivity.MemberCenterActivityStates vm);

  @Nullable
  public MemberCenterActivity.MemberCenterActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MemberCenterActivity.ClickProxy click);

  @Nullable
  public MemberCenterActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to R.layout.activity_member_center, so this class wraps only that layout, through the
    // binding the library resolves for the id.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the delegate passes null and false, so the root view gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_member_center rather than inflating the layout
   * again.
   */
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id is this type, so the view passed in
    // must come from activity_member_center.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
