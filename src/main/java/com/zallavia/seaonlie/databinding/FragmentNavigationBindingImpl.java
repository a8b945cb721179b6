/*
 * Binds the navigation layout to a NavigationFragmentStates object and a ClickProxy. Five String
 * LiveData values (lat, lon, phoneBearing, bearing, speed) are pushed into five TextViews during
 * executeBindings. Edits in those TextViews go back through five inverse listeners that call
 * setValue on the same LiveData. Every trigger (a LiveData change via onFieldChange, setVm,
 * setClick, invalidateAll) only ORs a bit into mDirtyFlags under the lock and asks for a rebind.
 * executeBindings then takes and clears those bits and refreshes just the views whose masks match,
 * while taps on four views reach the current ClickProxy through _internalCallbackOnClick.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;
import com.zallavia.seaonlie.ui.page.fragment.NavigationFragment;

public class FragmentNavigationBindingImpl extends FragmentNavigationBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 10 to 20 come from here, while slots 0 to 9 are the tagged views used in
     * the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_top, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.gregorian_date, 12);
        sViewsWithIds.put(R.id.gregorian_date_week, 13);
        sViewsWithIds.put(R.id.lunar_date, 14);
        sViewsWithIds.put(R.id.mine_bottom, 15);
        sViewsWithIds.put(R.id.tv_b_navi_voice_info, 16);
        sViewsWithIds.put(R.id.iv_b_navi_dhbb, 17);
        sViewsWithIds.put(R.id.ll_bottom, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
        sViewsWithIds.put(R.id.tv_change_remain, 20);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;


    /**
     * Reverse half of the two-way text binding on mboundView1: each text change writes the current
     * string into vm.lat. If there is no states object, or its lat LiveData is null, the edit is
     * dropped.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lat.getValue()
            //         is vm.lat.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            NavigationFragment.NavigationFragmentStates vm = mVm;
            // vm.lat
            MutableLiveData<String> vmLat = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLat = vm.lat;

                boolean vmLatJavaLangObjectNull = false;

                vmLatJavaLangObjectNull = (vmLat) != (null);
                if (vmLatJavaLangObjectNull) {




                    // MutableLiveData.setValue only accepts calls from the main thread, which is
                    // where TextView text changes are delivered; the resulting LiveData change
                    // comes back through onChangeVmLat, and TextViewBindingAdapter.setText leaves
                    // the view alone when the text is unchanged, which stops a loop.
                    vmLat.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the lat listener, from mboundView2 into vm.lon.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lon.getValue()
            //         is vm.lon.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            NavigationFragment.NavigationFragmentStates vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.lon
            MutableLiveData<String> vmLon = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLon = vm.lon;

                boolean vmLonJavaLangObjectNull = false;

                vmLonJavaLangObjectNull = (vmLon) != (null);
                if (vmLonJavaLangObjectNull) {




                    vmLon.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from mboundView3 into vm.phoneBearing.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneBearing.getValue()
            //         is vm.phoneBearing.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            NavigationFragment.NavigationFragmentStates vm = mVm;
            // vm.phoneBearing
            MutableLiveData<String> vmPhoneBearing = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneBearing = vm.phoneBearing;

                boolean vmPhoneBearingJavaLangObjectNull = false;

                vmPhoneBearingJavaLangObjectNull = (vmPhoneBearing) != (null);
                if (vmPhoneBearingJavaLangObjectNull) {




                    vmPhoneBearing.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from mboundView4 into vm.bearing.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bearing.getValue()
            //         is vm.bearing.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            NavigationFragment.NavigationFragmentStates vm = mVm;
            // vm.bearing
            MutableLiveData<String> vmBearing = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBearing = vm.bearing;

                boolean vmBearingJavaLangObjectNull = false;

                vmBearingJavaLangObjectNull = (vmBearing) != (null);
                if (vmBearingJavaLangObjectNull) {




                    vmBearing.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from mboundView5 into vm.speed.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.speed.getValue()
            //         is vm.speed.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm.speed
            MutableLiveData<String> vmSpeed = null;
            // vm
            NavigationFragment.NavigationFragmentStates vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSpeed = vm.speed;

                boolean vmSpeedJavaLangObjectNull = false;

                vmSpeedJavaLangObjectNull = (vmSpeed) != (null);
                if (vmSpeedJavaLangObjectNull) {




                    vmSpeed.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 for
     * mCallback125, 2 for mCallback126, 3 for mCallback127, 4 for mCallback128.
     */
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback127;
    private final android.view.View.OnClickListener mCallback125;
    /**
     * Pending-work bits: 0x1 bearing, 0x2 speed, 0x4 phoneBearing, 0x8 lat, 0x10 lon (LiveData
     * slots 0 to 4), 0x20 vm replaced, 0x40 click replaced, 0x80 full rebind. It starts with all
     * bits set until the constructor's invalidateAll narrows it to 0x80, which every mask in
     * executeBindings includes anyway.
     */
    private long mDirtyFlags = -1L;

    public FragmentNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 sizes the bindings array, one slot per view index 0 to 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching the five LiveData registration slots
        // 0 to 4 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
        );
        // Clears the tags that let mapBindings find these bound views by index.
        this.ivFinal.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvBNaviCentered.setTag(null);
        this.tvBNaviLocation.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for the same root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 4);
        mCallback126 = new OnClickListener(this, 2);
        mCallback127 = new OnClickListener(this, 3);
        mCallback125 = new OnClickListener(this, 1);
        // Schedules the first pass, which installs the click listeners and text watchers and fills
        // all five texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so this one bit refreshes everything;
            // plain assignment is enough because a full pass already covers any bits that were
            // set.
            mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including one set by a LiveData change that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 goes to setVm and id 2 to setClick; any other id returns false, telling the caller
        // the variable is not part of this layout.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.NavigationFragmentStates) variable);
        } else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.NavigationFragmentStates Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged(6) informs property listeners on this binding that getVm changed.
        // 0x20 is in all five text masks, so the next pass re-reads and re-registers all five
        // LiveData from the new object. If the new object is null, the pass clears those
        // registrations and texts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized (this) {
            // 0x40 is outside 0xbf and every text mask, so a new proxy changes no view; clicks
            // read mClick at the moment they happen instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 bearing, 1 speed, 2
        // phoneBearing, 3 lat, 4 lon; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmBearing((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeVmSpeed((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeVmPhoneBearing((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeVmLat((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeVmLon((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmBearing(MutableLiveData<String> VmBearing, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true makes the base class
        // schedule a rebind, which then sees bit 0x1 (the four handlers below do the same with
        // their own bit).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSpeed(MutableLiveData<String> VmSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhoneBearing(MutableLiveData<String> VmPhoneBearing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLat(MutableLiveData<String> VmLat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLon(MutableLiveData<String> VmLon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change arriving during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.lat.getValue()
        java.lang.String vmLatGetValue = null;
        // vm.speed.getValue()
        java.lang.String vmSpeedGetValue = null;
        // vm.bearing
        MutableLiveData<String> vmBearing = null;
        // vm
        NavigationFragment.NavigationFragmentStates vm = mVm;
        // vm.bearing.getValue()
        java.lang.String vmBearingGetValue = null;
        // vm.speed
        MutableLiveData<String> vmSpeed = null;
        // vm.phoneBearing
        MutableLiveData<String> vmPhoneBearing = null;
        // vm.phoneBearing.getValue()
        java.lang.String vmPhoneBearingGetValue = null;
        // vm.lat
        MutableLiveData<String> vmLat = null;
        // vm.lon
        MutableLiveData<String> vmLon = null;
        // vm.lon.getValue()
        java.lang.String vmLonGetValue = null;
        // click
        com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.ClickProxy click = mClick;

        // 0xbf is every bit except 0x40, so a click-proxy change on its own skips all LiveData
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 = 0x80 full rebind + 0x20 vm + 0x1 bearing. Example: bearing posts a value and
            // only 0x1 is set, so only this block and the mboundView4 text update run, while every
            // other mask misses.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (vm != null) {
                        // read vm.bearing
                        vmBearing = vm.bearing;
                    }
                    // Called even when vmBearing is null so slot 0 drops any LiveData from a
                    // previous vm; a non-null value becomes observed, which is what later feeds
                    // onChangeVmBearing.
                    updateLiveDataRegistration(0, vmBearing);
                    if (vmBearing != null) {
                        // read vm.bearing.getValue()
                        vmBearingGetValue = vmBearing.getValue();
                    }
            }
            // Same pattern for speed in slot 1; 0xa4, 0xa8 and 0xb0 below do the same for
            // phoneBearing (0x4), lat (0x8) and lon (0x10).
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (vm != null) {
                        // read vm.speed
                        vmSpeed = vm.speed;
                    }
                    updateLiveDataRegistration(1, vmSpeed);
                    if (vmSpeed != null) {
                        // read vm.speed.getValue()
                        vmSpeedGetValue = vmSpeed.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    if (vm != null) {
                        // read vm.phoneBearing
                        vmPhoneBearing = vm.phoneBearing;
                    }
                    updateLiveDataRegistration(2, vmPhoneBearing);
                    if (vmPhoneBearing != null) {
                        // read vm.phoneBearing.getValue()
                        vmPhoneBearingGetValue = vmPhoneBearing.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    if (vm != null) {
                        // read vm.lat
                        vmLat = vm.lat;
                    }
                    updateLiveDataRegistration(3, vmLat);
                    if (vmLat != null) {
                        // read vm.lat.getValue()
                        vmLatGetValue = vmLat.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (vm != null) {
                        // read vm.lon
                        vmLon = vm.lon;
                    }
                    updateLiveDataRegistration(4, vmLon);
                    if (vmLon != null) {
                        // read vm.lon.getValue()
                        vmLonGetValue = vmLon.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners and text watchers are installed only on a full rebind (first pass or
            // invalidateAll); later passes leave them in place.
            this.ivFinal.setOnClickListener(mCallback128);
            this.mboundView6.setOnClickListener(mCallback125);
            this.tvBNaviCentered.setOnClickListener(mCallback127);
            this.tvBNaviLocation.setOnClickListener(mCallback126);
            // Only the after-change listener is passed, so each edit of mboundView1 runs
            // mboundView1androidTextAttrChanged and writes into vm.lat.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
        // Each text is set under the same mask used to read its value, so a view is only written
        // when its value was read in this pass; otherwise the null default would blank it.
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmLatGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmLonGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmPhoneBearingGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmBearingGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmSpeedGetValue);
        }
    }

    /**
     * Source ids match the constructor: 1 is mboundView6 (controlSound), 2 tvBNaviLocation
     * (location), 3 tvBNaviCentered (centered), 4 ivFinal (finalClick). mClick is read at tap
     * time, so the latest setClick applies, and a null proxy makes the tap do nothing.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        //OnClickListener
        switch (sourceId) {
            case 1: {
                // Click Event
                com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.ClickProxy clickProxy = mClick;
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.controlSound();
                }
                break;
            }
            case 2: {
                // Click Event
                com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.ClickProxy clickProxy = mClick;
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.location();
                }
                break;
            }
            case 3: {
                // Click Event
                com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.ClickProxy clickProxy = mClick;
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.centered();
                }
                break;
            }
            case 4: {
                // Click Event
                com.zallavia.seaonlie.ui.page.fragment.NavigationFragment.ClickProxy clickProxy = mClick;
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.finalClick();
                }
                break;
            }
        }
    }

}
