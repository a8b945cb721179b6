/*
 * Declares the binding type for the point layout: public final references to its loading layout,
 * swipe list, refresh container, type label and root, plus the vm and click variables that a
 * subclass stores. The static inflate and bind methods resolve the fragment_point layout through
 * ViewDataBinding and cast the result to this type. They use the default binding component when
 * none is given.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.PointFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ezy.ui.layout.LoadingLayout;

public abstract class FragmentPointBinding extends ViewDataBinding {

    @NonNull
    public final LoadingLayout mLoading;

    @NonNull
    public final SwipeRecyclerView mRecyclerView;
    @NonNull
    public final SmartRefreshLayout mSmartRefresh;
    @NonNull
    public final TextView mTextViewType;

    @Nullable
    public final LinearLayout main;

    /**
     * Bindable lets notifyPropertyChanged for these fields reach property-change listeners
     * registered on the binding.
     */
    @Bindable
    protected PointFragment.ClickProxy mClick;
    @Bindable
    protected PointFragment.PointFragmentStates mVm;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the point implementation
     * passes 0.
     */
    protected FragmentPointBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingLayout mLoading, SwipeRecyclerView mRecyclerView, SmartRefreshLayout mSmartRefresh, TextView mTextViewType, LinearLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLoading = mLoading;
        this.mRecyclerView = mRecyclerView;
        this.mSmartRefresh = mSmartRefresh;
        this.mTextViewType = mTextViewType;
        this.main = main;
    }


    /**
     * Setters are abstract so the subclass chooses which dirty bits to raise and whether to
     * request a rebind; the getters just return the stored field.
     */
    public abstract void setVm(@Nullable PointFragment.PointFragmentStates Vm);

    @Nullable
    public PointFragment.PointFragmentStates getVm() { return mVm; }


    public abstract void setClick(@Nullable PointFragment.ClickProxy Click);

    @Nullable
    public PointFragment.ClickProxy getClick() { return mClick; }


    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_point, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) { return (FragmentPointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point, root, attachToRoot, component); }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_point, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) { return (FragmentPointBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_point, null, false, component); }

    /**
     * Wraps a view already inflated from fragment_point; the cast relies on the view coming from
     * that layout.
     */
    @NonNull
    public static FragmentPointBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent()); }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FragmentPointBinding bind(@NonNull View view, @Nullable Object component) { return (FragmentPointBinding) bind(component, view, R.layout.fragment_point); }
}
