/*
 * Binds the phone amendment layout by mapping views into an eleven-slot array, handing nine to the
 * base class and keeping an ImageView and a TextView privately. Construction marks everything
 * dirty, so the first executeBindings pass attaches four click listeners. Each listener carries a
 * source id from 1 to 4, and _internalCallbackOnClick switches on it to call back, confirm,
 * phoneCode or authCode on the current click proxy. Pending work is held in mDirtyFlags under the
 * instance lock.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityAmendPhoneBindingImpl extends ActivityAmendPhoneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six views listed take slots 5 to 10; the constructor reads slots 0 to 4 by position
        // as the root LinearLayout, an ImageView, a TextView, phoneCode and mTVAuthCode.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.phoneCodeLayout, 6);
        sViewsWithIds.put(R.id.nickPhone, 7);
        sViewsWithIds.put(R.id.emailCodeLayout, 8);
        sViewsWithIds.put(R.id.emailCode, 9);
        sViewsWithIds.put(R.id.code, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback199;
    private final android.view.View.OnClickListener mCallback197;
    private final android.view.View.OnClickListener mCallback198;
    private final android.view.View.OnClickListener mCallback196;

    public ActivityAmendPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAmendPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on the five views read by position, not on the six found through
        // the id table.
        this.mTVAuthCode.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback199 = new OnClickListener(this, 4);
        mCallback197 = new OnClickListener(this, 2);
        mCallback198 = new OnClickListener(this, 3);
        mCallback196 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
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
        // Id 6 sets the state holder and 2 the click proxy; other ids return false, and a wrongly
        // typed value fails the cast.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.AmendPhoneActivity.AmendPhoneActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.AmendPhoneActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.AmendPhoneActivity.AmendPhoneActivityStates Vm) {
        // Stores only; unlike setClick it sets no dirty bit and schedules no rebind.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.AmendPhoneActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click proxy dirty, tells property observers that variable 2 changed, then
            // schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.AmendPhoneActivity.ClickProxy click = mClick;

        // All four listeners are attached together on a full invalidation; a later setClick sets
        // 0x2, which fails this test, and no reattachment is needed because the listeners read
        // mClick when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mTVAuthCode.setOnClickListener(mCallback199);
            this.mboundView1.setOnClickListener(mCallback196);
            this.mboundView2.setOnClickListener(mCallback197);
            this.phoneCode.setOnClickListener(mCallback198);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mClick at tap time lets a proxy set after binding take effect; while it is null,
        // taps do nothing.
        com.zallavia.seaonlie.ui.page.activity.AmendPhoneActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Example: tapping phoneCode fires the listener built with id 3, so case 3 calls
        // click.phoneCode(); a source id outside 1 to 4 matches no case and nothing happens.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.confirm();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.phoneCode();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.authCode();
                }
                break;
            }
        }
    }
}
