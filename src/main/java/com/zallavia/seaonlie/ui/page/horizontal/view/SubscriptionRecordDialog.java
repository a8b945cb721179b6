/*
 * A non-cancelable dialog that lists subscription records page by page without fetching anything
 * itself. Pull-to-refresh and load-more ask the ClickListener for a page, and the caller answers
 * by calling setList. page, pageSize and total are the paging state shared by onRefresh,
 * onLoadMore and setList. A refresh resets page to 1 and clears the list, and load-more advances
 * page only while page*pageSize is below total. Each batch passed to setList keeps only order
 * status 2 before it is appended, and both onCreate and show trigger an automatic refresh.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MapPackageRecordListBean;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.SubsciptionRecordAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅记录
 */
public class SubscriptionRecordDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener {

    private ClickListener mListener;
    private SmartRefreshLayout mSmartRefresh;
    private LoadingLayout mLoading;
    private SwipeRecyclerView mRecyclerView;
    private SubsciptionRecordAdapter subsciptionRecordAdapter;

    /**
     * The 1-based index of the last requested page. A refresh resets it to 1, and each load-more
     * request increments it before asking the listener.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The record count reported by the last non-empty setList. An empty result leaves the previous
     * value in place.
     */
    public int total = 0;

    public SubscriptionRecordDialog(@NonNull Context context) {
        super(context);
    }

    public SubscriptionRecordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SubscriptionRecordDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.getDecorView().setBackground(null);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_subscription_record);
        // Neither outside taps nor the back key close this dialog; within this class only the
        // close icon calls dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
        initData();
    }

    private void initView() {
        mSmartRefresh = findViewById(R.id.mSmartRefresh);
        mLoading = findViewById(R.id.mLoading);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData() {
        // Content is shown first, and setList switches to the empty state when a page comes back
        // with no rows.
        mLoading.showContent();
        initRecyclerView();
        initRefresh();
    }

    private void initRecyclerView() {
        subsciptionRecordAdapter = new SubsciptionRecordAdapter(new ArrayList<MapPackageRecordListBean>(), getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(subsciptionRecordAdapter);
    }

    private void initRefresh() {
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefresh.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, which requests page 1 from the listener; the request is
        // skipped if no listener is set yet.
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void show() {
        super.show();
        // super.show creates the views on the first display, so mSmartRefresh is already bound
        // here. Every show therefore reloads from page 1.
        mSmartRefresh.autoRefresh();
    }

    public void setList(List<MapPackageRecordListBean> resultList, int total) {
        // Both spinners are stopped before the result is handled, so the layout can accept the
        // next pull or load-more.
        if (mSmartRefresh.isRefreshing()) {
            mSmartRefresh.finishRefresh();
        }
        if (mSmartRefresh.isLoading()) {
            mSmartRefresh.finishLoadMore();
        }
        // A null or empty page switches to the empty state even if earlier pages are on screen,
        // and it leaves total unchanged.
        if (resultList == null || resultList.size() == 0) {
            mLoading.setEmptyText(getContext().getString(com.zallavia.normalsrc.R.string.bj_1));
            mLoading.showEmpty();
        } else {
            this.total = total;
            mLoading.showContent();
            // Rows are appended, not replaced; onRefresh clears the adapter first. Filtering
            // happens after paging, so a page can add fewer than pageSize rows, or none at all.
            subsciptionRecordAdapter.addData(MemberCenterRequest(resultList));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: page 2, pageSize 10 and total 25 give 20 < 25, so page 3 is requested. At page
        // 3, 30 is not below 25, so the footer shows that there is no more data.
        if ((page * pageSize) < total) {
            int currentPage = page+1;
            page = currentPage;
            if (mListener != null) {
                mListener.getList(currentPage, pageSize);
            }
        } else {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // pageSize is a public field, so it is restored to 10 in case a caller changed it.
        pageSize = 10;
        // The adapter's backing list is cleared in place and redrawn, so old rows disappear before
        // page 1 arrives.
        subsciptionRecordAdapter.getData().clear();
        subsciptionRecordAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.getList(1, pageSize);
        }
    }

    /**
     * 筛选订单状态为2的订阅记录
     */
    public List<MapPackageRecordListBean> MemberCenterRequest(List<MapPackageRecordListBean> list) {
        // Builds a new list in input order holding only entries whose order status is 2, leaving
        // the input unchanged. setList calls this only with a non-null, non-empty list.
        List<MapPackageRecordListBean> mapPackageRecordListBeans = new ArrayList<MapPackageRecordListBean>();

        for (MapPackageRecordListBean listBean : list) {
            if (listBean.getOrderStatus() == 2) {
                mapPackageRecordListBeans.add(listBean);
            }
        }
        return mapPackageRecordListBeans;
    }

    /**
     * Sets the page-request callback. It must be set before show for the automatic refreshes to
     * reach it.
     */
    public void setOnClickListener(ClickListener clickListener) {
        this.mListener = clickListener;
    }

    public interface ClickListener {
        void getList(int currentPage, int pageSize);
    }
}
