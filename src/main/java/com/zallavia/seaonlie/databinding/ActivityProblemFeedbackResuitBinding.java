/*
 * Holds typed references to the views of the activity_problem_feedback_resuit layout, plus the
 * state holder and click proxy that a concrete subclass wires to them. Instances come from
 * inflate, which builds a new tree from that layout, or from bind on a view that already exists.
 * setVm and setClick are abstract, so the subclass decides how each assignment affects rebinding.
 * The getters return the last stored value, or null before any call.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.ProblemFeedbackResultActivity;

public abstract class ActivityProblemFeedbackResuitBinding extends ViewDataBinding {

    /**
     * Returned by getVm; the subclass setter assigns it directly, without going through this
     * class.
     */
    @Bindable
    protected ProblemFeedbackResultActivity.ProblemFeedbackResultActivityStates mVm;
    /**
     * Click target; the subclass reads it when a wired view is clicked.
     */
    @Bindable
    protected ProblemFeedbackResultActivity.ClickProxy mClick;
    public final ImageView ivAngle;
    public final ImageView ivAngle2;
    public final RelativeLayout main;
    public final RelativeLayout rlReply;
    public final TextView tvContent;
    public final TextView tvContent2;
    public final TextView tvTime;
    public final TextView tvTime2;
    public final TextView tvType;

    /**
     * Keeps the view references supplied by the subclass, which has already found them in the
     * inflated tree; being final, none of them can be reassigned later.
     */
    protected ActivityProblemFeedbackResuitBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView ivAngle, ImageView ivAngle2, RelativeLayout main, RelativeLayout rlReply
        ,TextView tvContent, TextView tvContent2, TextView tvTime, TextView tvTime2
        ,TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAngle = ivAngle;
        this.ivAngle2 = ivAngle2;
        this.main = main;
        this.rlReply = rlReply;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvTime = tvTime;
        this.tvTime2 = tvTime2;
        this.tvType = tvType;
    }

    /**
     * Abstract, so whether storing the state holder schedules a rebind is left to the subclass.
     */
    public abstract void setVm(@Nullable ProblemFeedbackResultActivity.ProblemFeedbackResultActivityStates vm);

    @Nullable
    public ProblemFeedbackResultActivity.ProblemFeedbackResultActivityStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable ProblemFeedbackResultActivity.ClickProxy Click);

    @Nullable
    public ProblemFeedbackResultActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Uses the default binding component; the new root is attached to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static ActivityProblemFeedbackResuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityProblemFeedbackResuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProblemFeedbackResuitBinding>inflateInternal(inflater, R.layout.activity_problem_feedback_resuit, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and never attaches, so adding the root view to a hierarchy is left
     * to the caller.
     */
    @NonNull
    public static ActivityProblemFeedbackResuitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityProblemFeedbackResuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProblemFeedbackResuitBinding>inflateInternal(inflater, R.layout.activity_problem_feedback_resuit, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_problem_feedback_resuit; the cast expects a
     * binding of that layout.
     */
    public static ActivityProblemFeedbackResuitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityProblemFeedbackResuitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProblemFeedbackResuitBinding)bind(component, view, R.layout.activity_problem_feedback_resuit);
    }
}
