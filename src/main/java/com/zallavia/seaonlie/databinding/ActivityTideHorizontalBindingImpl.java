/*
 * Binds the horizontal tide screen's layout through Android data binding. The constructor gathers
 * 28 views from the inflated tree, hands the named ones to the parent binding and keeps the
 * unnamed icon in slot 1 for itself. The only thing bound is one click listener on that icon,
 * attached by executeBindings; a tap goes through _internalCallbackOnClick to the current
 * ClickProxy's back(). Dirty bits in mDirtyFlags, guarded by synchronizing on this, decide whether
 * a pass has work. The vm variable is stored but never read here.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;

public class ActivityTideHorizontalBindingImpl extends ActivityTideHorizontalBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 (the
        // root) and slot 1 (the image view) are found by layout tags instead, so only slots 2
        // through 27 come from this table.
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
    private final View.OnClickListener mCallback9;

    public ActivityTideHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one past the largest slot, 27, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityTideHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags mapBindings used to find these bound views, and setRootTag then ties
        // root to this binding.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by 0x4. That is
                // the one bit executeBindings tests, so the next pass attaches the click listener
                // again.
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
        // Ids 6 and 2 are the layout's variable ids for vm and click. Any other id returns false,
        // and an object of the wrong type fails the cast with ClassCastException.
        if (6 == variableId) {
            setVm((com.zallavia.seaonlie.ui.page.horizontal.activity.TideHorizontalActivity.TideHorizontalActivityStates) variable);
        }
        else if (2 == variableId) {
            setClick((com.zallavia.seaonlie.ui.page.horizontal.activity.TideHorizontalActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.TideHorizontalActivity.TideHorizontalActivityStates Vm) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.zallavia.seaonlie.ui.page.horizontal.activity.TideHorizontalActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks click as changed, but executeBindings acts only on 0x4, so this rebind
            // attaches nothing new. Taps still reach the new proxy because the listener reads
            // mClick when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means bits set by a setter during
            // this pass stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallavia.seaonlie.ui.page.horizontal.activity.TideHorizontalActivity.ClickProxy click = mClick;
        // True only after invalidateAll, so the listener is set once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.zallavia.seaonlie.ui.page.horizontal.activity.TideHorizontalActivity.ClickProxy click = mClick;



        // mClick is read once into a local so the null check and the back() call see the same
        // object; with no proxy set the tap does nothing. sourceId is not checked, since only
        // callback 1 exists.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.back();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no change is ever
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
