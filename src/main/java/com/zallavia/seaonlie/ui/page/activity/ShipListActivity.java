/*
 * Lists the ships of one group, whose id comes from the "id" intent extra, in a paged,
 * pull-to-refresh list with swipe-to-delete rows. A refresh resets to page 1, clears the adapter
 * and requests data. Load-more asks for the next page only while page × pageSize is below the last
 * reported total. Each response from gainShipListByGroupId is appended to the adapter. Deleting a
 * row calls cancelCollectShip with its mmsi; a "成功" result signals MapShareViewModel and refreshes
 * the list. Tapping a row opens MainActivity with that ship's mmsi.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.normalsrc.R;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.data.bean.ShipListByGroupIdBean;
import com.zallavia.seaonlie.databinding.ActivityShipListBinding;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.ui.adapter.ShipListAdapter;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;

public class ShipListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    public static class ShipListActivityStates extends StateHolder {
        /**
         * One-based page number, sent with pageSize as strings by getList and changed only by
         * onRefresh and onLoadMore.
         */
        public int page = 1;
        public int pageSize = 10;
        /**
         * Taken from the last non-empty response; while it is 0, load-more finds no further pages
         * and stops at once.
         */
        public int total = 0;
        /**
         * Overwritten in initView with the "id" extra, which is null when the extra is absent.
         */
        public String id = "0";
        public ShipRequest shipRequest = new ShipRequest();
    }

    public class ClickProxy {
        public void back() {
            finish();
        }
    }

    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    private ShipListActivityStates mStates;
    private ActivityShipListBinding mBinding;
    private ShipListAdapter shipAdapter;
    private MapShareViewModel mMapEvent;

    //侧滑菜单的创建。
    private final SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // Width 200 is in pixels, and MATCH_PARENT height makes the button fill the row's height.
        SwipeMenuItem deleteItem = new SwipeMenuItem(ShipListActivity.this)
                .setBackground(com.zallavia.seaonlie.R.color.black).setWidth(200).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setImage(R.mipmap.icon_collect_delete).setText(R.string.map_8).setTextSize(14).setTextColor(Color.WHITE);
        deleteItem.setBackgroundColor(Color.parseColor("#E86849"));
        swipeRightMenu.addMenuItem(deleteItem); // 右侧添加一个菜单。
    };

    //侧滑菜单的点击监听。
    private final OnItemMenuClickListener mItemMenuClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu();
        // adapterPosition indexes the adapter's data list directly, so the bean is read before any
        // refresh changes that list.
        ShipListByGroupIdBean mListBean = shipAdapter.getData().get(adapterPosition);
        // The row is not removed locally; the list is rebuilt by the refresh started when the
        // delete result arrives.
        mStates.shipRequest.cancelCollectShip(mListBean.getMmsi());
    };

    @Override
    protected void initViewModel() {
        mStates = new ShipListActivityStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(com.zallavia.seaonlie.R.layout.activity_ship_list, BR.vm, mStates)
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
        mBinding = (ActivityShipListBinding) getBinding();
        // The content view is shown first so the loading view does not cover the list before any
        // response arrives.
        mBinding.mLoading.showContent();
        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("id");
            mStates.id = id;
            mBinding.mSmartRefresh.autoRefresh();
        }
        initRecyclerView();
        initRefresh();
    }

    private void initState() {
        mStates.shipRequest.gainShipListByGroupId().observe(ShipListActivity.this,
                page -> {

                    // Refresh and load-more responses both arrive through this observer, so
                    // whichever operation is in progress is finished here.
                    if (mBinding.mSmartRefresh.isRefreshing()) {
                        mBinding.mSmartRefresh.finishRefresh();
                    }
                    if (mBinding.mSmartRefresh.isLoading()) {
                        mBinding.mSmartRefresh.finishLoadMore();
                    }

                    // A null or empty page switches to the empty view and leaves total and the
                    // adapter data unchanged.
                    if (page.getData() == null || page.getData().size() == 0) {
                        mBinding.mLoading.setEmptyText(getString(R.string.bj_1));
                        mBinding.mLoading.showEmpty();
                        return;
                    }
                    mStates.total = page.getTotal();
                    mBinding.mLoading.showContent();
                    // addData appends; because onRefresh clears the list first, a refresh shows
                    // page 1 alone, while load-more adds to what is already there.
                    shipAdapter.addData(page.getData());
                });
        mStates.shipRequest.gainDetailShip().observe(this, result -> {
            if (result.equals("成功")) {
                // The map is signalled first, then a refresh reloads from page 1 so the deleted
                // ship disappears.
                mMapEvent.requestRevocationCd(true);
                mBinding.mSmartRefresh.autoRefresh();
            }
        });
    }

    private void initRecyclerView() {
        //侧滑删除。
        mBinding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mBinding.mRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        shipAdapter = new ShipListAdapter(new ArrayList<>(), this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRecyclerView.setAdapter(shipAdapter);
        shipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent  = new Intent(ShipListActivity.this, MainActivity.class);
                // The mmsi is read from the adapter data at the tapped position and handed to
                // MainActivity as the "mmsi" extra.
                intent.putExtra("mmsi",shipAdapter.getData().get(position).getMmsi());
                startActivity(intent);
            }
        });

    }

    private void initRefresh() {
        mBinding.mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mBinding.mSmartRefresh.setOnRefreshListener(this);
        mBinding.mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mBinding.mSmartRefresh.setOnLoadMoreListener(this);
        mBinding.mSmartRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: page 2 with pageSize 10 means 20 rows are requested; a total of 25 moves to
        // page 3, while a total of 20 ends loading with no more data.
        if (mStates.page * mStates.pageSize < mStates.total) {
            mStates.page++;
            getList();
        } else {
            // 禁用加载数据，通知没有更多数据了
            mBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mStates.page = 1;
        mStates.pageSize = 10;
        // The backing list is cleared directly, so notifyDataSetChanged is needed for the
        // RecyclerView to drop the old rows.
        shipAdapter.getData().clear();
        shipAdapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        // Page and size are sent as decimal strings, such as "1" and "10" on a refresh.
        mStates.shipRequest.getShipListByGroupId(mStates.id,
                "" + mStates.page, "" + mStates.pageSize);
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

}
