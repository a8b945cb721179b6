/*
 * Declares the binding for the reported screen's layout. It holds the state object and click
 * handler as bindable fields, exposes five views from the layout, and leaves the two setters to a
 * subclass. The static inflate and bind methods create or attach a binding for activity_reported,
 * and the overloads without a component argument pass DataBindingUtil's default component.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;

public abstract class ActivityReportedBinding extends ViewDataBinding {


    /**
     * Both fields are null until the matching setter runs; the getters return them exactly as
     * stored, null included.
     */
    @Bindable
    protected com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ReportedActivityStates mVm;
    @Bindable
    protected com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ClickProxy mClick;
    // views
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.TextView tvWz1;
    @NonNull
    public final android.widget.TextView tvWz2;
    @NonNull
    public final android.widget.TextView tvWz3;
    @NonNull
    public final android.widget.TextView tvWz4;

    /**
     * Stores the views the subclass pulled from its slot array, in this parameter order;
     * localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected ActivityReportedBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.EditText etPhone, android.widget.TextView tvWz1, android.widget.TextView tvWz2, android.widget.TextView tvWz3, android.widget.TextView tvWz4
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etPhone = etPhone;
        this.tvWz1 = tvWz1;
        this.tvWz2 = tvWz2;
        this.tvWz3 = tvWz3;
        this.tvWz4 = tvWz4;
    }

    /**
     * Abstract so the subclass decides whether setting a value marks the binding dirty or
     * schedules a rebind.
     */
    public abstract void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ReportedActivityStates Vm);
    @Nullable
    public com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ReportedActivityStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ClickProxy Click);
    @Nullable
    public com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Inflates activity_reported under root, attaching it only when attachToRoot is true; root may
     * be null.
     */
    @NonNull
    public static ActivityReportedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal for activity_reported to this type and returns it.
     */
    @NonNull
    @Deprecated
    public static ActivityReportedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityReportedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reported, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes a null parent and false, so the new view is never attached on creation.
     */
    @NonNull
    public static ActivityReportedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityReportedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reported, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of activity_reported instead of inflating a new one.
     */
    @NonNull
    public static ActivityReportedBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityReportedBinding)bind(bindingComponent, view, R.layout.activity_reported);
    }
}
