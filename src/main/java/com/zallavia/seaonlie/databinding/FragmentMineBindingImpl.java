/*
 * Binds the fragment_mine views to MineFragmentStates and ClickProxy. The constructor fills a
 * 20-slot view array, keeps the views it needs, creates eleven click listeners numbered 1 to 11,
 * and then calls invalidateAll to schedule the first pass. Setters and the isAlreadyVip LiveData
 * callback OR bits into mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * then toggles two containers from isAlreadyVip and, on a full pass, attaches the listeners. Each
 * click comes back through _internalCallbackOnClick, which picks a ClickProxy method by listener
 * number.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;
import com.zallavia.seaonlie.ui.page.fragment.MineFragment;

public class FragmentMineBindingImpl extends FragmentMineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are placed in slots 14 to 19 of the
        // bindings array; slots 0 to 13 hold the views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.ll_phone, 16);
        sViewsWithIds.put(R.id.tv_phone, 17);
        sViewsWithIds.put(R.id.tv_vip_time, 18);
        sViewsWithIds.put(R.id.ll_mine_list, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    // dirty flags: 0x1 vm.isAlreadyVip, 0x2 vm, 0x4 click, 0x8 all
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots, indexes 0 to 19, which covers the highest index of 19 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed LiveData, vm.isAlreadyVip, which
        // is registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // no longer read as binding tags.
        this.ivHead.setTag(null);
        this.llMineTitle.setTag(null);
        this.main.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLogOut.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 6);
        mCallback67 = new OnClickListener(this, 4);
        mCallback65 = new OnClickListener(this, 2);
        mCallback74 = new OnClickListener(this, 11);
        mCallback64 = new OnClickListener(this, 1);
        mCallback72 = new OnClickListener(this, 9);
        mCallback70 = new OnClickListener(this, 7);
        mCallback68 = new OnClickListener(this, 5);
        mCallback66 = new OnClickListener(this, 3);
        mCallback73 = new OnClickListener(this, 10);
        mCallback71 = new OnClickListener(this, 8);
        // Schedules the first executeBindings; without it the listeners would never be attached
        // and visibility would stay at the layout defaults.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8; 0x8 falls inside both masks in executeBindings, so the
     * listeners and visibility are all reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including the initial -1, counts as pending work until executeBindings
     * clears the flags.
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
     * Id 6 is routed to setVm and id 2 to setClick; any other id returns false so the caller knows
     * this binding did not take the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((MineFragment.MineFragmentStates) variable);
        }
        else if (2 == variableId) {
            setClick((MineFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and notifies property 6, the same id that setVariable maps to vm, before asking
     * for a rebind.
     */
    public void setVm(@Nullable MineFragment.MineFragmentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is outside both masks in executeBindings, so a new click object needs no view work;
     * listeners read mClick at click time instead.
     */
    public void setClick(@Nullable MineFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only local field 0, the isAlreadyVip LiveData, is observed; a change on any other id returns
     * false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsAlreadyVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value itself changed; it sets bit 0x1 and returns true so the
     * base class schedules a rebind.
     */
    private boolean onChangeVmIsAlreadyVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAlreadyVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock so that changes arriving during the pass set
     * fresh bits for the next one instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAlreadyVip = null;
        boolean vmIsAlreadyVipGetValue = false;
        com.zallavia.seaonlie.ui.page.fragment.MineFragment.MineFragmentStates vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsAlreadyVipGetValue = false;
        com.zallavia.seaonlie.ui.page.fragment.MineFragment.ClickProxy click = mClick;

        // Mask 0xb combines isAlreadyVip (0x1), vm (0x2) and a full pass (0x8); a change to click
        // alone does not enter this branch.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.isAlreadyVip
                    vmIsAlreadyVip = vm.isAlreadyVip;
                }
                // Runs even when vm is null: registering null drops the observer on any earlier
                // LiveData, so an old vm no longer triggers rebinds.
                updateLiveDataRegistration(0, vmIsAlreadyVip);


                // A null LiveData or a null value unboxes to false. For example, a null vm leaves
                // this value false and makes the negated value below true.
                if (vmIsAlreadyVip != null) {
                    // read vm.isAlreadyVip.getValue()
                    vmIsAlreadyVipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAlreadyVip.getValue());
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAlreadyVip.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsAlreadyVipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAlreadyVipGetValue);
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(vm.isAlreadyVip.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxVmIsAlreadyVipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!(androidxDatabindingViewDataBindingSafeUnboxVmIsAlreadyVipGetValue));
        }
        // Listeners are attached only on a full pass because they never change; each one resolves
        // mClick when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivHead.setOnClickListener(mCallback64);
            this.llMineTitle.setOnClickListener(mCallback68);
            this.mboundView10.setOnClickListener(mCallback71);
            this.mboundView11.setOnClickListener(mCallback72);
            this.mboundView12.setOnClickListener(mCallback73);
            this.mboundView2.setOnClickListener(mCallback65);
            this.mboundView3.setOnClickListener(mCallback66);
            this.mboundView4.setOnClickListener(mCallback67);
            this.mboundView8.setOnClickListener(mCallback69);
            this.mboundView9.setOnClickListener(mCallback70);
            this.tvLogOut.setOnClickListener(mCallback74);
        }
        // Worked example: isAlreadyVip holding true passes true for mboundView6 and false for
        // mboundView7, so the two containers always get opposite flags.
        if ((dirtyFlags & 0xbL) != 0) {

            com.zallavia.seaonlie.ui.adapter.CommonBindingAdapter.visible(this.mboundView6, vmIsAlreadyVipGetValue);
            com.zallavia.seaonlie.ui.adapter.CommonBindingAdapter.visible(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxVmIsAlreadyVipGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.zallavia.seaonlie.ui.page.fragment.MineFragment.ClickProxy click = mClick;



        switch(sourceId) {
            case 6: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.myCollection();
                }
                break;
            }
            case 4: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.copy();
                }
                break;
            }
            case 2: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.login();
                }
                break;
            }
            case 11: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.logOut();
                }
                break;
            }
            case 1: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.login();
                }
                break;
            }
            case 9: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.updateApp();
                }
                break;
            }
            case 7: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.languageSwitch();
                }
                break;
            }
            case 5: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.memberCenter();
                }
                break;
            }
            case 3: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.login();
                }
                break;
            }
            case 10: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.universal();
                }
                break;
            }
            case 8: {
                // click
                click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.feedback();
                }
                break;
            }
        }
    }
}
