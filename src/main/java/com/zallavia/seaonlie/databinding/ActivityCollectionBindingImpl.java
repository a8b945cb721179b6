/*
 * Concrete binding for the collection screen that wires the layout's unnamed image to the click
 * proxy. The constructor collects the views into an array, passes them to the abstract parent and
 * creates one click listener. invalidateAll then sets dirty bit 0x4, so the first executeBindings
 * attaches that listener. Bit 0x2 records a new click proxy, and mDirtyFlags is read and written
 * only under the lock on this. A click reaches _internalCallbackOnClick, which reads mClick at
 * that moment, so replacing the proxy later needs no rewiring.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // the clickable image that has no ID, so the views with IDs take slots 2 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRadioGroup, 2);
        sViewsWithIds.put(R.id.mRadioButton1, 3);
        sViewsWithIds.put(R.id.mRadioButton2, 4);
        sViewsWithIds.put(R.id.mRadioButton3, 5);
        sViewsWithIds.put(R.id.mScrollView, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, one slot for each index 0 through 6 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (com.caldalor.architecture.ui.page.NoScrollViewPager) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags on the root and the image removes the markers that identified them for
        // mapping.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with only the 0x4 bit, which is the
        // one bit executeBindings tests.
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
        // Variable id 6 selects the states object and 2 the click proxy. Any other id leaves both
        // alone and returns false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity.MyCollectionActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity.MyCollectionActivityStates Vm) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: if the flags are 0, this makes them 0x2. The next executeBindings sees that
            // 0x2 & 0x4 == 0 and leaves the listener as is, and the next click reads the new proxy
            // from mClick.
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
        // Reading and clearing under the lock means a bit that setClick sets on another thread is
        // kept for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity.ClickProxy clickMClick = mClick;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity.ClickProxy clickMClick = mClick;
        // click != null
        boolean clickMClickJavaLangObjectNull = false;



        clickMClickJavaLangObjectNull = (clickMClick) != (null);
        // With no proxy set the click is ignored; back() runs only when one is present.
        if (clickMClickJavaLangObjectNull) {



            clickMClick.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
