/*
 * Maps the ship search layout's views onto the parent's fields and binds nothing else: there are
 * no listeners, setVm and setClick only store their argument, and executeBindings merely clears
 * the dirty flags. The constructor fills a 4-slot array, slot 0 from the root's binding tag and
 * slots 1 to 3 from sViewsWithIds, then calls invalidateAll so one empty pass is scheduled.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.fragment.SearchShipFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

@SuppressWarnings("all")
public class FragmentSearchShipBindingImpl extends FragmentSearchShipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives the three id-only views slots 1 to 3; the casts in the constructor must match these
    // slots, for example slot 1 is the SmartRefreshLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mSmartRefresh, 1);
    sViewsWithIds.put(R.id.mLoading, 2);
    sViewsWithIds.put(R.id.mRecyclerView, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentSearchShipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSearchShipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LoadingLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // Clears the root's binding tag once mapped, then registers this binding on the root so later
    // lookups reuse it.
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x4 so hasPendingBindings reports true until the next pass runs.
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
    // Ids 6 and 2 are accepted and only stored; any other id returns false.
    if (6 == variableId) {
      setVm((SearchShipFragment.SearchShipFragmentStates) variable);
    }
    else if (2 == variableId) {
      setClick((SearchShipFragment.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable SearchShipFragment.SearchShipFragmentStates Vm) {
    this.mVm = Vm;
  }

  public void setClick(@Nullable SearchShipFragment.ClickProxy Click) {
    // No dirty bit and no rebind, since nothing in this binding reads the ClickProxy.
    this.mClick = Click;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, which is what makes hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
}
