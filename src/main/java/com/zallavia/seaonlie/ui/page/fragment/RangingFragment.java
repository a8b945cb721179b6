/*
 * Backs a ranging panel whose layout buttons reach the map only through the application-wide
 * MapShareViewModel. getDataBindingConfig binds an empty state holder as vm and a ClickProxy as
 * click, and it relies on initViewModel having already set mStates and mMapEvent. The proxy's
 * handlers only post requests to that shared view model.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.os.Bundle;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.FragmentRangingBinding;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class RangingFragment extends BaseFragment {

    private RangingFragmentStates mStates;
    private FragmentRangingBinding mBinding;
    private MapShareViewModel mMapEvent;

    public static RangingFragment newInstance() {
        Bundle bundle = new Bundle();
        RangingFragment fragment = new RangingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initViewModel() {
        mStates = new RangingFragmentStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_ranging, BR.vm, mStates).addBindingParam(BR.click,
                new ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        this.init();
    }

    public void init() {
        initView();
        initState();
    }

    private void initView() {
        // Runs from lazyInit, so the cast binding exists only after the base class has inflated
        // the layout; until then mBinding stays null.
        mBinding = (FragmentRangingBinding) getBinding();

    }

    private void initState() {

    }

    public static class RangingFragmentStates extends StateHolder {

    }

    public class ClickProxy {
        public void cancel() {
            // Turns measuring off, then sets the full-screen flag to true and passes that stored
            // value to requestFullScreen, so the request carries true.
            mMapEvent.requestMeasure(false);
            mMapEvent.isFullScreen.setValue(true);
            mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
        }

        public void withdraw() {
            mMapEvent.requestMeasureWithdraw(true);
        }
    }
}
