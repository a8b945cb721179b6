/*
 * Wires two image views in the port layout to a ClickProxy. The constructor finds sixteen views,
 * passes fourteen to the base class, keeps the root RelativeLayout and an ImageView, and then
 * makes two callbacks with source ids 1 and 2. executeBindings attaches them when bit 0x4 of
 * mDirtyFlags is set, and a tap returns through _internalCallbackOnClick to close() or Gkclose().
 * mDirtyFlags is shared by the setters, invalidateAll and executeBindings, and is touched only
 * under synchronized(this).
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityPortHorizontalBindingImpl extends ActivityPortHorizontalBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 15 come from view ids. Slots 0, 1 and 2 are tagged views (the root,
        // mboundView1 and ivClose), so ivClose is the one base-class view that is found by its
        // tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 3);
        sViewsWithIds.put(R.id.left_function, 4);
        sViewsWithIds.put(R.id.radio_group, 5);
        sViewsWithIds.put(R.id.radio_nearby_port, 6);
        sViewsWithIds.put(R.id.radio_by_country, 7);
        sViewsWithIds.put(R.id.ll_by_country, 8);
        sViewsWithIds.put(R.id.mPortRecyclerView, 9);
        sViewsWithIds.put(R.id.mSideBar, 10);
        sViewsWithIds.put(R.id.tv_side_dialog, 11);
        sViewsWithIds.put(R.id.ll_gk, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.mRecyclerView, 14);
        sViewsWithIds.put(R.id.ll_function, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback151;
    private final android.view.View.OnClickListener mCallback152;

    public ActivityPortHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot used, 15 (ll_function).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPortHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.zallavia.seaonlie.ui.page.horizontal.util.SideBar) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // ivClose gets a listener, so it was found by its tag, and that tag is cleared just like
        // the root's and mboundView1's.
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback152 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        // This runs last, because the rebind it schedules reads the view and listener fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches listeners. Assigning it also replaces the
                // all-ones starting value of mDirtyFlags.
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
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.horizontal.activity.PortHorizontalActivity.PortHorizontalActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.horizontal.activity.PortHorizontalActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.PortHorizontalActivity.PortHorizontalActivityStates Vm) {
        // This only stores the state object: it sets no dirty bit, requests no rebind, and
        // executeBindings does not read it.
        this.mVm = Vm;
    }

    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.PortHorizontalActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // With flags of 0x2 alone, 0x2 & 0x4 = 0, so the next pass leaves the listeners as
            // they are. The callbacks still pick up the new proxy by reading mClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set by a setter during
            // this pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.horizontal.activity.PortHorizontalActivity.ClickProxy click = mClick;

        if ((dirtyFlags & 0x4L) != 0) {
            // The mapping crosses over: ivClose (id 2) leads to Gkclose(), while mboundView1 (id
            // 1) leads to close().
            this.ivClose.setOnClickListener(mCallback152);
            this.mboundView1.setOnClickListener(mCallback151);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick once and does nothing if it is null, so taps before setClick are
        // dropped. Ids other than 1 and 2 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.horizontal.activity.PortHorizontalActivity.ClickProxy click = mClick;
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
                com.zallavia.seaonlie.ui.page.horizontal.activity.PortHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.Gkclose();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
