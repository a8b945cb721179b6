/*
 * A report screen where the user chooses one of a list of map areas rather than drawing one. Once
 * ReportedNovMapFragment reports its map loaded, the list is requested through MapRequest; the
 * LiveData result fills the RecyclerView adapter and is drawn on the map. Tapping a row stores
 * that bean and marks it selected; submit checks the phone field and the selection, then sends the
 * bean's geometry with the phone text through getSaveNeedMap, whose success emission shows a
 * MapSubmitDialog that finishes the screen. showReported swaps this screen for the drawing screen
 * ReportedMapActivity.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.subutil.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.OptionalMapListBean;
import com.zallavia.seaonlie.databinding.ActivityReportedNovBinding;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.adapter.ReportedNovAdapter;
import com.zallavia.seaonlie.ui.page.fragment.ReportedNovMapFragment;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.MapSubmitDialog;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;

public class ReportedNovActivity extends BaseActivity {

    private ReportedNovActivityStates mStates;
    private ActivityReportedNovBinding mBinding;
    private ReportedNovAdapter reportedNovAdapter;

    private ReportedNovMapFragment reportedNovMapFragment;
    /**
     * Null until a row is tapped; submitImmediately refuses to send while it is null.
     */
    private OptionalMapListBean optionalMapListBean;
    private MapSubmitDialog mapSubmitDialog;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void initViewModel() {
        mStates = new ReportedNovActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_reported_nov, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initState();
        initView();
    }

    private void initState() {
        // A null list is skipped; the adapter and fragment exist by then because they are created
        // in initView and the request is only made after map load.
        mStates.response.gainOptionalMapList().observe(this, response -> {
            if (response != null) {
                reportedNovAdapter.setList(response);
                reportedNovMapFragment.drawArea(response);
            }
        });
        mStates.response.getSaveNeedMap().observe(this, response -> {
            // Only the fixed success string shows the dialog; other values leave the screen as is.
            if (response.equals("成功")) {
                if (mapSubmitDialog == null) {
                    mapSubmitDialog = new MapSubmitDialog(ReportedNovActivity.this);
                }
                mapSubmitDialog.setOnClickListener(new MapSubmitDialog.MapSubmitDialogListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }
                });
                mapSubmitDialog.show();
            }
        });
    }

    private void initView() {
        mBinding = (ActivityReportedNovBinding) getBinding();

        initRecyclerView();
        initMapView();
    }

    private void initRecyclerView() {
        // Starts empty; rows come only from setList in the list observer.
        reportedNovAdapter = new ReportedNovAdapter(new ArrayList<>(), this);
        mBinding.rvMapRange.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMapRange.setAdapter(reportedNovAdapter);
        reportedNovAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, and notifyDataSetChanged rebinds
                // every row so the selection change shows.
                optionalMapListBean = reportedNovAdapter.getData().get(position);
                reportedNovAdapter.setSelected(position);
                reportedNovAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initMapView() {
        reportedNovMapFragment = ReportedNovMapFragment.newInstance(new ReportedNovMapFragment.MapFragmentListener() {
            @Override
            public void afterLoadMap() {
                // The list is requested only after the map has loaded, so drawArea runs against a
                // loaded map.
                mStates.response.getOptionalMapList();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_map_range, reportedNovMapFragment)
                .setMaxLifecycle(reportedNovMapFragment, Lifecycle.State.RESUMED)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public class ClickProxy {
        public void back() {
            finish();
        }

        public void submitImmediately() {
            // The phone is checked first, so with both missing only the phone toast appears.
            if (StringUtil.isEmpty(mBinding.nickPhone.getText().toString())) {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.reported_2));
                return;
            }
            if (optionalMapListBean == null) {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.reported_10));
                return;
            }
            // The stored bean's geometry string is sent as is, together with the same phone text
            // checked above.
            mStates.response.getSaveNeedMap(optionalMapListBean.getGeom(), mBinding.nickPhone.getText().toString());
        }

        public void showReported() {
            // Started without a result request and this screen is finished, so the drawing screen
            // takes its place.
            startActivity(new Intent(ReportedNovActivity.this, ReportedMapActivity.class));
            finish();
        }
    }

    public static class ReportedNovActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();

        public MapRequest response = new MapRequest();
    }
}
