/*
 * Binds the problem feedback layout by finding its views once and attaching four click listeners
 * that forward to the click proxy. Bits in mDirtyFlags record what has changed: setClick and
 * invalidateAll set bits and request a rebind. executeBindings later clears the bits and attaches
 * the listeners only when the full-invalidation bit 0x4 is set. Each listener carries a numeric
 * source id, and _internalCallbackOnClick reads mClick at click time. A later setClick therefore
 * changes the behaviour without rewiring any view.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;
import com.zallavia.seaonlie.ui.page.activity.ProblemFeedbackActivity;

public class ActivityProblemFeedbackBindingImpl extends ActivityProblemFeedbackBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slots in the bindings array. Slots 5 to 8 come from here,
     * while slots 0 to 4 hold the root and the views mapBindings locates by itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_select, 5);
        sViewsWithIds.put(R.id.et_feedback, 6);
        sViewsWithIds.put(R.id.rv_feedback, 7);
        sViewsWithIds.put(R.id.linear_bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback79;
    private final View.OnClickListener mCallback80;

    public ActivityProblemFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover every index from 0 up to the highest one used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProblemFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Resets the tags on the bound views once mapBindings has placed them in the array.
        this.feedback.setTag(null);
        this.linearAddImage.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new OnClickListener(this, 1);
        mCallback79 = new OnClickListener(this, 2);
        mCallback81 = new OnClickListener(this, 4);
        mCallback80 = new OnClickListener(this, 3);
        // Replaces the all-ones starting value of the flags with 0x4, so the first executeBindings
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already forces every binding in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has run after the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setVm((ProblemFeedbackActivity.ProblemFeedbackActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((ProblemFeedbackActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ProblemFeedbackActivity.ProblemFeedbackActivityStates Vm) {
        // Only stores the reference: executeBindings never reads mVm, so no bit is set and no
        // rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable ProblemFeedbackActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks the click proxy as changed; executeBindings clears it but wires
            // nothing for it, because the listeners read mClick only when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field exists and every call reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means bits set by a setter meanwhile survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProblemFeedbackActivity.ClickProxy clickProxy = mClick;
        // After construction the flags are 0x4, and setClick turns them into 0x6; 0x6 & 0x4 is
        // nonzero, so all four listeners are set. A later setClick alone leaves 0x2, which skips
        // this block while the views keep their listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.feedback.setOnClickListener(mCallback81);
            this.linearAddImage.setOnClickListener(mCallback80);
            this.mboundView1.setOnClickListener(mCallback78);
            this.mboundView2.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with; when mClick is null, every
        // branch does nothing.
        switch(sourceId) {
            case 1: {
                // clickProxy
                ProblemFeedbackActivity.ClickProxy clickProxy1 = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull1 = false;
                clickProxyJavaLangObjectNull1 = (clickProxy1) != (null);
                if (clickProxyJavaLangObjectNull1) {
                    clickProxy1.back();
                }
                break;
            }
            case 2: {
                // clickProxy
                ProblemFeedbackActivity.ClickProxy clickProxy2 = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull2 = false;
                clickProxyJavaLangObjectNull2 = (clickProxy2) != (null);
                if (clickProxyJavaLangObjectNull2) {
                    clickProxy2.select();
                }
                break;
            }
            case 4: {
                // clickProxy
                ProblemFeedbackActivity.ClickProxy clickProxy4 = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull4 = false;
                clickProxyJavaLangObjectNull4 = (clickProxy4) != (null);
                if (clickProxyJavaLangObjectNull4) {
                    clickProxy4.trapezeSearch();
                }
                break;
            }
            case 3: {
                // clickProxy
                ProblemFeedbackActivity.ClickProxy clickProxy3 = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull3 = false;
                clickProxyJavaLangObjectNull3 = (clickProxy3) != (null);
                if (clickProxyJavaLangObjectNull3) {
                    clickProxy3.addImage();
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
