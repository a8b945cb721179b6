/*
 * Connects the port inquiry layout to a ClickProxy: three clickable views each get a listener that
 * calls back(), choiceNationality() or close() on whichever ClickProxy is stored at the moment of
 * the tap. The constructor maps the view tree into a 13-slot array, hands the slots to the
 * parent's fields, builds the three listeners and calls invalidateAll, which sets the full-refresh
 * bit and schedules executeBindings. executeBindings attaches the listeners only when that bit is
 * set, so they are attached on the first pass and again only after another invalidateAll.
 * mDirtyFlags is shared by setters and executeBindings and is always read and written under the
 * instance lock.
 */
package com.zallavia.seaonlie.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.generated.callback.OnClickListener;
import com.zallavia.seaonlie.ui.page.fragment.PortInquiryFragment;

@SuppressWarnings("all")
public class FragmentPortInquiryBindingImpl extends FragmentPortInquiryBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives the views that carry no binding expression slots 4 to 12; slots 0 to 3 come from
    // binding tags and hold main, the two ImageViews and rlCountry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_top, 4);
    sViewsWithIds.put(R.id.rg, 5);
    sViewsWithIds.put(R.id.rb1, 6);
    sViewsWithIds.put(R.id.rb2, 7);
    sViewsWithIds.put(R.id.tv_country, 8);
    sViewsWithIds.put(R.id.ll_bottom, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.rv, 11);
    sViewsWithIds.put(R.id.iv_port_inguiry_wz, 12);
  }

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final ImageView mboundView3;

  @NonNull
  private final View.OnClickListener mCallback182;

  @NonNull
  private final View.OnClickListener mCallback180;

  @NonNull
  private final View.OnClickListener mCallback181;

  /**
   * Bit 0x4 requests a full refresh and bit 0x2 marks a new ClickProxy; the -1 start value is
   * replaced by invalidateAll in the constructor before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentPortInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: indices 0 to 3 from the layout's binding tags and 4 to 12 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentPortInquiryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[0]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[7]
        , (RadioGroup) bindings[5]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        );
    // Clears the binding tags that mapBindings relied on, now that each view has been mapped to
    // its field.
    this.main.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.rlCountry.setTag(null);
    // Stores this binding on the root view so a later lookup for the same view returns this
    // instance instead of building another.
    setRootTag(root);
    // listeners
    mCallback182 = new OnClickListener(this, 3);
    mCallback180 = new OnClickListener(this, 1);
    mCallback181 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, dropping any pending 0x2 bit; executeBindings acts on 0x4
        // alone, so nothing is lost.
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
    // Only ids 6 and 2 are accepted, routed to setVm and setClick; any other id returns false so
    // the caller knows it was not applied, and a value of the wrong type fails the cast.
    if (6 == variableId) {
      setVm((PortInquiryFragment.PortInquiryFragmentStates) variable);
    }
    else if (2 == variableId) {
      setClick((PortInquiryFragment.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable PortInquiryFragment.PortInquiryFragmentStates Vm) {
    // Stores the states object without a dirty bit or a rebind request, so changing it alone
    // schedules no executeBindings pass.
    this.mVm = Vm;
  }

  public void setClick(@Nullable PortInquiryFragment.ClickProxy Click) {
    this.mClick = Click;
    synchronized(this) {
        // Example: right after construction mDirtyFlags is 0x4; setClick makes it 0x6 and the next
        // pass sees 0x4 and attaches all three listeners. A later setClick alone leaves 0x2, so
        // nothing is reattached, yet taps reach the new ClickProxy because the listeners read
        // mClick on each click.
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
      // Snapshot and reset in one locked step so bits a setter sets during binding survive for the
      // next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PortInquiryFragment.ClickProxy click = mClick;

    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView1.setOnClickListener(mCallback180);
        this.mboundView3.setOnClickListener(mCallback182);
        this.rlCountry.setOnClickListener(mCallback181);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case copies mClick into a local once so a concurrent setClick(null) cannot clear it
    // between the null check and the call; with no ClickProxy set, the tap is ignored.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        PortInquiryFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.close();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        PortInquiryFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.back();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        PortInquiryFragment.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.choiceNationality();
        }
        break;
      }
    }
  }
}
