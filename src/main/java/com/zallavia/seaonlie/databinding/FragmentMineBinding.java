/*
 * Declares the typed view handles and the two bindable variables for the fragment_mine layout: the
 * MineFragmentStates vm and the ClickProxy click. The static inflate and bind methods all resolve
 * against R.layout.fragment_mine through ViewDataBinding.inflateInternal or bind. They return a
 * concrete subclass that implements setVm and setClick. Callers first obtain an instance this way,
 * then assign the variables so the subclass can schedule a rebind.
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
import com.zallavia.seaonlie.ui.page.fragment.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llMineList;

  @NonNull
  public final RelativeLayout llMineTitle;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Holds the state object that the subclass reads during binding; it is assigned only through the
   * abstract setVm, which also marks the binding dirty.
   */
  @Bindable
  protected MineFragment.MineFragmentStates mVm;

  /**
   * Read by the subclass when a view is clicked, so it may still be null while the views are
   * already on screen.
   */
  @Bindable
  protected MineFragment.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields that the subclass watches; each view
   * argument is stored unchanged in its final field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, LinearLayout llMineList, RelativeLayout llMineTitle, LinearLayout llPhone,
      RelativeLayout main, RelativeLayout rlHead, TextView tvLogOut, TextView tvName,
      TextView tvPhone, TextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llMineList = llMineList;
    this.llMineTitle = llMineTitle;
    this.llPhone = llPhone;
    this.main = main;
    this.rlHead = rlHead;
    this.tvLogOut = tvLogOut;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVipTime = tvVipTime;
  }

  public abstract void setVm(@Nullable MineFragment.MineFragmentStates vm);

  @Nullable
  public MineFragment.MineFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MineFragment.ClickProxy click);

  @Nullable
  public MineFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Passes the default binding component; with attachToRoot true the inflated tree is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_mine layout; the result of the base
   * bind is cast to this type.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
