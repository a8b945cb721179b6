/*
 * Shows the chart files the user can download, a map fragment with their areas drawn, and a
 * purchase flow for a locked map package. The chart list comes from a JSON string cached in
 * LocalSource, or from MapRequest when nothing is cached. Each list that arrives replaces
 * newMapInfos, is merged by MapVersionHelp with the maps saved in MapRequest, and is handed to the
 * adapter. Aria task events reach the task* methods through the listener proxy and update each
 * row's progress and state. Buying runs as a chain of LiveData observers: package list, dialog,
 * order creation, payment request, then a payment web page.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CreateMapPackageOrderDto;
import com.zallavia.seaonlie.data.bean.MapPackagesBean;
import com.zallavia.seaonlie.data.bean.MultipleMapsInfo;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.databinding.ActivityChartDownloadBinding;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.doamin.MemberCenterRequest;
import com.zallavia.seaonlie.ui.adapter.MapFileDownLoadAdapter;
import com.zallavia.seaonlie.ui.page.fragment.MapDownloadAreaFragment;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapVersionHelp;
import com.zallavia.seaonlie.widget.HongKongMapDialog;
import com.zallavia.seaonlie.widget.ReportDialog;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChartDownloadActivity extends BaseActivity {

    private static final String TAG = "ChartDownloadActivity";
    private MapFileDownLoadAdapter fileDownLoadAdapter;
    private ActivityChartDownloadBinding mBinding;
    private ChartDownloadActivityStates mStates;
    private MapDownloadAreaFragment mapFragment;
    /**
     * Latest chart list. onSuccess, onDelete and taskCancel rebuild the adapter from it, so it
     * must hold the current list before those run.
     */
    public List<NewMapInfo> newMapInfos = new ArrayList<>();
    /**
     * First entry of the fetched package list. It is null until a non-empty list arrives, and the
     * purchase dialog is built only after that.
     */
    private MapPackagesBean mapPackagesBean;
    private HongKongMapDialog hongKongMapDialog;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new ChartDownloadActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Created here so the same instance is bound to the layout and later used by the list
        // listeners and the download callbacks.
        fileDownLoadAdapter = new MapFileDownLoadAdapter(new ArrayList<>(), this);
        return new DataBindingConfig(R.layout.activity_chart_download, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.adapter, fileDownLoadAdapter)
                .addBindingParam(BR.manager, new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Lets Aria deliver this activity's task events. onDestroy unregisters it.
        Aria.download(this).register();
    }

    private void init() {
        initState();
        initView();
    }

    private void initState() {
        //获取电子海图列表
        mStates.response.getMapInfoList().observe(this, chartTileInfoBeans -> {
            // Caches the fresh list as JSON, so onResume and the fragment's area drawing can read
            // it without another request.
            mStates.localSource.saveEcmapList(new Gson().toJson(chartTileInfoBeans));
            isMapList(chartTileInfoBeans);

        });
        mStates.requestMember.gainMapPackages().observe(this, mapPackagesBeans -> {
            if (mapPackagesBeans != null && !mapPackagesBeans.isEmpty()) {
                // Only the first package is offered; any later entries are ignored.
                mapPackagesBean = mapPackagesBeans.get(0);
                // A new dialog is built each time a non-empty package list arrives, e.g. after
                // every lock tap.
                initDialog();
            }
        });

        //创建电子海图包订单
        mStates.requestMember.getCreateMapPackageOrder().observe(this, createMapPackageOrderBean -> {
            // Payment starts only when the order carries a non-empty payInfo JSON. Its payMethod
            // and totalPayMoney are parsed from it and sent as strings with the order number.
            if (createMapPackageOrderBean != null && !StringUtil.isEmpty(createMapPackageOrderBean.getPayInfo())) {
                CreateMapPackageOrderDto createMapPackageOrderDto = new Gson().fromJson(createMapPackageOrderBean.getPayInfo(), CreateMapPackageOrderDto.class);
                mStates.requestMember.payOrder(createMapPackageOrderBean.getOrderNo(), createMapPackageOrderDto.getPayMethod() + "", createMapPackageOrderDto.getTotalPayMoney() + "");

            }
        });
        //支付
        mStates.requestMember.getPayOrder().observe(this, payOrderBean -> {
            if (payOrderBean != null) {
                String code = payOrderBean.getCode();
                // The returned code is used as the payment page URL; a null or empty code opens
                // nothing.
                if (code != null && !code.isEmpty()) {
                    Intent intent = new Intent(this, PayWebViewActivity.class);
                    intent.putExtra("name", "支付确认");
                    intent.putExtra("url", code);
                    intent.putExtra("hexOrderNo", payOrderBean.getHexOrderNo());
                    startActivity(intent);
                }

            }
        });

    }

    private void initView() {
        mBinding = (ActivityChartDownloadBinding) getBinding();
        initMapListRecyclerView();
        initMapView();

    }

    //监听列表点击
    private void initMapListRecyclerView() {
        // Saves a finished file to MapRequest's stored maps, or removes a deleted one, then
        // rebuilds the list from newMapInfos merged with the updated saved maps.
        fileDownLoadAdapter.setDownloadListener(new MapFileDownLoadAdapter.DownLoadListener() {
            @Override
            public void onSuccess(NewMapInfo info) {
                mStates.response.saveMap(info);
                fileDownLoadAdapter.setList(MapVersionHelp.getMultipleMapsInfo(newMapInfos, mStates.response.getMaps()));
            }


            @Override
            public void onDelete(NewMapInfo info) {
                mStates.response.deleteMap(info.getKey());
                fileDownLoadAdapter.setList(MapVersionHelp.getMultipleMapsInfo(newMapInfos, mStates.response.getMaps()));
                // Marks the saved maps as changed in LocalSource; taskComplete and taskCancel set
                // the same flag.
                mStates.localSource.saveMapUpate(true);
            }

            @Override
            public void onXg() {
                // Fetching packages opens the purchase dialog through the gainMapPackages observer
                // in initState.
                mStates.requestMember.getMapPackages();
            }
        });

        //item点击
        fileDownLoadAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // Tapping an item's lock starts the same purchase flow as onXg.
                    case R.id.rl_map_lock:
                        mStates.requestMember.getMapPackages();
                        break;
                }

            }
        });
    }

    private void initMapView() {
        // Areas are drawn only after the fragment reports its map is loaded. They are read from
        // the cached JSON, not from newMapInfos.
        mapFragment = MapDownloadAreaFragment.newInstance(new MapDownloadAreaFragment.MapFragmentListener() {
            @Override
            public void afterLoadMap() {
                //画区域
                mapFragment.drawArea(new Gson().fromJson(mStates.localSource.getEcmapList(), new TypeToken<List<NewMapInfo>>() {
                }.getType()));
            }
        });
        // 绑定Fragment
        getSupportFragmentManager().beginTransaction().add(R.id.fl_map, mapFragment).setMaxLifecycle(mapFragment, Lifecycle.State.RESUMED).commit();

    }

    private void initDialog() {
        if (mapPackagesBean != null) {
            hongKongMapDialog = new HongKongMapDialog(this);
            hongKongMapDialog.setOnClickListener(new HongKongMapDialog.HongKongMapDialogListener() {
                @Override
                public void payment() {
                    if (mapPackagesBean != null) {
                        // The order is priced at the package's discount price, using the pay type
                        // selected in the dialog.
                        HashMap<String, String> map = mStates.requestMember.createOrder(mapPackagesBean.getDiscountPrice() + "", hongKongMapDialog.getPayType() + "", mapPackagesBean.getId(), mapPackagesBean.getPackageName());
                        //创建电子海图包订单
                        mStates.requestMember.createMapPackageOrder(map);
                    }
                }

                @Override
                public void agreement() {
                    Intent intent = new Intent(ChartDownloadActivity.this, WebViewActivity.class);
                    intent.putExtra("name", getString(com.zallavia.normalsrc.R.string.vip_mine_13));
                    intent.putExtra("url", BasePath.PURCHASE_AGREEMENT);
                    startActivity(intent);
                }
            });
            // On a first purchase the dialog gets the vip_map_4 title, the vip_map_7 text and mode
            // 1. Otherwise it gets vip_map_3, the package price followed by vip_map_8, and mode 2.
            hongKongMapDialog.show(getString(mapPackagesBean.isFirstBuy() ? com.zallavia.normalsrc.R.string.vip_map_4 : com.zallavia.normalsrc.R.string.vip_map_3), mapPackagesBean.getDiscountPrice() + "", mapPackagesBean.isFirstBuy() ? getString(com.zallavia.normalsrc.R.string.vip_map_7) : mapPackagesBean.getPackagePrice() + getString(com.zallavia.normalsrc.R.string.vip_map_8), mapPackagesBean.isFirstBuy() ? 1 : 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Gson().toJson(mStates.localSource.getEcmapList());
        // With no cache, the list is requested and later arrives through the getMapInfoList
        // observer. Otherwise the cached list is shown at once, so each resume re-merges it with
        // the current saved maps.
        if (StringUtil.isEmpty(mStates.localSource.getEcmapList())) {
            mStates.response.getMap();
        } else {
            isMapList(new Gson().fromJson(mStates.localSource.getEcmapList(), new TypeToken<List<NewMapInfo>>() {
            }.getType()));
        }
    }

    /**
     * Called from both the network observer and onResume. Replaces newMapInfos, then shows that
     * list merged with the maps saved in MapRequest.
     */
    private void isMapList(List<NewMapInfo> chartTileInfoBeans) {
        newMapInfos = chartTileInfoBeans;
        List<MultipleMapsInfo> multipleMapsInfo = MapVersionHelp.getMultipleMapsInfo(chartTileInfoBeans, mStates.response.getMaps());
        fileDownLoadAdapter.setList(multipleMapsInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }

    void taskFail(DownloadTask task) {
    }

    void taskRunning(DownloadTask task) {
        // Runs repeatedly while a file downloads; the task entity carries the percent and current
        // progress to the adapter.
        Log.d(TAG, task.getTaskName() + ", " + task.getEntity().getPercent() + "," + task.getEntity().getCurrentProgress());
        fileDownLoadAdapter.setProgress(task.getEntity());

    }

    void taskStart(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", 开始" + task.getState());
        fileDownLoadAdapter.updateState(task.getEntity());
    }

    void taskComplete(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", 完成" + task.getState());
        fileDownLoadAdapter.updateState(task.getEntity());
        // A finished download marks the saved maps as changed, as a delete does.
        mStates.localSource.saveMapUpate(true);

    }

    void taskCancel(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", 取消" + task.getState());
        // A cancelled download is removed from saved maps by its task key and the list is rebuilt,
        // the same steps as a user delete.
        mStates.response.deleteMap(task.getKey());
        fileDownLoadAdapter.setList(MapVersionHelp.getMultipleMapsInfo(newMapInfos, mStates.response.getMaps()));
        mStates.localSource.saveMapUpate(true);
    }

    void taskResume(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", " + task.getState());
        fileDownLoadAdapter.updateState(task.getEntity());
    }

    void taskStop(DownloadTask task) {
        fileDownLoadAdapter.updateState(task.getEntity());
    }

    /**
     * Shared by the layout binding and this activity: the cache, map requests, and member and
     * payment requests.
     */
    public static class ChartDownloadActivityStates extends StateHolder {
        public LocalSource localSource = new LocalSource();
        public MapRequest response = new MapRequest();
        public MemberCenterRequest requestMember = new MemberCenterRequest();
    }

    /////////////////////////////////////////////////////////////////////////
    // 页面事件类
    /////////////////////////////////////////////////////////////////////////
    public class ClickProxy {
        /**
         * 返回按钮
         */
        public void back() {
            finish();
        }

        /**
         * Opens a report dialog whose confirm action opens ReportedNovActivity.
         */
        public void commit() {
            ReportDialog reportDialog = new ReportDialog(ChartDownloadActivity.this);
            reportDialog.setOnClickListener(new ReportDialog.LogInDialogDialogListener() {
                @Override
                public void onLogin() {
                    Intent intent = new Intent(ChartDownloadActivity.this, ReportedNovActivity.class);
                    startActivity(intent);
                }
            });
            reportDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only the first event of a held back key finishes the activity. Repeated events fall
        // through to the default handling.
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            finish();

            return false;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

}
