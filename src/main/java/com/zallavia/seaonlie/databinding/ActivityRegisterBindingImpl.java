/*
 * Wires the register screen's layout to a click handler object. The constructor maps the view tree
 * into a slot array, keeps the views it needs, and builds five click listeners, each carrying an
 * id from 1 to 5. A full invalidation sets dirty bit 0x4, and the next executeBindings pass
 * attaches those listeners to five views. On a click, _internalCallbackOnClick switches on that id
 * and calls the matching method on whatever ClickProxy setClick last stored, doing nothing while
 * none is set. The state object given to setVm is only stored.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 6 to 13 come from here, and
        // slots 0 to 5 are the views this class reads directly, so moving a view to another slot
        // means changing both this table and the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_log_in_text, 6);
        sViewsWithIds.put(R.id.tv_language_choice, 7);
        sViewsWithIds.put(R.id.rg_log_in_type, 8);
        sViewsWithIds.put(R.id.rb_log_in_code, 9);
        sViewsWithIds.put(R.id.mMailbox, 10);
        sViewsWithIds.put(R.id.mCode, 11);
        sViewsWithIds.put(R.id.mPassword, 12);
        sViewsWithIds.put(R.id.mCheckBox, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback186;
    private final View.OnClickListener mCallback187;
    private final View.OnClickListener mCallback184;
    private final View.OnClickListener mCallback185;
    private final View.OnClickListener mCallback183;

    /**
     * mapBindings walks the view tree into a 14-slot array (indices 0 to 13), which the private
     * constructor then casts and stores.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // The 0 tells ViewDataBinding this binding observes no fields, which is why onFieldChange
        // can always return false.
        super(root, view, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mCountDown.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties the root view to this binding before any rebind is requested.
        setRootTag(view);
        // listeners
        mCallback186 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback187 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 5);
        mCallback184 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        mCallback185 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        // The id given to each listener is the sourceId that _internalCallbackOnClick switches on:
        // 1 languageChoice, 2 commitCode, 3 register, 4 serviceAgreement, 5 PrivacyAgreement.
        mCallback183 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        // Runs last, once every listener field is set, so the pass it schedules never attaches a
        // null listener; it also replaces the all-ones starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending 0x2 from setClick is dropped; nothing is
                // lost because 0x4 alone already causes the listeners to be attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after each setClick until
        // executeBindings clears the bits.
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
        // Variable id 6 goes to setVm and 2 goes to setClick. Any other id returns false so the
        // caller can tell this layout has no such variable, and a value of the wrong type fails at
        // the cast.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.RegisterActivity.RegisterActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.RegisterActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.RegisterActivity.RegisterActivityStates Vm) {
        // Only stores the state object: no dirty bit, no notification and no rebind, since
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.RegisterActivity.ClickProxy Click) {
        // Sets bit 0x2 and requests a rebind, yet executeBindings acts only on 0x4, so that pass
        // attaches nothing. The new proxy still takes effect because each listener reads mClick at
        // click time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there is no observed field whose change
        // could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setClick during this pass
        // leaves fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: right after construction the flags hold 0x4, so all five views get their
            // listeners; after a later setClick they hold only 0x2 and this block is skipped.
            this.mCountDown.setOnClickListener(mCallback184);
            this.mboundView1.setOnClickListener(mCallback183);
            this.mboundView3.setOnClickListener(mCallback185);
            this.mboundView4.setOnClickListener(mCallback186);
            this.mboundView5.setOnClickListener(mCallback187);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick into a local once, so the null test and the call see the same
        // reference even if setClick runs on another thread in between. With no proxy set, the
        // click is ignored, and an id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.RegisterActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.serviceAgreement();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.RegisterActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.PrivacyAgreement();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.RegisterActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.commitCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.RegisterActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.register();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.activity.RegisterActivity.ClickProxy click = mClick;


                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.languageChoice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
