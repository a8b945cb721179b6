/*
 * Declares the views of the information-collection layout that the concrete binding exposes, the
 * two bindable variables vm and click, and static factories that inflate that layout or attach to
 * a view already inflated from it. The concrete subclass fills the view fields through the
 * constructor and implements both setters. The getters here only return what those setters stored.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.InformationCollectionActivity;
import com.zallavia.seaonlie.widget.SideBar;

public abstract class ActivityInformationCollectionBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView llOne;
    @NonNull
    public final LinearLayout llTwo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mPortRecyclerView;
    @NonNull
    public final SideBar mSideBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    @NonNull
    public final LinearLayout tvQd;
    @NonNull
    public final TextView tvSideDialog;
    @Bindable
    protected InformationCollectionActivity.InformationCollectionActivityStates mVm;
    @Bindable
    protected InformationCollectionActivity.ClickProxy mClick;

    /**
     * The views arrive already located by the subclass; _localFieldCount tells the base class how
     * many observable fields the subclass will track.
     */
    protected ActivityInformationCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView llOne
        , LinearLayout llTwo
        , androidx.recyclerview.widget.RecyclerView mPortRecyclerView
        , SideBar mSideBar
        , ProgressBar progressBar
        , RadioButton radioButton
        , RadioButton radioButton1
        , RadioGroup radioGroup
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView recyclerView1
        , LinearLayout tvQd
        , TextView tvSideDialog
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.mPortRecyclerView = mPortRecyclerView;
        this.mSideBar = mSideBar;
        this.progressBar = progressBar;
        this.radioButton = radioButton;
        this.radioButton1 = radioButton1;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.recyclerView1 = recyclerView1;
        this.tvQd = tvQd;
        this.tvSideDialog = tvSideDialog;
    }

    /**
     * Abstract because the subclass decides what storing a new value triggers, such as dirty bits
     * or a rebind.
     */
    public abstract void setVm(@Nullable InformationCollectionActivity.InformationCollectionActivityStates Vm);
    @Nullable
    public InformationCollectionActivity.InformationCollectionActivityStates getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable InformationCollectionActivity.ClickProxy Click);
    @Nullable
    public InformationCollectionActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the inflated view is added to
     * root, following the usual LayoutInflater meaning.
     */
    @NonNull
    public static ActivityInformationCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInformationCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the concrete binding for this layout id and returns it typed as
        // this class.
        return ViewDataBinding.<ActivityInformationCollectionBinding>inflateInternal(inflater, R.layout.activity_information_collection
            , root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInformationCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInformationCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityInformationCollectionBinding>inflateInternal(inflater, R.layout.activity_information_collection
                , null, false, component);
    }
    /**
     * For a view already inflated from this layout, for instance by setContentView.
     */
    @NonNull
    public static ActivityInformationCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInformationCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from activity_information_collection; the layout id lets
        // the library choose the matching binding class.
        return (ActivityInformationCollectionBinding)bind(component, view, R.layout.activity_information_collection);
    }
}
