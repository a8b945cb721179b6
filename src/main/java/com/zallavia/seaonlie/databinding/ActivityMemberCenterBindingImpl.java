/*
 * Binds the member-center layout to a MemberCenterActivity.ClickProxy. The constructor resolves
 * the layout's views into a slot array, passes the id-mapped ones to the parent class and keeps
 * eight views itself, then schedules a first binding pass. That pass, executeBindings, attaches a
 * click listener with a source id from 1 to 7 to each of seven views. A tap routes through
 * _internalCallbackOnClick, which reads mClick at tap time and calls the matching ClickProxy
 * method, so replacing the proxy needs no rewiring. Pending work is tracked in the mDirtyFlags bit
 * set, read and written only while synchronized on the binding.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, slots 8 to 19 here; slots 0 to 7 are
     * found by mapBindings from the layout's binding tags, not from ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id iv_head lands in bindings[8], which the constructor passes to
        // the parent as its first ImageView argument.
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.iv_vip, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.ll_vip_time, 12);
        sViewsWithIds.put(R.id.tv_vip_time_title, 13);
        sViewsWithIds.put(R.id.tv_vip_time, 14);
        sViewsWithIds.put(R.id.rv_member_center_map, 15);
        sViewsWithIds.put(R.id.iv_vip_wx_select, 16);
        sViewsWithIds.put(R.id.iv_vip_zfb_select, 17);
        sViewsWithIds.put(R.id.tv_vip_member_center_jg, 18);
        sViewsWithIds.put(R.id.tv_vip_member_center_jg_y, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback135;
    private final android.view.View.OnClickListener mCallback136;
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback141;

    public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array length, one slot for each index 0 through 19 used below;
        // mapping a view to slot 20 or higher would need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, which is why
        // onFieldChange has nothing to handle. The casts follow the parent constructor's parameter
        // order, not slot order, so bindings[10] (iv_vip) is the second argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view, leaving
        // the view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root with this binding so a later lookup of the binding from that root view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback139 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 5);
        // Each source id must match a case in _internalCallbackOnClick; go by the id passed here,
        // not the field name (mCallback137 carries 3).
        mCallback137 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback138 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback135 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback136 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        mCallback140 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 6);
        mCallback141 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 7);
        // Sets the 0x4 flag so the first executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 vm, 0x2 click and 0x4 the listener setup. Replacing the whole word
                // with 0x4 is enough because the setup under 0x4 is all the work executeBindings
                // does.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each
            // setClick until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 selects setVm and id 2 selects setClick. A non-null object of the wrong type throws
        // ClassCastException at the cast, and any other id returns false so the caller knows it
        // was not handled here.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.MemberCenterActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.MemberCenterActivityStates Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read mVm.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit so hasPendingBindings reports work, though executeBindings acts
            // only on 0x4. Taps still reach the new proxy because each callback reads mClick when
            // it fires.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 2, the same id setVariable routes to setClick.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no local observable fields registered, no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setClick that runs during this
        // pass sets its bit on the fresh word, and the next pass sees it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy click = mClick;
        // Only invalidateAll sets 0x4, so listeners are attached once per full invalidation; a
        // setClick alone leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            // mboundView1 gets source id 1 (back), mboundView2 id 2 (activationHistory),
            // continuing in step to mboundView7 with id 7 (agreement).
            this.mboundView1.setOnClickListener(mCallback135);
            this.mboundView2.setOnClickListener(mCallback136);
            this.mboundView3.setOnClickListener(mCallback137);
            this.mboundView4.setOnClickListener(mCallback138);
            this.mboundView5.setOnClickListener(mCallback139);
            this.mboundView6.setOnClickListener(mCallback140);
            this.mboundView7.setOnClickListener(mCallback141);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the listener was built with, and an id with no case does nothing.
        // Example: tapping mboundView4 fires mCallback138, built with id 4, so case 4 calls
        // click.wx().
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                // A tap before setClick, or after setClick(null), is dropped instead of throwing a
                // NullPointerException.
                if (clickJavaLangObjectNull) {


                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.activationHistory();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from mboundView3 through mCallback137.
                    click.commit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.wx();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from mboundView5 through mCallback139; the same null guard applies.
                    click.zfb();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from mboundView6 through mCallback140.
                    click.immediatePayment();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.activity.MemberCenterActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from mboundView7 through mCallback141, the last of the seven
                    // listeners.
                    click.agreement();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
