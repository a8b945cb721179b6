/*
 * Gives the upload page typed handles to three views of activity_upload_nautical and keeps the vm
 * and click objects the page hands over. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, which builds a concrete subclass.
 * That subclass fills the view fields and implements the two setters, while the getters here only
 * read the shared protected fields.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.UploadNauticalActivity;

/**
 * Base binding for activity_upload_nautical: the chosen type text and the free-text area,
 * plus the vm and click variables.
 */
public abstract class ActivityUploadNauticalBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from the mapped views and never reassigned, so callers can keep
   * the reference for the life of the binding.
   */
  @NonNull
  public final TextView select;

  @NonNull
  public final LinearLayout selectArea;

  @NonNull
  public final EditText selectAreaEd;

  /**
   * Holds whatever setVm last stored; null until the page sets it.
   */
  @Bindable
  protected UploadNauticalActivity.UploadNauticalActivityStates mVm;

  @Bindable
  protected UploadNauticalActivity.ClickProxy mClick;

  /**
   * The three views arrive already located, in the order select, selectArea, selectAreaEd, and a
   * subclass must pass them in that order.
   */
  protected ActivityUploadNauticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView select, LinearLayout selectArea, EditText selectAreaEd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.select = select;
    this.selectArea = selectArea;
    this.selectAreaEd = selectAreaEd;
  }

  public abstract void setVm(@Nullable UploadNauticalActivity.UploadNauticalActivityStates vm);

  @Nullable
  public UploadNauticalActivity.UploadNauticalActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable UploadNauticalActivity.ClickProxy click);

  @Nullable
  public UploadNauticalActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the new root is added to root; otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityUploadNauticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadNauticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadNauticalBinding>inflateInternal(inflater, R.layout.activity_upload_nautical, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityUploadNauticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadNauticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadNauticalBinding>inflateInternal(inflater, R.layout.activity_upload_nautical, null, false, component);
  }

  public static ActivityUploadNauticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadNauticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_upload_nautical layout.
    return (ActivityUploadNauticalBinding)bind(component, view, R.layout.activity_upload_nautical);
  }
}
