/*
 * Holds typed references to the views of the register layout, plus a state holder and click proxy
 * that a concrete subclass wires up. The views include the edit fields mMailbox, mPassword and
 * mCode, the radio group rgLogInType and the text mCountDown. Instances come from inflate on
 * activity_register or from bind on an existing view. Callers then pass the variables through the
 * abstract setVm and setClick.
 */
package com.zallavia.seaonlie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.activity.RegisterActivity;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * State holder returned by getVm; the subclass setter assigns it directly.
     */
    @Bindable
    protected RegisterActivity.RegisterActivityStates mVm;
    /**
     * Click target returned by getClick; it is null until setClick is called.
     */
    @Bindable
    protected RegisterActivity.ClickProxy mClick;
    public final LinearLayout llLogInText;
    public final CheckBox mCheckBox;
    public final EditText mCode;
    public final TextView mCountDown;
    public final EditText mMailbox;
    public final EditText mPassword;
    public final RadioButton rbLogInCode;
    public final RadioGroup rgLogInType;
    public final TextView tvLanguageChoice;

    /**
     * Stores the references found by the subclass in the inflated tree; all of them are final, so
     * they never change for the life of the binding.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout llLogInText, CheckBox mCheckBox, EditText mCode, TextView mCountDown
        ,EditText mMailbox, EditText mPassword, RadioButton rbLogInCode, RadioGroup rgLogInType
        ,TextView tvLanguageChoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLogInText = llLogInText;
        this.mCheckBox = mCheckBox;
        this.mCode = mCode;
        this.mCountDown = mCountDown;
        this.mMailbox = mMailbox;
        this.mPassword = mPassword;
        this.rbLogInCode = rbLogInCode;
        this.rgLogInType = rgLogInType;
        this.tvLanguageChoice = tvLanguageChoice;
    }

    /**
     * Abstract, so whether storing the state holder triggers a rebind is left to the subclass.
     */
    public abstract void setVm(@Nullable RegisterActivity.RegisterActivityStates vm);

    @Nullable
    public RegisterActivity.RegisterActivityStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable RegisterActivity.ClickProxy Click);

    @Nullable
    public RegisterActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Delegates with the default binding component; the tree joins root only when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and false, so the result stays detached until the caller adds it.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_register; the cast expects a binding of that
     * layout.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
