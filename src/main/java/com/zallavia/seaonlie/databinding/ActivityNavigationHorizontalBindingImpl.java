/*
 * Concrete binding for the horizontal navigation screen. The constructor fills an 18-slot array
 * from the layout, gives twelve id-mapped views to the parent's public fields and keeps six views
 * (the RelativeLayout root and five clickable views) for itself. The first executeBindings pass
 * wires five listeners, source ids 1 to 5, onto those five views. Each tap lands in
 * _internalCallbackOnClick, which reads the current NavigationHorizontalActivity.ClickProxy and
 * calls the matching action. Dirty state lives in mDirtyFlags under the binding's lock: 0x4 marks
 * the listener setup and 0x2 a click-proxy change.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityNavigationHorizontalBindingImpl extends ActivityNavigationHorizontalBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout declares no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 6 to 17; slots 0 to 5 hold views that carry no id here and are found by
     * mapBindings through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: map_container goes to bindings[6], which the constructor passes to the parent
        // as the FrameLayout mapContainer.
        sViewsWithIds.put(R.id.map_container, 6);
        sViewsWithIds.put(R.id.left_sidebar_view, 7);
        sViewsWithIds.put(R.id.right_sidebar_view, 8);
        sViewsWithIds.put(R.id.navigation_right_sidebar_view, 9);
        sViewsWithIds.put(R.id.mShipLegend, 10);
        sViewsWithIds.put(R.id.ranging_cancel, 11);
        sViewsWithIds.put(R.id.collection_layout, 12);
        sViewsWithIds.put(R.id.collection_recycler, 13);
        sViewsWithIds.put(R.id.route_layout, 14);
        sViewsWithIds.put(R.id.mHxRecyclerView, 15);
        sViewsWithIds.put(R.id.mHxTip, 16);
        sViewsWithIds.put(R.id.map_not_support_relative, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback216;
    private final android.view.View.OnClickListener mCallback217;
    private final android.view.View.OnClickListener mCallback220;
    private final android.view.View.OnClickListener mCallback218;
    private final android.view.View.OnClickListener mCallback219;

    public ActivityNavigationHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array length, covering indices 0 through 17; a view mapped to a
        // higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so
        // bindings[12] (collection_layout) comes first. Passing 0 local fields leaves
        // onFieldChange with nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.LeftSidebarNavigationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.NavigationRightSidebarView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.RightSidebarNavigationView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root view so a lookup from that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback216 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        // The source id, not the field name, decides the case taken: mCallback220 carries 5 and
        // mCallback218 carries 3.
        mCallback217 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        mCallback220 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 5);
        mCallback218 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback219 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        // Raises the 0x4 flag so the first pass wires the five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers all the work executeBindings does, so overwriting any earlier bits
                // loses nothing.
                mDirtyFlags = 0x4L;
        }
        // Defers executeBindings to a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x2 from setClick, counts as pending until the next
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 goes to setVm and 2 to setClick, matching ActivityMemberCenterBindingImpl; other ids
        // return false. A non-null object of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.NavigationHorizontalActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.NavigationHorizontalActivityStates Vm) {
        // Stores the state holder only; nothing is marked dirty and no rebind is requested.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raises the click bit. Listeners need no rewiring, because each tap reads mClick
            // afresh.
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the id setVariable uses for click, so observers of that property are
        // notified.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, as no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one synchronized block, so a flag raised during this
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.ClickProxy click = mClick;
        // Only the 0x4 bit from invalidateAll wires listeners; a pass triggered by setClick alone
        // does nothing here.
        if ((dirtyFlags & 0x4L) != 0) {

            // mboundView1 through mboundView5 get ids 1 to 5 in order: rangingCenter, rangingBack,
            // collectionClose, listDestinationsClose, listDestinationsConfirm.
            this.mboundView1.setOnClickListener(mCallback216);
            this.mboundView2.setOnClickListener(mCallback217);
            this.mboundView3.setOnClickListener(mCallback218);
            this.mboundView4.setOnClickListener(mCallback219);
            this.mboundView5.setOnClickListener(mCallback220);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping mboundView3 fires mCallback218, built with id 3, so case 3 calls
        // click.collectionClose(). An id without a case falls out of the switch doing nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                // Taps that arrive while no ClickProxy is set are ignored.
                if (clickJavaLangObjectNull) {


                    click.rangingCenter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from mboundView2 through mCallback217.
                    click.rangingBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from mboundView3 through mCallback218.
                    click.collectionClose();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from mboundView4 through mCallback219.
                    click.listDestinationsClose();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.zallavia.seaonlie.ui.page.horizontal.activity.NavigationHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from mboundView5 through mCallback220, the only listener built with
                    // id 5.
                    click.listDestinationsConfirm();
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
