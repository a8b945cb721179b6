/*
 * Locates the tide layout's 28 views once and connects a single ImageView tap to the click proxy's
 * back method; every other view is only exposed through the superclass fields. mDirtyFlags links
 * the setters to executeBindings: invalidateAll and setClick set bits and ask for a rebind, and
 * executeBindings takes and clears them under the object lock. The tap listener reads mClick when
 * the tap happens, so replacing the proxy does not need the listener to be re-attached.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityTideBindingImpl extends ActivityTideBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array filled by mapBindings; slot 0 (root) and slot 1
        // (the ImageView) are not listed, so the 26 ids here plus those two give the 28 passed
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_location, 2);
        sViewsWithIds.put(R.id.rb_waxing_moon, 3);
        sViewsWithIds.put(R.id.rb_first_quarter, 4);
        sViewsWithIds.put(R.id.rb_waxing_gibbous, 5);
        sViewsWithIds.put(R.id.rb_full_moon, 6);
        sViewsWithIds.put(R.id.rb_waning_gibbous, 7);
        sViewsWithIds.put(R.id.rb_last_quarter, 8);
        sViewsWithIds.put(R.id.rb_waning_moon, 9);
        sViewsWithIds.put(R.id.rv_tide, 10);
        sViewsWithIds.put(R.id.tideChart, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.tv_timezone, 13);
        sViewsWithIds.put(R.id.tv_max, 14);
        sViewsWithIds.put(R.id.tv_min, 15);
        sViewsWithIds.put(R.id.tv_time_1, 16);
        sViewsWithIds.put(R.id.tv_time_2, 17);
        sViewsWithIds.put(R.id.tv_time_3, 18);
        sViewsWithIds.put(R.id.tv_time_4, 19);
        sViewsWithIds.put(R.id.tv_height_1, 20);
        sViewsWithIds.put(R.id.tv_height_2, 21);
        sViewsWithIds.put(R.id.tv_height_3, 22);
        sViewsWithIds.put(R.id.tv_height_4, 23);
        sViewsWithIds.put(R.id.tv_sunRise, 24);
        sViewsWithIds.put(R.id.tv_moonSet, 25);
        sViewsWithIds.put(R.id.tv_sunSet, 26);
        sViewsWithIds.put(R.id.tv_moonRise, 27);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback124;

    public ActivityTideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityTideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so each slot must stay
        // paired with its id above: for example, slot 2 (tv_location) is the sixteenth view
        // argument, tvLocation, while slot 3 (rb_waxing_moon) is the eighth, rbWaxingMoon.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.zallavia.seaonlie.util.TideChartView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            );
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can later look it up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x2 bit is dropped, which loses nothing because
                // the 0x4 branch covers everything executeBindings does.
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
        // Id 6 goes to setVm and id 2 to setClick; other ids return false, so the caller knows
        // this layout has no such variable.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.activity.TideActivity.TideActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.activity.TideActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.TideActivity.TideActivityStates Vm) {
        // Stores only: it sets no dirty bit and requests no rebind, and executeBindings reads
        // nothing from the state object.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.TideActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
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
        // Snapshot and reset happen in one locked step, so a setter racing with this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.activity.TideActivity.ClickProxy click = mClick;

        // Only the invalidate-all bit attaches the listener; a 0x2 bit alone changes nothing,
        // since the listener fetches mClick on each tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback124);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallavia.seaonlie.ui.page.activity.TideActivity.ClickProxy click = mClick;

        // No proxy set means the tap does nothing.
        if (click != null) {
            click.back();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): click
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
