/*
 * Declares the binding for the reported-map screen's layout, holding the state object and click
 * handler as bindable fields and ten views from the layout as public final fields. A subclass
 * supplies the views through the constructor and implements both setters. The static inflate and
 * bind methods create or attach a binding for activity_reported_map, with the overloads that take
 * no component falling back on DataBindingUtil's default component.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;

public abstract class ActivityReportedMapBinding extends ViewDataBinding {


    /**
     * Null until the matching setter runs; getVm and getClick return whatever was stored, null
     * included.
     */
    @Bindable
    protected com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ReportedMapActivityStates mVm;
    @Bindable
    protected com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy mClick;
    // views
    @NonNull
    public final android.widget.LinearLayout contentLl;
    @NonNull
    public final android.widget.TextView contentTv;
    @NonNull
    public final android.widget.FrameLayout map;
    @NonNull
    public final android.widget.LinearLayout submitLl;
    @NonNull
    public final android.widget.TextView tvReportedCount;
    @NonNull
    public final android.widget.TextView tvWz1;
    @NonNull
    public final android.widget.TextView tvWz2;
    @NonNull
    public final android.widget.TextView tvWz3;
    @NonNull
    public final android.widget.TextView tvWz4;
    @NonNull
    public final android.widget.TextView tvZoom;

    /**
     * Argument order must match the subclass's call. For example, the fifth view, tvReportedCount,
     * comes from slot 5 of the subclass's array, the only one not listed by view id;
     * localFieldCount is passed on as the number of observed fields.
     */
    protected ActivityReportedMapBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout contentLl, android.widget.TextView contentTv, android.widget.FrameLayout map, android.widget.LinearLayout submitLl, android.widget.TextView tvReportedCount, android.widget.TextView tvWz1, android.widget.TextView tvWz2, android.widget.TextView tvWz3, android.widget.TextView tvWz4, android.widget.TextView tvZoom
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLl = contentLl;
        this.contentTv = contentTv;
        this.map = map;
        this.submitLl = submitLl;
        this.tvReportedCount = tvReportedCount;
        this.tvWz1 = tvWz1;
        this.tvWz2 = tvWz2;
        this.tvWz3 = tvWz3;
        this.tvWz4 = tvWz4;
        this.tvZoom = tvZoom;
    }

    /**
     * Implementations decide whether a new value schedules a rebind; the one for this layout
     * stores Vm without one.
     */
    public abstract void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ReportedMapActivityStates Vm);
    @Nullable
    public com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ReportedMapActivityStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy Click);
    @Nullable
    public com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Inflates into root and attaches only if attachToRoot is true; root may be null.
     */
    @NonNull
    public static ActivityReportedMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal for activity_reported_map to this type and returns it.
     */
    @NonNull
    @Deprecated
    public static ActivityReportedMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityReportedMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reported_map, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes a null parent and false, so the new view is never attached on creation.
     */
    @NonNull
    public static ActivityReportedMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportedMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityReportedMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reported_map, null, false, bindingComponent);
    }
    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    @NonNull
    public static ActivityReportedMapBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportedMapBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityReportedMapBinding)bind(bindingComponent, view, R.layout.activity_reported_map);
    }
}
