/*
 * Declares the typed handle for the port layout. It has fourteen view fields, among them two
 * RecyclerViews, a SideBar, a RadioGroup with two RadioButtons and a FrameLayout map container,
 * each assigned once in the constructor. It also has bindable state and ClickProxy variables whose
 * setters the subclass supplies. inflate and bind create or attach a binding for
 * R.layout.activity_port_horizontal and cast it to this type, and the overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.horizontal.activity.PortHorizontalActivity;
import com.zallavia.seaonlie.ui.page.horizontal.util.SideBar;

public abstract class ActivityPortHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout leftFunction;

  @NonNull
  public final LinearLayout llByCountry;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llGk;

  /**
   * mPortRecyclerView and mRecyclerView are two separate lists, each reached through its own
   * field.
   */
  @NonNull
  public final RecyclerView mPortRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SideBar mSideBar;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RadioButton radioByCountry;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNearbyPort;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSideDialog;

  /**
   * This is read through getVm and written only through the subclass's setVm.
   */
  @Bindable
  protected PortHorizontalActivity.PortHorizontalActivityStates mVm;

  @Bindable
  protected PortHorizontalActivity.ClickProxy mClick;

  /**
   * The parameter order is fixed, and the subclass passes its views in exactly this order, so
   * adding a field means changing both classes.
   */
  protected ActivityPortHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout leftFunction, LinearLayout llByCountry,
      LinearLayout llFunction, LinearLayout llGk, RecyclerView mPortRecyclerView,
      RecyclerView mRecyclerView, SideBar mSideBar, FrameLayout mapContainer,
      RadioButton radioByCountry, RadioGroup radioGroup, RadioButton radioNearbyPort,
      TextView tvName, TextView tvSideDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.leftFunction = leftFunction;
    this.llByCountry = llByCountry;
    this.llFunction = llFunction;
    this.llGk = llGk;
    this.mPortRecyclerView = mPortRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.mSideBar = mSideBar;
    this.mapContainer = mapContainer;
    this.radioByCountry = radioByCountry;
    this.radioGroup = radioGroup;
    this.radioNearbyPort = radioNearbyPort;
    this.tvName = tvName;
    this.tvSideDialog = tvSideDialog;
  }

  public abstract void setVm(@Nullable PortHorizontalActivity.PortHorizontalActivityStates vm);

  @Nullable
  public PortHorizontalActivity.PortHorizontalActivityStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PortHorizontalActivity.ClickProxy click);

  @Nullable
  public PortHorizontalActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPortHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPortHorizontalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_port_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPortHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return (ActivityPortHorizontalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_port_horizontal, null, false, component);
  }

  @NonNull
  public static ActivityPortHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_port_horizontal for the cast to hold.
    return (ActivityPortHorizontalBinding)bind(component, view, R.layout.activity_port_horizontal);
  }
}
