/*
 * Gives typed access to the views of the activity_edit_information layout and declares a bindable
 * states object and click proxy whose setters are abstract. The views are the root LinearLayout,
 * an EditText named nickname, and two TextViews, nicknameCount and title. inflate builds the
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * The short forms hand DataBindingUtil.getDefaultComponent() to the overloads that take a
 * component, so every path ends at the same layout resource.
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
import com.zallavia.seaonlie.ui.page.activity.EditInformationActivity;

public abstract class ActivityEditInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final TextView nicknameCount;

  @NonNull
  public final TextView title;

  /**
   * Null until setVm stores a value; getVm only reads it.
   */
  @Bindable
  protected EditInformationActivity.EditInformationActivityStates mVm;

  @Bindable
  protected EditInformationActivity.ClickProxy mClick;

  /**
   * Views arrive already cast, so their order here must match the caller's casts. The local field
   * count is passed on unchanged.
   */
  protected ActivityEditInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, EditText nickname, TextView nicknameCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.nickname = nickname;
    this.nicknameCount = nicknameCount;
    this.title = title;
  }

  public abstract void setVm(@Nullable EditInformationActivity.EditInformationActivityStates vm);

  @Nullable
  public EditInformationActivity.EditInformationActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable EditInformationActivity.ClickProxy click);

  @Nullable
  public EditInformationActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root.
   */
  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditInformationBinding>inflateInternal(inflater, R.layout.activity_edit_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditInformationBinding>inflateInternal(inflater, R.layout.activity_edit_information, null, false, component);
  }

  public static ActivityEditInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_edit_information.
    return (ActivityEditInformationBinding)bind(component, view, R.layout.activity_edit_information);
  }
}
