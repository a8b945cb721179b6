/*
 * Maps the seven tagged views of the change-password layout and pushes state into them from a
 * dirty-flag bitmask. Setting vm or click ORs a bit into mDirtyFlags and requests a rebind.
 * Changes inside the two observed State<Boolean> objects arrive through onFieldChange and mark
 * their own bits. executeBindings clears the mask and applies each show/hide flag to its password
 * field through customBindingAdapter.isShowPassword. Four click listeners, each carrying a source
 * id, route back into _internalCallbackOnClick, which reads the current click proxy at click time.
 * The constructor ends with invalidateAll, so the first pass installs those listeners.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds views only by their binding tags; no included
     * layouts or id-only views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback133;
    @NonNull
    private final android.view.View.OnClickListener mCallback134;
    @NonNull
    private final android.view.View.OnClickListener mCallback131;
    @NonNull
    private final android.view.View.OnClickListener mCallback132;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array; slots 0 to 6 are the views used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slots 0 and 1 for the two State objects.
        // Slots 4, 5, 2 and 3 become the new-password field, its eye, the password field and its
        // eye.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Once the tags have located the views they are cleared; setRootTag then links root to
        // this binding.
        this.mNewPassword.setTag(null);
        this.mNewPasswordEye.setTag(null);
        this.mPassword.setTag(null);
        this.mPasswordEye.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback133 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback134 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback131 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback132 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing all pending bits with 0x10. Every mask
                // in executeBindings (0x17, 0x15, 0x16, 0x10) contains 0x10, so the next pass
                // reruns every step.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 (setVm) and id 2 (setClick) are accepted; any other id returns false, and the
        // variable is ignored.
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.ChangePasswordActivity.ChangePasswordActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.ChangePasswordActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ChangePasswordActivity.ChangePasswordActivityStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new vm makes the next pass re-read both State
            // fields and re-register their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ChangePasswordActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 matches only the 0x17 test, not the inner masks. Clicks therefore need no
            // rebinding, because the listeners read mClick when tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the registrations made in executeBindings for the password and
        // new-password State objects. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowOrHidePassword((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsShowOrHideNewPassword((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowOrHidePassword(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsShowOrHidePassword, int fieldId) {
        // Only fieldId 0 marks the object dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowOrHideNewPassword(com.kunminx.architecture.ui.state.State<java.lang.Boolean> VmIsShowOrHideNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // The mask is copied and cleared under the lock. A change that lands while views are
            // updating therefore sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.ChangePasswordActivity.ChangePasswordActivityStates vm = mVm;
        com.zallavia.seaonlie.ui.page.activity.ChangePasswordActivity.ClickProxy click = mClick;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowOrHidePassword = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowOrHideNewPassword = false;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsShowOrHidePassword = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> vmIsShowOrHideNewPassword = null;

        // 0x17 is 0x1 | 0x2 | 0x4 | 0x10, the union of every bit that feeds the two booleans.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is 0x1 | 0x4 | 0x10. For example, after setVm the mask is 0x4, and 0x4 &
                // 0x15 = 0x4, so this branch runs.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.isShowOrHidePassword
                            vmIsShowOrHidePassword = vm.isShowOrHidePassword;
                        }
                        // Re-points observable slot 0 at the current State object, or at null when
                        // vm is null. Later changes to that object then reach onFieldChange case
                        // 0.
                        updateRegistration(0, vmIsShowOrHidePassword);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowOrHidePassword.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsShowOrHidePassword = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowOrHidePassword != null ? vmIsShowOrHidePassword.get() : null);
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.isShowOrHideNewPassword
                            vmIsShowOrHideNewPassword = vm.isShowOrHideNewPassword;
                        }
                        // Same as slot 0, but slot 1 tracks isShowOrHideNewPassword and feeds
                        // onFieldChange case 1.
                        updateRegistration(1, vmIsShowOrHideNewPassword);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowOrHideNewPassword.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsShowOrHideNewPassword = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowOrHideNewPassword != null ? vmIsShowOrHideNewPassword.get() : null);
                }
        }
        // 0x16 is 0x2 | 0x4 | 0x10. A change to the new-password state alone (0x2) updates only
        // mNewPassword, not mPassword.
        if ((dirtyFlags & 0x16L) != 0) {

            com.zallavia.seaonlie.ui.adapter.customBindingAdapter.isShowPassword(this.mNewPassword, androidxDatabindingViewDataBindingSafeUnboxVmIsShowOrHideNewPassword);
        }
        // The listeners are set only on a full invalidation, because they never change; each one
        // carries its source id.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mNewPasswordEye.setOnClickListener(mCallback133);
            this.mPasswordEye.setOnClickListener(mCallback132);
            this.mboundView1.setOnClickListener(mCallback131);
            this.mboundView6.setOnClickListener(mCallback134);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs for 0x15 bits; after invalidateAll both fields are updated, new password first.
            com.zallavia.seaonlie.ui.adapter.customBindingAdapter.isShowPassword(this.mPassword, androidxDatabindingViewDataBindingSafeUnboxVmIsShowOrHidePassword);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read at click time, so a proxy set after binding still works. While it is
        // null, every tap does nothing.
        com.zallavia.seaonlie.ui.page.activity.ChangePasswordActivity.ClickProxy click = mClick;
        switch(sourceId) {
            // Id 3 comes from the new-password eye (mCallback133).
            case 3: {
                // Click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.showOrHideNewPassword();
                }
                break;
            }
            // Id 4 comes from the mboundView6 TextView (mCallback134) and triggers save.
            case 4: {
                // Click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.save();
                }
                break;
            }
            // Id 1 comes from the mboundView1 ImageView (mCallback131).
            case 1: {
                // Click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.back();
                }
                break;
            }
            // Id 2 comes from the password eye (mCallback132).
            case 2: {
                // Click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.showOrHidePassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isShowOrHidePassword
        flag 1 (0x2L): vm.isShowOrHideNewPassword
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
