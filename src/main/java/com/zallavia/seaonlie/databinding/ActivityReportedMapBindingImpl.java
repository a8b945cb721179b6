/*
 * Wires the reported-map screen's layout to its click handler. The constructor maps the view tree
 * into a fifteen-slot array, hands ten views to the base class, keeps five more itself, and builds
 * five click listeners carrying ids 1 to 5. The first binding pass after invalidateAll attaches
 * them. Each click then goes through _internalCallbackOnClick to back, revocation, add, subtract
 * or submit on the ClickProxy last given to setClick, doing nothing while none is set. setVm only
 * stores its argument, and a new click proxy needs no reattachment because the listeners read it
 * when clicked.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityReportedMapBindingImpl extends ActivityReportedMapBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 14 come from these ids, and slots 0 to 5 are views without an entry here,
        // with slot 5 passed on as tvReportedCount. The 15 given to mapBindings covers indices 0
        // to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.content_ll, 7);
        sViewsWithIds.put(R.id.content_Tv, 8);
        sViewsWithIds.put(R.id.tv_zoom, 9);
        sViewsWithIds.put(R.id.submit_ll, 10);
        sViewsWithIds.put(R.id.tv_wz_1, 11);
        sViewsWithIds.put(R.id.tv_wz_2, 12);
        sViewsWithIds.put(R.id.tv_wz_3, 13);
        sViewsWithIds.put(R.id.tv_wz_4, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback150;

    public ActivityReportedMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 15, sIncludes, sViewsWithIds));
    }
    private ActivityReportedMapBindingImpl(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // Base class order differs from slot order: map is slot 6 but the third argument, so
        // change both sides together when views change. The 0 means no observed fields.
        super(root, view, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // tvReportedCount belongs to the base class but gets a click listener here, so its tag is
        // cleared like the local views.
        this.tvReportedCount.setTag(null);
        setRootTag(view);
        // listeners
        mCallback148 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback149 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback146 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback147 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        // Ids match the switch cases: 1 back, 2 revocation, 3 add, 4 subtract, 5 submit.
        mCallback150 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 5);
        // Last step, so every listener exists before the pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces both the all-ones starting value and any pending 0x2; only 0x4 makes
                // executeBindings attach listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first pass clears the flags, and again after each setClick until the next
        // pass.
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
        // Id 6 goes to setVm and 2 to setClick; any other id returns false and nothing is stored.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ReportedMapActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ReportedMapActivityStates Vm) {
        // Stores only, with no dirty bit, notification or rebind.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy Click) {
        // Sets 0x2, notifies property 2 and rebinds. The resulting pass skips the listener block
        // because 0x4 is clear, which leaves clicks working since they read mClick live.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 observed fields given to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setClick during the pass leaves
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: after construction the flags are 0x4, so all five listeners go on.
            // mboundView1 gets id 1, mboundView2 to mboundView4 get 2 to 4, and tvReportedCount
            // gets 5.
            this.mboundView1.setOnClickListener(mCallback146);
            this.mboundView2.setOnClickListener(mCallback147);
            this.mboundView3.setOnClickListener(mCallback148);
            this.mboundView4.setOnClickListener(mCallback149);
            this.tvReportedCount.setOnClickListener(mCallback150);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick into a local once, so a concurrent setClick(null) cannot slip
        // between the null test and the call. A click with no proxy set, or an id outside 1 to 5,
        // does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.add();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.subtract();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.revocation();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ReportedMapActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
