/*
 * Concrete binding for the point layout that only wires taps: three views get listeners on the
 * first pass and forward taps to whatever ClickProxy is current. No LiveData is observed (local
 * field count 0), so onFieldChange never asks for work. executeBindings has a single job, done
 * under the full-rebind bit 0x4.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class FragmentPointBindingImpl extends FragmentPointBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views land in slots 4 to 7 of the bindings array; slots 0 to 3 are the tagged root
     * and the three clickable views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTextView_type, 4);
        sViewsWithIds.put(R.id.mSmartRefresh, 5);
        sViewsWithIds.put(R.id.mLoading, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Bits: 0x2 click replaced, 0x4 full rebind; the initial all-ones value lasts until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 gives one slot per view index 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ezy.ui.layout.LoadingLayout) bindings[6]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[7]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.main.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 3);
        mCallback43 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is tested in executeBindings, so a full rebind needs just this bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 goes to setVm and id 2 to setClick; any other id returns false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.fragment.PointFragment.PointFragmentStates) variable);
        } else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.fragment.PointFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.fragment.PointFragment.PointFragmentStates Vm) {
        // Stores the reference for getVm only: no dirty bit, no notifyPropertyChanged and no
        // rebind, and executeBindings never reads mVm.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.fragment.PointFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized (this) {
            // 0x2 is not tested in executeBindings, so this rebind changes no view; taps read
            // mClick when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared together under the lock so bits set during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // click
        com.zallavia.seaonlie.ui.page.fragment.PointFragment.ClickProxy click = mClick;

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, on the first pass or after invalidateAll; the same
            // listener objects are reused each time.
            this.mboundView1.setOnClickListener(mCallback43);
            this.mboundView2.setOnClickListener(mCallback44);
            this.mboundView3.setOnClickListener(mCallback45);
        }
    }

    /**
     * Routes a tap by source id: 1 calls type, 2 time, 3 uploading on the ClickProxy read at tap
     * time; with no proxy set the tap is ignored.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        //OnClickListener
        switch (sourceId) {
            case 1: {
                // Click Event
                com.zallavia.seaonlie.ui.page.fragment.PointFragment.ClickProxy clickProxy = mClick;
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.type();
                }
                break;
            }
            case 2: {
                // Click Event
                com.zallavia.seaonlie.ui.page.fragment.PointFragment.ClickProxy clickProxy = mClick;
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.time();
                }
                break;
            }
            case 3: {
                // Click Event
                com.zallavia.seaonlie.ui.page.fragment.PointFragment.ClickProxy clickProxy = mClick;
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.uploading();
                }
                break;
            }
        }
    }

}
