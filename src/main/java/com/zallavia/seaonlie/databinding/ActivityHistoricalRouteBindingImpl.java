/*
 * Binds the historical-route screen layout to a states object and a click proxy. Two text views
 * show and edit the states' start-time and end-time LiveData in both directions, and four views
 * pass clicks to the proxy. Setters and LiveData observers record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under a lock
 * and refreshes only the views whose bits are set. Text typed into either time view flows back
 * through the inverse listeners into the LiveData, which in turn marks that field dirty.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity;

public class ActivityHistoricalRouteBindingImpl extends ActivityHistoricalRouteBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots (7 to 13) in the array
     * mapBindings fills; slots 0 to 6 hold the root and the views this class binds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mFrameLayout, 7);
        sViewsWithIds.put(R.id.ll_ship_trail, 8);
        sViewsWithIds.put(R.id.rg_ship_trail, 9);
        sViewsWithIds.put(R.id.rb_ship_trail_1, 10);
        sViewsWithIds.put(R.id.rb_ship_trail_2, 11);
        sViewsWithIds.put(R.id.rb_ship_trail_3, 12);
        sViewsWithIds.put(R.id.rb_ship_trail_4, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Each click callback carries the source id it hands to _internalCallbackOnClick: this one 4,
     * mCallback96 1, mCallback98 3, mCallback97 2, so the field names do not follow the ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvShipEndTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the end-time view's text changes, through the watcher attached in
        // executeBindings, and writes the new text into vm.endTime; if vm or its endTime is null
        // the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.endTime.value
            //         is vm.endTime.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvShipEndTime);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.endTime
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEndTime = null;
            // vm
            HistoricalRouteActivity.HistoricalRouteActivityStates vm = mVm;
            // vm.endTime != null
            boolean vmEndTimeJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEndTime = vm.endTime;

                vmEndTimeJavaLangObjectNull = (vmEndTime) != (null);
                if (vmEndTimeJavaLangObjectNull) {




                    // Setting the LiveData notifies the observer registered in executeBindings,
                    // which reaches onChangeVmEndTime, sets bit 0x1 and schedules a pass that
                    // writes the value back into the view.
                    vmEndTime.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvShipStartTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the end-time listener, but for the start-time view and vm.startTime; the edit is
        // likewise dropped when either is null.
        @Override
        public void onChange() {
            // Inverse of vm.startTime.value
            //         is vm.startTime.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvShipStartTime);
            // localize variables for thread safety
            // vm.startTime != null
            boolean vmStartTimeJavaLangObjectNull = false;
            // vm.startTime
            androidx.lifecycle.MutableLiveData<java.lang.String> vmStartTime = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            HistoricalRouteActivity.HistoricalRouteActivityStates vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmStartTime = vm.startTime;

                vmStartTimeJavaLangObjectNull = (vmStartTime) != (null);
                if (vmStartTimeJavaLangObjectNull) {




                    vmStartTime.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 14-slot array from view tags and sViewsWithIds; the
     * private constructor then takes each view out of that array by its slot.
     */
    public ActivityHistoricalRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHistoricalRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is vm.endTime and id 1 is
        // vm.startTime, the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed by mapBindings to find these views; they are cleared once the
        // views are held in fields.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvShipEndTime.setTag(null);
        this.tvShipStartTime.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback99 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback96 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback98 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback97 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        // Bits in mDirtyFlags: 0x1 endTime value, 0x2 startTime value, 0x4 vm, 0x8 click, 0x10
        // full rebind. invalidateAll replaces the all-ones start value with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough here: it is part of both 0x15 and 0x16, so both texts are
                // read, and it also selects the block that attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is waiting for executeBindings, which resets the flags to zero.
     */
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
        // 6 and 2 are the same property ids the setters pass to notifyPropertyChanged; any other
        // id is ignored, and false tells the caller that this layout has no such variable.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity.HistoricalRouteActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity.HistoricalRouteActivityStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so the next pass re-reads both LiveData fields
            // from the new vm and moves the observers over to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch of executeBindings tests 0x8: the click callbacks read mClick only when a
            // click happens, so a new proxy takes effect without any view being touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; unknown ids report no
        // change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndTime, int fieldId) {
        // Only the catch-all id marks the field dirty; any other fieldId returns false and the
        // change is ignored.
        if (fieldId == com.zallavia.seaonlie.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmStartTime, int fieldId) {
        if (fieldId == com.zallavia.seaonlie.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits in one locked step, so a change arriving during this pass
     * sets fresh bits for the next one. Example: after setVm and a start-time edit the bits are
     * 0x6; 0x6 & 0x15 is 0x4 and 0x6 & 0x16 is 0x6, so both texts are refreshed, while 0x6 & 0x10
     * is 0 and the listeners stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity.HistoricalRouteActivityStates vm
        com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity.HistoricalRouteActivityStates javaLangObjectVm = mVm;
        // field com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity.ClickProxy click
        com.zallavia.seaonlie.ui.page.activity.HistoricalRouteActivity.ClickProxy javaLangObjectClick = mClick;

        java.lang.String vmEndTimeJavaLangObjectGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEndTime = null;
        java.lang.String vmStartTimeJavaLangObjectGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStartTime = null;

        // 0x15 covers endTime (0x1), vm (0x4) and full rebind (0x10); a start-time change alone
        // (0x2) skips this block and leaves the end-time text untouched.
        if ((dirtyFlags & 0x15L) != 0) {



                if (javaLangObjectVm != null) {
                    // read vm.endTime
                    vmEndTime = javaLangObjectVm.endTime;
                }
                // Registering under id 0 replaces any earlier LiveData for that id, so an old vm's
                // endTime stops triggering rebinds. With a null vm nothing is observed, and the
                // view is given a null text below.
                updateLiveDataRegistration(0, vmEndTime);


                if (vmEndTime != null) {
                    // read vm.endTime.value
                    vmEndTimeJavaLangObjectGetValue = vmEndTime.getValue();
                }
        }
        // 0x16 covers startTime (0x2), vm (0x4) and full rebind (0x10).
        if ((dirtyFlags & 0x16L) != 0) {



                if (javaLangObjectVm != null) {
                    // read vm.startTime
                    vmStartTime = javaLangObjectVm.startTime;
                }
                updateLiveDataRegistration(1, vmStartTime);


                if (vmStartTime != null) {
                    // read vm.startTime.value
                    vmStartTimeJavaLangObjectGetValue = vmStartTime.getValue();
                }
        }
        // Click listeners and text watchers are attached only on a full rebind; each callback
        // looks up its target when it fires, so they never need to be attached again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback96);
            this.mboundView2.setOnClickListener(mCallback97);
            this.mboundView4.setOnClickListener(mCallback98);
            this.mboundView6.setOnClickListener(mCallback99);
            // The watcher has no before, on or after hooks of its own and only calls the inverse
            // listener, so each text change is pushed into vm.endTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvShipEndTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvShipEndTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvShipStartTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvShipStartTimeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipEndTime, vmEndTimeJavaLangObjectGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipStartTime, vmStartTimeJavaLangObjectGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean javaLangObjectNull = false;
        // click
        HistoricalRouteActivity.ClickProxy javaLangObjectClick = mClick;



        // sourceId is the id each callback was built with: 1 is the image view and calls back, 2
        // is the first relative layout and calls pickStartTime, 3 is the second and calls
        // pickEndTime, 4 is the last text view and calls determine. The proxy is read at click
        // time, and a null proxy drops the click.
        switch(sourceId) {
            case 1: {
                // javaLangObjectNull = (javaLangObjectClick) != (null)
                javaLangObjectNull = (javaLangObjectClick) != (null);
                if (javaLangObjectNull) {




                    javaLangObjectClick.back();
                }
                break;
            }
            case 2: {
                // javaLangObjectNull = (javaLangObjectClick) != (null)
                javaLangObjectNull = (javaLangObjectClick) != (null);
                if (javaLangObjectNull) {




                    javaLangObjectClick.pickStartTime();
                }
                break;
            }
            case 3: {
                // javaLangObjectNull = (javaLangObjectClick) != (null)
                javaLangObjectNull = (javaLangObjectClick) != (null);
                if (javaLangObjectNull) {




                    javaLangObjectClick.pickEndTime();
                }
                break;
            }
            case 4: {
                // javaLangObjectNull = (javaLangObjectClick) != (null)
                javaLangObjectNull = (javaLangObjectClick) != (null);
                if (javaLangObjectNull) {




                    javaLangObjectClick.determine();
                }
                break;
            }
        }
    }
}
