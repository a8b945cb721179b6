/*
 * Wires the reported screen's layout to its click handler. The constructor maps the view tree into
 * a nine-slot array, stores the views, and builds three click listeners carrying ids 1 to 3. The
 * first binding pass, triggered by the 0x4 dirty bit that invalidateAll sets, attaches them to an
 * image view and two other views. On a click, _internalCallbackOnClick calls back, selectMap or
 * submitImmediately on the ClickProxy last passed to setClick, skipping the call while it is null;
 * setVm only stores its argument.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityReportedBindingImpl extends ActivityReportedBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 come from these view ids and are handed to the base class. Slots 0 to 3 are
        // the views kept here, and the count of 9 given to mapBindings covers both groups.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wz_1, 4);
        sViewsWithIds.put(R.id.tv_wz_2, 5);
        sViewsWithIds.put(R.id.tv_wz_3, 6);
        sViewsWithIds.put(R.id.tv_wz_4, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback171;
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback170;

    public ActivityReportedBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReportedBindingImpl(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange has nothing to report and returns
        // false.
        super(root, view, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties the root view to this binding before any rebind is requested.
        setRootTag(view);
        // listeners
        mCallback171 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        mCallback172 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        // Ids here match the switch cases: 1 back, 2 selectMap, 3 submitImmediately.
        mCallback170 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        // Called last, once every listener field is set, so the pass it schedules never attaches a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites both the all-ones starting value and any pending 0x2 from setClick;
                // 0x4 is the only bit executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, for example between setClick raising 0x2 and
        // the next pass clearing it.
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
        // Id 6 goes to setVm and 2 to setClick; any other id returns false and stores nothing.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ReportedActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ReportedActivityStates Vm) {
        // Stores only; it marks nothing dirty and requests no rebind.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ClickProxy Click) {
        // A new proxy needs no reattachment because the listeners read mClick when clicked, so the
        // 0x2 bit and rebind here lead to a pass that changes no view.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means bits set during the pass trigger
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the first pass after invalidateAll: the image view gets id 1,
            // mboundView2 gets 2 and mboundView3 gets 3.
            this.mboundView1.setOnClickListener(mCallback170);
            this.mboundView2.setOnClickListener(mCallback171);
            this.mboundView3.setOnClickListener(mCallback172);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick into a local once so the null test and the call use one
        // reference; an unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.selectMap();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.submitImmediately();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ReportedActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
