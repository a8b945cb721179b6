/*
 * Connects the personal-details layout's tappable image and seven rows to one ClickProxy. The
 * constructor finds sixteen views, passes seven id-mapped views and the root to the base class,
 * keeps eight tagged views, and builds eight callbacks numbered 1 to 8. executeBindings attaches
 * each callback to its view when bit 0x4 is dirty. A tap comes back to _internalCallbackOnClick,
 * which switches on the callback's number to call the matching ClickProxy method. Dirty bits in
 * mDirtyFlags, read and written under synchronized(this), decide whether a rebind does anything.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityPersonalDetailsBindingImpl extends ActivityPersonalDetailsBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 15 come from view ids, and slots 0 to 8 are the root and the tagged views, so
        // mapBindings needs 16 slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.tv_age, 12);
        sViewsWithIds.put(R.id.tv_sex, 13);
        sViewsWithIds.put(R.id.tv_job, 14);
        sViewsWithIds.put(R.id.tv_nationality, 15);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public ActivityPersonalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot used, 15 (tv_nationality).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes ivHead, main, tvAge, tvJob, tvName, tvNationality, tvPhone and
        // tvSex in that order, which is why the slot numbers below are not sequential.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Each view found by its tag, the root included, has that tag cleared once it is captured.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 7);
        mCallback17 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        // This must run after every view and callback field is assigned, because the rebind it
        // schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that attaches the listeners. Assigning it, rather than OR-ing,
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * This reports true until executeBindings has consumed every dirty bit.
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
        // Id 6 goes to setVm and id 2 goes to setClick; any other id returns false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.PersonalDetailsActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.PersonalDetailsActivityStates Vm) {
        // This only stores the state object: it sets no dirty bit, requests no rebind, and
        // executeBindings does not read it.
        this.mVm = Vm;
    }

    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 on its own does not reattach listeners, because with flags of 0x2, 0x2 & 0x4
            // is 0. The existing callbacks still reach the new proxy because they read mClick when
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits a setter sets during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;

        // Example: right after construction the flags are 0x4, so the first pass attaches all
        // eight listeners. After that, only invalidateAll sets the bit again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
            this.mboundView5.setOnClickListener(mCallback14);
            this.mboundView6.setOnClickListener(mCallback15);
            this.mboundView7.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback17);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping mboundView5 fires mCallback14, which was built with id 5, so case 5
        // runs and calls click.age(). Each case reads mClick once and skips the call when it is
        // null, so a tap before setClick does nothing. Ids without a case are ignored.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.occupation();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.nationality();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.age();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.gender();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.monicker();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.registeredMobileNumber();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 1 comes from mboundView1, the ImageView.
                    click.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.PersonalDetailsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 2 comes from mboundView2, the first RelativeLayout row.
                    click.goSelectPicture();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this always reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
