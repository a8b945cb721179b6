/*
 * Shows the user's ship groups in a pull-to-refresh, paged list where each row can be opened,
 * edited, selected or deleted by swiping. lazyInit builds the views and then registers observers
 * on the ShipRequest held in ShipFragmentStates; each refresh or load-more calls getList, and the
 * observer on getGroupByPage() appends the returned page and closes the refresh or load-more
 * indicator. When setMmsi has supplied a ship, the list switches to edit mode and the accomplish
 * action files that ship into the selected group. After a delete or a collect succeeds, the shared
 * MapShareViewModel is notified.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.normalsrc.R;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.data.bean.GroupByPageBean;
import com.zallavia.seaonlie.data.bean.ShipV1Bean;
import com.zallavia.seaonlie.databinding.FragmentShipBinding;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.ui.adapter.ShipAdapter;
import com.zallavia.seaonlie.ui.page.activity.ShipAddActivity;
import com.zallavia.seaonlie.ui.page.activity.ShipListActivity;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;

public class ShipFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private FragmentShipBinding mBinding;
    private ShipFragmentStates mStates;
    private MapShareViewModel mMapEvent;
    private ShipAdapter shipAdapter;
    private ShipV1Bean shipV1Bean;

    /**
     * Gives every row one right-side swipe action, a delete button 200 px wide; the menu click
     * listener below turns a tap on it into a delete request.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = 200;
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(com.zallavia.seaonlie.R.color.black)
                    .setWidth(width)
                    .setHeight(-1)
                    .setImage(R.mipmap.icon_collect_delete)
                    .setText(getString(R.string.map_8))
                    .setTextSize(14)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(Color.parseColor("#E86849"));
            swipeRightMenu.addMenuItem(deleteItem);// 右侧添加一个菜单。

        }
    };


    /**
     * Builds the fragment with an empty argument bundle, so no extras are read from it.
     */
    public static ShipFragment newInstance() {
        Bundle args = new Bundle();
        ShipFragment fragment = new ShipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mStates = new ShipFragmentStates();
        // The map view model is application scoped, so the notifications sent after a delete or
        // collect reach other screens that share it.
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(com.zallavia.seaonlie.R.layout.fragment_ship, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        init();
    }

    public void init() {
        initView();
        initState();
    }

    private void initView() {
        // initRecyclerView and initRefresh both use this binding, so it has to be assigned first.
        mBinding = (FragmentShipBinding) getBinding();
        mBinding.mLoading.showContent();
        initRecyclerView();
        initRefresh();
    }

    private void initState() {
        // Handles each loaded page, whether it came from a refresh or a load-more, and closes
        // whichever indicator is active. An empty or null page shows the empty view and returns
        // before total is updated or rows are added. Otherwise the rows are appended to the rows
        // already shown; onRefresh clears them first.
        mStates.shipRequest.getGroupByPage().observe(getViewLifecycleOwner(), page -> {
            if (mBinding.mSmartRefresh.isRefreshing()) {
                mBinding.mSmartRefresh.finishRefresh();
            }
            if (mBinding.mSmartRefresh.isLoading()) {
                mBinding.mSmartRefresh.finishLoadMore();
            }
            if (page.getData() == null || page.getData().size() == 0) {
                mBinding.mLoading.setEmptyText(getString(R.string.bj_1));
                mBinding.mLoading.showEmpty();
                return;
            }
            mStates.total = page.getTotal();
            mBinding.mLoading.showContent();
            shipAdapter.addData(page.getData());
            // A non-null shipV1Bean means setMmsi passed in a ship to be filed, so the rows show
            // their edit state and the accomplish button appears. Setting the state again on each
            // page keeps rows added by load-more in that same state.
            if (shipV1Bean != null) {
                shipAdapter.changeState(ShipAdapter.STATE_EDIT);
                shipAdapter.notifyDataSetChanged();
                mBinding.mAccomplish.setVisibility(View.VISIBLE);
            }
        });

        mStates.shipRequest.gainDeleteGroup().observe(getViewLifecycleOwner(), result -> {
            // Only a result equal to this exact string counts as success; any other result leaves
            // the list unchanged.
            if (result.equals("成功")) {
                mMapEvent.requestRevocationCd(true);
                // Reloads from page 1 so that the deleted group drops out of the list.
                mBinding.mSmartRefresh.autoRefresh();
            }
        });
        mStates.shipRequest.gainCollectShipToGroup().observe(getViewLifecycleOwner(), result -> {
            // After the ship is collected into a group, edit mode is cleared and the hosting
            // activity is closed.
            if (result.equals("成功")) {
                mMapEvent.requestRevocationCd(true);
                shipAdapter.changeState(ShipAdapter.STATE_NORMAL);
                shipAdapter.notifyDataSetChanged();
                mBinding.mAccomplish.setVisibility(View.GONE);
                getActivity().finish();
            }
        });
    }

    private void initRecyclerView() {
        mBinding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mBinding.mRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);

        shipAdapter = new ShipAdapter(new ArrayList<>(), getContext());
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mRecyclerView.setAdapter(shipAdapter);
        // Opens the ship list of the tapped group, passing its id under the "id" extra.
        shipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ShipListActivity.class);
                intent.putExtra("id", shipAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        shipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped group as the selection used by accomplish. Every row is
                // redrawn so the mark also leaves the row that was selected before.
                if (view.getId() == com.zallavia.seaonlie.R.id.iv_fleet_check) {
                    shipAdapter.setSlelectFleetId(shipAdapter.getData().get(position).getId());
                    shipAdapter.notifyDataSetChanged();
                } else if (view.getId() == com.zallavia.seaonlie.R.id.mEditIv) {
                    Intent intent = new Intent(getContext(), ShipAddActivity.class);
                    // Passes the whole row to the edit screen as JSON under the "gson" extra.
                    intent.putExtra("gson", new Gson().toJson(shipAdapter.getData().get(position)));
                    startActivity(intent);
                }
            }
        });
    }

    private void initRefresh() {
        mBinding.mSmartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mBinding.mSmartRefresh.setOnRefreshListener(this);
        mBinding.mSmartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.mSmartRefresh.setOnLoadMoreListener(this);
        // Starts the first load, which reaches onRefresh and from there getList.
        mBinding.mSmartRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads another page only while the rows already requested are fewer than total. With
        // pageSize 10 and total 25, page 1 gives 10 < 25 and page 2 gives 20 < 25, so page 3 is
        // fetched; after that 30 < 25 is false and the footer shows no more data.
        if (mStates.page * mStates.pageSize < mStates.total) {
            mStates.page += 1;
            getList();
        } else {
            mBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and empties the adapter before fetching. The page observer appends rows,
        // so without the clear a reload would duplicate them.
        mStates.page = 1;
        mStates.pageSize = 10;
        shipAdapter.getData().clear();
        shipAdapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        mStates.shipRequest.getGroupByPage(mStates.page, mStates.pageSize);
    }

    /**
     * Despite its name, this method takes a JSON string that is parsed into a ShipV1Bean.
     * accomplish reads that ship, so this must be called before accomplish is used, and before a
     * page arrives if that page is to show in edit mode.
     */
    public void setMmsi(String mmsi) {
        shipV1Bean = new Gson().fromJson(mmsi, ShipV1Bean.class);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, so edits made in ShipAddActivity or
        // ShipListActivity show up on return.
        mBinding.mSmartRefresh.autoRefresh();
    }

    /**
     * Holds the paging cursor: page is 1-based, and total is the count from the last non-empty
     * page response.
     */
    public static class ShipFragmentStates extends StateHolder {
        public int page = 1;
        public int pageSize = 10;
        public int total = 0;
        public ShipRequest shipRequest = new ShipRequest();

    }


    public class ClickProxy {

        public void addShip(){
            Intent intent = new Intent(getContext(), ShipAddActivity.class);
            startActivity(intent);
        }

        public void accomplish() {
            String slelectFleetId = shipAdapter.getSlelectFleetId();
            // Sends the group selected by tapping iv_fleet_check, together with the MMSI and both
            // names of the ship given to setMmsi.
            mStates.shipRequest.collectShipToGroup(slelectFleetId, shipV1Bean.getMmsi(), shipV1Bean.getCnname(), shipV1Bean.getEnname());
        }
    }

    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the swipe menu before deleting. The list is reloaded only once the delete
            // observer sees success.
            menuBridge.closeMenu();
            GroupByPageBean onShipBean = shipAdapter.getData().get(position);
            mStates.shipRequest.deleteGroup(onShipBean.getId());
        }
    };
}
