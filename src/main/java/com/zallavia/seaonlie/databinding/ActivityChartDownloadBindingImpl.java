/*
 * Maps the five views of the chart-download layout and applies the adapter, layout manager and
 * click listeners to them, driven by a dirty-flag bitmask. The setters for manager, adapter and
 * click each OR a bit into mDirtyFlags and request a rebind. executeBindings then copies and
 * clears the mask and calls CommonBindingAdapter for whichever of adapter and manager changed. Two
 * listeners carrying source ids 1 and 2 route taps to the click proxy's back and commit. No
 * observable fields are registered, so only setter calls and invalidateAll trigger a pass.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityChartDownloadBindingImpl extends ActivityChartDownloadBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fl_map has an id but no binding tag, so this table tells mapBindings to place it in slot
        // 4. That is also why its tag is never cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_map, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback122;
    @NonNull
    private final android.view.View.OnClickListener mCallback123;

    public ActivityChartDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the back image, 2 the commit text, 3 the
        // RecyclerView and 4 the map frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChartDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false: nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate the tagged views; mapContainer-style id lookups need no
        // tag.
        this.mMapListRecycler.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback123 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        // Runs the first pass with flag 0x10, which matches all three masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits. Since 0x14, 0x12 and 0x10 all contain
                // 0x10, adapter, manager and listeners are all reapplied.
                mDirtyFlags = 0x10L;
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
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.ChartDownloadActivity.ChartDownloadActivityStates) variable);
        }
        else if (3 == variableId) {
            setManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.ChartDownloadActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ChartDownloadActivity.ChartDownloadActivityStates Vm) {
        this.mVm = Vm;
    }
    public void setManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager Manager) {
        this.mManager = Manager;
        synchronized(this) {
            // 0x2 is in mask 0x12 only, so a new manager rebinds the layout manager but leaves the
            // adapter alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 is in mask 0x14 only; for example, a mask of 0x4 gives 0x4 & 0x14 = 0x4, so only
            // bindAdapter runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ChartDownloadActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 matches no mask in executeBindings; listeners read mClick when tapped instead.
            mDirtyFlags |= 0x8L;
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
            // The mask is copied and reset under the lock, so a setter that runs during the pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager manager = mManager;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zallavia.seaonlie.ui.page.activity.ChartDownloadActivity.ClickProxy click = mClick;

        if ((dirtyFlags & 0x14L) != 0) {
                // On a full pass the adapter is attached before the layout manager, because this
                // branch comes first.
                com.zallavia.seaonlie.ui.adapter.CommonBindingAdapter.bindAdapter(this.mMapListRecycler, adapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                com.zallavia.seaonlie.ui.adapter.CommonBindingAdapter.bindLayoutManager(this.mMapListRecycler, manager);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on full invalidation; source id 1 is the back image and 2 the commit
            // text.
            this.mboundView1.setOnClickListener(mCallback122);
            this.tvCommit.setOnClickListener(mCallback123);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zallavia.seaonlie.ui.page.activity.ChartDownloadActivity.ClickProxy click = mClick;
        // Click != null
        boolean clickJavaLangObjectNull = false;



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


                    click.commit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): manager
        flag 2 (0x4L): adapter
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
