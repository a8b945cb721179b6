/*
 * Binds the area code selection layout by mapping views into a six-slot array, passing five to the
 * base class and keeping an ImageView privately. Construction marks everything dirty, so the first
 * executeBindings pass attaches two click listeners, one to the ImageView and one to textConfirm.
 * Taps route through _internalCallbackOnClick, which switches on the listener's source id and
 * calls back or ascertain on the click proxy current at tap time. mDirtyFlags, guarded by the
 * instance lock, tracks pending work.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityAreaCodeSelectionBindingImpl extends ActivityAreaCodeSelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from these ids; the constructor reads slot 0 as main, slot 1 as the
        // ImageView and slot 2 as textConfirm.
        sViewsWithIds.put(R.id.mPortRecyclerView, 3);
        sViewsWithIds.put(R.id.mSideBar, 4);
        sViewsWithIds.put(R.id.tv_side_dialog, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;

    public ActivityAreaCodeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAreaCodeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zallavia.seaonlie.widget.SideBar) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on the three views read by position.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, the bit that makes executeBindings attach both
                // listeners.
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
        // Id 6 sets the state holder and 2 the click proxy; anything else returns false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.AreaCodeSelectionActivity.AreaCodeSelectionActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.AreaCodeSelectionActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.AreaCodeSelectionActivity.AreaCodeSelectionActivityStates Vm) {
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.AreaCodeSelectionActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets 0x2, notifies observers of variable 2 and schedules a rebind, though
            // executeBindings acts only on 0x4.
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
            // Flags are taken and cleared together under the lock, so bits set during this pass
            // survive to the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.AreaCodeSelectionActivity.ClickProxy click = mClick;

        // Example: after construction the flags are 0x4 and both listeners are attached; a later
        // setClick leaves only 0x2, which skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
            this.textConfirm.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The proxy is read on each tap, so while it is null both buttons do nothing.
        com.zallavia.seaonlie.ui.page.activity.AreaCodeSelectionActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Source id 1 calls back and 2 calls ascertain; any other id matches no case.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.ascertain();
                }
                break;
            }
        }
    }
}
