/*
 * Shows a paged list of regulations beside a WebView that displays a document for the selected
 * item. The dialog fetches nothing itself. Opening it (initRefresh calls autoRefresh) or pulling
 * down calls ClickListener.getList, and the caller replies through setList. finish stops the
 * spinners and loading shows the empty state. Tapping a row, or the first non-empty batch
 * arriving, calls getDetail with an item id, and setWebView loads a path under BasePath.PDF_URL.
 * page, pageSize and total hold the paging state that onRefresh resets and onLoadMore reads.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.PagingListBean;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.RegulationInquiryAdapter;
import com.caldalor.architecture.BasePath;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RegulationInquiryDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener{

    private Context mContext;
    public RegulationInquiryDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public RegulationInquiryDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected RegulationInquiryDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        // 去掉Dialog默认的padding
        win.getDecorView().setBackground(null);
        // 设置宽高
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_regulation_inquiry);
        setCanceledOnTouchOutside(true); // 外部点击取消
        initView();
        // initData must follow initView, because it uses the views found there and starts the auto
        // refresh.
        initData();
    }

    private void initView() {
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        mSmartRefresh = findViewById(R.id.mSmartRefresh);
        mLoading = findViewById(R.id.mLoading);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        webView = findViewById(R.id.webView);
    }

    private void initData() {
        mLoading.showContent();
        initRecyclerView();
        initRefresh();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
    }

    private SmartRefreshLayout mSmartRefresh;
    private LoadingLayout mLoading;
    private RecyclerView mRecyclerView;
    private RegulationInquiryAdapter regulationInquiryAdapter;
    private WebView webView;

    private void initRecyclerView() {
        // Starts empty; rows arrive only through setList.
        regulationInquiryAdapter = new RegulationInquiryAdapter(new ArrayList<>(), null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(regulationInquiryAdapter);

        regulationInquiryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The selection is stored as the position in string form. The full redraw moves
                // the highlight off the previously selected row.
                regulationInquiryAdapter.setSelected(position+"");
                regulationInquiryAdapter.notifyDataSetChanged();
                if (mListener != null)
                    mListener.getDetail(regulationInquiryAdapter.getData().get(position).getId());
            }
        });
    }

    private void initRefresh() {
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        mSmartRefresh.setOnLoadMoreListener(this);
        // Starts the first load on open; if no listener is set when onRefresh runs, nothing is
        // requested.
        mSmartRefresh.autoRefresh();
    }

    /**
     * Stops whichever spinner is running. Without this call after a getList reply, the header or
     * footer stays in its loading state.
     */
    public void finish() {
        if (mSmartRefresh != null) {
            if (mSmartRefresh.isRefreshing())
                mSmartRefresh.finishRefresh();
            if (mSmartRefresh.isLoading())
                mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * Switches the LoadingLayout to its empty view with the bj_1 string.
     */
    public void loading() {
        if (mLoading != null) {
            mLoading.setEmptyText(mContext.getString(com.zallavia.normalsrc.R.string.bj_1));
            mLoading.showEmpty();
        }
    }

    public int page = 1;
    public int pageSize = 10;
    public int total = 0;
    /**
     * Appends rather than replaces, so only onRefresh's clear resets the list, and total feeds
     * onLoadMore's check. Since isLoaded is never reset, even on refresh, only the first non-empty
     * batch in the dialog's lifetime triggers getDetail for row 0.
     */
    public void setList(int total, List<PagingListBean> rows) {
        this.total = total;
        if (mLoading != null) mLoading.showContent();
        regulationInquiryAdapter.addData(rows);
        if (mListener != null && !isLoaded && rows != null && !rows.isEmpty()) {
            mListener.getDetail(regulationInquiryAdapter.getData().get(0).getId());
            isLoaded = true;
        }
    }
    private boolean isLoaded = false;

    /**
     * Adds a timestamp parameter so each load gets a distinct URL. It goes before any fragment:
     * "a.pdf#p=2" becomes "a.pdf?timestamp=N#p=2", and "a?x=1" becomes "a?x=1&timestamp=N".
     */
    public String addTimestampToUrl(String url) {
        Uri uri = Uri.parse(url);
        String fragment = uri.getFragment();
        String query = uri.getQuery();
        String newUri;

        // A non-null fragment means the url contains '#', so indexOf cannot return -1. The first
        // '#' is also where Uri starts the fragment.
        if (fragment != null) {
            String timestamp = "timestamp=" + System.currentTimeMillis();
            String separator = query == null ? "?" : "&";
            newUri = url.substring(0, url.indexOf("#")) + separator + timestamp + "#" + fragment;
        } else {
            String timestamp = "timestamp=" + System.currentTimeMillis();
            String separator = query == null ? "?" : "&";
            newUri = url + separator + timestamp;
        }

        return newUri;
    }
    /**
     * Does nothing before onCreate, while webView is still null. The timestamp is added after
     * joining with BasePath.PDF_URL, so it lands after the whole path.
     */
    public void setWebView(String url) {
        if (webView != null) {
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            url = addTimestampToUrl(BasePath.PDF_URL + url);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mListener == null) return;
        // Compares against total from the last setList. With total 25 and pageSize 10, page 1
        // (10<25) and page 2 (20<25) request more, then page 3 gives 30, so the footer shows no
        // more data. page is bumped before the reply arrives.
        if (page*pageSize<total) { //可以加载更多
            page++;
            mListener.getList(page, pageSize);
        } else {
            mSmartRefresh.finishLoadMoreWithNoMoreData();// 没有更多数据，直接完成加载
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mListener == null) return;
        //下拉刷新
        page = 1;
        pageSize = 10;
        regulationInquiryAdapter.getData().clear();
        regulationInquiryAdapter.notifyDataSetChanged();
        mListener.getList(page, pageSize); //获取数据
    }

    private ClickListener mListener;
    public interface ClickListener {
        void getList(int page, int pageSize);
        void getDetail(String id);
    }
    public void setOnClickListener(ClickListener listener) {
        mListener = listener;
    }

}
