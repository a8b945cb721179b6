/*
 * Routes clicks on the password reset screen to ForgetPasswordActivity.ClickProxy. Construction
 * maps ten view slots and gives the id-only inputs and the countdown TextView to the base class.
 * It keeps the root and two other tagged views, builds three callback wrappers with source ids 1
 * to 3, and requests a full rebind. The first executeBindings attaches those wrappers once. Each
 * tap then enters _internalCallbackOnClick, which looks up mClick at that moment.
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
 * Binds the password reset screen. Clicks: 1 languageChoice, 2 commitCode on mCountDown,
 * 3 register on the submit button. vm is not read by any view.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 4-9, after the 4 tagged views (0-3).
        sViewsWithIds.put(R.id.rg_log_in_type, 4);
        sViewsWithIds.put(R.id.rb_log_in_code, 5);
        sViewsWithIds.put(R.id.mMailbox, 6);
        sViewsWithIds.put(R.id.mCode, 7);
        sViewsWithIds.put(R.id.mPassword, 8);
        sViewsWithIds.put(R.id.mPasswordWord, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tagged LinearLayout in slot 1; a tap on it calls click.languageChoice().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Tagged TextView in slot 3; a tap on it calls click.register().
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback202;
    @Nullable
    private final View.OnClickListener mCallback203;
    /**
     * mCallback202 carries id 1, mCallback203 carries id 2 and this one carries id 3. All three
     * stay fixed for the life of the binding.
     */
    @Nullable
    private final View.OnClickListener mCallback204;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: four tagged views in slots 0-3 plus six id-only views in slots
        // 4-9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is a tagged view but is handed to the base class as mCountDown. That is why its
        // tag is cleared below through the inherited field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mCountDown.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root, so a later lookup of that view returns it instead of
        // binding again.
        setRootTag(root);
        // listeners
        mCallback202 = new OnClickListener(this, 1);
        mCallback203 = new OnClickListener(this, 2);
        mCallback204 = new OnClickListener(this, 3);
        // Runs last, so the first pass finds all three listeners already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only one executeBindings checks.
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
        // Id 6 is vm and id 2 is click. A false result tells a generic caller that the variable is
        // not part of this layout.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity.ForgetPasswordActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity.ForgetPasswordActivityStates Vm) {
        // Only stored: no expression in this layout reads vm.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets the click bit even though no expression depends on it. The scheduled pass finds
            // 0x4 clear and only resets the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and zeroes the flags under the lock, so a setter that races this
            // pass leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity.ClickProxy click = mClick;

        // Listeners are attached on a full invalidate only; they read mClick on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            // mCountDown gets id 2 (commitCode) while mboundView1 gets id 1. The pairing of
            // wrappers to views therefore does not follow field order.
            this.mCountDown.setOnClickListener(mCallback203);
            this.mboundView1.setOnClickListener(mCallback202);
            this.mboundView3.setOnClickListener(mCallback204);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 languageChoice, 2 commitCode, 3 register.
        switch(sourceId) {
            // With a null proxy the tap is dropped. The local copy keeps the check and the call on
            // the same object.
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.languageChoice();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.commitCode();
                }
                break;
            }
            // Reached only from taps on the slot 3 TextView.
            case 3: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.ForgetPasswordActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.register();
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
