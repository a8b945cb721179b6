/*
 * Binds the activation record layout by mapping its views into a five-slot array, handing the
 * three id'd views to the base class and keeping the root LinearLayout and an ImageView privately.
 * Construction marks everything dirty, so the first executeBindings pass attaches one click
 * listener to the ImageView. That listener routes through _internalCallbackOnClick, which calls
 * back on whatever click proxy is current at tap time. Pending work lives in mDirtyFlags under the
 * instance lock; setVm only stores its value.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityActivationRecordBindingImpl extends ActivityActivationRecordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views with ids are listed, at slots 2 to 4; the constructor reads slot 0
        // as the root LinearLayout and slot 1 as the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSmartRefresh, 2);
        sViewsWithIds.put(R.id.mLoading, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback63;

    public ActivityActivationRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityActivationRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ezy.ui.layout.LoadingLayout) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them; 0x4 is the bit
                // executeBindings tests.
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
        // Variable id 6 selects the state holder and 2 the click proxy; any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.ActivationRecordActivity.ActivationRecordActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.ActivationRecordActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ActivationRecordActivity.ActivationRecordActivityStates Vm) {
        // Only stores the value: no dirty bit, no notification and no rebind.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ActivationRecordActivity.ClickProxy Click) {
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
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a concurrent setter during
            // this pass stay in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.ActivationRecordActivity.ClickProxy click = mClick;

        // Example: right after construction the flags are 0x4, so the listener is attached; after
        // only setClick they are 0x2, and 0x2 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback63);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read at click time, so a proxy set after binding is used; with no proxy set
        // the click is ignored.
        com.zallavia.seaonlie.ui.page.activity.ActivationRecordActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.back();
        }
    }
}
