/*
 * Wires the two TextViews of the ranging layout to a ClickProxy: tapping the first calls cancel()
 * and tapping the second calls withdraw() on whichever ClickProxy is stored at the time of the
 * tap. The constructor maps a 3-slot array from the layout's binding tags, clears those tags,
 * builds both listeners and calls invalidateAll, which sets the full-refresh bit 0x4 and schedules
 * executeBindings. That pass attaches the listeners only when 0x4 is set, while setClick marks 0x2
 * and setVm marks nothing. mDirtyFlags is read and written under the instance lock.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.generated.callback.OnClickListener;
import com.zallavia.seaonlie.ui.page.fragment.RangingFragment;

@SuppressWarnings("all")
public class FragmentRangingBindingImpl extends FragmentRangingBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id-only views, every slot the constructor reads comes from a binding tag.
    sViewsWithIds = null;
  }

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final View.OnClickListener mCallback188;

  @NonNull
  private final View.OnClickListener mCallback189;

  private long mDirtyFlags = -1L;

  public FragmentRangingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: 0 is main, 1 and 2 are the two TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentRangingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        );
    this.main.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback188 = new OnClickListener(this, 1);
    mCallback189 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x4 alone; executeBindings acts on no other bit.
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
    // Only ids 6 and 2 are accepted; others return false, and a value of the wrong type fails the
    // cast.
    if (6 == variableId) {
      setVm((RangingFragment.RangingFragmentStates) variable);
    }
    else if (2 == variableId) {
      setClick((RangingFragment.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable RangingFragment.RangingFragmentStates Vm) {
    // No dirty bit and no rebind: the states object is only stored.
    this.mVm = Vm;
  }

  public void setClick(@Nullable RangingFragment.ClickProxy Click) {
    this.mClick = Click;
    synchronized(this) {
        // Example: a fresh binding holds 0x4; setClick makes it 0x6 and the next pass attaches
        // both listeners. Afterwards setClick alone leaves 0x2 and nothing is reattached, yet taps
        // still reach the new ClickProxy because the listeners read mClick each time.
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
    synchronized(this) {
      // Snapshot and reset together under the lock so bits set by a concurrent setter survive for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RangingFragment.ClickProxy click = mClick;

    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView1.setOnClickListener(mCallback188);
        this.mboundView2.setOnClickListener(mCallback189);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      // Each case uses a local copy of mClick so the null check and the call see the same object;
      // with none set, the tap does nothing.
      case 1: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        RangingFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.cancel();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        RangingFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.withdraw();
        }
        break;
      }
    }
  }
}
