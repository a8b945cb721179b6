/*
 * Declares the typed view handles and the two bindable variables for the nationality picker
 * layout, along with the static entry points that build a binding. A binding is built either by
 * inflating the layout or by attaching to a root view that is already inflated. The convenience
 * inflate and bind overloads pass the default DataBindingComponent to the deprecated overloads,
 * which hand the layout id to ViewDataBinding, so every path ends in the same library call. The
 * setters are abstract, so the concrete subclass decides which variable changes schedule a rebind.
 * The getters here only return the stored fields.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.ChoiceNationalityActivity;
import com.zallavia.seaonlie.widget.SideBar;

/**
 * Base binding for activity_choice_nationality: the nationality list, its letter side bar and
 * the letter bubble, plus the vm and click variables.
 */
public abstract class ActivityChoiceNationalityBinding extends ViewDataBinding {
  /**
   * Located by id alone rather than by a binding tag, so no expression in the layout drives this
   * view; the subclass passes it in from its mapped view array.
   */
  @NonNull
  public final RecyclerView mPortRecyclerView;

  @NonNull
  public final SideBar mSideBar;

  @NonNull
  public final TextView tvSideDialog;

  /**
   * Written only through setVm; getVm returns whatever was last set, which is null until then.
   */
  @Bindable
  protected ChoiceNationalityActivity.ChoiceNationalityActivityStates mVm;

  @Bindable
  protected ChoiceNationalityActivity.ClickProxy mClick;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the subclass watches, which is 0 in ActivityChoiceNationalityBindingImpl.
   */
  protected ActivityChoiceNationalityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mPortRecyclerView, SideBar mSideBar,
      TextView tvSideDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPortRecyclerView = mPortRecyclerView;
    this.mSideBar = mSideBar;
    this.tvSideDialog = tvSideDialog;
  }

  public abstract void setVm(@Nullable ChoiceNationalityActivity.ChoiceNationalityActivityStates vm);

  @Nullable
  public ChoiceNationalityActivity.ChoiceNationalityActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ChoiceNationalityActivity.ClickProxy click);

  @Nullable
  public ChoiceNationalityActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityChoiceNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoiceNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivityChoiceNationalityBinding>inflateInternal(inflater, R.layout.activity_choice_nationality, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoiceNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoiceNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout params until it is
    // added somewhere.
    return ViewDataBinding.<ActivityChoiceNationalityBinding>inflateInternal(inflater, R.layout.activity_choice_nationality, null, false, component);
  }

  public static ActivityChoiceNationalityBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with whatever default component DataBindingUtil
    // currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoiceNationalityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_choice_nationality layout.
    return (ActivityChoiceNationalityBinding)bind(component, view, R.layout.activity_choice_nationality);
  }
}
