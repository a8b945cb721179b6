/*
 * Declares the view fields and variable holders for the trajectory query layout, which a concrete
 * binding fills through the protected constructor. The static inflate overloads build the views
 * from R.layout.activity_trajectory_query, and bind attaches to a tree that is already inflated.
 * Each overload without a component passes DataBindingUtil's default component. vm and click sit
 * in @Bindable fields that subclasses set and the getters return.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityTrajectoryQueryBinding extends ViewDataBinding {
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final FrameLayout mFrameLayout;
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final ImageView quit;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final RadioGroup timeRadioGroup;
    /**
     * Written only by a subclass's setVm; it stays null until a screen supplies state, so getVm
     * may return null.
     */
    @Bindable
    protected TrajectoryQueryActivity.TrajectoryQueryActivityStates mVm;
    @Bindable
    protected TrajectoryQueryActivity.ClickProxy mClick;

    protected ActivityTrajectoryQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView endTimeText, FrameLayout mFrameLayout, RelativeLayout main, ImageView quit,
        RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3,
        TextView startTimeText, RadioGroup timeRadioGroup) {
        // _localFieldCount is the number of observable fields the subclass tracks. The views are
        // stored exactly as given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.endTimeText = endTimeText;
        this.mFrameLayout = mFrameLayout;
        this.main = main;
        this.quit = quit;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.startTimeText = startTimeText;
        this.timeRadioGroup = timeRadioGroup;
    }

    public abstract void setVm(@Nullable TrajectoryQueryActivity.TrajectoryQueryActivityStates vm);

    @Nullable
    public TrajectoryQueryActivity.TrajectoryQueryActivityStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable TrajectoryQueryActivity.ClickProxy click);

    @Nullable
    public TrajectoryQueryActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. If root is null, LayoutInflater
     * attaches nothing and the root view gets no layout params from a parent.
     */
    @NonNull
    public static ActivityTrajectoryQueryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrajectoryQueryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrajectoryQueryBinding>inflateInternal(inflater, R.layout.activity_trajectory_query, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTrajectoryQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrajectoryQueryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached and takes no layout params
        // from a container.
        return ViewDataBinding.<ActivityTrajectoryQueryBinding>inflateInternal(inflater, R.layout.activity_trajectory_query, null, false, component);
    }
    public static ActivityTrajectoryQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrajectoryQueryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from activity_trajectory_query.
        return (ActivityTrajectoryQueryBinding)bind(component, view, R.layout.activity_trajectory_query);
    }
}
