/*
 * Connects the collection point card layout to a ClickProxy. Five views each carry their own
 * listener, and each listener has a fixed source id from 1 to 5. A tap goes through
 * _internalCallbackOnClick, which switches on that id and calls close, collectionPoint, weather,
 * tide or go on the mClick current at tap time. The constructor maps ten views, keeps the tagged
 * ones, and passes the id-only ones plus mtextCollectionPoint to the base class. It then builds
 * the listeners and calls invalidateAll, so the first executeBindings attaches them. mDirtyFlags
 * is shared with the setters under the instance lock.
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
 * Binds the collection point card: 1 close, 2 collectionPoint on mtextCollectionPoint,
 * 3 weather, 4 tide, 5 go. vm is not read by any view.
 */
public class FragmentCollectionPointInformationBindingImpl extends FragmentCollectionPointInformationBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0-5 hold the tagged views. The ids below fill slots 6-9 of the 10-slot array.
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 6-9, after the 6 tagged views (0-5).
        sViewsWithIds.put(R.id.mtext_name, 6);
        sViewsWithIds.put(R.id.mrelative_lon_lat, 7);
        sViewsWithIds.put(R.id.mtext_lon_lat, 8);
        // The bottom LinearLayout goes to slot 9, which becomes the first base class argument.
        sViewsWithIds.put(R.id.mlinear_bottom, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The close image, which carries source id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView3, 4 and 5 carry source ids 3, 4 and 5: weather, tide and go.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Each listener holds this binding and a fixed source id, numbered mCallback3 through
     * mCallback7 for ids 1-5. They are built once and reused on every full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;

    public FragmentCollectionPointInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the six tagged views (0-5) plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionPointInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its views in its own parameter order, not in slot order. The slots
        // passed are 9, 7, 2, 8, 6, so slot 2, the one tagged view among them, becomes
        // mtextCollectionPoint.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each kept view is held in a field, so the tag used to find it during mapping is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Slot 2 is tagged but lives in the base class field, so its tag is cleared through that
        // field.
        this.mtextCollectionPoint.setTag(null);
        // Stores this binding on the root so bind on the same root returns it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // The source ids follow the field numbers minus 2: mCallback4 is id 2 and mCallback7 is id
        // 5.
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 5);
        // This runs after all five listeners exist, because the queued pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, the full-invalidate bit and the only one executeBindings checks,
                // which drops any vm or click bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a requested pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 (vm) and 2 (click). Any other id returns false so the caller can tell the variable
        // was not handled.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.CollectionPointInformationFragmentStates) variable);
        }
        else if (2 == variableId) {
            // The unchecked cast throws ClassCastException if another type is passed for id 2.
            setClick((com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.CollectionPointInformationFragmentStates Vm) {
        // Only stored: no expression in this layout reads vm.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings does not read bit 0x2. The new ClickProxy becomes live because each
            // tap reads mClick.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that click changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setter racing with this pass queues another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.ClickProxy click = mClick;

        // Listeners are attached on a full invalidate only; they read mClick on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids do not match the view numbers in one place. The listeners map as
            // mboundView1 to 1 (close), mtextCollectionPoint to 2, mboundView3 to 3 (weather),
            // mboundView4 to 4 (tide) and mboundView5 to 5 (go).
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
            this.mtextCollectionPoint.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 close, 2 collectionPoint, 3 weather, 4 tide, 5 go.
        switch(sourceId) {
            // Close image.
            case 1: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // In every branch, a null mClick makes the tap do nothing instead of throwing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.close();
                }
                break;
            }
            // The collection point text.
            case 2: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.collectionPoint();
                }
                break;
            }
            // The view in slot 3.
            case 3: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.weather();
                }
                break;
            }
            // The view in slot 4.
            case 4: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.tide();
                }
                break;
            }
            // The view in slot 5. Any source id outside 1-5 matches no case and does nothing.
            case 5: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.go();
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
