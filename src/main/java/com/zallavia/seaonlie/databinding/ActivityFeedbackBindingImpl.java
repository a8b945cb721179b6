/*
 * Connects the feedback layout's tagged ImageView and TextView to the screen's ClickProxy. The
 * public constructor maps the view tree into a nine-slot array, hands the id-only views to the
 * base class and keeps the three tagged views itself. It then calls invalidateAll, which sets the
 * full-rebind flag and schedules executeBindings. That first pass attaches two fixed listeners,
 * and later taps go through _internalCallbackOnClick, which reads mClick at the moment of the tap.
 * Replacing click therefore needs no new listeners.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

/**
 * Binds the help and feedback screen: source id 1 is back, 2 opens the feedback form.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts, so mapping creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 3-8, after the 3 tagged views (0-2).
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.common_problem, 4);
        sViewsWithIds.put(R.id.historical_feedback, 5);
        sViewsWithIds.put(R.id.recyclerView_common_problem, 6);
        sViewsWithIds.put(R.id.recyclerView_historical_feedback, 7);
        sViewsWithIds.put(R.id.linear_bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView in slot 1; a tap on it calls click.back().
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * TextView in slot 2; a tap on it calls click.feedback().
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback200;
    /**
     * Both wrappers are created once in the constructor and never replaced: mCallback200 carries
     * source id 1 and this one carries id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback201;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and places tagged views by their tag index and id-only views
        // by sViewsWithIds. The 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later lookup of the root view returns it.
        setRootTag(root);
        // listeners
        mCallback200 = new OnClickListener(this, 1);
        mCallback201 = new OnClickListener(this, 2);
        // Must run after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them, so a pending click bit is
                // dropped; the full pass attaches everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 selects vm and id 2 selects click. Any other id leaves state untouched and returns
        // false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.FeedbackActivity.FeedbackActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.FeedbackActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.FeedbackActivity.FeedbackActivityStates Vm) {
        // Only stored: no expression in this layout reads vm.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.FeedbackActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks click dirty and schedules a rebind. executeBindings acts only on the 0x4 bit,
            // so this pass just clears the flags.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property id 2, the id setVariable uses for click,
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.FeedbackActivity.ClickProxy click = mClick;

        // Listeners are attached on a full invalidate only; they read mClick on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback200);
            this.mboundView2.setOnClickListener(mCallback201);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 back, 2 feedback.
        switch(sourceId) {
            // Reads mClick once into a local, so a concurrent setClick cannot null it between the
            // check and the call. If no proxy is set, the tap is ignored.
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.FeedbackActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.back();
                }
                break;
            }
            // Same pattern as case 1, but for the slot 2 TextView.
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.FeedbackActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.feedback();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
