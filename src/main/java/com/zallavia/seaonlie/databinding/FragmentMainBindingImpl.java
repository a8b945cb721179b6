/*
 * Keeps the views of the main fragment layout in step with a MainFragmentStates holder and routes
 * taps on them to a ClickProxy. The constructor collects the layout's views into a 50-slot array,
 * builds 22 numbered click listeners and sets the invalidate-all bit. executeBindings then reads
 * five MutableLiveData strings from the holder, moves the observers onto them and writes their
 * values into five text views. Edits in those text views flow back through the inverse listeners
 * into the same LiveData objects. Every change is recorded as a bit in mDirtyFlags under the
 * instance lock, and executeBindings takes and clears that value in one step, so a change reaches
 * the views only if its bit is set when that snapshot is taken.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zallavia.seaonlie.R;

/**
 * Acts as the listener for its own click callbacks: each OnClickListener built in the constructor
 * carries a number from 1 to 22, and _internalCallbackOnClick turns that number into one
 * ClickProxy call.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings resolves no included-layout bindings for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of untagged views to fixed slots 28 through 49 of the bindings array, after
     * slots 0 to 27, which the views carrying binding tags take.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                null;
        // The constructor reads these slots back by index and casts each one, so changing a slot
        // here without changing the matching cast there hands the base class the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with R.id.mine_top lands in bindings[28], which the constructor passes
        // to the base class as a LinearLayout.
        sViewsWithIds.put(R.id.mine_top, 28);
        sViewsWithIds.put(R.id.time, 29);
        sViewsWithIds.put(R.id.gregorian_date, 30);
        sViewsWithIds.put(R.id.gregorian_date_week, 31);
        sViewsWithIds.put(R.id.lunar_date, 32);
        sViewsWithIds.put(R.id.mine_top_course, 33);
        // mCutImg goes to slot 34, which the constructor passes up as an ImageView.
        sViewsWithIds.put(R.id.mCutImg, 34);
        sViewsWithIds.put(R.id.ll_top, 35);
        sViewsWithIds.put(R.id.tv_zoom, 36);
        sViewsWithIds.put(R.id.iv_location, 37);
        sViewsWithIds.put(R.id.iv_full_screen, 38);
        sViewsWithIds.put(R.id.tv_company, 39);
        sViewsWithIds.put(R.id.ll_bottom_ship, 40);
        // Slot 41 is cast to RecyclerView in the constructor, so R.id.mRecyclerView must name a
        // RecyclerView in the layout or construction fails.
        sViewsWithIds.put(R.id.mRecyclerView, 41);
        sViewsWithIds.put(R.id.ll_bottom, 42);
        sViewsWithIds.put(R.id.rl_point_information, 43);
        sViewsWithIds.put(R.id.latitude, 44);
        sViewsWithIds.put(R.id.longitude, 45);
        sViewsWithIds.put(R.id.rl_point_information_xg, 46);
        sViewsWithIds.put(R.id.title, 47);
        // Slots 48 and 49 are cast to LatLonText, so both ids must name views of that widget
        // class.
        sViewsWithIds.put(R.id.mLatTv, 48);
        sViewsWithIds.put(R.id.mLonTv, 49);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Tagged views that the base class does not hold are kept as mboundView plus their tag index;
     * code in this class reaches them only in executeBindings, which sets their text or click
     * listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * mboundView1 through mboundView5 are the two-way text fields for lat, lon, phoneBearing,
     * bearing and speed in that order; every other mboundView field only gets a click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    /**
     * The listeners are final and built once in the constructor, and executeBindings attaches them
     * only on a full invalidation, so a rebind for a LiveData change never replaces them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    /**
     * Runs on each text change in mboundView1, via the watcher that executeBindings installs, and
     * copies the new text into vm.lat, closing the two-way loop; if vm or vm.lat is null at that
     * moment the edit is dropped and the holder never sees it.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lat.value
            //         is vm.lat.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm.lat != null
            boolean vmLatJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates vm = mVm;



            // The holder is checked before its field because either may be missing: mVm is null
            // until setVm runs, and the holder's LiveData field may itself be null.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLatJavaLangObjectNull = (vm.lat) != (null);
                if (vmLatJavaLangObjectNull) {




                    // setValue notifies the observer in slot 2, which sets bit 0x4 and schedules a
                    // rebind that writes the same text back; the adapter's setText leaves the view
                    // untouched when the text is unchanged, so typing is not interrupted.
                    vm.lat.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the lat listener, here from mboundView2 into vm.lon, whose observer sits in
     * slot 4 and sets bit 0x10.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lon.value
            //         is vm.lon.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm.lon != null
            boolean vmLonJavaLangObjectNull = false;
            // vm
            com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLonJavaLangObjectNull = (vm.lon) != (null);
                if (vmLonJavaLangObjectNull) {




                    // A null text read from the view is stored as is; the cast only restates the
                    // type.
                    vm.lon.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from mboundView3 into vm.phoneBearing, observed in slot 1 with bit 0x2.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneBearing.value
            //         is vm.phoneBearing.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm.phoneBearing != null
            boolean vmPhoneBearingJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneBearingJavaLangObjectNull = (vm.phoneBearing) != (null);
                if (vmPhoneBearingJavaLangObjectNull) {




                    vm.phoneBearing.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from mboundView4 into vm.bearing, observed in slot 0 with bit 0x1.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bearing.value
            //         is vm.bearing.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm.bearing != null
            boolean vmBearingJavaLangObjectNull = false;
            // vm
            com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBearingJavaLangObjectNull = (vm.bearing) != (null);
                if (vmBearingJavaLangObjectNull) {




                    vm.bearing.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, from mboundView5 into vm.speed, observed in slot 3 with bit 0x8.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.speed.value
            //         is vm.speed.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.speed != null
            boolean vmSpeedJavaLangObjectNull = false;
            // vm
            com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSpeedJavaLangObjectNull = (vm.speed) != (null);
                if (vmSpeedJavaLangObjectNull) {




                    vm.speed.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 50-element array: tagged views by their tag
     * index 0 to 27, and the views listed in sViewsWithIds by their mapped slot.
     */
    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the base constructor is the number of observer slots, one for each LiveData
     * watched in executeBindings (slots 0 to 4, matching the cases in onFieldChange).
     */
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its named views in its constructor's parameter order, so each index
        // in this list must agree with both sViewsWithIds and the tag indexes mapBindings used.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.TextView) bindings[44]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[32]
                , (android.widget.ImageView) bindings[34]
                , (com.caldalor.basemap.widget.LatLonText) bindings[48]
                , (com.caldalor.basemap.widget.LatLonText) bindings[49]
                , (androidx.recyclerview.widget.RecyclerView) bindings[41]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[36]
                , (android.widget.ImageView) bindings[20]
                );
        // Clearing the tags removes the markers mapBindings used to find the views; the root
        // instead gets this binding through setRootTag, so the binding can later be looked up from
        // the root view.
        this.llSearch.setTag(null);
        this.main.setTag(null);
        this.mapMainCut.setTag(null);
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCourseWriter.setTag(null);
        this.xg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 5);
        // The number passed with each listener is what _internalCallbackOnClick switches on, and
        // it is always the field's number minus 99: mCallback116 carries 17 and so leads to
        // weather(), mCallback100 carries 1 and leads to cut().
        mCallback116 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 17);
        mCallback100 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback112 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 13);
        mCallback120 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 21);
        mCallback108 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 9);
        mCallback117 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 18);
        mCallback105 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 6);
        mCallback113 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 14);
        mCallback101 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        mCallback121 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 22);
        mCallback109 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 10);
        mCallback106 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 7);
        mCallback118 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 19);
        mCallback102 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback114 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 15);
        mCallback110 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 11);
        mCallback107 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 8);
        mCallback115 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 16);
        mCallback103 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback111 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 12);
        mCallback119 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 20);
        // Schedules the first executeBindings, which attaches every listener and text watcher;
        // until that pass runs, taps and edits on these views do nothing through this binding.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in, which drops any pending bits; that loses nothing,
     * because 0x80 alone passes every mask in executeBindings, so each LiveData is read again and
     * every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules the pass instead of running it at once, so calls made while one
        // is already pending share that pass.
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change was recorded after the last executeBindings took
     * its snapshot. The field starts as all ones, so the answer is true even before the
     * constructor's invalidateAll narrows it to 0x80.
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

    /**
     * Routes by variable id: 6 sets the vm holder, 2 sets the click proxy, and any other id
     * returns false so the caller knows this layout has no such variable. A value of the wrong
     * class for id 6 or 2 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the holder before setting bit 0x20, so the next executeBindings reads the new one.
     * That bit passes all five per-field masks, so each LiveData is looked up again on the new
     * holder and its observer moved; passing null removes all five observers and clears the five
     * text views.
     */
    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells any property-change callbacks added to this binding that variable 6 changed; the
        // views themselves are updated by the rebind requested next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only bit 0x40 is set, and executeBindings reads nothing for it because mask 0xbf leaves that
     * bit out: click handlers fetch mClick when a tap happens, so a new proxy takes effect from
     * the next tap without touching any view.
     */
    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when the LiveData watched in slot localFieldId reports a change; slot numbers match
     * the first argument to updateLiveDataRegistration in executeBindings. Returning true makes
     * the base class request a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmBearing((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPhoneBearing((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmLon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData observer reports fieldId 0 for the whole value, and only that sets bit 0x1.
     * Example: vm.bearing changes, slot 0 fires, the flags gain 0x1, and the 0xa1 checks in
     * executeBindings re-read bearing and rewrite only mboundView4.
     */
    private boolean onChangeVmBearing(androidx.lifecycle.MutableLiveData<java.lang.String> VmBearing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for phoneBearing: bit 0x2, which leads to a rewrite of mboundView3.
     */
    private boolean onChangeVmPhoneBearing(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneBearing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for lat: bit 0x4, which leads to a rewrite of mboundView1.
     */
    private boolean onChangeVmLat(androidx.lifecycle.MutableLiveData<java.lang.String> VmLat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for speed: bit 0x8, which leads to a rewrite of mboundView5.
     */
    private boolean onChangeVmSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> VmSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for lon: bit 0x10, which leads to a rewrite of mboundView2.
     */
    private boolean onChangeVmLon(androidx.lifecycle.MutableLiveData<java.lang.String> VmLon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the recorded changes to the views. The flags are copied and cleared under the lock
     * first, so a change that arrives during this pass sets fresh bits and leads to another pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.phoneBearing
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneBearing = null;
        // vm.bearing.getValue()
        java.lang.String vmBearingGetValue = null;
        // vm
        com.zallavia.seaonlie.ui.page.fragment.MainFragment.MainFragmentStates vm = mVm;
        // vm.phoneBearing.getValue()
        java.lang.String vmPhoneBearingGetValue = null;
        // vm.lat
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLat = null;
        // vm.lat.getValue()
        java.lang.String vmLatGetValue = null;
        // vm.speed
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSpeed = null;
        // vm.speed.getValue()
        java.lang.String vmSpeedGetValue = null;
        // vm.lon
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLon = null;
        // vm.lon.getValue()
        java.lang.String vmLonGetValue = null;
        // vm.bearing
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBearing = null;

        // 0xbf is every defined bit except click (0x40); when only the click proxy changed, no
        // LiveData is read again.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is invalidate-all (0x80), vm (0x20) and bearing (0x1) together; the next four
            // blocks have the same shape, with masks 0xa2, 0xa4, 0xa8 and 0xb0 for their own bit.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.bearing
                        vmBearing = vm.bearing;
                    }
                    // Points the slot 0 observer at the current bearing LiveData, dropping any it
                    // watched on an earlier holder, or removes it when vm or vm.bearing is null;
                    // this is how values from a new holder keep arriving after setVm.
                    updateLiveDataRegistration(0, vmBearing);


                    // getValue may still return null, which the text write below shows as empty
                    // text.
                    if (vmBearing != null) {
                        // read vm.bearing.getValue()
                        vmBearingGetValue = vmBearing.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.phoneBearing
                        vmPhoneBearing = vm.phoneBearing;
                    }
                    // Slot 1 follows phoneBearing in the same way.
                    updateLiveDataRegistration(1, vmPhoneBearing);


                    if (vmPhoneBearing != null) {
                        // read vm.phoneBearing.getValue()
                        vmPhoneBearingGetValue = vmPhoneBearing.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.lat
                        vmLat = vm.lat;
                    }
                    // Slot 2 follows lat, the same object the inverse listener for mboundView1
                    // writes into.
                    updateLiveDataRegistration(2, vmLat);


                    if (vmLat != null) {
                        // read vm.lat.getValue()
                        vmLatGetValue = vmLat.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.speed
                        vmSpeed = vm.speed;
                    }
                    // Slot 3 follows speed.
                    updateLiveDataRegistration(3, vmSpeed);


                    if (vmSpeed != null) {
                        // read vm.speed.getValue()
                        vmSpeedGetValue = vmSpeed.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.lon
                        vmLon = vm.lon;
                    }
                    // Slot 4 follows lon.
                    updateLiveDataRegistration(4, vmLon);


                    if (vmLon != null) {
                        // read vm.lon.getValue()
                        vmLonGetValue = vmLon.getValue();
                    }
            }
        }
        // Only a full invalidation (0x80) attaches the 22 click listeners and the five text
        // watchers; a vm change alone does not need them again, because these listeners read mVm
        // and mClick when they run rather than keeping a copy.
        if ((dirtyFlags & 0x80L) != 0) {

            this.llSearch.setOnClickListener(mCallback108);
            this.mapMainCut.setOnClickListener(mCallback100);
            // With the three typed callbacks null, the watcher only forwards each text change to
            // the inverse listener, and the adapter swaps out any watcher it put on this view
            // before.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback104);
            this.mboundView11.setOnClickListener(mCallback105);
            this.mboundView12.setOnClickListener(mCallback106);
            this.mboundView13.setOnClickListener(mCallback107);
            this.mboundView15.setOnClickListener(mCallback109);
            this.mboundView16.setOnClickListener(mCallback110);
            this.mboundView17.setOnClickListener(mCallback111);
            this.mboundView18.setOnClickListener(mCallback112);
            this.mboundView19.setOnClickListener(mCallback113);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView21.setOnClickListener(mCallback115);
            this.mboundView22.setOnClickListener(mCallback116);
            this.mboundView23.setOnClickListener(mCallback117);
            this.mboundView24.setOnClickListener(mCallback118);
            this.mboundView25.setOnClickListener(mCallback119);
            this.mboundView26.setOnClickListener(mCallback120);
            this.mboundView27.setOnClickListener(mCallback121);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback101);
            this.mboundView8.setOnClickListener(mCallback102);
            this.tvCourseWriter.setOnClickListener(mCallback103);
            this.xg.setOnClickListener(mCallback114);
        }
        // Text writes are kept apart from the reads above, so a view is touched only when its own
        // bit, vm or invalidate-all is set; for example, flags of 0x4 alone rewrite mboundView1
        // and skip the other four.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLatGetValue);
        }
        // The order lat, lon, phoneBearing, bearing, speed for views 1 to 5 matches the inverse
        // listeners above, so each view reads from and writes to the same LiveData.
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLonGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmPhoneBearingGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmBearingGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSpeedGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. Each case reads mClick
        // at tap time and calls one ClickProxy method, and nothing happens while no proxy is set.
        switch(sourceId) {
            // 1 comes from mCallback100 on mapMainCut.
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // A tap before setClick, or after setClick(null), is ignored.
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.cut();
                }
                break;
            }
            // 2 comes from mCallback101 on mboundView7.
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.layerClick();

                }
                break;
            }
            // 3 comes from mCallback102 on mboundView8.
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.ranging();

                }
                break;
            }
            // 4 comes from mCallback103 on tvCourseWriter.
            case 4: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.courseWriter();

                }
                break;
            }
            // 5 comes from mboundView10; 6 and 7 follow from mboundView11 and mboundView12.
            case 5: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.add();

                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.subtract();

                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.location();

                }
                break;
            }
            // 8 comes from mboundView13.
            case 8: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.fullScreen();

                }
                break;
            }
            // 9 comes from mCallback108 on llSearch.
            case 9: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.search();

                }
                break;
            }
            // 10 to 13 come from mboundView15 to mboundView18, in that order.
            case 10: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.chartDownload();

                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.portInquiry();

                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.trajectoryQuery();

                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.lawInquiry();

                }
                break;
            }
            // 14 comes from mboundView19.
            case 14: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.quit();

                }
                break;
            }
            // 15 comes from mCallback114 on xg.
            case 15: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.modification();

                }
                break;
            }
            // 16 to 20 come from mboundView21 to mboundView25, in that order.
            case 16: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.collectionPoint();

                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.weather();

                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.tide();

                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.go();

                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.quitXg();

                }
                break;
            }
            // 21 and 22 come from mboundView26 and mboundView27.
            case 21: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.cancel();

                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.zallavia.seaonlie.ui.page.fragment.MainFragment.ClickProxy clickProxy = mClick;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.confirm();

                }
                break;
            }
            // None of the listeners built in this class reach this branch, since they carry only
            // the numbers 1 to 22.
            default:
            {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bearing
        flag 1 (0x2L): vm.phoneBearing
        flag 2 (0x4L): vm.lat
        flag 3 (0x8L): vm.speed
        flag 4 (0x10L): vm.lon
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
