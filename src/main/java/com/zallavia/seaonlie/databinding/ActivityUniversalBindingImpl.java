/*
 * Wires the general settings screen's eight tappable views to UniversalActivity.ClickProxy. The
 * constructor maps eleven slots, passes slots 10, 0 and 9 to the base class and keeps tagged views
 * 1 to 8 itself. It creates one callback wrapper per view with source ids 1 to 8 and requests a
 * full rebind. The first executeBindings attaches each wrapper to its matching view. Every later
 * tap runs through _internalCallbackOnClick, which dispatches on the source id and reads mClick at
 * the time of the tap. Because the wrappers never change, a new click proxy takes effect on the
 * next tap without reattaching anything.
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
 * Binds the general settings list. Each row forwards its click to the ClickProxy method of the
 * same name; vm is not read by any view.
 */
public class ActivityUniversalBindingImpl extends ActivityUniversalBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two id-only views their array slots for mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 9-10, after the 9 tagged views (0-8).
        sViewsWithIds.put(R.id.mine_jt_text, 9);
        sViewsWithIds.put(R.id.icon_mine_jt, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Slot 2 LinearLayout. Together with mboundView1 and the TextViews in slots 3 to 8 it makes up
     * the eight tappable views, and slot n receives source id n.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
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
    // listeners
    @Nullable
    private final View.OnClickListener mCallback155;
    /**
     * mCallback155 through mCallback162 hold source ids 1 to 8 in order, so mCallback155 ends in
     * back() and mCallback162 ends in logout().
     */
    @Nullable
    private final View.OnClickListener mCallback156;
    @Nullable
    private final View.OnClickListener mCallback157;
    @Nullable
    private final View.OnClickListener mCallback158;
    @Nullable
    private final View.OnClickListener mCallback159;
    @Nullable
    private final View.OnClickListener mCallback160;
    @Nullable
    private final View.OnClickListener mCallback161;
    @Nullable
    private final View.OnClickListener mCallback162;

    public ActivityUniversalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: nine tagged views in slots 0-8 and two id-only views in slots 9-10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUniversalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields. The base class receives the two id-only views and the
        // slot 0 LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        // main is inherited and already set by the super call, so its tag can be cleared here.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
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
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // listeners
        mCallback155 = new OnClickListener(this, 1);
        mCallback156 = new OnClickListener(this, 2);
        mCallback157 = new OnClickListener(this, 3);
        mCallback158 = new OnClickListener(this, 4);
        mCallback159 = new OnClickListener(this, 5);
        mCallback160 = new OnClickListener(this, 6);
        mCallback161 = new OnClickListener(this, 7);
        mCallback162 = new OnClickListener(this, 8);
        // Called last, after all wrappers exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit alone, so a pending click bit is
                // dropped; the full pass attaches every listener anyway.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now; executePendingBindings forces it to
        // run immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and true again after
            // any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 casts to UniversalActivityStates and id 2 casts to ClickProxy, so a value of the
        // wrong type throws ClassCastException. Other ids return false with no side effects.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.UniversalActivity.UniversalActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.UniversalActivity.UniversalActivityStates Vm) {
        // Only stored: no expression in this layout reads vm.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets the click bit, although executeBindings reacts only to 0x4, so the pass this
            // schedules just clears the flags.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 2, the same id setVariable uses for click.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock, so a setter that runs during the
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;

        // Listeners are attached on a full invalidate only; they read mClick on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            // Slot 1 pairs with id 1 and so on through slot 8 with id 8. Changing the wrapper on
            // one view changes which method its tap calls.
            this.mboundView1.setOnClickListener(mCallback155);
            this.mboundView2.setOnClickListener(mCallback156);
            this.mboundView3.setOnClickListener(mCallback157);
            this.mboundView4.setOnClickListener(mCallback158);
            this.mboundView5.setOnClickListener(mCallback159);
            this.mboundView6.setOnClickListener(mCallback160);
            this.mboundView7.setOnClickListener(mCallback161);
            this.mboundView8.setOnClickListener(mCallback162);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 back, 2 cutLl, 3 collisionPreventation, 4 changePassword, 5 ChartExchange,
        // 6 serviceAgreement, 7 PrivacyAgreement, 8 logout.
        switch(sourceId) {
            // Each case copies mClick into a local before the null check, so a concurrent
            // setClick(null) cannot land between the check and the call. With no proxy set, the
            // tap is ignored.
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.back();
                }
                break;
            }
            // Reached from taps on the slot 2 LinearLayout.
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.cutLl();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.collisionPreventation();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.changePassword();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.ChartExchange();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.serviceAgreement();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.PrivacyAgreement();
                }
                break;
            }
            // Reached from the slot 8 TextView. A source id outside 1 to 8 matches no case and
            // does nothing.
            case 8: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.UniversalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.logout();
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
