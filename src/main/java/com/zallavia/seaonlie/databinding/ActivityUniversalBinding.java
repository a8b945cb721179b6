/*
 * Holds the views and @Bindable variables of the universal activity layout: an icon, a text and
 * the LinearLayout root, each set once by the protected constructor. A subclass supplies setVm and
 * setClick. The static inflate overloads build the tree from R.layout.activity_universal and bind
 * wraps an existing one; the overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.UniversalActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityUniversalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconMineJt;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView mineJtText;
    /**
     * Written only through the subclass's setter, so getVm returns it unchanged and may return
     * null.
     */
    @Bindable
    protected UniversalActivity.UniversalActivityStates mVm;
    @Bindable
    protected UniversalActivity.ClickProxy mClick;

    protected ActivityUniversalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconMineJt, LinearLayout main, TextView mineJtText) {
        // The three views are stored exactly as the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconMineJt = iconMineJt;
        this.main = main;
        this.mineJtText = mineJtText;
    }

    public abstract void setVm(@Nullable UniversalActivity.UniversalActivityStates vm);

    @Nullable
    public UniversalActivity.UniversalActivityStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable UniversalActivity.ClickProxy click);

    @Nullable
    public UniversalActivity.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityUniversalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUniversalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding of the inflated layout; with attachToRoot true and a non-null root,
        // the tree is added to root.
        return ViewDataBinding.<ActivityUniversalBinding>inflateInternal(inflater, R.layout.activity_universal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUniversalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUniversalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityUniversalBinding>inflateInternal(inflater, R.layout.activity_universal, null, false, component);
    }
    public static ActivityUniversalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUniversalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a tree inflated from activity_universal.
        return (ActivityUniversalBinding)bind(component, view, R.layout.activity_universal);
    }
}
