/*
 * Holds typed references to the views of the activity_reported_nov layout and two bindable
 * variables, a ClickProxy and a ReportedNovActivityStates. Every static inflate and bind overload
 * ends in the base class with the same layout id, filling in the default binding component when
 * the caller passes none. A concrete subclass implements the abstract setters and decides what
 * each variable drives in the views.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity;

public abstract class ActivityReportedNovBinding extends ViewDataBinding {

	/**
	 * Target of the layout's click handlers. It is protected so the subclass setter can assign it,
	 * and getClick returns it as is.
	 */
	@Bindable
	protected ReportedNovActivity.ClickProxy mClick;

	/**
	 * Screen state stored by the subclass setter and returned unchanged by getVm.
	 */
	@Bindable
	protected ReportedNovActivity.ReportedNovActivityStates mVm;
	public final FrameLayout flMapRange;

	public final LinearLayout llShowReported;

	public final EditText nickPhone;

	public final RecyclerView rvMapRange;

	public final TextView tvSubmit;

	/**
	 * Receives views the subclass has already located. _localFieldCount tells the base class how
	 * many observable fields it may register for change tracking.
	 */
	protected ActivityReportedNovBinding(Object _bindingComponent, View _root, int _localFieldCount,
	FrameLayout flMapRange, LinearLayout llShowReported, EditText nickPhone, RecyclerView rvMapRange,
	TextView tvSubmit) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flMapRange = flMapRange;
		this.llShowReported = llShowReported;
		this.nickPhone = nickPhone;
		this.rvMapRange = rvMapRange;
		this.tvSubmit = tvSubmit;
	}

	public abstract void setClick(ReportedNovActivity.ClickProxy Click);

	public ReportedNovActivity.ClickProxy getClick() {
		return mClick;
	}

	public abstract void setVm(ReportedNovActivity.ReportedNovActivityStates Vm);

	public ReportedNovActivity.ReportedNovActivityStates getVm() {
		return mVm;
	}

	@NonNull
	public static ActivityReportedNovBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup parent, boolean attachToParent) {
		// The default component is whatever was set through DataBindingUtil, and it is null if
		// nothing was set.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component)
	 */
	@NonNull
	@Deprecated
	public static ActivityReportedNovBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// The cast is needed because inflateInternal is generic over the binding type. With
		// attachToParent true, the inflated root is added to parent.
		return (ActivityReportedNovBinding)ViewDataBinding.<ActivityReportedNovBinding>inflateInternal(inflater, R.layout.activity_reported_nov, parent, attachToParent, component);
	}

	@NonNull
	public static ActivityReportedNovBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, null, false, component)
	 */
	@NonNull
	@Deprecated
	public static ActivityReportedNovBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable Object component) {
		// With no parent, the root is inflated detached, and its layout params are not resolved
		// against any container.
		return (ActivityReportedNovBinding)ViewDataBinding.<ActivityReportedNovBinding>inflateInternal(inflater, R.layout.activity_reported_nov, null, false, component);
	}

	@NonNull
	public static ActivityReportedNovBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.bind(view, component)
	 */
	@Deprecated
	public static ActivityReportedNovBinding bind(@NonNull View view, @Nullable Object component) {
		// Resolves the concrete binding for an existing view against the activity_reported_nov
		// layout id rather than inflating a new tree.
		return (ActivityReportedNovBinding)bind(component, view, R.layout.activity_reported_nov);
	}
}
