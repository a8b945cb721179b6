/*
 * Declares the four views of the activity_law_inguir_particulars layout, its bindable vm and click
 * variables, and static factories that inflate that layout or bind an existing view to it. A
 * concrete subclass supplies the views through the constructor and implements both setters. getVm
 * and getClick only return the stored references.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.LawInquiryParticularsActivity;

public abstract class ActivityLawInguirParticularsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webView;
    @Bindable
    protected LawInquiryParticularsActivity.LawInquiryParticularsActivityStates mVm;
    @Bindable
    protected LawInquiryParticularsActivity.ClickProxy mClick;

    /**
     * _localFieldCount goes straight to the base class as the number of observable fields the
     * subclass will register.
     */
    protected ActivityLawInguirParticularsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , LinearLayout main
        , TextView title
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.main = main;
        this.title = title;
        this.webView = webView;
    }

    /**
     * Abstract so that the subclass decides what storing a new vm triggers.
     */
    public abstract void setVm(@Nullable LawInquiryParticularsActivity.LawInquiryParticularsActivityStates Vm);
    @Nullable
    public LawInquiryParticularsActivity.LawInquiryParticularsActivityStates getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable LawInquiryParticularsActivity.ClickProxy Click);
    @Nullable
    public LawInquiryParticularsActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Each inflate overload ends in inflateInternal with this layout id; the overloads without a
     * component use DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityLawInguirParticularsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLawInguirParticularsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLawInguirParticularsBinding>inflateInternal(inflater, R.layout.activity_law_inguir_particulars
            , root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLawInguirParticularsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLawInguirParticularsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the returned root view itself.
        return ViewDataBinding.<ActivityLawInguirParticularsBinding>inflateInternal(inflater, R.layout.activity_law_inguir_particulars
                , null, false, component);
    }
    @NonNull
    public static ActivityLawInguirParticularsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLawInguirParticularsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout; the cast assumes
        // the view really comes from it.
        return (ActivityLawInguirParticularsBinding)bind(component, view, R.layout.activity_law_inguir_particulars);
    }
}
