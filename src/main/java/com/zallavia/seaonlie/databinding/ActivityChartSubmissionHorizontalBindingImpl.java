/*
 * Connects the landscape chart-request layout to its activity. The constructor maps 21 views into
 * one array, passes 17 of them to the base class, keeps four locally and requests a first binding.
 * Taps on four views arrive through OnClickListener objects tagged 1 to 4, and
 * _internalCallbackOnClick routes them to ClickProxy methods. State is one dirty-flag word guarded
 * by synchronized blocks: setters set bits, executeBindings takes and clears them, and only the
 * full-refresh bit attaches listeners. setClick must be called before taps reach the activity;
 * until then they are dropped.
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
 * Binds the landscape chart-request page. Four click targets forward to ClickProxy: close,
 * the list-mode submit, undo of the last drawn point and the drawing-mode submit (llConfirm2).
 */
public class ActivityChartSubmissionHorizontalBindingImpl extends ActivityChartSubmissionHorizontalBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 5-20, after the 5 tagged views (0-4).
        sViewsWithIds.put(R.id.map_container, 5);
        sViewsWithIds.put(R.id.ll_function, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
        sViewsWithIds.put(R.id.radio_list_selection, 8);
        sViewsWithIds.put(R.id.radio_drawing_area, 9);
        sViewsWithIds.put(R.id.et_phone_number, 10);
        sViewsWithIds.put(R.id.ll_list_selection, 11);
        sViewsWithIds.put(R.id.mRecyclerView, 12);
        sViewsWithIds.put(R.id.ll_drawing_area, 13);
        sViewsWithIds.put(R.id.content_tv, 14);
        sViewsWithIds.put(R.id.rl_chart, 15);
        sViewsWithIds.put(R.id.ll_chart, 16);
        sViewsWithIds.put(R.id.tvWz1, 17);
        sViewsWithIds.put(R.id.tvWz2, 18);
        sViewsWithIds.put(R.id.tvWz3, 19);
        sViewsWithIds.put(R.id.tvWz4, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback176;
    @Nullable
    private final View.OnClickListener mCallback177;
    @Nullable
    private final View.OnClickListener mCallback178;
    @Nullable
    private final View.OnClickListener mCallback179;

    public ActivityChartSubmissionHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slots 0-4 for the tagged views plus the 16 id-only slots 5-20
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChartSubmissionHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views cast to their layout types; a cast that no
        // longer matches the layout throws ClassCastException when the page is built. bindings[4]
        // is the one tagged view passed up.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags used to find views 0-4, so those views keep no leftover tag.
        this.llConfirm2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback176 = new OnClickListener(this, 1);
        mCallback177 = new OnClickListener(this, 2);
        mCallback178 = new OnClickListener(this, 3);
        mCallback179 = new OnClickListener(this, 4);
        // Marks everything dirty and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; executeBindings tests only 0x4, so any pending vm or
                // click bits would have no effect anyway.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; holding the lock keeps this read
            // consistent with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 selects the vm variable and 2 the click variable; any other id returns false, telling
        // the caller this layout has no such variable.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ChartSubmissionHorizontalActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setClick, this sets no dirty bit and sends no change notice, so calling it never
     * triggers a rebind.
     */
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ChartSubmissionHorizontalActivityStates Vm) {
        // Only stored: no expression in this layout reads vm.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ClickProxy Click) {
        // Stored before the bit is set, so a tap after this call already reaches the new proxy,
        // even though executeBindings does nothing for bit 0x2.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 2, the id that setVariable maps to click.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running meanwhile sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read here but unused, since each listener fetches mClick itself when tapped.
        com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ClickProxy click = mClick;

        // Listeners are attached on a full invalidate only; they read mClick on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            // llConfirm2 gets callback 4 and the three local views get 1-3, matching the source
            // ids in the switch below.
            this.llConfirm2.setOnClickListener(mCallback179);
            this.mboundView1.setOnClickListener(mCallback176);
            this.mboundView2.setOnClickListener(mCallback177);
            this.mboundView3.setOnClickListener(mCallback178);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 close, 2 mConfirmSubmission1, 3 revoke, 4 mConfirmSubmission2.
        switch(sourceId) {
            // Each case reads mClick into a local and calls only when it is non-null, so taps
            // before setClick, or after setClick(null), do nothing.
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.mConfirmSubmission1();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.revoke();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.ChartSubmissionHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.mConfirmSubmission2();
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
