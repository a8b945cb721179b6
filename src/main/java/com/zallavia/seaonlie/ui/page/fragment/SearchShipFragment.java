/*
 * Lists ships matching a search text page by page and hands the chosen ship to the map.
 * getList(String) stores the text and starts a refresh. onRefresh resets to page 1 and clears the
 * list, and onLoadMore advances the page while more results remain; both query through
 * SearchRequest.getFuzzyQueryAis. Results arrive through the LiveData observed in initState, which
 * stops the refresh indicators, records the total, and then either appends the page or shows the
 * empty view. Tapping a ship appends it to the locally saved history, posts its MMSI to the
 * application-scoped MapShareViewModel and closes the host activity.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.ShipBean;
import com.zallavia.seaonlie.databinding.FragmentSearchShipBinding;
import com.zallavia.seaonlie.doamin.SearchRequest;
import com.zallavia.seaonlie.ui.adapter.SearchShipAdapter;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchShipFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private SearchShipFragmentStates mStates;
    private FragmentSearchShipBinding mBinding;
    private SearchShipAdapter searchShipAdapter;
    private MapShareViewModel mMapEvent;
    private String searchText;


    public static SearchShipFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchShipFragment fragment = new SearchShipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initViewModel() {
        mStates = new SearchShipFragmentStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_search_ship, BR.vm, mStates).addBindingParam(BR.click,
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
        mBinding = (FragmentSearchShipBinding) getBinding();
        // The content view is shown up front; the empty view appears only when a result page
        // arrives with no data.
        mBinding.mLoading.showContent();

        initRecyclerView();
        initRefresh();
    }

    private void initState() {
        mStates.searchRequest.getShip().observe(getViewLifecycleOwner(), shipBeanBasePage -> {
            // Both indicators are stopped before the empty check, so an empty response still ends
            // the spinner.
            if (mBinding.mSmartRefresh.isRefreshing())
                mBinding.mSmartRefresh.finishRefresh();
            if (mBinding.mSmartRefresh.isLoading())
                mBinding.mSmartRefresh.finishLoadMore();

            // An empty page returns before total is updated, so the previous total stays in effect
            // for load-more.
            if (shipBeanBasePage.getData() == null || shipBeanBasePage.getData().size() == 0) {
                mBinding.mLoading.setEmptyText(getString(com.zallavia.normalsrc.R.string.bj_1));
                mBinding.mLoading.showEmpty();
                return;
            }
            mStates.total = shipBeanBasePage.getTotal();
            mBinding.mLoading.showContent();
            // Pages are appended here; clearing for a new search happens in onRefresh, before the
            // request is sent.
            searchShipAdapter.addData(shipBeanBasePage.getData());
        });
    }


    private void initRecyclerView() {
        searchShipAdapter = new SearchShipAdapter(new ArrayList<>(), getContext());
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.mRecyclerView.setAdapter(searchShipAdapter);

        searchShipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data list, and that same entry is both
                // saved to history and the source of the MMSI sent.
                addToHistory(searchShipAdapter.getData().get(position));

                mMapEvent.requestShipClick(searchShipAdapter.getData().get(position).getMmsi());
                // The host activity is closed right after the request, so the search page does not
                // stay open.
                getActivity().finish();
            }
        });
    }

    private void initRefresh() {
        mBinding.mSmartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mBinding.mSmartRefresh.setOnRefreshListener(this);
        mBinding.mSmartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.mSmartRefresh.setOnLoadMoreListener(this);

        // Triggers onRefresh, which starts the first query with whatever searchText holds at this
        // point.
        mBinding.mSmartRefresh.autoRefresh();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is 1-based, so page * pageSize counts the items already requested. With pageSize 10
        // and total 25, page 2 gives 20 < 25, so page 3 is fetched. After that, 30 ≥ 25, and the
        // footer shows no more data.
        if (mStates.page * mStates.pageSize < mStates.total) {
            mStates.page++;
            getList();
        } else mBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mStates.page = 1;
        mStates.pageSize = 10;
        // Clearing the adapter before the request keeps results of an earlier query from mixing
        // with the new page 1.
        searchShipAdapter.getData().clear();
        searchShipAdapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        mStates.searchRequest.getFuzzyQueryAis(searchText, mStates.page, mStates.pageSize);
    }


    /**
     * Stores q so refresh and load-more reuse it, and refreshes: page 1 replaces earlier results.
     * The page's first refresh (initRefresh) is this search's own, so it is not sent twice.
     */
    public void getList(String q) {
        searchText = q;
        mBinding.mSmartRefresh.autoRefresh();
    }

    /**
     * Reads the saved JSON list, appends the ship and writes the whole list back. Only a repeat of
     * the most recent entry, as judged by ShipBean.equals, is skipped. An equal ship further back
     * is added again, and the list has no size limit.
     */
    public void addToHistory(ShipBean shipBean) {
        String searchShip = mStates.localSource.getSearchShip();
        List<ShipBean> shipBeans;
        if (StringUtil.isEmpty(searchShip)) {
            shipBeans = new ArrayList<>();
            shipBeans.add(shipBean);
            mStates.localSource.saveSearchShip(new Gson().toJson(shipBeans));
        } else {
            shipBeans = new Gson().fromJson(searchShip, new TypeToken<List<ShipBean>>() {
            }.getType());
            if (shipBeans.size() > 0) {
                ShipBean last = shipBeans.get(shipBeans.size() - 1);
                if (last.equals(shipBean)) return;
            }
            shipBeans.add(shipBean);
            mStates.localSource.saveSearchShip(new Gson().toJson(shipBeans));
        }
    }


    public static class SearchShipFragmentStates extends StateHolder {
        public LocalSource localSource = new LocalSource();
        public SearchRequest searchRequest = new SearchRequest();

        /**
         * page starts at 1 and is reset along with pageSize in onRefresh. total comes from the
         * last non-empty response and bounds load-more.
         */
        public int page = 1;
        public int pageSize = 10;
        public int total = 0;

    }

    public class ClickProxy {


    }
}
