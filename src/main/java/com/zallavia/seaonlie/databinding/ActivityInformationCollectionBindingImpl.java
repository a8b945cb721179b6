/*
 * Concrete binding for the information-collection layout: it looks up sixteen views and wires
 * three of them to the click proxy. The other views are only exposed, not bound. No observable
 * fields are tracked, so the only work in executeBindings is attaching the click listeners on the
 * full-invalidate pass. Each listener calls _internalCallbackOnClick with its source id, which
 * reads the current proxy and calls the matching method.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityInformationCollectionBindingImpl extends ActivityInformationCollectionBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 15 of the mapBindings array hold views found by id; slots 0 to 3 hold the root
     * and the three clickable views, found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.ll_one, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.radioButton, 7);
        sViewsWithIds.put(R.id.radioButton1, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.recyclerView1, 10);
        sViewsWithIds.put(R.id.ll_two, 11);
        sViewsWithIds.put(R.id.mPortRecyclerView, 12);
        sViewsWithIds.put(R.id.mSideBar, 13);
        sViewsWithIds.put(R.id.tv_qd, 14);
        sViewsWithIds.put(R.id.tv_side_dialog, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Source ids: this callback 3, mCallback173 1, mCallback174 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback175;
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    @Nullable
    private final android.view.View.OnClickListener mCallback174;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sixteen slots cover the highest slot index, 15, used in sViewsWithIds.
     */
    public ActivityInformationCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInformationCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here observes LiveData or observable fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zallavia.seaonlie.widget.SideBar) bindings[13]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback175 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback173 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback174 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        // Bits in mDirtyFlags: 0x2 click, 0x4 full rebind; invalidateAll replaces the all-ones
        // start value with 0x4.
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
        // 6 selects vm and 2 selects click, the value setClick passes to notifyPropertyChanged;
        // any other id returns false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.InformationCollectionActivity.InformationCollectionActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.InformationCollectionActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit, property notification or rebind follows, and
     * executeBindings never reads mVm, so setting it changes no view.
     */
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.InformationCollectionActivity.InformationCollectionActivityStates Vm) {
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.InformationCollectionActivity.ClickProxy Click) {
        this.mClick = Click;
        // Bit 0x2 is not tested in executeBindings; the callbacks read mClick when a click
        // happens, so the new proxy applies at once.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock; only bit 0x4 does anything here, attaching the
     * three click listeners. Example: a later setClick yields 0x2, 0x2 & 0x4 is 0, and the pass
     * changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.zallavia.seaonlie.ui.page.activity.InformationCollectionActivity.ClickProxy click
        com.zallavia.seaonlie.ui.page.activity.InformationCollectionActivity.ClickProxy javaLangObjectClick = mClick;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback173);
            this.mboundView2.setOnClickListener(mCallback174);
            this.mboundView3.setOnClickListener(mCallback175);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean javaLangObjectNull = false;
        // click
        com.zallavia.seaonlie.ui.page.activity.InformationCollectionActivity.ClickProxy javaLangObjectClick = mClick;



        // Source id 1 is the image view and calls finish, 2 is the first text view and calls
        // nextStep, 3 is the second text view and calls confirm; a null proxy at click time drops
        // the click.
        switch(sourceId) {
            case 1: {
                // javaLangObjectNull = (javaLangObjectClick) != (null)
                javaLangObjectNull = (javaLangObjectClick) != (null);
                if (javaLangObjectNull) {




                    javaLangObjectClick.finish();
                }
                break;
            }
            case 2: {
                // javaLangObjectNull = (javaLangObjectClick) != (null)
                javaLangObjectNull = (javaLangObjectClick) != (null);
                if (javaLangObjectNull) {




                    javaLangObjectClick.nextStep();
                }
                break;
            }
            case 3: {
                // javaLangObjectNull = (javaLangObjectClick) != (null)
                javaLangObjectNull = (javaLangObjectClick) != (null);
                if (javaLangObjectNull) {




                    javaLangObjectClick.confirm();
                }
                break;
            }
        }
    }
}
