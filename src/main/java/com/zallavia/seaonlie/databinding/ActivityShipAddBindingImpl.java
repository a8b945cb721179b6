/*
 * Binds the ship-add screen by routing four clicks to the ClickProxy: source 1 calls back, 2 calls
 * affirm, and 3 and 4 both call modifyColor, so the row in slot 3 and the color button act alike.
 * The constructor maps seven view slots, clears their tags and calls invalidateAll. The first
 * executeBindings then sees bit 0x4 and attaches every listener. Nothing observable is registered,
 * so later passes change no views.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;

public class ActivityShipAddBindingImpl extends ActivityShipAddBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The name and remark edits are found by id in slots 5 and 6. Slots 0 to 4 are the views
		// that carry bindings.
		sViewsWithIds.put(R.id.mNameEdit, 5);
		sViewsWithIds.put(R.id.mRemarkEdit, 6);
	}
	// views
	@NonNull
	private final android.widget.ImageView mboundView1;
	@NonNull
	private final android.widget.TextView mboundView2;
	@NonNull
	private final android.widget.LinearLayout mboundView3;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback39;
	@Nullable
	private final android.view.View.OnClickListener mCallback41;
	@Nullable
	private final android.view.View.OnClickListener mCallback42;
	@Nullable
	private final android.view.View.OnClickListener mCallback40;

	public ActivityShipAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 sizes the array that holds slots 0 to 6.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ActivityShipAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no observable is tracked, which is why onFieldChange
		// always returns false.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[4]
			, (android.widget.EditText) bindings[5]
			, (android.widget.EditText) bindings[6]
			, (android.widget.LinearLayout) bindings[0]
			);
		// These views were found by their tags. Clearing the tags frees View tags for other use.
		this.mColorBtn.setTag(null);
		this.main.setTag(null);
		this.mboundView1 = (android.widget.ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.LinearLayout) bindings[3];
		this.mboundView3.setTag(null);
		// Records this binding on the root so a repeated bind returns it.
		setRootTag(root);
		// listeners
		mCallback39 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
		mCallback41 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
		mCallback42 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
		mCallback40 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
		// Ensures the first executeBindings pass attaches the four listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Plain assignment leaves only 0x4, the bit the listener setup tests.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including the all-ones starting value, reports pending work.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// 6 means vm and 2 means click. An unknown id returns false, meaning this layout has no
		// such variable.
		boolean variableSet = true;
		// 6: vm, 2: click
		if (6 == variableId) {
			setVm((com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ShipAddActivityStates) variable);
		}
		else if (2 == variableId) {
			setClick((com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ClickProxy) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ShipAddActivityStates Vm) {
		// Only keeps the reference. No dirty bit is set, and no binding reads vm.
		this.mVm = Vm;
	}
	public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ClickProxy Click) {
		this.mClick = Click;
		synchronized(this) {
			// executeBindings does not test 0x2, so no listener is reattached. Each click reads
			// mClick at the time of the click, so a new proxy is used anyway.
			mDirtyFlags |= 0x2L;
		}
		// Notifies observers of this binding that variable 2, click, changed.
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
			// Copying then clearing under the lock keeps changes made during this pass for the
			// next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ClickProxy click = mClick;
		// Example: after construction the flags are 0x4, 0x4 & 0x4 is non-zero, and all four
		// listeners are attached. A later setClick leaves 0x2, which fails this test and attaches
		// nothing.
		if ((dirtyFlags & 0x4L) != 0) {
			this.mColorBtn.setOnClickListener(mCallback42);
			this.mboundView1.setOnClickListener(mCallback39);
			this.mboundView2.setOnClickListener(mCallback40);
			this.mboundView3.setOnClickListener(mCallback41);
		}
	}
	// callback impls
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 1: {
				// click
				com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ClickProxy click = mClick;
				// click != null
				boolean clickJavaLangObjectNull = false;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.back();
				}
				break;
			}
			case 3: {
				// click
				com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ClickProxy click = mClick;
				// click != null
				boolean clickJavaLangObjectNull = false;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.modifyColor();
				}
				break;
			}
			case 4: {
				// click
				com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ClickProxy click = mClick;
				// click != null
				boolean clickJavaLangObjectNull = false;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.modifyColor();
				}
				break;
			}
			case 2: {
				// click != null
				boolean clickJavaLangObjectNull = false;
				// click
				com.zallavia.seaonlie.ui.page.activity.ShipAddActivity.ClickProxy click = mClick;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.affirm();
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
