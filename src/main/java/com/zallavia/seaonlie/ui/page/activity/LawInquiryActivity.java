/*
 * Shows a paged law list that appends further pages on load-more. It reloads from page one on
 * pull-to-refresh, on resume, and when the time sort or language toggle changes. Every request
 * goes through LawInquiryRequest with the page, page size, language and sort kept in the state
 * holder. A single gainPagingList observer stops whichever refresh or load indicator is running,
 * records the total and appends rows. Tapping a row opens LawInquiryParticularsActivity with that
 * row's id.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.PagingListBean;
import com.zallavia.seaonlie.databinding.ActivityLawInquiryBinding;
import com.zallavia.seaonlie.doamin.LawInquiryRequest;
import com.zallavia.seaonlie.ui.adapter.LawInquiryAdapter;
import com.caldalor.architecture.data.response.http.BasePage;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class LawInquiryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private LawInquiryActivityStates mStates;
    private ActivityLawInquiryBinding mBinding;

    private LawInquiryAdapter lawInquiryAdapter;

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected void initViewModel() {
        mStates = new LawInquiryActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_law_inquiry, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init(){
        initView();

        initState();

    }

    private void initView(){
        // The binding is taken first because every later step uses it; showContent makes the list
        // area visible before any data arrives.
        mBinding = (ActivityLawInquiryBinding) getBinding();

        mBinding.mLoading.showContent();

        initRecyclerView();

        initRefresh();

    }

    private void initState(){
        mStates.request.gainPagingList().observe(this,(BasePage<java.util.List<PagingListBean>> page)->{

            // One observer serves both refresh and load-more, so both indicators are checked and
            // whichever is running is stopped.
            if (mBinding.mSmartRefresh.isRefreshing()){
                mBinding.mSmartRefresh.finishRefresh();
            }

            if (mBinding.mSmartRefresh.isLoading()){
                mBinding.mSmartRefresh.finishLoadMore();
            }

            // A null or empty page switches to the empty view and returns before total or the
            // adapter change, whether it is the first page or a later one.
            if (page.getData() == null || page.getData().size() == 0){
                mBinding.mLoading.setEmptyText(getString(com.zallavia.normalsrc.R.string.bj_1));
                mBinding.mLoading.showEmpty();
                return;
            }

            mStates.total = page.getTotal();

            mBinding.mLoading.showContent();

            // addData appends rows; a refresh starts from an empty adapter because onRefresh
            // clears it first.
            lawInquiryAdapter.addData(page.getData());

        });
    }

    private void initRecyclerView(){
        lawInquiryAdapter = new LawInquiryAdapter(new ArrayList<>(), null);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRecyclerView.setAdapter(lawInquiryAdapter);
        lawInquiryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull  View view, int position) {
                Intent intent = new Intent(LawInquiryActivity.this, LawInquiryParticularsActivity.class);
                intent.putExtra("id",lawInquiryAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initRefresh(){
        mBinding.mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mBinding.mSmartRefresh.setOnRefreshListener(this);
        mBinding.mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mBinding.mSmartRefresh.setOnLoadMoreListener(this);
        // autoRefresh drives onRefresh, which loads page one.
        mBinding.mSmartRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Another page is requested only while the rows already requested fall short of total.
        // With total 25 and pageSize 10, page 2 gives 20 < 25 and loads page 3. Then 30 < 25 fails
        // and the footer reports no more data.
        if (mStates.page * mStates.pageSize < mStates.total){
            mStates.page = mStates.page+1;
            getList();
        }else {
            mBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and empties the adapter before fetching, so appended results never mix
        // with the previous list.
        mStates.page = 1;
        mStates.pageSize = 10;
        lawInquiryAdapter.getData().clear();
        lawInquiryAdapter.notifyDataSetChanged();
        getList();
    }

    private void getList(){
        mStates.request.getPagingList(mStates.page,mStates.pageSize,mStates.languageType,mStates.timeSort);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page one each time the activity returns to the foreground.
        mBinding.mSmartRefresh.autoRefresh();
    }

    public class ClickProxy {

        // 返回
        public void back(){
            finish();
        }

        // 切换时间排序
        public void switchingPeriod(){
            // Flips timeSort between 0 and 1, with any non-zero value becoming 0, then reloads
            // from page one.
            if (mStates.timeSort == 0){
                mStates.timeSort = 1;
            }else {
               mStates.timeSort = 0;
            }
            mBinding.mSmartRefresh.autoRefresh();
        }

        // 语言
        public void switchLanguage(){
            // Flips languageType and sets the label to the language now selected, matching 1
            // meaning English in the state comment, then reloads.
            if (mStates.languageType == 0){
                mStates.languageType = 1;
                mBinding.mLanguage.setText("English");

            }else {
                mBinding.mLanguage.setText("中文");
                mStates.languageType = 0;
            }
            mBinding.mSmartRefresh.autoRefresh();
        }

    }

    /**
     * Paging and filter values read by getList. total is only updated from a non-empty response
     * and drives the load-more check.
     */
    public static class LawInquiryActivityStates extends StateHolder {
        // 第几页
        public int page = 1;

        // 一页多少条
        public int pageSize = 10;

        // 总条数
        public int total = 0;

        // 语言类型：0-中文 1-英文
        public int languageType = 0;

        // 时间排序
        public int timeSort = 0;

        public LawInquiryRequest request;

        {
            request = new LawInquiryRequest();
        }
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }
}
