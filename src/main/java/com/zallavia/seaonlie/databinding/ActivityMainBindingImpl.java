/*
 * Binds the main screen: it maps the layout into views and two included child bindings, forwards
 * vm, share and click into those children, and drives the view pager, the radio group and a
 * coverage click from the bindable variables. Each setter ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots the bits, runs only the blocks whose masks
 * match, and finally runs the children. Three observed slots feed back into the flags: the two
 * child bindings and vm.selectPage, which is re-registered whenever vm changes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach both children.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 slots match the mapBindings count. View 4 contains coverage_layout, whose binding
        // goes to slot 6, and view 5 contains ship_information_layout, whose binding goes to slot
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, 
            new String[] {"coverage_layout"},
            new int[] {6},
            new int[] {R.layout.coverage_layout});
        sIncludes.setIncludes(5, 
            new String[] {"ship_information_layout"},
            new int[] {7},
            new int[] {R.layout.ship_information_layout});
        // Views found by id go to slots 8 to 11; these are the FrameLayout and the three
        // RadioButtons, and executeBindings touches none of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mFrameLayout, 8);
        sViewsWithIds.put(R.id.rb_main, 9);
        sViewsWithIds.put(R.id.rb_lane, 10);
        sViewsWithIds.put(R.id.rb_my, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback129;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 3 observed slots: 0 is the ship-information binding, 1 is vm.selectPage and 2
        // is the coverage binding, as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (com.zallavia.seaonlie.databinding.CoverageLayoutBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (com.caldalor.architecture.ui.page.NoScrollViewPager) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[3]
            , (com.zallavia.seaonlie.databinding.ShipInformationLayoutBinding) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Marks the included binding as owned by this one, so its changes reach onFieldChange slot
        // 2.
        setContainedBinding(this.layoutCoverage);
        this.layoutCoverageContainer.setTag(null);
        this.layoutShipInformation.setTag(null);
        this.mScrollView.setTag(null);
        this.main.setTag(null);
        this.rgMain.setTag(null);
        setContainedBinding(this.shipInformationLayout);
        this.viewCoverage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 1);
        // Comes last because it schedules the first executeBindings, which reads the fields
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x100, so this single bit makes all
                // blocks run.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, because executeBindingsOn rebinds them in the same
        // pass.
        layoutCoverage.invalidateAll();
        shipInformationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, since this binding's executeBindings is what
        // runs the children.
        if (layoutCoverage.hasPendingBindings()) {
            return true;
        }
        if (shipInformationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids route to setters: 6 to vm, 4 to radioChangeListener, 5 to share, 1 to
        // adapter and 2 to click. Any other id returns false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates) variable);
        }
        else if (4 == variableId) {
            setRadioChangeListener((android.widget.RadioGroup.OnCheckedChangeListener) variable);
        }
        else if (5 == variableId) {
            setShare((com.zallavia.seaonlie.util.MapShareViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.caldalor.architecture.ui.adapter.BasePagerAdapter) variable);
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
            // Bit 0x8 reruns the selectPage block (mask 0x10a) and the vm push into both children
            // (mask 0x108).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setRadioChangeListener(@Nullable android.widget.RadioGroup.OnCheckedChangeListener RadioChangeListener) {
        this.mRadioChangeListener = RadioChangeListener;
        synchronized(this) {
            // Bit 0x10 reruns only the radio listener block (mask 0x110).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setShare(@Nullable com.zallavia.seaonlie.util.MapShareViewModel Share) {
        this.mShare = Share;
        synchronized(this) {
            // Bit 0x20 reruns only the share push into the coverage child (mask 0x120).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.caldalor.architecture.ui.adapter.BasePagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x40 reruns only the pager adapter block (mask 0x140).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x80 reruns the click push into both children (mask 0x180).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCoverage.setLifecycleOwner(lifecycleOwner);
        shipInformationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are those fixed in the constructor; an unknown slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeShipInformationLayout((com.zallavia.seaonlie.databinding.ShipInformationLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmSelectPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLayoutCoverage((com.zallavia.seaonlie.databinding.CoverageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShipInformationLayout(com.zallavia.seaonlie.databinding.ShipInformationLayoutBinding ShipInformationLayout, int fieldId) {
        // fieldId 0 stands for a change to the whole observed object; any other field id sets no
        // bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // No block tests bit 0x1, but returning true still leads to a rebind, and that
                    // rebind runs this child through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSelectPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches mask 0x10a, so a new selectPage value moves the pager on the
                    // next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCoverage(com.zallavia.seaonlie.databinding.CoverageLayoutBinding LayoutCoverage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSelectPage = null;
        java.lang.Integer vmSelectPageGetValue = null;
        com.zallavia.seaonlie.ui.page.activity.MainActivity.MainActivityStates vm = mVm;
        android.widget.RadioGroup.OnCheckedChangeListener radioChangeListener = mRadioChangeListener;
        com.zallavia.seaonlie.util.MapShareViewModel share = mShare;
        com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy click = mClick;
        com.caldalor.architecture.ui.adapter.BasePagerAdapter adapter = mAdapter;
        int vmSelectPageInt0 = 0;

        // Mask 0x10a covers a full bind, a new vm, or a changed selectPage. Example: setVm sets
        // 0x8, and 0x8 & 0x10a is nonzero, so selectPage is read and observed again.
        if ((dirtyFlags & 0x10aL) != 0) {



                if (vm != null) {
                    // read vm.selectPage
                    vmSelectPage = vm.selectPage;
                }
                // Runs even when vmSelectPage is null, so the observer leaves the previous vm's
                // LiveData and only the current one is watched.
                updateLiveDataRegistration(1, vmSelectPage);


                // safeUnbox turns a null Integer into 0, so a null vm, a null selectPage or an
                // unset value all select page 0.
                if (vmSelectPage != null) {
                    // read vm.selectPage.getValue()
                    vmSelectPageGetValue = vmSelectPage.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectPage.getValue())
                    vmSelectPageInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectPageGetValue);
        }
        // Click reaches both children on a full bind or after setClick.
        if ((dirtyFlags & 0x180L) != 0) {

                this.layoutCoverage.setClick(click);
                this.shipInformationLayout.setClick(click);
        }
        // Share goes only to the coverage child.
        if ((dirtyFlags & 0x120L) != 0) {

                this.layoutCoverage.setShare(share);
        }
        // The ship-information child gets vm but not share.
        if ((dirtyFlags & 0x108L) != 0) {

                this.layoutCoverage.setVm(vm);
                this.shipInformationLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

                com.zallavia.seaonlie.ui.adapter.customBindingAdapter.setCurrentItem(this.mScrollView, vmSelectPageInt0);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                com.zallavia.seaonlie.ui.adapter.customBindingAdapter.viewPageAdapter(this.mScrollView, adapter);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                com.zallavia.seaonlie.ui.adapter.CommonBindingAdapter.radioChangeListener(this.rgMain, radioChangeListener);
        }
        // The coverage listener is attached only on a full bind; because it reads mClick on each
        // tap, later setClick calls need no reattach.
        if ((dirtyFlags & 0x100L) != 0) {

                this.viewCoverage.setOnClickListener(mCallback129);
        }
        // The children run after the values above have been pushed into them, so they bind with
        // the current vm, share and click.
        executeBindingsOn(layoutCoverage);
        executeBindingsOn(shipInformationLayout);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallavia.seaonlie.ui.page.activity.MainActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A local copy keeps the null test and the call on one reference; when no proxy is set,
        // the tap is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.viewcoverage();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shipInformationLayout
        flag 1 (0x2L): vm.selectPage
        flag 2 (0x4L): layoutCoverage
        flag 3 (0x8L): vm
        flag 4 (0x10L): radioChangeListener
        flag 5 (0x20L): share
        flag 6 (0x40L): adapter
        flag 7 (0x80L): click
        flag 8 (0x100L): null
    flag mapping end*/
}
