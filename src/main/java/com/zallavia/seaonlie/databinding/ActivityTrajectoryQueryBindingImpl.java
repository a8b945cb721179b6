/*
 * Binds the trajectory query layout through Android data binding. The constructor gathers 13
 * views, passes the named ones to the parent class, keeps four unnamed views (slots 1, 3, 4 and 5)
 * for itself and builds five click listeners with source ids 1 to 5. The first binding pass
 * attaches those listeners. Each tap then arrives at _internalCallbackOnClick, which switches on
 * the source id and calls back, pickStartTime, pickEndTime or determine on whatever ClickProxy is
 * set at that moment. mDirtyFlags, guarded by synchronizing on this, records pending work, and vm
 * is stored but used by no binding here.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityTrajectoryQueryBindingImpl extends ActivityTrajectoryQueryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 come from view ids. Slots 0 to 5 (the root, quit and the four unnamed
        // views) are found by layout tags, so they have no entry here.
        sViewsWithIds.put(R.id.mFrameLayout, 6);
        sViewsWithIds.put(R.id.time_radio_group, 7);
        sViewsWithIds.put(R.id.radio_button1, 8);
        sViewsWithIds.put(R.id.radio_button2, 9);
        sViewsWithIds.put(R.id.radio_button3, 10);
        sViewsWithIds.put(R.id.start_time_text, 11);
        sViewsWithIds.put(R.id.end_time_text, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback195;
    private final View.OnClickListener mCallback193;
    private final View.OnClickListener mCallback194;
    private final View.OnClickListener mCallback191;
    private final View.OnClickListener mCallback192;

    public ActivityTrajectoryQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the largest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTrajectoryQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order; for
        // example quit is slot 2 and main is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioGroup) bindings[7]
            );
        // Each setTag(null) clears the tag mapBindings used to locate a bound view.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.quit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback195 = new OnClickListener(this, 5);
        mCallback193 = new OnClickListener(this, 3);
        mCallback194 = new OnClickListener(this, 4);
        mCallback191 = new OnClickListener(this, 1);
        mCallback192 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the only bit executeBindings tests, so the next pass
                // attaches all five listeners again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 2 select vm and click. Any other id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.TrajectoryQueryActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.TrajectoryQueryActivityStates Vm) {
        // Stores the state only; it sets no dirty bit and requests no rebind.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 records the change, yet executeBindings attaches listeners only under 0x4. The
            // listeners need no reattaching because they read mClick on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means any bit a setter sets during this
            // pass waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.ClickProxy click = mClick;
        if ((dirtyFlags & 0x4L) != 0) {

            // The slot 1 icon and quit both lead to back (ids 1 and 2). Slot 3 picks the start
            // time, slot 4 picks the end time, and slot 5 confirms through determine.
            this.mboundView1.setOnClickListener(mCallback191);
            this.mboundView3.setOnClickListener(mCallback193);
            this.mboundView4.setOnClickListener(mCallback194);
            this.mboundView5.setOnClickListener(mCallback195);
            this.quit.setOnClickListener(mCallback192);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView4 comes through mCallback194 with source id 4 and reaches
        // pickEndTime. An id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.ClickProxy click = mClick;



                // mClick is copied to a local once per tap, so the null check and the call use the
                // same object; with no proxy set, the tap is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.determine();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.pickStartTime();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.pickEndTime();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity.ClickProxy click = mClick;



                // Same call as case 1, so quit and the slot 1 icon behave alike.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
