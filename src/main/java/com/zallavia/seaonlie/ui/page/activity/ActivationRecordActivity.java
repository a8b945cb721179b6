/*
 * Shows a paged, pull-to-refresh list of map package order records. Refresh and load-more
 * callbacks call getList, which asks MemberCenterRequest for a page. The observer registered in
 * initState ends the refresh or load indicator, then either shows the empty state or filters the
 * records and appends them to the adapter. The paging counters live in the state holder, where
 * onLoadMore reads them to decide whether another page exists. Tapping a row's copy icon puts its
 * order number on the clipboard.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.subutil.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MapPackageRecordListBean;
import com.zallavia.seaonlie.databinding.ActivityActivationRecordBinding;
import com.zallavia.seaonlie.doamin.MemberCenterRequest;
import com.zallavia.seaonlie.ui.adapter.ActivationRecordAdapter;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivationRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    private ActivityActivationRecordBinding mBinding;
    private ActivationRecordActivityStates mStates;
    private ActivationRecordAdapter activationRecordAdapter;

    /**
     * page is 1-based and reset to 1 on every refresh; total is the record count reported by the
     * server for the last non-empty page.
     */
    public static class ActivationRecordActivityStates extends StateHolder {

        public int page = 1;
        public int pageSize = 10;
        public int total = 0;

        /**
         * Its gainMapPackageRecordList LiveData delivers each page that getMapPackageRecordList
         * fetches.
         */
        public MemberCenterRequest requestMember = new MemberCenterRequest();

    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        // mStates is handed to the binding config as the vm variable, so it must exist when
        // getDataBindingConfig is called.
        mStates = new ActivationRecordActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_activation_record, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * initView runs first because the observer registered in initState dereferences mBinding and
     * the adapter that initView creates.
     */
    private void init() {
        initView();
        initState();
    }

    private void initView() {
        mBinding = (ActivityActivationRecordBinding) getBinding();
        mBinding.mLoading.showContent();
        initRecyclerView();
        initRefresh();
    }

    private void initState(){
        mStates.requestMember.gainMapPackageRecordList().observe(this, page -> {
            // The same observer serves both refresh and load-more, so it stops whichever indicator
            // is currently running.
            if (mBinding.mSmartRefresh.isRefreshing()) {
                mBinding.mSmartRefresh.finishRefresh();
            }
            if (mBinding.mSmartRefresh.isLoading()) {
                mBinding.mSmartRefresh.finishLoadMore();
            }
            // A null or empty data list shows the empty placeholder and leaves total unchanged.
            if (page.getData() == null || page.getData().size() == 0) {
                mBinding.mLoading.setEmptyText(getString(com.zallavia.normalsrc.R.string.bj_1));
                mBinding.mLoading.showEmpty();
            } else {
                // total counts the records before filtering, so the paging arithmetic in
                // onLoadMore follows the server's count rather than the rows shown.
                mStates.total = page.getTotal();
                mBinding.mLoading.showContent();
                // Only records kept by the status filter are appended, so one page can add fewer
                // than pageSize rows or none at all.
                activationRecordAdapter.addData(MemberCenterRequest(page.getData()));
            }
        });
    }

    private void initRecyclerView() {
        activationRecordAdapter = new ActivationRecordAdapter(new ArrayList<>(),ActivationRecordActivity.this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRecyclerView.setAdapter(activationRecordAdapter);

        activationRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the copied order number belongs
                // to the tapped row.
                if (view.getId() == R.id.iv_activation_record_list_fz) {
                    if (copyStr( activationRecordAdapter.getData().get(position).getOrderNo())){
                        ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.ship_information_29));
                    }
                }
            }
        });
    }

    private void initRefresh() {
        mBinding.mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mBinding.mSmartRefresh.setOnRefreshListener(this);
        mBinding.mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mBinding.mSmartRefresh.setOnLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which loads page 1.
        mBinding.mSmartRefresh.autoRefresh();
    }

    /**
     * Returns true once the clip is set; any exception, such as a missing clipboard service,
     * returns false, and the caller then shows no toast.
     */
    private boolean copyStr(String content){
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the screen returns to the foreground, in
        // addition to the refresh requested in initRefresh.
        mBinding.mSmartRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with page 2, pageSize 10 and total 25, 20 < 25, so page 3 is fetched; with
        // total 20 the footer switches to no-more-data.
        if (mStates.page * mStates.pageSize < mStates.total) {
            mStates.page += 1;
            getList();
        } else {
            mBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mStates.page = 1;
        mStates.pageSize = 10;
        // The adapter's list is cleared in place and then redrawn, so the rows from the new page 1
        // are not appended to the old ones.
        activationRecordAdapter.getData().clear();
        activationRecordAdapter.notifyDataSetChanged();
        getList();
    }

    private void getList(){
        mStates.requestMember.getMapPackageRecordList(mStates.page,mStates.pageSize);
    }

    // Keeps only the records whose order status is 2
    public List<MapPackageRecordListBean> MemberCenterRequest(List<MapPackageRecordListBean> list){

        // Builds a new list in the original order and leaves the input untouched; an empty input
        // gives an empty result.
        List<MapPackageRecordListBean> listBeans = new ArrayList<>();

        for (MapPackageRecordListBean bean : list) {
            if (bean.getOrderStatus() == 2) {
                listBeans.add(bean);
            }
        }
        return listBeans;
    }

    /**
     * Bound as the click variable so the layout can call back, which closes the screen.
     */
    public class ClickProxy {

        public void back() {
            finish();
        }
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }
}
