/*
 * Binds a layout of map-coverage controls to a MapShareViewModel and a MainActivity.ClickProxy.
 * Eight MutableLiveData fields of the share model are observed as local fields 0–7. A change in
 * any of them sets a bit in mDirtyFlags, and executeBindings later reads only the dirty values and
 * pushes them into the checked state of three map-type buttons and seven check boxes. Thirteen
 * click wrappers, one per clickable view, send every click through _internalCallbackOnClick to a
 * ClickProxy method, which reads mClick at click time. Calling setShare, setClick or invalidateAll
 * sets bits and requests a rebind, and listeners are attached only on the pass that follows
 * invalidateAll.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;

/**
 * Receives clicks from the callback wrappers through the Listener interface. Its state is mShare,
 * mClick and mVm, inherited from CoverageLayoutBinding and assigned by the setters here, plus
 * mDirtyFlags.
 */
public class CoverageLayoutBindingImpl extends CoverageLayoutBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts whose bindings need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression or listener to their slots
     * 14–20 in the bindings array. Slots 0–13 hold the bound views, whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layer, 14);
        sViewsWithIds.put(R.id.rg_coverage, 15);
        sViewsWithIds.put(R.id.day_mode, 16);
        sViewsWithIds.put(R.id.night_mode, 17);
        sViewsWithIds.put(R.id.coverage_mode_group_legend, 18);
        sViewsWithIds.put(R.id.day_bottom_display, 19);
        sViewsWithIds.put(R.id.night_do_not_show, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Check box checked from share.showCollectPoint; its click calls ClickProxy.showCollectPoint
     * (case 10).
     */
    @NonNull
    private final android.widget.CheckBox mboundView10;
    /**
     * Check box checked from share.showFleet; its click calls showFleet (case 11).
     */
    @NonNull
    private final android.widget.CheckBox mboundView11;
    /**
     * Check box checked from share.showCJBuoy; its click calls showCJBuoy (case 12).
     */
    @NonNull
    private final android.widget.CheckBox mboundView12;
    /**
     * Check box checked from share.showWaterLevel; its click calls showWaterLevel (case 13).
     */
    @NonNull
    private final android.widget.CheckBox mboundView13;
    /**
     * Text view with no bound state; its click calls collect (case 5).
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Text view with no bound state; its click calls shareNowLocation (case 6).
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Check box checked from share.showGreen, while its click calls shipPoit (case 7) rather than
     * a showGreen method.
     */
    @NonNull
    private final android.widget.CheckBox mboundView7;
    /**
     * Check box checked from share.shipLocation; its click calls shipLocation (case 8).
     */
    @NonNull
    private final android.widget.CheckBox mboundView8;
    /**
     * Check box checked from share.showShipTrail; its click calls showShipTrail (case 9).
     */
    @NonNull
    private final android.widget.CheckBox mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * The numeric suffix is not the case number: mCallback46 is case 1, and so on up to
     * mCallback58, which is case 13. Each wrapper is final and is built once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks the view tree under root and fills a 21-slot array. The slots hold the 14
     * bound views plus the 7 id-only views from sViewsWithIds, and the private constructor then
     * casts them by slot.
     */
    public CoverageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CoverageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields and matches the LiveData slots 0–7
        // registered in executeBindings. The eleven casts hand the id-only views and the map-type
        // buttons to CoverageLayoutBinding in its parameter order.
        super(bindingComponent, root, 8
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[15]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.mBzMap.setTag(null);
        this.mSeaMap.setTag(null);
        this.mWxMap.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.quit.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on. Case 1 is
        // quit, cases 2–4 are map types 0–2, case 5 is collect and case 6 is shareNowLocation.
        // Cases 7 to 13 are shipPoit, shipLocation, showShipTrail, showCollectPoint, showFleet,
        // showCJBuoy and showWaterLevel.
        mCallback55 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 10);
        mCallback50 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback56 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 11);
        mCallback51 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 6);
        mCallback49 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback57 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 12);
        mCallback52 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 7);
        mCallback58 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 13);
        mCallback46 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 9);
        mCallback53 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 8);
        // Replaces the all-ones initial value of mDirtyFlags with 0x800. The first executeBindings
        // therefore attaches every listener, and because 0x800 is in every read mask it also reads
        // all eight LiveData values.
        invalidateAll();
    }

    /**
     * Sets only flag 11 rather than every bit. This is enough because each mask tested in
     * executeBindings (0xaff and 0xa01 to 0xa80) contains 0x800. Assigning instead of OR-ing drops
     * any other pending bits, which 0x800 covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. There are no included bindings whose pending state would
     * need checking.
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
     * Routes by variable id: 6 goes to setVm, 5 to setShare and 2 to setClick, and any other id
     * returns false. A null value passes the cast, while a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates) variable);
        }
        else if (5 == variableId) {
            setShare((com.zallavia.seaonlie.util.MapShareViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mVm.
     */
    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates Vm) {
        this.mVm = Vm;
    }
    /**
     * Sets flag 9 (0x200). Every LiveData read mask contains 0x200, so replacing share re-reads
     * all eight values and moves the observers from the old model's LiveData to the new one.
     */
    @Override
    public void setShare(@Nullable com.zallavia.seaonlie.util.MapShareViewModel Share) {
        this.mShare = Share;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets flag 10 (0x400), which no mask in executeBindings tests, so the rebind changes no view.
     * The click cases still use the new proxy because they read mClick only when a click arrives.
     */
    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, from 0 for shipLocation to 7
     * for showWaterLevel. A true result makes the base class schedule a rebind, and an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareShipLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShareShowCollectPoint((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShareShowFleet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShareShowGreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShareShowShipTrail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeShareShowCJBuoy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeShareMapType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeShareShowWaterLevel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id a LiveData change arrives with, and sets bit 1 <<
     * localFieldId, here 0x1. Any other fieldId leaves the flags unchanged and returns false.
     */
    private boolean onChangeShareShipLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShipLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareShowCollectPoint(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowCollectPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareShowFleet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowFleet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareShowGreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowGreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareShowShipTrail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowShipTrail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareShowCJBuoy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowCJBuoy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which drives all three map-type buttons at once because they share the mask
     * 0xa40.
     */
    private boolean onChangeShareMapType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShareMapType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareShowWaterLevel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowWaterLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of false, 0 and null are safe because each setter below is guarded by the same
        // mask as the read that computes its value.
        boolean androidxDatabindingViewDataBindingSafeUnboxShareShowCollectPointGetValue = false;
        boolean shareMapTypeInt2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxShareMapTypeGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ShareMapType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShareShowFleetGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowCollectPoint = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShipLocation = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShareShowWaterLevelGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShareShowCJBuoyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowFleet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowGreen = null;
        boolean shareMapTypeInt0 = false;
        boolean shareMapTypeInt1 = false;
        // share and click are read into locals once, so the whole pass works against a single
        // model reference.
        com.zallavia.seaonlie.util.MapShareViewModel share = mShare;
        boolean androidxDatabindingViewDataBindingSafeUnboxShareShipLocationGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShareShowShipTrailGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowShipTrail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShareShowGreenGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowCJBuoy = null;
        com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareShowWaterLevel = null;

        // 0xaff covers flags 0–7, 9 and 11. A pass caused only by vm (0x100) or click (0x400)
        // skips every read.
        if ((dirtyFlags & 0xaffL) != 0) {


                // Each mask joins the value's own bit with 0x200 (share) and 0x800 (invalidate).
                // For example, after setShare, dirtyFlags 0x200 & 0xa01 = 0x200, so shipLocation
                // is re-read even though its LiveData did not fire.
                if ((dirtyFlags & 0xa01L) != 0) {
                        // read share.shipLocation
                        ShareShipLocation = (share != null) ? share.shipLocation : null;
                        // Observes the LiveData in slot 0, replacing any earlier one, or stops
                        // observing when share is null. safeUnbox then turns a null model or a
                        // null value into false.
                        updateLiveDataRegistration(0, ShareShipLocation);


                        // read ViewDataBinding.safeUnbox(share.shipLocation.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxShareShipLocationGetValue = ViewDataBinding.safeUnbox((ShareShipLocation != null) ? ShareShipLocation.getValue() : null);
                }
                if ((dirtyFlags & 0xa02L) != 0) {
                        // read share.showCollectPoint
                        ShareShowCollectPoint = (share != null) ? share.showCollectPoint : null;
                        updateLiveDataRegistration(1, ShareShowCollectPoint);


                        // read ViewDataBinding.safeUnbox(share.showCollectPoint.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxShareShowCollectPointGetValue = ViewDataBinding.safeUnbox((ShareShowCollectPoint != null) ? ShareShowCollectPoint.getValue() : null);
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                        // read share.showFleet
                        ShareShowFleet = (share != null) ? share.showFleet : null;
                        updateLiveDataRegistration(2, ShareShowFleet);


                        // read ViewDataBinding.safeUnbox(share.showFleet.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxShareShowFleetGetValue = ViewDataBinding.safeUnbox((ShareShowFleet != null) ? ShareShowFleet.getValue() : null);
                }
                if ((dirtyFlags & 0xa08L) != 0) {
                        // read share.showGreen
                        ShareShowGreen = (share != null) ? share.showGreen : null;
                        updateLiveDataRegistration(3, ShareShowGreen);


                        // read ViewDataBinding.safeUnbox(share.showGreen.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxShareShowGreenGetValue = ViewDataBinding.safeUnbox((ShareShowGreen != null) ? ShareShowGreen.getValue() : null);
                }
                if ((dirtyFlags & 0xa10L) != 0) {
                        // read share.showShipTrail
                        ShareShowShipTrail = (share != null) ? share.showShipTrail : null;
                        updateLiveDataRegistration(4, ShareShowShipTrail);


                        // read ViewDataBinding.safeUnbox(share.showShipTrail.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxShareShowShipTrailGetValue = ViewDataBinding.safeUnbox((ShareShowShipTrail != null) ? ShareShowShipTrail.getValue() : null);
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                        // read share.showCJBuoy
                        ShareShowCJBuoy = (share != null) ? share.showCJBuoy : null;
                        updateLiveDataRegistration(5, ShareShowCJBuoy);


                        // read ViewDataBinding.safeUnbox(share.showCJBuoy.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxShareShowCJBuoyGetValue = ViewDataBinding.safeUnbox((ShareShowCJBuoy != null) ? ShareShowCJBuoy.getValue() : null);
                }
                // mapType unboxes to 0 when share, the LiveData or its value is null, so that
                // state checks mSeaMap. Values other than 0, 1 and 2 leave all three buttons
                // unchecked. For example, a value of 2 makes only shareMapTypeInt2 true, so only
                // mWxMap is checked.
                if ((dirtyFlags & 0xa40L) != 0) {
                        // read share.mapType
                        ShareMapType = (share != null) ? share.mapType : null;
                        updateLiveDataRegistration(6, ShareMapType);


                        // read ViewDataBinding.safeUnbox(share.mapType.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxShareMapTypeGetValue = ViewDataBinding.safeUnbox((ShareMapType != null) ? ShareMapType.getValue() : null);


                        // read ViewDataBinding.safeUnbox(share.mapType.getValue()) == 2
                        shareMapTypeInt2 = (androidxDatabindingViewDataBindingSafeUnboxShareMapTypeGetValue) == (2);
                        // read ViewDataBinding.safeUnbox(share.mapType.getValue()) == 1
                        shareMapTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxShareMapTypeGetValue) == (1);
                        // read ViewDataBinding.safeUnbox(share.mapType.getValue()) == 0
                        shareMapTypeInt0 = (androidxDatabindingViewDataBindingSafeUnboxShareMapTypeGetValue) == (0);
                }
                if ((dirtyFlags & 0xa80L) != 0) {
                        // read share.showWaterLevel
                        ShareShowWaterLevel = (share != null) ? share.showWaterLevel : null;
                        updateLiveDataRegistration(7, ShareShowWaterLevel);


                        // read ViewDataBinding.safeUnbox(share.showWaterLevel.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxShareShowWaterLevelGetValue = ViewDataBinding.safeUnbox((ShareShowWaterLevel != null) ? ShareShowWaterLevel.getValue() : null);
                }
        }
        // Each setChecked call is guarded by the same mask as its read, so a view is touched only
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mBzMap, shareMapTypeInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mSeaMap, shareMapTypeInt0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mWxMap, shareMapTypeInt2);
        }
        // Listeners are attached only on the invalidate pass (flag 11). The wrappers are final and
        // read mClick lazily, so later passes never need to touch them again.
        if ((dirtyFlags & 0x800L) != 0) {

            // mSeaMap, mBzMap and mWxMap send map types 0, 1 and 2, the same numbers that check
            // them in the mapType block above.
            this.mBzMap.setOnClickListener(mCallback48);
            this.mSeaMap.setOnClickListener(mCallback47);
            this.mWxMap.setOnClickListener(mCallback49);
            this.mboundView10.setOnClickListener(mCallback55);
            this.mboundView11.setOnClickListener(mCallback56);
            this.mboundView12.setOnClickListener(mCallback57);
            this.mboundView13.setOnClickListener(mCallback58);
            this.mboundView5.setOnClickListener(mCallback50);
            this.mboundView6.setOnClickListener(mCallback51);
            this.mboundView7.setOnClickListener(mCallback52);
            this.mboundView8.setOnClickListener(mCallback53);
            this.mboundView9.setOnClickListener(mCallback54);
            this.quit.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // The binding is one-way. A click toggles the box locally and calls the proxy, but
            // nothing writes the checked state back. The box is reset from its LiveData only when
            // that value, share or the invalidate flag changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxShareShowCollectPointGetValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxShareShowFleetGetValue);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxShareShowCJBuoyGetValue);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, androidxDatabindingViewDataBindingSafeUnboxShareShowWaterLevelGetValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // mboundView7 takes its checked state from showGreen, but its click goes to case 7
            // (shipPoit).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxShareShowGreenGetValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxShareShipLocationGetValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxShareShowShipTrailGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mClick when the click arrives and does nothing if it is null, so clicks
        // made before setClick are dropped.
        switch(sourceId) {
            case 1: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        // Case 1 comes from the quit view.
                        fooClick.quit();
                    }
                break;
            }
            case 2: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {




                        // Cases 2, 3 and 4 pass map types 0, 1 and 2. safeUnbox returns an int
                        // literal unchanged.
                        fooClick.mapTypeChange(androidx.databinding.ViewDataBinding.safeUnbox(0));
                    }
                break;
            }
            case 3: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {




                        fooClick.mapTypeChange(androidx.databinding.ViewDataBinding.safeUnbox(1));
                    }
                break;
            }
            case 4: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {




                        fooClick.mapTypeChange(androidx.databinding.ViewDataBinding.safeUnbox(2));
                    }
                break;
            }
            case 5: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        // Cases 5 and 6 come from the text views mboundView5 and mboundView6.
                        fooClick.collect();
                    }
                break;
            }
            case 6: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        fooClick.shareNowLocation();
                    }
                break;
            }
            case 7: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        // Case 7 comes from mboundView7, the check box bound to showGreen.
                        fooClick.shipPoit();
                    }
                break;
            }
            case 8: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        // Case 8 comes from mboundView8, the same check box whose checked state
                        // tracks share.shipLocation.
                        fooClick.shipLocation();
                    }
                break;
            }
            case 9: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        fooClick.showShipTrail();
                    }
                break;
            }
            case 10: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        fooClick.showCollectPoint();
                    }
                break;
            }
            case 11: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        fooClick.showFleet();
                    }
                break;
            }
            case 12: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        fooClick.showCJBuoy();
                    }
                break;
            }
            case 13: {

                    com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy fooClick = mClick;
                    boolean fooClickNull = false;



                    fooClickNull = (fooClick) != (null);
                    if (fooClickNull) {



                        // Case 13 comes from mboundView13, which is checked from
                        // share.showWaterLevel.
                        fooClick.showWaterLevel();
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): share.shipLocation
        flag 1 (0x2L): share.showCollectPoint
        flag 2 (0x4L): share.showFleet
        flag 3 (0x8L): share.showGreen
        flag 4 (0x10L): share.showShipTrail
        flag 5 (0x20L): share.showCJBuoy
        flag 6 (0x40L): share.mapType
        flag 7 (0x80L): share.showWaterLevel
        flag 8 (0x100L): vm
        flag 9 (0x200L): share
        flag 10 (0x400L): click
        flag 11 (0x800L): null
    flag mapping end*/
}
