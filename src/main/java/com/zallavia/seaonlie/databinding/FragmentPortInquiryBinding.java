/*
 * Holds the views of the port inquiry layout and two bindable slots, a PortInquiryFragmentStates
 * and a ClickProxy, whose setters a subclass must implement. Callers get an instance from inflate,
 * which inflates R.layout.fragment_port_inquiry, or from bind, which attaches to a view already
 * inflated from it; both return the binding registered for that layout. The public view fields are
 * assigned once in the constructor and never reassigned. setVm and setClick are abstract so the
 * subclass decides which changes schedule a rebind, while getVm and getClick return whatever was
 * last stored.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.PortInquiryFragment;

@SuppressWarnings("all")
public abstract class FragmentPortInquiryBinding extends ViewDataBinding {
  public final ImageView ivPortInguiryWz;

  public final LinearLayout llBottom;

  public final LinearLayout llTop;

  public final RelativeLayout main;

  public final RadioButton rb1;

  public final RadioButton rb2;

  public final RadioGroup rg;

  public final RelativeLayout rlCountry;

  public final RecyclerView rv;

  public final TextView tvCountry;

  public final TextView tvName;

  @Bindable
  protected PortInquiryFragment.PortInquiryFragmentStates mVm;

  @Bindable
  protected PortInquiryFragment.ClickProxy mClick;

  /**
   * Only assigns views the subclass has already looked up; _localFieldCount is how many observable
   * fields the subclass tracks, passed through to ViewDataBinding.
   */
  protected FragmentPortInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPortInguiryWz, LinearLayout llBottom, LinearLayout llTop, RelativeLayout main,
      RadioButton rb1, RadioButton rb2, RadioGroup rg, RelativeLayout rlCountry, RecyclerView rv,
      TextView tvCountry, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortInguiryWz = ivPortInguiryWz;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.main = main;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.rlCountry = rlCountry;
    this.rv = rv;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  public abstract void setVm(@Nullable PortInquiryFragment.PortInquiryFragmentStates vm);

  @Nullable
  public PortInquiryFragment.PortInquiryFragmentStates getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PortInquiryFragment.ClickProxy click);

  @Nullable
  public PortInquiryFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentPortInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated view; with true,
    // the view is added to root at once.
    return ViewDataBinding.<FragmentPortInquiryBinding>inflateInternal(inflater, R.layout.fragment_port_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPortInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout params declared on the XML root of fragment_port_inquiry are
    // not applied.
    return ViewDataBinding.<FragmentPortInquiryBinding>inflateInternal(inflater, R.layout.fragment_port_inquiry, null, false, component);
  }

  public static FragmentPortInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPortInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_port_inquiry, so view should be the root inflated from that
    // layout.
    return (FragmentPortInquiryBinding)bind(component, view, R.layout.fragment_port_inquiry);
  }
}
