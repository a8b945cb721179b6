/*
 * Connects the route editing panel to a LaneFragment ClickProxy and to vm.correctionCourse. Nine
 * TextViews each get a listener with a fixed source id from 1 to 9, and a tap calls the matching
 * ClickProxy method on the mClick current at that moment. The binding also observes the
 * correctionCourse State through local field slot 0. When that State changes, or vm is replaced,
 * the next executeBindings reads its Boolean and passes it to CommonBindingAdapter.selected for
 * mboundView5. The dirty bits are 0x1 correctionCourse, 0x2 vm, 0x4 click and 0x8 full. Setters,
 * field callbacks and executeBindings share them under the instance lock.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

/**
 * Binds the route editing panel. Nine click targets forward to ClickProxy, and the correction
 * button is selected while vm.correctionCourse is true.
 */
public class FragmentLaneBindingImpl extends FragmentLaneBinding implements OnClickListener.Listener {

    /**
     * Null because fragment_lane includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0-9 hold the root and the nine tagged TextViews. The ids here fill slots 10-13 of
        // the 14-slot array.
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 10-13, after the 10 tagged views (0-9).
        sViewsWithIds.put(R.id.ll_center, 10);
        sViewsWithIds.put(R.id.ll_center_top, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_total_distance, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 through mboundView9 carry source ids 1 through 9 in the same order. mboundView5
     * is the correctionCourse button, whose selected state is bound.
     */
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
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback205;
    /**
     * mCallback205 through mCallback213 carry source ids 1 through 9. They are built once and
     * reattached on each full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback206;
    @Nullable
    private final View.OnClickListener mCallback207;
    @Nullable
    private final View.OnClickListener mCallback208;
    @Nullable
    private final View.OnClickListener mCallback209;
    @Nullable
    private final View.OnClickListener mCallback210;
    @Nullable
    private final View.OnClickListener mCallback211;
    @Nullable
    private final View.OnClickListener mCallback212;
    @Nullable
    private final View.OnClickListener mCallback213;

    public FragmentLaneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: ten tagged views plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLaneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 vm.correctionCourse.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // The base class gets slots 12, 10, 11 and 13 as llBottom, llCenter, llCenterTop and
        // tvTotalDistance, which follows its parameter order rather than slot order.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so bind on the same root returns it.
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 1);
        // Each listener gets the next source id; mCallback205 holds 1 and mCallback213 holds 9.
        mCallback206 = new OnClickListener(this, 2);
        mCallback207 = new OnClickListener(this, 3);
        mCallback208 = new OnClickListener(this, 4);
        mCallback209 = new OnClickListener(this, 5);
        mCallback210 = new OnClickListener(this, 6);
        mCallback211 = new OnClickListener(this, 7);
        mCallback212 = new OnClickListener(this, 8);
        mCallback213 = new OnClickListener(this, 9);
        // Runs after all nine listeners exist, because the queued full pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which replaces the all-ones start value. 0x8 is inside the 0xb
                // mask, so the first pass still reads correctionCourse and registers its observer.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass was requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 (vm) and 2 (click). Any other id returns false without touching state.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.fragment.LaneFragment.LaneFragmentStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.fragment.LaneFragment.LaneFragmentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in the 0xb mask, so a new vm makes the next pass drop the old State's
            // observer, register the new one and recompute the selected state.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is outside both masks, so a click change alone skips all view work. For
            // example, dirty 0x4 & 0xb is 0. Taps pick up the new proxy because they read mClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; it was registered by updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 only ever holding vm.correctionCourse.
                return onChangeVmCorrectionCourse((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCorrectionCourse(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmCorrectionCourse, int fieldId) {
        // Only the BR._all notification marks the State dirty. Any other fieldId returns false and
        // schedules nothing.
        if (fieldId == com.zallavia.seaonlie.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind, which then sees bit 0x1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a change arriving mid-pass sets fresh bits and
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when vm, its State or the State's value is null.
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmCorrectionCourse = null;
        java.lang.Boolean vmCorrectionCourseGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCorrectionCourseGet = false;
        // vm and click are read once, so the whole pass works on one consistent snapshot.
        com.zallavia.seaonlie.ui.page.fragment.LaneFragment.LaneFragmentStates vm = mVm;
        com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;

        // 0xb is correctionCourse (0x1), vm (0x2) or full (0x8). Any of these makes the pass read
        // the value again.
        if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.correctionCourse
                        vmCorrectionCourse = vm.correctionCourse;
                    }
                    // Points slot 0 at the current State, so later changes reach onFieldChange.
                    // With a null vm, this passes null and slot 0 no longer observes the old
                    // State.
                    updateRegistration(0, vmCorrectionCourse);


                    // safeUnbox turns a null Boolean into false, so a missing vm, State or value
                    // leaves the button unselected.
                    if (vmCorrectionCourse != null) {
                        // read vm.correctionCourse.get()
                        vmCorrectionCourseGet = vmCorrectionCourse.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.correctionCourse.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmCorrectionCourseGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCorrectionCourseGet);
        }
        // Listeners are attached on a full invalidate only; they read mClick on each tap.
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are attached only on a full pass (0x8). Swapping click never
            // reattaches them.
            this.mboundView1.setOnClickListener(mCallback205);
            this.mboundView2.setOnClickListener(mCallback206);
            this.mboundView3.setOnClickListener(mCallback207);
            this.mboundView4.setOnClickListener(mCallback208);
            this.mboundView5.setOnClickListener(mCallback209);
            this.mboundView6.setOnClickListener(mCallback210);
            this.mboundView7.setOnClickListener(mCallback211);
            this.mboundView8.setOnClickListener(mCallback212);
            this.mboundView9.setOnClickListener(mCallback213);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs under the same mask as the read above, so the value passed is always the one
            // computed in this pass.
            com.zallavia.seaonlie.ui.adapter.CommonBindingAdapter.selected(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmCorrectionCourseGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 switchingStart, 2 longitudeLatitude, 3 invocationPoint, 4 routeBandwidth, 5
        // correctionCourse, 6 revocation, 7 pointadd, 8 save, 9 navigation.
        switch(sourceId) {
            // In every case, a null mClick makes the tap a no-op.
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.switchingStart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.longitudeLatitude();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.invocationPoint();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.routeBandwidth();
                }
                break;
            }
            // The same view whose selected state tracks vm.correctionCourse.
            case 5: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.correctionCourse();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.revocation();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.pointadd();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.save();
                }
                break;
            }
            // The last source id. Ids outside 1-9 match no case and do nothing.
            case 9: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.LaneFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.navigation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.correctionCourse
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
