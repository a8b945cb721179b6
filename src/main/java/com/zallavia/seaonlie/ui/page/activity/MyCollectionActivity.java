/*
 * Shows three fragment pages in a pager, switched by a radio group with pages 0, 1 and 2. If the
 * launch intent carries a non-empty "mmsi" extra, the screen opens on page 1 and passes that value
 * to the ShipFragment on that page. init must build the pager before it reads the extra, because
 * the ShipFragment reference is only assigned while the fragment list is created. The radio
 * listener keeps the pager in step with whichever button is checked, including the one checked
 * from code.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.ActivityCollectionBinding;
import com.zallavia.seaonlie.ui.page.fragment.PointFragment;
import com.zallavia.seaonlie.ui.page.fragment.ShipFragment;
import com.zallavia.seaonlie.ui.page.fragment.ShipRouteFrgament;
import com.caldalor.architecture.ui.adapter.BasePagerAdapter;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    private ActivityCollectionBinding mBinding;
    private MyCollectionActivityStates mStates;


    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new MyCollectionActivityStates();
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Gives the layout mStates as vm and a ClickProxy as click, so a back binding in the
        // layout reaches finish on this activity.
        return new DataBindingConfig(R.layout.activity_collection, BR.vm, mStates)
            .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public static class MyCollectionActivityStates extends StateHolder {
        public final State<String> searchText = new State<>("");
    }

    public class ClickProxy {
        public void back() {
            finish();
        }
    }

    private void init() {
        mBinding = (ActivityCollectionBinding) getBinding();
        initView();
        initState();
        // This runs after initView on purpose: shipFragment is only assigned inside initFragment,
        // so reading the extra any earlier would find it null.
        Intent intent = getIntent();
        if (null != intent){
            String mmsi = intent.getStringExtra("mmsi");
            // An absent or empty mmsi leaves the pager on page 0. Otherwise, checking the second
            // button fires the listener set in initRadioGroup, which already moves to page 1, and
            // the explicit setCurrentItem repeats that jump without animation.
            if (!StringUtils.isEmpty(mmsi)){
                mBinding.mRadioButton2.setChecked(true);
                mBinding.mScrollView.setCurrentItem(1, false);
                shipFragment.setMmsi(mmsi);

            }
        }
    }

    private void initView() {
        initViewPage();
        initRadioGroup();
    }

    private void initViewPage() {
        // Only the visible page is resumed, and off-screen fragments are held at STARTED, so work
        // a page does on resume runs when that page is selected.
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                initFragment());
        mBinding.mScrollView.setAdapter(adapter);
    }

    private void initRadioGroup() {
        mBinding.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to pager indices 0, 1 and 2, which match the order in which
                // initFragment adds the fragments; any other id leaves the page unchanged.
                if (checkedId == R.id.mRadioButton1) {
                    mBinding.mScrollView.setCurrentItem(0, false);
                } else if (checkedId == R.id.mRadioButton2) {
                    mBinding.mScrollView.setCurrentItem(1, false);
                } else if (checkedId == R.id.mRadioButton3) {
                    mBinding.mScrollView.setCurrentItem(2, false);
                }
            }
        });
    }

    private void initState() {

    }

    private ArrayList<Fragment> list;
    private ShipFragment shipFragment;
    /**
     * Builds the pages in a fixed order and keeps the ShipFragment so init can hand it the mmsi.
     * Reordering this list would break both the radio mapping and the mmsi jump to index 1.
     */
    private List<Fragment> initFragment() {
        list = new ArrayList<>();
        list.add(PointFragment.newInstance());
        shipFragment = ShipFragment.newInstance();
        list.add(shipFragment);
        list.add(ShipRouteFrgament.newInstance());
        return list;
    }
}
