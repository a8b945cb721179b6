/*
 * Holds typed references to the views of the problem feedback layout, plus two bindable variables:
 * a state holder and a click proxy. A concrete subclass wires these variables to the views.
 * Callers get an instance through inflate or bind, then pass in the variables through setVm and
 * setClick. The getters return whatever was last stored there, or null before any call.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.ProblemFeedbackActivity;

public abstract class ActivityProblemFeedbackBinding extends ViewDataBinding {

    /**
     * State holder for the layout; it is protected so the subclass setter can assign it directly.
     */
    @Bindable
    protected ProblemFeedbackActivity.ProblemFeedbackActivityStates mVm;
    /**
     * Receiver of the click handlers; the subclass reads it each time a wired view is clicked.
     */
    @Bindable
    protected ProblemFeedbackActivity.ClickProxy mClick;
    public final EditText etFeedback;
    public final TextView feedback;
    public final LinearLayout linearAddImage;
    public final LinearLayout linearBottom;
    public final RelativeLayout main;
    public final RecyclerView rvFeedback;
    public final TextView tvSelect;

    /**
     * Only stores the view references it is given, all final; the subclass finds the views inside
     * the inflated tree before calling this constructor.
     */
    protected ActivityProblemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,EditText etFeedback, TextView feedback, LinearLayout linearAddImage, LinearLayout linearBottom
        ,RelativeLayout main, RecyclerView rvFeedback, TextView tvSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFeedback = etFeedback;
        this.feedback = feedback;
        this.linearAddImage = linearAddImage;
        this.linearBottom = linearBottom;
        this.main = main;
        this.rvFeedback = rvFeedback;
        this.tvSelect = tvSelect;
    }

    /**
     * Abstract so the subclass decides whether setting the state holder marks anything dirty or
     * schedules a rebind.
     */
    public abstract void setVm(@Nullable ProblemFeedbackActivity.ProblemFeedbackActivityStates vm);

    @Nullable
    public ProblemFeedbackActivity.ProblemFeedbackActivityStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable ProblemFeedbackActivity.ClickProxy Click);

    @Nullable
    public ProblemFeedbackActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Delegates with the default binding component; the inflated tree is added to root only when
     * attachToRoot is true, as with LayoutInflater.
     */
    @NonNull
    public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProblemFeedbackBinding>inflateInternal(inflater, R.layout.activity_problem_feedback, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false down, so the returned tree is detached and the caller must
     * add its root view.
     */
    @NonNull
    public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProblemFeedbackBinding>inflateInternal(inflater, R.layout.activity_problem_feedback, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_problem_feedback instead of inflating a new one;
     * the cast expects a binding of that layout.
     */
    public static ActivityProblemFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityProblemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProblemFeedbackBinding)bind(component, view, R.layout.activity_problem_feedback);
    }
}
