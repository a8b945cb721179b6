/*
 * Binds the login layout to ActivityLogInBinding. Clicks on nine views go to nine ClickProxy
 * methods, and the integer held in vm.endTime becomes the visibility of mboundView2. The
 * constructor maps 18 views and creates the listeners, then invalidateAll sets the bit that makes
 * executeBindings attach them. setVm and setClick each set their own dirty bit. A change inside
 * the observed endTime State arrives through onFieldChange and sets bit 0x1. executeBindings
 * copies and clears the bits under a lock, re-reads endTime and re-registers its observer when vm,
 * endTime or the invalidate bit is set, and then applies the value.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityLogInBindingImpl extends ActivityLogInBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 11 to 17. Slots 0 to 10 hold the root and views without an
        // id entry, which the constructor reads directly.
        sViewsWithIds.put(R.id.ll_log_in_text, 11);
        sViewsWithIds.put(R.id.tv_language_choice, 12);
        sViewsWithIds.put(R.id.rg_log_in_type, 13);
        sViewsWithIds.put(R.id.rb_log_in_password, 14);
        sViewsWithIds.put(R.id.mPhone, 15);
        sViewsWithIds.put(R.id.mPassword, 16);
        sViewsWithIds.put(R.id.mCheckBox_1, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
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
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback89;
    @Nullable
    private final View.OnClickListener mCallback87;
    @Nullable
    private final View.OnClickListener mCallback88;
    @Nullable
    private final View.OnClickListener mCallback85;
    @Nullable
    private final View.OnClickListener mCallback86;
    @Nullable
    private final View.OnClickListener mCallback83;
    @Nullable
    private final View.OnClickListener mCallback84;
    @Nullable
    private final View.OnClickListener mCallback82;
    @Nullable
    private final View.OnClickListener mCallback90;

    public ActivityLogInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17, the highest being the checkbox at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLogInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for vm.endTime. executeBindings registers it
        // there, and onFieldChange receives its changes under id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Each tag set during mapping is cleared after its view is stored.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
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
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 8);
        // Each listener carries a source id from 1 to 9, and that id selects the case in
        // _internalCallbackOnClick. The field names do not follow the same order as the ids.
        mCallback87 = new OnClickListener(this, 6);
        mCallback88 = new OnClickListener(this, 7);
        mCallback85 = new OnClickListener(this, 4);
        mCallback86 = new OnClickListener(this, 5);
        mCallback83 = new OnClickListener(this, 2);
        mCallback84 = new OnClickListener(this, 3);
        mCallback82 = new OnClickListener(this, 1);
        mCallback90 = new OnClickListener(this, 9);
        // Runs after every listener exists, so the first pass can attach all nine.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the listener-setup bit. It also falls inside the 0xb mask, so the first
                // pass reads endTime as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 selects vm and id 2 selects click; any other id returns false.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.LogInActivity.LogInActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.LogInActivity.LogInActivityStates Vm) {
        this.mVm = Vm;
        // Bit 0x2 makes the next pass read the new vm's endTime and move the observer registration
        // to it. notifyPropertyChanged(6) announces the change to property listeners.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 marks click, but no step in executeBindings tests it; the listeners read
            // mClick when a view is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.endTime; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEndTime((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEndTime(com.kunminx.architecture.ui.state.State<java.lang.Integer> VmEndTime, int fieldId) {
        // Field id 0 stands for the State's whole value. Setting bit 0x1 and returning true lets
        // the base class schedule a rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while binding survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmEndTimeInt0 = null;
        com.kunminx.architecture.ui.state.State<java.lang.Integer> vmEndTime = null;
        com.zallavia.seaonlie.ui.page.activity.LogInActivity.LogInActivityStates vm = mVm;
        int vmEndTimeViewVISIBLEViewGONE = 0;
        com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;

        // The mask 0xb is 0x1, 0x2 and 0x8 combined: an endTime change, a new vm or a full
        // invalidate. A change to click alone, 0x4, skips this block.
        if ((dirtyFlags & 0xbL) != 0) {



                // If vm is null, vmEndTime stays null, and the registration below then drops any
                // State observed before.
                if (vm != null) {
                    // read vm.endTime
                    vmEndTime = vm.endTime;
                }
                // Registering before reading means later changes to this State reach
                // onFieldChange. Passing the same State again keeps its existing registration.
                updateRegistration(0, vmEndTime);


                if (vmEndTime != null) {
                    // read vm.endTime.get()
                    vmEndTimeInt0 = vmEndTime.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.endTime.get())
                vmEndTimeViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(vmEndTimeInt0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the 0x8 bit attaches listeners, because each listener looks up mClick when
            // clicked and never needs attaching again.
            this.mboundView1.setOnClickListener(mCallback82);
            this.mboundView10.setOnClickListener(mCallback90);
            this.mboundView3.setOnClickListener(mCallback83);
            this.mboundView4.setOnClickListener(mCallback84);
            this.mboundView5.setOnClickListener(mCallback85);
            this.mboundView6.setOnClickListener(mCallback86);
            this.mboundView7.setOnClickListener(mCallback87);
            this.mboundView8.setOnClickListener(mCallback88);
            this.mboundView9.setOnClickListener(mCallback89);
        }
        // Uses the same mask as the read step, so visibility is written only when the value was
        // recomputed. For example, endTime holding 8 (View.GONE) hides mboundView2, while a null
        // value gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setVisibility(vmEndTimeViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source ids as wired in the constructor: 1 languageChoice from mboundView1, 2
            // forgetPassword from mboundView3, 3 register from mboundView4, 4 commit from
            // mboundView5, 5 serviceAgreement from mboundView6, 6 PrivacyAgreement from
            // mboundView7, 7 secondLoginWx from mboundView8, 8 secondLoginGoogle from mboundView9,
            // and 9 secondLoginHex from mboundView10.
            case 8: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // Each case reads mClick once and skips the call when no proxy is set, so clicks
                // before setClick are dropped.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.secondLoginGoogle();
                }
                break;
            }
            case 6: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.PrivacyAgreement();
                }
                break;
            }
            case 7: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.secondLoginWx();
                }
                break;
            }
            case 4: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.commit();
                }
                break;
            }
            case 5: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.serviceAgreement();
                }
                break;
            }
            case 2: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.forgetPassword();
                }
                break;
            }
            case 3: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.register();
                }
                break;
            }
            case 1: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.languageChoice();
                }
                break;
            }
            case 9: {
                // click
                com.zallavia.seaonlie.ui.page.activity.LogInActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // An id outside 1 to 9 matches no case, and the click is ignored.
                    click.secondLoginHex();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.endTime
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
