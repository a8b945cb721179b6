/*
 * Binds the SMS code screen's two text views to observable State fields of the vm and routes taps
 * on the resend text to ClickProxy.commitCode(). Setting vm or a change in either observed field
 * sets a dirty bit and schedules a rebind. executeBindings then reads those bits under the lock,
 * re-reads only the affected State, moves its change registration to the current object and pushes
 * the text. Listeners are attached once on a full invalidate and read mClick at tap time, so
 * changing click needs no view work.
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
 * Binds the SMS code screen. The hint line shows vm.phone and the resend text shows
 * vm.countDown; tapping the resend text calls ClickProxy.commitCode().
 */
public class ActivityCodeBindingImpl extends ActivityCodeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slot 3, after the 3 tagged views (0-2).
        sViewsWithIds.put(R.id.vcv_sms, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback75;

    public ActivityCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: three tagged views plus vcv_sms found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 vm.phone, slot 1 vm.countDown.
        super(bindingComponent, root, 2
            , (com.zallavia.seaonlie.widget.VerifyCodeView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is also part of the masks 0x15 and 0x16, so a full invalidate re-reads both
                // texts; for example, 0x10 & 0x15 = 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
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
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.CodeActivity.CodeActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.CodeActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.CodeActivity.CodeActivityStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new vm refreshes both texts and re-registers both
            // fields on the new vm's State objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.CodeActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 & 0x17 = 0, so setting click re-reads nothing; the rebind pass only clears the
            // bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indexes passed to updateRegistration: 0 for phone and 1 for
        // countDown.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCountDown((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(com.kunminx.architecture.ui.state.State<java.lang.String> VmPhone, int fieldId) {
        // Only a whole-object change counts; any other fieldId returns false, so no rebind is
        // scheduled.
        if (fieldId == com.zallavia.seaonlie.BR._all) {
            synchronized(this) {
                    // 0x1 falls in 0x15 but not in 0x16, so only the hint text is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountDown(com.kunminx.architecture.ui.state.State<java.lang.String> VmCountDown, int fieldId) {
        if (fieldId == com.zallavia.seaonlie.BR._all) {
            synchronized(this) {
                    // 0x2 falls in 0x16 only, so only the resend text is refreshed.
                    mDirtyFlags |= 0x2L;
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
        com.kunminx.architecture.ui.state.State<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> vmCountDown = null;
        java.lang.String vmCountDownGet = null;
        com.zallavia.seaonlie.ui.page.activity.CodeActivity.CodeActivityStates vm = mVm;
        com.zallavia.seaonlie.ui.page.activity.CodeActivity.ClickProxy click = mClick;

        // 0x17 covers phone, countDown, vm and full invalidate, which are every bit that needs a
        // re-read.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.phone;
                    }
                    // Called even when vmPhone is null, so a null vm drops the previous slot-0
                    // registration instead of leaving it watching the old State.
                    updateRegistration(0, vmPhone);


                    // vmPhoneGet stays null when vm or vm.phone is null, and that null is what
                    // gets set on the view.
                    if (vmPhone != null) {
                        // read vm.phone.get()
                        vmPhoneGet = vmPhone.get();
                    }
            }

            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.countDown
                        vmCountDown = vm.countDown;
                    }
                    // Same pattern for slot 1: the registration follows vm.countDown, or is
                    // dropped when it is null.
                    updateRegistration(1, vmCountDown);


                    if (vmCountDown != null) {
                        // read vm.countDown.get()
                        vmCountDownGet = vmCountDown.get();
                    }
            }
        }
        // Listeners are attached on a full invalidate only; they read mClick on each tap.
        if ((dirtyFlags & 0x10L) != 0) {

            // The same listener instance is reused; a new click proxy is picked up through mClick
            // at tap time.
            this.mboundView2.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs on the same mask that computed vmPhoneGet, so the value is always fresh when
            // used.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPhoneGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The resend view shows the countdown text and also carries the commitCode listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCountDownGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.zallavia.seaonlie.ui.page.activity.CodeActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // There is only one listener, so sourceId is not checked; a null proxy makes the tap a
        // no-op.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.commitCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.countDown
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
