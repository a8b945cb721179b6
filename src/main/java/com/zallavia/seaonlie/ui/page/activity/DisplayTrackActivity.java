/*
 * Full-screen page with a transparent status bar that hosts a MainMapFragment in mFrameLayout. Its
 * state holder has no fields. It also fetches the application-scoped MapShareViewModel, but
 * nothing else in the class reads it. The fragment's afterload callback and the determine click
 * have empty bodies, so the only working action is back.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityDisplayTrackBinding;
import com.zallavia.seaonlie.ui.page.fragment.MainMapFragment;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class DisplayTrackActivity extends BaseActivity {
    private ActivityDisplayTrackBinding mBinding;
    private DisplayTrackActivityStates mStates;
    private MainMapFragment mapFragment;
    private MapShareViewModel mMapEvent;

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected int statusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initViewModel() {
        mStates = new DisplayTrackActivityStates();
        // Application scope means the same instance is returned across activities, unlike the
        // per-screen state holder.
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_display_track, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initState();
    }

    private void initView() {
        // The binding is needed before the fragment is placed, because the container id belongs to
        // this layout.
        mBinding = (ActivityDisplayTrackBinding) getBinding();
        initMapFragment();
    }

    private void initMapFragment() {
        // The fragment calls afterload once its map has loaded; nothing happens here when it does.
        mapFragment = MainMapFragment.newInstance(new MainMapFragment.MainMapFragmentListener() {
            @Override
            public void afterload() {

            }
        });
        // commit() schedules the transaction, so the fragment is not yet attached when
        // initMapFragment returns.
        getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, mapFragment).commit();
    }

    private void initState() {

    }

    public class ClickProxy {

        public void back() {
            finish();
        }

        public void determine() {

        }
    }

    public static class DisplayTrackActivityStates extends StateHolder {

    }
}
