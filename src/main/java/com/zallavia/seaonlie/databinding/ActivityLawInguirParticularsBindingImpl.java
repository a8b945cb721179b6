/*
 * Binds a layout holding a title text, a web view, a fragment container and a back image to its
 * binding fields, and sends clicks on the image to the click proxy's back(). The constructor maps
 * the inflated views into an array and passes the named ones to the superclass. invalidateAll then
 * marks the binding dirty so the next executeBindings pass attaches the one click listener. A long
 * of dirty bits, guarded by synchronizing on this, records what changed. The listener reads mClick
 * only when clicked, so replacing the proxy needs no rebinding.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityLawInguirParticularsBindingImpl extends ActivityLawInguirParticularsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills: the title
        // goes in slot 2, the web view in 3 and the container in 4. Slots 0 and 1 hold the root
        // layout and the image, which the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback62;

    public ActivityLawInguirParticularsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots because the highest index the constructor reads is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLawInguirParticularsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; this layout watches none, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views frees them again, and
        // setRootTag ties this binding to the root view.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 1);
        // Runs after every field is assigned, so the dirty bit it sets covers a listener that
        // already exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 is the only bit executeBindings tests, and it
                // gates the one-time listener setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 6 maps to vm and id 2 to click; any other id is left alone and reported with false.
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.LawInquiryParticularsActivity.LawInquiryParticularsActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.LawInquiryParticularsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.LawInquiryParticularsActivity.LawInquiryParticularsActivityStates Vm) {
        // executeBindings never reads mVm, so storing it is all this does.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.LawInquiryParticularsActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 records the click change, but executeBindings binds nothing from it, because
            // the listener looks up mClick at click time.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners on this binding that property 2, click, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.LawInquiryParticularsActivity.ClickProxy click = mClick;
        // Only true after invalidateAll. For example, setClick alone leaves the flags at 0x2, so
        // the listener is not attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback62);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.zallavia.seaonlie.ui.page.activity.LawInquiryParticularsActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // mClick is read once into a local and checked for null, so a click before setClick or
        // after setClick(null) does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
