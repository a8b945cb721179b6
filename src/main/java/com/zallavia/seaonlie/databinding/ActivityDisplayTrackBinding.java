/*
 * Gives typed access to the FrameLayout container and the root RelativeLayout of the
 * activity_display_track layout, and declares a bindable states object and click proxy whose
 * setters are abstract. inflate builds the layout through ViewDataBinding.inflateInternal, and
 * bind wraps an already inflated view. The short forms pass DataBindingUtil.getDefaultComponent()
 * on to the overloads that take a component.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.DisplayTrackActivity;

public abstract class ActivityDisplayTrackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RelativeLayout main;

  @Bindable
  protected DisplayTrackActivity.DisplayTrackActivityStates mVm;

  /**
   * Stays null until setClick stores a proxy. Clicks on the image and text handled by the concrete
   * binding then reach its methods.
   */
  @Bindable
  protected DisplayTrackActivity.ClickProxy mClick;

  /**
   * The two views arrive already cast from the caller's bindings array in this order, and the
   * local field count goes straight to ViewDataBinding.
   */
  protected ActivityDisplayTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mFrameLayout, RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFrameLayout = mFrameLayout;
    this.main = main;
  }

  public abstract void setVm(@Nullable DisplayTrackActivity.DisplayTrackActivityStates vm);

  @Nullable
  public DisplayTrackActivity.DisplayTrackActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable DisplayTrackActivity.ClickProxy click);

  @Nullable
  public DisplayTrackActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
   * returned root.
   */
  @NonNull
  public static ActivityDisplayTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayTrackBinding>inflateInternal(inflater, R.layout.activity_display_track, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplayTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayTrackBinding>inflateInternal(inflater, R.layout.activity_display_track, null, false, component);
  }

  public static ActivityDisplayTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_display_track.
    return (ActivityDisplayTrackBinding)bind(component, view, R.layout.activity_display_track);
  }
}
