/*
 * Provides typed references to the activity_ship_add views (a color Button, name and remark
 * EditTexts and the root LinearLayout) and holds a bindable ClickProxy and a bindable
 * ShipAddActivityStates. The static inflate and bind overloads all reach the base class with the
 * activity_ship_add layout id, and they use the default binding component when none is passed. The
 * concrete subclass implements the abstract setters.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.ShipAddActivity;

public abstract class ActivityShipAddBinding extends ViewDataBinding {

	/**
	 * Receives the screen's click calls. It is assigned by the subclass setter and returned by
	 * getClick.
	 */
	@Bindable
	protected ShipAddActivity.ClickProxy mClick;

	/**
	 * Screen state stored by setVm and returned by getVm.
	 */
	@Bindable
	protected ShipAddActivity.ShipAddActivityStates mVm;
	public final Button mColorBtn;

	public final EditText mNameEdit;

	public final EditText mRemarkEdit;

	public final LinearLayout main;

	/**
	 * The view arguments arrive already located. _localFieldCount sets how many observables the
	 * base class may track, and the ship-add subclass passes 0.
	 */
	protected ActivityShipAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
	Button mColorBtn, EditText mNameEdit, EditText mRemarkEdit, LinearLayout main) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mColorBtn = mColorBtn;
		this.mNameEdit = mNameEdit;
		this.mRemarkEdit = mRemarkEdit;
		this.main = main;
	}

	public abstract void setClick(ShipAddActivity.ClickProxy Click);

	public ShipAddActivity.ClickProxy getClick() {
		return mClick;
	}

	public abstract void setVm(ShipAddActivity.ShipAddActivityStates Vm);

	public ShipAddActivity.ShipAddActivityStates getVm() {
		return mVm;
	}

	@NonNull
	public static ActivityShipAddBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup parent, boolean attachToParent) {
		// The default component is the one set through DataBindingUtil, or null if none was set.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component)
	 */
	@NonNull
	@Deprecated
	public static ActivityShipAddBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// Casts the generic inflateInternal result. attachToParent true adds the new root to
		// parent.
		return (ActivityShipAddBinding)ViewDataBinding.<ActivityShipAddBinding>inflateInternal(inflater, R.layout.activity_ship_add, parent, attachToParent, component);
	}

	@NonNull
	public static ActivityShipAddBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, null, false, component)
	 */
	@NonNull
	@Deprecated
	public static ActivityShipAddBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable Object component) {
		// Inflates without a parent, so the root stays detached and its layout params are not
		// resolved against a container.
		return (ActivityShipAddBinding)ViewDataBinding.<ActivityShipAddBinding>inflateInternal(inflater, R.layout.activity_ship_add, null, false, component);
	}

	@NonNull
	public static ActivityShipAddBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.bind(view, component)
	 */
	@Deprecated
	public static ActivityShipAddBinding bind(@NonNull View view, @Nullable Object component) {
		// Finds the binding for an existing view by the activity_ship_add layout id instead of
		// inflating.
		return (ActivityShipAddBinding)bind(component, view, R.layout.activity_ship_add);
	}
}
