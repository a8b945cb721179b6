/*
 * Binds the reported-nov screen: it maps the inflated tree into a seven-slot array, keeps the
 * views that lack public fields privately, and routes three clicks to the ClickProxy. Each click
 * uses one OnClickListener tagged with a source id (1 back, 2 submitImmediately, 3 showReported),
 * which calls back into _internalCallbackOnClick. mDirtyFlags records what must be re-bound.
 * invalidateAll and setClick set its bits and request a rebind. executeBindings clears the bits
 * under the lock and attaches the listeners when the 0x4 bit is set.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;

public class ActivityReportedNovBindingImpl extends ActivityReportedNovBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps views found by android:id to their array slots. Slots 0 to 3 hold the views that
		// carry bindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.nickPhone, 4);
		sViewsWithIds.put(R.id.fl_map_range, 5);
		sViewsWithIds.put(R.id.rv_map_range, 6);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	@NonNull
	private final android.widget.ImageView mboundView1;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback23;
	@Nullable
	private final android.view.View.OnClickListener mCallback24;
	@Nullable
	private final android.view.View.OnClickListener mCallback22;

	public ActivityReportedNovBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 is the size of the bindings array, covering slots 0 to 6 as cast below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ActivityReportedNovBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[5]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.EditText) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (android.widget.TextView) bindings[2]
			);
		// mapBindings found these views by their tags. Clearing the tags leaves each View tag free
		// for other use.
		this.llShowReported.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.tvSubmit.setTag(null);
		// Stores this binding on the root, so a later bind of the same root finds it instead of
		// building another.
		setRootTag(root);
		// listeners
		mCallback23 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
		mCallback24 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
		mCallback22 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
		// Makes the first executeBindings pass attach all three click listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assigns rather than ORs, because 0x4 alone is the bit executeBindings tests
				// before attaching listeners.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including the all-ones value the field starts with.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// 6 is the vm id and 2 is the click id. Any other id returns false, so the caller knows
		// this layout has no such variable.
		boolean variableSet = true;
		// 6: vm, 2: click
		if (6 == variableId) {
			setVm((com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity.ReportedNovActivityStates) variable);
		}
		else if (2 == variableId) {
			setClick((com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity.ClickProxy) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity.ReportedNovActivityStates Vm) {
		// Only stores the reference. No dirty bit is set, and executeBindings reads nothing from
		// vm.
		this.mVm = Vm;
	}
	public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity.ClickProxy Click) {
		this.mClick = Click;
		synchronized(this) {
			// executeBindings never tests the 0x2 bit, so listeners are not reattached. A new
			// proxy still takes effect because each click reads mClick when it happens.
			mDirtyFlags |= 0x2L;
		}
		// 2 is the click variable id, passed so that observers of this binding hear of the change.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no observable is ever registered and there is nothing to
		// react to.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a change made while bindings run sets
			// fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity.ClickProxy click = mClick;
		if ((dirtyFlags & 0x4L) != 0) {
			this.llShowReported.setOnClickListener(mCallback24);
			this.mboundView1.setOnClickListener(mCallback22);
			this.tvSubmit.setOnClickListener(mCallback23);
		}
	}
	// callback impls
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 2: {
				// click != null
				boolean clickJavaLangObjectNull = false;
				// click
				com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity.ClickProxy click = mClick;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.submitImmediately();
				}
				break;
			}
			case 3: {
				// click
				com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity.ClickProxy click = mClick;
				// click != null
				boolean clickJavaLangObjectNull = false;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.showReported();
				}
				break;
			}
			case 1: {
				// click != null
				boolean clickJavaLangObjectNull = false;
				// click
				com.zallavia.seaonlie.ui.page.activity.ReportedNovActivity.ClickProxy click = mClick;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.back();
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
