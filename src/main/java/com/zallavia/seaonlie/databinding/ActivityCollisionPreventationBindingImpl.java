/*
 * Concrete binding for the collision prevention screen. The constructor gathers nine views into an
 * array, hands eight of them to the abstract parent, keeps the unnamed image itself and creates
 * one click listener. invalidateAll then sets dirty bit 0x4, so the first executeBindings attaches
 * that listener to the image, while bit 0x2 records a new click proxy. mDirtyFlags is touched only
 * under the lock on this. A click reaches _internalCallbackOnClick, which calls back() on whatever
 * proxy mClick holds at that moment.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityCollisionPreventationBindingImpl extends ActivityCollisionPreventationBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view ID a slot in the bindings array. Slot 0 is the root and slot 1 is the
        // image without an ID, so these views take slots 2 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_safe_radius, 2);
        sViewsWithIds.put(R.id.tv_safe_distance, 3);
        sViewsWithIds.put(R.id.icon_mine_jt, 4);
        sViewsWithIds.put(R.id.rl_safe_degree, 5);
        sViewsWithIds.put(R.id.tv_safe_degree, 6);
        sViewsWithIds.put(R.id.icon_mine_jt1, 7);
        sViewsWithIds.put(R.id.sv_safe, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback143;

    public ActivityCollisionPreventationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size, covering indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCollisionPreventationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must use the slot assigned in the static block. For example, rl_safe_radius is slot 2
        // and goes in as the fifth view, rlSafeRadius.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zallavia.seaonlie.widget.SafeView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback143 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x4 alone, the only bit
        // executeBindings acts on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 6 is the states object and 2 is the click proxy, the same 2 that setClick passes to
        // notifyPropertyChanged. Other ids return false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.CollisionPreventationActivity.CollisionPreventationActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.CollisionPreventationActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.CollisionPreventationActivity.CollisionPreventationActivityStates Vm) {
        // Stores the value only. No dirty bit or rebind follows, and executeBindings does not read
        // it.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.CollisionPreventationActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: flags of 0 become 0x2. executeBindings then finds that 0x2 & 0x4 == 0 and
            // skips rewiring, which is enough because the listener reads mClick on each click.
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
        // Taking the flags and zeroing them in one locked step leaves any bit set afterwards for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.CollisionPreventationActivity.ClickProxy clickMClick = mClick;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback143);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallavia.seaonlie.ui.page.activity.CollisionPreventationActivity.ClickProxy clickMClick = mClick;
        // click != null
        boolean clickMClickJavaLangObjectNull = false;



        clickMClickJavaLangObjectNull = (clickMClick) != (null);
        // If no proxy has been set, the click does nothing.
        if (clickMClickJavaLangObjectNull) {



            clickMClick.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
