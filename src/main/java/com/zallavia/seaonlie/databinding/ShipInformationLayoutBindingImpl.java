/*
 * Binds a ship-information layout to two variables: a states object whose start and end times are
 * MutableLiveData strings, and a click proxy. The constructor takes the views from a 19-slot array
 * filled by mapBindings and creates seven click callbacks, each with its own source id. Setters
 * and LiveData change notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads and clears those bits and updates only the views the bits cover. The two time fields
 * are two-way: their text watchers write edited text back into the matching LiveData.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;

/**
 * Implements the generated Listener so that every callback object created in the constructor
 * reports back to _internalCallbackOnClick with its source id.
 */
public class ShipInformationLayoutBindingImpl extends ShipInformationLayoutBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids go into slots 10 through 18 of the bindings array. Slots 0 through 9
        // hold the layout's tagged views, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ship_name, 10);
        sViewsWithIds.put(R.id.mRecyclerView_top, 11);
        sViewsWithIds.put(R.id.ll_ship_trail, 12);
        sViewsWithIds.put(R.id.rg_ship_trail, 13);
        sViewsWithIds.put(R.id.rb_ship_trail_1, 14);
        sViewsWithIds.put(R.id.rb_ship_trail_2, 15);
        sViewsWithIds.put(R.id.rb_ship_trail_3, 16);
        sViewsWithIds.put(R.id.rb_ship_trail_4, 17);
        sViewsWithIds.put(R.id.tv_ship_add_fleet, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainerLayout;
    @NonNull
    private final android.widget.ImageView mQuitShipIcon;
    @NonNull
    private final android.widget.ImageView mShipTrailIcon;
    @NonNull
    private final android.widget.RelativeLayout mStartTimeLayout;
    @NonNull
    private final android.widget.RelativeLayout mEndTimeLayout;
    @NonNull
    private final android.widget.TextView mDetermineButton;
    @NonNull
    private final android.widget.LinearLayout mAddFleetLayout;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallbackAddFleet;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPickEndTime;
    @Nullable
    private final android.view.View.OnClickListener mCallbackShipTrail;
    @Nullable
    private final android.view.View.OnClickListener mCallbackShipBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDetermine;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPickStartTime;
    @Nullable
    private final android.view.View.OnClickListener mCallbackQuitShip;

    public ShipInformationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index from 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShipInformationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of locally observed fields: id 0 for vm.endTime and id 1 for
        // vm.startTime, which onFieldChange switches on. The casts depend on the slot numbers
        // matching the view types in the layout.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mContainerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view in the layout.
        this.mContainerLayout.setTag(null);
        this.mQuitShipIcon = (android.widget.ImageView) bindings[2];
        this.mQuitShipIcon.setTag(null);
        this.mShipTrailIcon = (android.widget.ImageView) bindings[3];
        this.mShipTrailIcon.setTag(null);
        this.mStartTimeLayout = (android.widget.RelativeLayout) bindings[4];
        this.mStartTimeLayout.setTag(null);
        this.mEndTimeLayout = (android.widget.RelativeLayout) bindings[6];
        this.mEndTimeLayout.setTag(null);
        this.mDetermineButton = (android.widget.TextView) bindings[8];
        this.mDetermineButton.setTag(null);
        this.mAddFleetLayout = (android.widget.LinearLayout) bindings[9];
        this.mAddFleetLayout.setTag(null);
        this.tvShipBack.setTag(null);
        this.tvShipEndTime.setTag(null);
        this.tvShipStartTime.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the root.
        setRootTag(root);
        // listeners
        mCallbackAddFleet = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 7);
        mCallbackPickEndTime = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 5);
        mCallbackShipTrail = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallbackShipBack = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallbackDetermine = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 6);
        mCallbackPickStartTime = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallbackQuitShip = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and reads
        // both times.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it, so only flag 4 (0x10) stays set. That is
                // still enough: 0x10 is part of the 0x15 and 0x16 masks, so both time texts
                // refresh along with the listeners.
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
        // 6 and 2 are the generated BR ids for vm and click. Any other id leaves the binding
        // unchanged and returns false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2 (0x4) is in both the 0x15 and 0x16 masks, so a new vm re-reads and
            // re-registers both time LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 3 (0x8) is tested by no mask in executeBindings. That is fine, because
            // _internalCallbackOnClick reads mClick on each tap, so a new proxy takes effect
            // without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration calls: 0 is endTime and 1 is startTime. Any
        // other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndTime, int fieldId) {
        // Only the whole-object notification BR._all marks end time dirty (0x1). Any other field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while binding is
        // running sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEndTime = null;
        com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStartTime = null;
        com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy click = mClick;
        java.lang.String vmEndTimeGetValue = null;
        java.lang.String vmStartTimeGetValue = null;

        // 0x17 covers endTime, startTime, vm and full invalidation. The click flag 0x8 is left
        // out, so setClick alone never enters this block.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 = endTime 0x1 | vm 0x4 | all 0x10. If only startTime changed (0x2), then 0x2 &
            // 0x15 is 0 and this part is skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.endTime
                        vmEndTime = vm.endTime;
                    }
                    // Re-registers local field 0 against the current LiveData, which may be null
                    // when vm or vm.endTime is null. Later changes on it arrive through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, vmEndTime);


                    if (vmEndTime != null) {
                        // read vm.endTime.getValue()
                        vmEndTimeGetValue = vmEndTime.getValue();
                    }
            }
            // 0x16 = startTime 0x2 | vm 0x4 | all 0x10, the start-time counterpart of the check
            // above.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.startTime
                        vmStartTime = vm.startTime;
                    }
                    updateLiveDataRegistration(1, vmStartTime);


                    if (vmStartTime != null) {
                        // read vm.startTime.getValue()
                        vmStartTimeGetValue = vmStartTime.getValue();
                    }
            }
        }
        // Runs only after a full invalidation. The callbacks are final and dispatch through mClick
        // on each tap, so they never need reattaching.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mQuitShipIcon.setOnClickListener(mCallbackQuitShip);
            this.mShipTrailIcon.setOnClickListener(mCallbackShipTrail);
            this.mStartTimeLayout.setOnClickListener(mCallbackPickStartTime);
            this.mEndTimeLayout.setOnClickListener(mCallbackPickEndTime);
            this.mDetermineButton.setOnClickListener(mCallbackDetermine);
            this.mAddFleetLayout.setOnClickListener(mCallbackAddFleet);
            this.tvShipBack.setOnClickListener(mCallbackShipBack);
            // The after-change slot takes the inverse listener, so every edit to the end-time text
            // is written back into vm.endTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvShipEndTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvShipEndTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvShipStartTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvShipStartTimeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Gets null when vm or vm.endTime is null. The adapter skips text that equals what is
            // already shown, which stops the write-back from this view's watcher from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipEndTime, vmEndTimeGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipStartTime, vmStartTimeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean click_mClickJavaLangObjectNull = false;
        // click
        com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy click = mClick;



        // Reads mClick once into a local, so a tap while no proxy is set does nothing.
        click_mClickJavaLangObjectNull = (click) != (null);
        // Ids 1 to 7 are the ones given in the constructor. An unknown id falls through with no
        // action.
        switch(sourceId) {
            case 1: {
                if (click_mClickJavaLangObjectNull) {
                    click.shipBack();
                }
                break;
            }
            case 2: {
                if (click_mClickJavaLangObjectNull) {
                    click.quitShip();
                }
                break;
            }
            case 3: {
                if (click_mClickJavaLangObjectNull) {
                    click.shipTrail();
                }
                break;
            }
            case 4: {
                if (click_mClickJavaLangObjectNull) {
                    click.pickStartTime();
                }
                break;
            }
            case 5: {
                if (click_mClickJavaLangObjectNull) {
                    click.pickEndTime();
                }
                break;
            }
            case 6: {
                if (click_mClickJavaLangObjectNull) {
                    click.determine();
                }
                break;
            }
            case 7: {
                if (click_mClickJavaLangObjectNull) {
                    click.addFleet();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Copies the end-time text into vm.endTime. If vm or vm.endTime is null, the edit is dropped.
     * The setValue comes back as a field change on id 0 (flag 0x1), and the rebind it causes skips
     * setText because the text is unchanged.
     */
    private InverseBindingListener tvShipEndTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.endTime.getValue()
            //         is vm.endTime.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmEndTimeGetValue = (java.lang.String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvShipEndTime);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.endTime
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEndTime = null;
            // vm.endTime != null
            boolean vmEndTimeJavaLangObjectNull = false;
            // vm
            com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEndTime = vm.endTime;

                vmEndTimeJavaLangObjectNull = (vmEndTime) != (null);
                if (vmEndTimeJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where
                    // text-watcher callbacks are delivered.
                    vmEndTime.setValue(((java.lang.String) (vmEndTimeGetValue)));
                }
            }
        }
    };
    /**
     * The start-time mirror of the listener above. It writes into vm.startTime, which comes back
     * through local field 1 and flag 0x2.
     */
    private InverseBindingListener tvShipStartTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.startTime.getValue()
            //         is vm.startTime.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmStartTimeGetValue = (java.lang.String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvShipStartTime);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.startTime
            androidx.lifecycle.MutableLiveData<java.lang.String> vmStartTime = null;
            // vm.startTime != null
            boolean vmStartTimeJavaLangObjectNull = false;
            // vm
            com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmStartTime = vm.startTime;

                vmStartTimeJavaLangObjectNull = (vmStartTime) != (null);
                if (vmStartTimeJavaLangObjectNull) {




                    vmStartTime.setValue(((java.lang.String) (vmStartTimeGetValue)));
                }
            }
        }
    };
}
// flag mapping
//flag 0 (0x1L): vm.endTime
//flag 1 (0x2L): vm.startTime
//flag 2 (0x4L): vm
//flag 3 (0x8L): click
//flag 4 (0x10L): null
//flag mapping end
