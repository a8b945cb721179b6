/*
 * Binds the ship fragment layout to a click proxy. The constructor maps the inflated view tree
 * into a six-slot array, hands the named views to the superclass, and creates two click listeners.
 * invalidateAll and setClick set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits and attaches the listeners when bit 0x4 is set. Each listener reads
 * mClick only when tapped and forwards to addShip or accomplish, so a new proxy takes effect
 * without rewiring.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class FragmentShipBindingImpl extends FragmentShipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views looked up by id go into fixed slots 3 to 5 of the bindings array. Slots 0 to 2
        // hold the root and the two tagged views that the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSmartRefresh, 3);
        sViewsWithIds.put(R.id.mLoading, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public FragmentShipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must match the slots the private constructor reads, indices 0 through 5, or the
        // casts there would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (ezy.ui.layout.LoadingLayout) bindings[4]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags drops the markers used while mapping, so these views carry no leftover
        // tag.
        this.mAccomplish.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // The second argument is the source id handed back to _internalCallbackOnClick, where 1
        // selects addShip and 2 selects accomplish.
        mCallback29 = new OnClickListener(this, 2);
        // Schedules the first pass, which is what actually attaches the two listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just 0x4, the
                // only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 goes to setVm and id 2 to setClick. Any other id returns false, telling the caller
        // the variable is not part of this layout.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.fragment.ShipFragment.ShipFragmentStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.fragment.ShipFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.fragment.ShipFragment.ShipFragmentStates Vm) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.fragment.ShipFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks the proxy as changed. In executeBindings 0x2 & 0x4 is 0, so a proxy
            // change alone does not reattach listeners; the existing ones pick up the new mClick
            // on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets bits for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.fragment.ShipFragment.ClickProxy click = mClick;

        if ((dirtyFlags & 0x4L) != 0) {
            this.mAccomplish.setOnClickListener(mCallback29);
            this.mboundView1.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallback28 on mboundView1 and id 2 from mCallback29 on mAccomplish. A
        // null proxy makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.fragment.ShipFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.addShip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.fragment.ShipFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.accomplish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
