/*
 * Gives typed access to the views of the activity_collision_preventation layout and declares a
 * bindable states object and click proxy whose setters are abstract. The views are two icons, two
 * RelativeLayout rows, two TextViews, a SafeView and the root LinearLayout. inflate builds the
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * The short forms fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that
 * take a component, so every path ends at the same layout resource.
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

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.CollisionPreventationActivity;
import com.zallavia.seaonlie.widget.SafeView;

public abstract class ActivityCollisionPreventationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconMineJt;

  @NonNull
  public final ImageView iconMineJt1;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlSafeDegree;

  @NonNull
  public final RelativeLayout rlSafeRadius;

  @NonNull
  public final SafeView svSafe;

  @NonNull
  public final TextView tvSafeDegree;

  @NonNull
  public final TextView tvSafeDistance;

  /**
   * Null until setVm stores a value; getVm reads it back unchanged.
   */
  @Bindable
  protected CollisionPreventationActivity.CollisionPreventationActivityStates mVm;

  /**
   * Set through setClick. The click callback in the concrete binding reads this field at the
   * moment of each click.
   */
  @Bindable
  protected CollisionPreventationActivity.ClickProxy mClick;

  /**
   * Each view argument arrives already cast, so this parameter order has to match the casts made
   * by the caller. The local field count is handed straight to ViewDataBinding.
   */
  protected ActivityCollisionPreventationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconMineJt, ImageView iconMineJt1, LinearLayout main,
      RelativeLayout rlSafeDegree, RelativeLayout rlSafeRadius, SafeView svSafe,
      TextView tvSafeDegree, TextView tvSafeDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMineJt = iconMineJt;
    this.iconMineJt1 = iconMineJt1;
    this.main = main;
    this.rlSafeDegree = rlSafeDegree;
    this.rlSafeRadius = rlSafeRadius;
    this.svSafe = svSafe;
    this.tvSafeDegree = tvSafeDegree;
    this.tvSafeDistance = tvSafeDistance;
  }

  public abstract void setVm(@Nullable CollisionPreventationActivity.CollisionPreventationActivityStates vm);

  @Nullable
  public CollisionPreventationActivity.CollisionPreventationActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable CollisionPreventationActivity.ClickProxy click);

  @Nullable
  public CollisionPreventationActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false the parent only lends layout parameters, and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static ActivityCollisionPreventationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollisionPreventationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollisionPreventationBinding>inflateInternal(inflater, R.layout.activity_collision_preventation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollisionPreventationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollisionPreventationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollisionPreventationBinding>inflateInternal(inflater, R.layout.activity_collision_preventation, null, false, component);
  }

  public static ActivityCollisionPreventationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollisionPreventationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_collision_preventation, whose binding
    // has this type.
    return (ActivityCollisionPreventationBinding)bind(component, view, R.layout.activity_collision_preventation);
  }
}
