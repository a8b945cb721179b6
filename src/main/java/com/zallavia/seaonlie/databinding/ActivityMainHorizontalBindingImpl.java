/*
 * Concrete binding for activity_main_horizontal that locates its views, wires four click listeners
 * and forwards each click to the current ClickProxy. The constructor fills a 25-slot array via
 * mapBindings, using sViewsWithIds for slots 5 to 24. It clears the tags of the views in slots 0
 * to 4, which mapBindings found by tag, then creates the listeners and calls invalidateAll.
 * executeBindings consumes mDirtyFlags under this object's lock and attaches the listeners only
 * when bit 0x4 is set, which only invalidateAll sets. Each listener carries a source id that
 * _internalCallbackOnClick switches on, reading mClick at click time, so replacing the proxy needs
 * no rebinding.
 */
package com.zallavia.seaonlie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallavia.seaonlie.R;

public class ActivityMainHorizontalBindingImpl extends ActivityMainHorizontalBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, R.id.map_container
        // goes to slot 5, which the constructor casts to FrameLayout for mapContainer. Every slot
        // must stay below the 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 5);
        sViewsWithIds.put(R.id.left_sidebar_view, 6);
        sViewsWithIds.put(R.id.right_sidebar_view, 7);
        sViewsWithIds.put(R.id.user_view, 8);
        sViewsWithIds.put(R.id.vip_view, 9);
        sViewsWithIds.put(R.id.member_center_view, 10);
        sViewsWithIds.put(R.id.trajectory_view, 11);
        sViewsWithIds.put(R.id.collection_view, 12);
        sViewsWithIds.put(R.id.search_ship_view, 13);
        sViewsWithIds.put(R.id.login_view, 14);
        sViewsWithIds.put(R.id.ranging_cancel, 15);
        sViewsWithIds.put(R.id.track_switch, 16);
        sViewsWithIds.put(R.id.mShipLegend, 17);
        sViewsWithIds.put(R.id.ll_nationality, 18);
        sViewsWithIds.put(R.id.mPortRecyclerView, 19);
        sViewsWithIds.put(R.id.mSideBar, 20);
        sViewsWithIds.put(R.id.tv_side_dialog, 21);
        sViewsWithIds.put(R.id.map_not_support_relative, 22);
        sViewsWithIds.put(R.id.map_not_support_location_relative, 23);
        sViewsWithIds.put(R.id.map_not_support_direction_relative, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 receive the rangingCenter, rangingBack and
     * nationalityClose listeners in executeBindings; they have no field in the parent class, so
     * only this class reaches them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Each listener holds the source id given in the constructor: mCallback18 to mCallback21 carry
     * ids 1 to 4, matching the cases of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bit set of pending work guarded by this object's lock: 0x4 requests the pass that attaches
     * listeners, and 0x2 records a new click proxy. The initial all-ones value is replaced by 0x4
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the root into 25 slots first, because the private constructor needs the filled array to
     * hand all views to the parent constructor in one call.
     */
    public ActivityMainHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMainHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so nothing observable is tracked; slot 4 becomes
        // viewCoverage, and the other parent fields come from the id-mapped slots.
        super(bindingComponent, root, 0
            , (com.zallavia.seaonlie.ui.page.horizontal.view.CollectionView) bindings[12]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.LeftSidebarView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.LoginView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.zallavia.seaonlie.ui.page.horizontal.util.SideBar) bindings[20]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.MemberCenterView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.RightSidebarView) bindings[7]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.SearchShipView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.TrajectoryView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.UserView) bindings[8]
            , (android.view.View) bindings[4]
            , (com.zallavia.seaonlie.ui.page.horizontal.view.VipView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found slots 0 to 4 by their tags; the tags are cleared once the views are
        // captured here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.viewCoverage.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
        // Sets the full-pass bit so the first executeBindings attaches the four listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it, which drops a pending 0x2; executeBindings acts only on
     * 0x4, so the full pass still performs everything this class does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including a 0x2 left by setClick, even though that bit alone
     * changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters: 6 goes to setVm and 2 to setClick. Any
     * other id returns false, signalling that the variable does not belong to this layout. A value
     * of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.MainHorizontalActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the state: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mVm.
     */
    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.MainHorizontalActivityStates Vm) {
        this.mVm = Vm;
    }
    /**
     * Sets bit 0x2, notifies observers of property 2 and schedules a rebind. If called right after
     * construction, the flags go from 0x4 to 0x6; the next pass sees 0x4, attaches the listeners
     * and clears the flags to 0. A later call leaves only 0x2, so the pass skips the listener
     * block, yet clicks still reach the new proxy because the callbacks read mClick when fired.
     */
    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The constructor registered no observable fields, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a setter running during the pass sets bits
     * for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field click
        com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.ClickProxy click = mClick;

        // Listeners are attached only on the full pass; they stay valid across proxy changes
        // because they look up mClick per click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback20);
            this.viewCoverage.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick into a local once, so the null check and the call see the same
        // proxy even if setClick runs on another thread in between. A null proxy makes the click
        // do nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback18 on mboundView1.
            case 1: {
                // localize variables for thread safety
                // click.rangingCenter()
                com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // click.rangingCenter()
                    click.rangingCenter();
                }
                break;
            }
            // Id 2 comes from mCallback19 on mboundView2.
            case 2: {
                // click.rangingBack()
                com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // click.rangingBack()
                    click.rangingBack();
                }
                break;
            }
            // Id 3 comes from mCallback20 on mboundView3.
            case 3: {
                // click.nationalityClose()
                com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // click.nationalityClose()
                    click.nationalityClose();
                }
                break;
            }
            // Id 4 comes from mCallback21 on viewCoverage.
            case 4: {
                // click.viewcoverage()
                com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // click.viewcoverage()
                    click.viewcoverage();
                }
                break;
            }
        }
    }
}
