/*
 * Gives typed references to the activity_search views, including a NoScrollViewPager, plus
 * bindable click and state variables. The static inflate and bind overloads all funnel into the
 * base class with the activity_search layout id, and they supply the default binding component
 * when none is given. The abstract setters are left to the concrete subclass, which pushes the
 * variables into the views.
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
import com.zallavia.seaonlie.ui.page.activity.SearchActivity;
import com.caldalor.architecture.ui.page.NoScrollViewPager;

public abstract class ActivitySearchBinding extends ViewDataBinding {

	/**
	 * Handler object for the screen's clicks. The subclass setter assigns it, and getClick returns
	 * it.
	 */
	@Bindable
	protected SearchActivity.ClickProxy mClick;

	/**
	 * Search state whose searchText the subclass reads and writes. It is assigned by setVm and
	 * returned by getVm.
	 */
	@Bindable
	protected SearchActivity.SearchActivityStates mVm;
	public final NoScrollViewPager mScrollView;

	public final TextView mSearch;

	public final EditText mSearchEdit;

	public final LinearLayout main;

	/**
	 * _localFieldCount is the number of observable slots the base class keeps. The search subclass
	 * passes 1 here for vm.searchText.
	 */
	protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
	NoScrollViewPager mScrollView, TextView mSearch, EditText mSearchEdit, LinearLayout main) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mScrollView = mScrollView;
		this.mSearch = mSearch;
		this.mSearchEdit = mSearchEdit;
		this.main = main;
	}

	public abstract void setClick(SearchActivity.ClickProxy Click);

	public SearchActivity.ClickProxy getClick() {
		return mClick;
	}

	public abstract void setVm(SearchActivity.SearchActivityStates Vm);

	public SearchActivity.SearchActivityStates getVm() {
		return mVm;
	}

	@NonNull
	public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup parent, boolean attachToParent) {
		// The default component comes from DataBindingUtil and is null unless one was set there.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component)
	 */
	@NonNull
	@Deprecated
	public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// The cast narrows the generic result of inflateInternal. Passing attachToParent true adds
		// the inflated root to parent.
		return (ActivitySearchBinding)ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, parent, attachToParent, component);
	}

	@NonNull
	public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, null, false, component)
	 */
	@NonNull
	@Deprecated
	public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
	@Nullable Object component) {
		// A null parent with false inflates a detached root whose layout params are not resolved
		// against a container.
		return (ActivitySearchBinding)ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
	}

	@NonNull
	public static ActivitySearchBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 * @Deprecated Use DataBindingUtil.bind(view, component)
	 */
	@Deprecated
	public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
		// Looks up the binding for an already inflated view using the activity_search layout id.
		return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
	}
}
