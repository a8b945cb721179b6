/*
 * Concrete binding for the display track screen that wires two views without IDs, an image and a
 * text, to the click proxy. The constructor collects four views into an array and creates one
 * listener per clickable view, with source ids 1 and 2. invalidateAll sets dirty bit 0x4 so that
 * the first executeBindings attaches both listeners. _internalCallbackOnClick switches on the
 * source id to call back() or determine() on the proxy held in mClick at click time. mDirtyFlags
 * is guarded by this, and bit 0x2 records a new click proxy.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityDisplayTrackBindingImpl extends ActivityDisplayTrackBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the FrameLayout has an ID, and it takes slot 3. Slot 0 is the root, and slots 1 and
        // 2 are the image and the text, which are found without IDs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mFrameLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public ActivityDisplayTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size for indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x4 alone, the only bit
                // executeBindings checks.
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
        // Id 6 is the states object and 2 is the click proxy. Any other id returns false with
        // nothing stored.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.DisplayTrackActivity.DisplayTrackActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.DisplayTrackActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.DisplayTrackActivity.DisplayTrackActivityStates Vm) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.DisplayTrackActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: flags of 0 become 0x2. executeBindings sees that 0x2 & 0x4 == 0 and leaves
            // both listeners alone, and the next tap reads the new proxy.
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
            // Reading and zeroing together under the lock keeps a bit that setClick sets later for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.DisplayTrackActivity.ClickProxy clickMClick = mClick;

        // Both listeners are set only on a full invalidation, because they look up mClick
        // themselves when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback76);
            this.mboundView2.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on the text arrives with sourceId 2 and calls determine(). A source id
        // other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.DisplayTrackActivity.ClickProxy clickMClick = mClick;
                // click != null
                boolean clickMClickJavaLangObjectNull = false;



                clickMClickJavaLangObjectNull = (clickMClick) != (null);
                // With no proxy set, the tap is ignored.
                if (clickMClickJavaLangObjectNull) {



                    clickMClick.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zallavia.seaonlie.ui.page.activity.DisplayTrackActivity.ClickProxy clickMClick = mClick;
                // click != null
                boolean clickMClickJavaLangObjectNull = false;



                clickMClickJavaLangObjectNull = (clickMClick) != (null);
                if (clickMClickJavaLangObjectNull) {



                    clickMClick.determine();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
