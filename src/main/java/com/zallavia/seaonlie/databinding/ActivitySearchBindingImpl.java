/*
 * Binds the search screen in two ways. It wires four clicks to the ClickProxy (1 back, 2 search, 3
 * latLonSearch, 4 shipPlaceSearch), and it keeps mSearchEdit in two-way sync with vm.searchText.
 * executeBindings copies the State's text into the EditText and registers that State as local
 * field 0, so later changes reach onChangeVmSearchText, set the 0x1 bit and cause another pass. In
 * the other direction, the text watcher installed on the first pass calls
 * mSearchEditandroidTextAttrChanged, which writes the edited text back into the State. mDirtyFlags
 * records what changed, and it is read and written under the instance lock.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements com.zallavia.seaonlie.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the pager is found by id. Slots 0 to 5 are views that carry bindings.
		sViewsWithIds.put(R.id.mScrollView, 6);
	}
	// views
	@NonNull
	private final android.widget.ImageView mboundView1;
	@Nullable
	private final android.widget.LinearLayout mboundView4;
	@Nullable
	private final android.widget.LinearLayout mboundView5;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback32;
	@Nullable
	private final android.view.View.OnClickListener mCallback33;
	@Nullable
	private final android.view.View.OnClickListener mCallback30;
	@Nullable
	private final android.view.View.OnClickListener mCallback31;
	// Inverse Binding Event Handlers
	private androidx.databinding.InverseBindingListener mSearchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vm.searchText.get()
			//         is vm.searchText.set((java.lang.String) callbackArg_0)
			java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mSearchEdit);
			// vm != null
			boolean vmJavaLangObjectNull = false;
			// vm.searchText
			com.kunminx.architecture.ui.state.State<java.lang.String> vmSearchText = null;
			// vm
			com.zallavia.seaonlie.ui.page.activity.SearchActivity.SearchActivityStates vm = mVm;
			// vm.searchText != null
			boolean vmSearchTextJavaLangObjectNull = false;



			vmJavaLangObjectNull = (vm) != (null);
			if (vmJavaLangObjectNull) {


				vmSearchText = vm.searchText;

				vmSearchTextJavaLangObjectNull = (vmSearchText) != (null);
				if (vmSearchTextJavaLangObjectNull) {




					vmSearchText.set(((java.lang.String) (callbackArg0)));
				}
			}
		}
	};

	public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 sizes the bindings array for slots 0 to 6.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The single local field slot is the one later used for the observed vm.searchText State.
		super(bindingComponent, root, 1
			, (com.caldalor.architecture.ui.page.NoScrollViewPager) bindings[6]
			, (android.widget.TextView) bindings[3]
			, (android.widget.EditText) bindings[2]
			, (android.widget.LinearLayout) bindings[0]
			);
		// These views were located by their tags, and clearing the tags frees View tags for other
		// use.
		this.mSearch.setTag(null);
		this.mSearchEdit.setTag(null);
		this.main.setTag(null);
		this.mboundView1 = (android.widget.ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView4 = (android.widget.LinearLayout) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (android.widget.LinearLayout) bindings[5];
		this.mboundView5.setTag(null);
		// Ties this binding to the root so a repeated bind returns it.
		setRootTag(root);
		// listeners
		mCallback32 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 3);
		mCallback33 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 4);
		mCallback30 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 1);
		mCallback31 = new com.zallavia.seaonlie.generated.callback.OnClickListener(this, 2);
		// Makes the first pass install the listeners and the text watcher and set the text.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is the bit tested before the listeners are installed. It is also inside the
				// 0xb mask, so the same pass sets the text too.
				mDirtyFlags = 0x8L;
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
		// 6: vm, 2: click
		if (6 == variableId) {
			setVm((com.zallavia.seaonlie.ui.page.activity.SearchActivity.SearchActivityStates) variable);
		}
		else if (2 == variableId) {
			setClick((com.zallavia.seaonlie.ui.page.activity.SearchActivity.ClickProxy) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(@Nullable com.zallavia.seaonlie.ui.page.activity.SearchActivity.SearchActivityStates Vm) {
		this.mVm = Vm;
		synchronized(this) {
			// 0x2 lies in the 0xb mask, so the next pass re-reads vm.searchText, moves the
			// registration to the new State and sets the text.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
	public void setClick(@Nullable com.zallavia.seaonlie.ui.page.activity.SearchActivity.ClickProxy Click) {
		this.mClick = Click;
		synchronized(this) {
			// 0x4 lies outside both 0xb and 0x8, so no pass re-binds anything for it. Clicks still
			// reach the new proxy because each one reads mClick when it happens.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the vm.searchText State registered in executeBindings. No other field
		// is registered.
		switch (localFieldId) {
			case 0 :
				return onChangeVmSearchText((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVmSearchText(com.kunminx.architecture.ui.state.State<java.lang.String> VmSearchText, int fieldId) {
		// 0: any property changed
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the flags under the lock keeps changes made during this pass for
			// the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.zallavia.seaonlie.ui.page.activity.SearchActivity.SearchActivityStates vm = mVm;
		java.lang.String vmSearchTextGet = null;
		com.zallavia.seaonlie.ui.page.activity.SearchActivity.ClickProxy click = mClick;
		com.kunminx.architecture.ui.state.State<java.lang.String> vmSearchText = null;

		// 0xb is 0x1 | 0x2 | 0x8: text changed, vm replaced, or full invalidation. Example: after
		// only setVm the flags are 0x2, so 0x2 & 0xb is 0x2 and this block runs, while 0x2 & 0x8
		// is 0 and the listener block is skipped.
		if ((dirtyFlags & 0xbL) != 0) {



				// read vm.searchText
				vmSearchText = (vm != null) ? vm.searchText : null;
				// Re-points local field 0 at the current State and drops the listener on any
				// earlier one. A null vm or State leaves nothing registered.
				updateRegistration(0, vmSearchText);
				// read vm.searchText.get()
				vmSearchTextGet = (vmSearchText != null) ? vmSearchText.get() : null;
		}
		if ((dirtyFlags & 0x8L) != 0) {

			this.mSearch.setOnClickListener(mCallback31);
			// The three nulls leave the before, on and after hooks unset. The last argument makes
			// each text change call the inverse listener above.
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mSearchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mSearchEditandroidTextAttrChanged);
			this.mboundView1.setOnClickListener(mCallback30);
			this.mboundView4.setOnClickListener(mCallback32);
			this.mboundView5.setOnClickListener(mCallback33);
		}
		if ((dirtyFlags & 0xbL) != 0) {

			// A null vm or State passes null as the text.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSearchEdit, vmSearchTextGet);
		}
	}
	// callback impls
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 3: {
				// click != null
				boolean clickJavaLangObjectNull = false;
				// click
				com.zallavia.seaonlie.ui.page.activity.SearchActivity.ClickProxy click = mClick;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.latLonSearch();
				}
				break;
			}
			case 4: {
				// click
				com.zallavia.seaonlie.ui.page.activity.SearchActivity.ClickProxy click = mClick;
				// click != null
				boolean clickJavaLangObjectNull = false;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.shipPlaceSearch();
				}
				break;
			}
			case 1: {
				// click != null
				boolean clickJavaLangObjectNull = false;
				// click
				com.zallavia.seaonlie.ui.page.activity.SearchActivity.ClickProxy click = mClick;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.back();
				}
				break;
			}
			case 2: {
				// click
				com.zallavia.seaonlie.ui.page.activity.SearchActivity.ClickProxy click = mClick;
				// click != null
				boolean clickJavaLangObjectNull = false;



				clickJavaLangObjectNull = (click) != (null);
				if (clickJavaLangObjectNull) {




					click.search();
				}
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): vm.searchText
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
