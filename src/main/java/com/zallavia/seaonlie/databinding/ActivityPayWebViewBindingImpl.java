/*
 * Binds the payment web-view layout to a click handler. The constructor finds the layout's views
 * in an eight-slot array, fills the base-class fields, builds one click callback and marks the
 * binding dirty. executeBindings then attaches that callback to the tagged text view, and a tap
 * comes back through _internalCallbackOnClick to the current ClickProxy's back(). mDirtyFlags,
 * read and written only under synchronized(this), is the state shared by the setters,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityPayWebViewBindingImpl extends ActivityPayWebViewBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds maps view ids to slots 2 to 7 of the
        // bindings array, while slots 0 and 1 hold the root and mboundView1, which are found by
        // their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.pay_zfz, 3);
        sViewsWithIds.put(R.id.pay_zfz_text, 4);
        sViewsWithIds.put(R.id.pay_zfcg, 5);
        sViewsWithIds.put(R.id.pay_zfcg_text, 6);
        sViewsWithIds.put(R.id.pay_zfsb, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPayWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 has to cover the highest slot used below, 7; a smaller array would make
        // bindings[7] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPayWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        // The root and mboundView1 were located through their tags, so those tags are cleared once
        // the views are captured.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        // This runs last, after every field is assigned, because the rebind it schedules reads
        // mboundView1 and mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed in, because 0x4 is the only bit
                // executeBindings acts on. It also replaces the all-ones starting value of
                // mDirtyFlags, since field initializers run before the constructor body that calls
                // this.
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
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.PayWebViewActivity.PayWebViewActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.PayWebViewActivity.ClickProxy) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, so the caller can tell
            // the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.PayWebViewActivity.PayWebViewActivityStates Vm) {
        // This only stores the state object: it sets no dirty bit, requests no rebind, and
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.PayWebViewActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: if this is set before the first bind, the flags become 0x4 | 0x2 = 0x6 and
            // the listener is attached. If it is set later, the flags are 0x2, and 0x2 & 0x4 = 0,
            // so the pass changes nothing; the callback reads mClick at tap time anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.PayWebViewActivity.ClickProxy click = mClick;

        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallavia.seaonlie.ui.page.activity.PayWebViewActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A null proxy turns the tap into a no-op. Because mClick is read once into a local, a
        // concurrent setClick(null) cannot land between the check and the call.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.back();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The binding observes no fields (the local field count passed to super is 0), so there is
        // never a change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
