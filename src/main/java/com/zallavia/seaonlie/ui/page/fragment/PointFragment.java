/*
 * Lists locally stored collected points in a pull-to-refresh list. Every refresh or load-more
 * empties the adapter and re-requests the list through CollectRequest, and the LiveData result is
 * then appended. Two state values steer the query: phoneCode picks which of two local list queries
 * runs, and type, set from a four-option picker, is passed to it. Tapping a row posts the chosen
 * point to an application-scoped MapShareViewModel and finishes the host activity. The row's more
 * button opens an edit dialog, a swipe menu deletes, and delete or update success calls
 * autoRefresh, which leads back to onRefresh.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.normalsrc.R;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.collection.UploadCollectPointRunnable;
import com.zallavia.seaonlie.databinding.FragmentPointBinding;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.ui.adapter.PointAdapter;
import com.zallavia.seaonlie.util.DensityUtil;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.widget.CollectionPointDialog;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.wkt.ThreadPoolManager;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mapbox.mapboxsdk.geometry.LatLng;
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
import java.util.List;

public class PointFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private MapShareViewModel mMapEvent;
    private FragmentPointBinding mBinding;
    private PointFragmentStates mStates;
    private PointAdapter pointAdapter;

    /**
     * Created on the first edit and reused afterwards; the update-success observer dismisses it,
     * so that observer relies on collectPoint having run at least once.
     */
    private CollectionPointDialog dialog;
    // entry currently being edited in the dialog
    private CollectEntry editingEntry;

    public static PointFragment newInstance() {
        Bundle args = new Bundle();
        PointFragment fragment = new PointFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViewModel() {
        mStates = new PointFragmentStates();
        // Application scope lets the events posted here reach other screens that obtain the same
        // MapShareViewModel.
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(com.zallavia.seaonlie.R.layout.fragment_point, BR.vm, mStates)
                .addBindingParam(BR.click, new PointFragment.ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        init();
    }

    public void init() {
        // initView must run first, because it assigns mBinding and creates pointAdapter, and the
        // observers registered in initState use both.
        initView();
        initState();
    }

    private void initView() {
        mBinding = (FragmentPointBinding) getBinding();

        mBinding.mLoading.showContent();
        initRecyclerView();
        initRefresh();
    }


    private void initState() {
        // Refresh and load-more both clear the adapter before requesting, so addData here rebuilds
        // the whole list rather than extending it; a null or empty result leaves the cleared list
        // and switches to the empty view.
        mStates.collectRequest.getShowPointList().observe(getViewLifecycleOwner(), list -> {
            // Both checks are needed because this one LiveData answers refresh and load-more
            // alike, and whichever indicator started the request has to be stopped.
            if (mBinding.mSmartRefresh.isRefreshing()) {
                mBinding.mSmartRefresh.finishRefresh();
            }
            if (mBinding.mSmartRefresh.isLoading()) {
                mBinding.mSmartRefresh.finishLoadMore();
            }
            if(list == null || list.size() == 0) {
                mBinding.mLoading.setEmptyText(getString(R.string.bj_1));
                mBinding.mLoading.showEmpty();
            }else {
                mBinding.mLoading.showContent();
                pointAdapter.addData(list);
            }

        });

        // A successful delete reloads the list through autoRefresh, which calls onRefresh; a false
        // value does nothing.
        mStates.collectRequest.getDeletePointSuccess().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                mBinding.mSmartRefresh.autoRefresh();
            }
        });

        mStates.collectRequest.getUpdatePointSuccess().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                // dialog is created only in collectPoint, and the only update request here comes
                // from that dialog's save callback, so it exists when this fires.
                dialog.dismiss();
                mBinding.mSmartRefresh.autoRefresh();
            }
        });

    }

    private void initRecyclerView() {
        mBinding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mBinding.mRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        pointAdapter = new PointAdapter(new ArrayList<>(), getContext());
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mRecyclerView.setAdapter(pointAdapter);
        pointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                getActivity().finish();
                CollectEntry collectEntry = pointAdapter.getData().get(position);
                // The activity is finished first, but the rest of this callback still runs: the
                // point goes to the shared map view model and is saved as JSON under
                // COLLECT_POINT_INFOR in SPUtils preferences.
                mMapEvent.requestIsMapClick(false);
                mMapEvent.requestMoveMap(collectEntry); //发送坐标给地图
                mMapEvent.requestShowPointInfo(true);
                mMapEvent.requestShowCollectPointInfo(collectEntry);
                SPUtils.getInstance().put("COLLECT_POINT_INFOR", new Gson().toJson(collectEntry));

            }
        });
        pointAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id mline_more reacts; clicks on other child views are
                // ignored here.
                if (view.getId() == com.zallavia.seaonlie.R.id.mline_more) {
                    collectPoint(pointAdapter.getData().get(position));
                }
            }
        });
    }

    private void initRefresh() {
        /**
         * 下拉刷新
         */
        mBinding.mSmartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));//设置 多功能下拉刷新头部
        mBinding.mSmartRefresh.setOnRefreshListener(this);//下拉刷新
        /**
         * 上拉加载
         */
        mBinding.mSmartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.mSmartRefresh.setOnLoadMoreListener(this);
        // Starts the first load through onRefresh once both listeners are in place.
        mBinding.mSmartRefresh.autoRefresh();//加载
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more does the same work as refresh: it empties the adapter and reloads the full
        // list, so the observer's addData starts from an empty list.
        pointAdapter.getData().clear();
        pointAdapter.notifyDataSetChanged();
        getList();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pointAdapter.getData().clear();
        pointAdapter.notifyDataSetChanged();
        getList();
    }

    public void getList() {
        // phoneCode 1 selects getCollectPointByLocalListZX and any other value selects the DX
        // query, and type is passed through unchanged; with the defaults (1, 0) the ZX query runs
        // with type 0.
        if(mStates.phoneCode.get() == 1){
            mStates.collectRequest.getCollectPointByLocalListZX(mStates.type.get());
        }else {
            mStates.collectRequest.getCollectPointByLocalListDX(mStates.type.get());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the initial autoRefresh in initRefresh.
        mBinding.mSmartRefresh.autoRefresh();
    }

    public void collectPoint(CollectEntry collectEntry) {
        // The entry is kept in a field because the dialog and its listener are built only once;
        // the listener reads editingEntry at save time, so each save applies to the entry from the
        // latest call, not the first.
        editingEntry = collectEntry;
        if (dialog == null) {
            dialog = new CollectionPointDialog(getContext());
            dialog.setOnCollectPointListener(new CollectionPointDialog.CollectPointListener() {
                @Override
                public void savePoint(double lat, double lon, String name, int pointStyle) {

                    // Only name and point style are written; the lat and lon reported by the
                    // dialog are not applied to the entry.
                    editingEntry.setName(name);
                    editingEntry.setPointType(pointStyle);
                    mStates.collectRequest.updateCollectPointByLocal(editingEntry);
                }
            });
        }
        dialog.show();
        // Called after show; only the name and point type are prefilled, and the two coordinate
        // arguments are passed as zero.
        dialog.setData(0, 0, collectEntry.getName(), collectEntry.getPointType());
    }

    /**
     * Builds a four-option picker whose labels come from string resources; the order of these
     * labels must match the position switch in the picked listener.
     */
    public void gender() {
        List<String> list = new ArrayList<>();
        list.add(getContext().getString(R.string.bc_point_information_2));
        list.add(getContext().getString(R.string.bc_point_information_3));
        list.add(getContext().getString(R.string.occupation_8));
        list.add(getContext().getString(R.string.collection_poit_11));

        OptionPicker picker = new OptionPicker(getActivity());
        picker.setTitle(getContext().getString(R.string.collection_poit_1));
        picker.setBodyHeight(DensityUtil.dip2px(getContext(), 50f));
        picker.setData(list);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                mBinding.mTextViewType.setText(item.toString());
                // Positions map to type codes 0→4, 1→3, 2→1, 3→0. For example, picking the third
                // option (position 2) stores type 1 and shows its label, and the refresh then
                // reruns getList with type 1. Any other position leaves type unchanged but still
                // refreshes.
                switch (position) {
                    case 0:
                        mStates.type.set(4);
                        break;
                    case 1:
                        mStates.type.set(3);
                        break;
                    case 2:
                        mStates.type.set(1);
                        break;
                    case 3:
                        mStates.type.set(0);
                        break;
                }
                mBinding.mSmartRefresh.autoRefresh();
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextSize(DensityUtil.dip2px(getContext(), 14f));
        wheelLayout.setSelectedTextSize(DensityUtil.dip2px(getContext(), 16f));
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                // While the wheel scrolls, the title shows the centred option; the confirmed
                // choice is handled only by onOptionPicked.
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }

    public LatLng getPOINTWktToJson(String wkt) {
        // Takes the text after the first '(' and drops its last character. For example,
        // POINT(120.5 30.2) yields '120.5 30.2', giving longitude 120.5 and latitude 30.2. Input
        // with no '(' or with more than a single space between the numbers throws an index or
        // number-format exception.
        String[] parts = wkt.split("\\(");
        String coordinates = parts[1].substring(0, parts[1].length() - 1);
        String[] strings = coordinates.split(" ");
        LatLng latLng = new LatLng();
        latLng.setLatitude(Double.parseDouble(strings[1]));
        latLng.setLongitude(Double.parseDouble(strings[0]));
        return latLng;

    }

    public class ClickProxy {
        public void uploading() {
            // The upload runs on the thread pool. Its completion callback shows a toast, posts
            // autoRefresh to the UI thread and dismisses the dialog; if the fragment has no
            // activity by then, it returns early and dismissDialog is not reached.
            showDialog();
            ThreadPoolManager.newInstance().addExecuteTask(new UploadCollectPointRunnable(() -> {
                if (getActivity() == null) return;
                Toast.makeText(mActivity,getContext().getString(R.string.other_1),Toast.LENGTH_SHORT).show();
                getActivity().runOnUiThread(() -> mBinding.mSmartRefresh.autoRefresh());
                dismissDialog();
            }));
        }

        public void time() {
            // Toggles phoneCode between 1 and 2, which switches the query used by getList; any
            // other value is left unchanged, and the list reloads either way.
            if(mStates.phoneCode.get() == 1){
                mStates.phoneCode.set(2);
            }else if(mStates.phoneCode.get() == 2){
                mStates.phoneCode.set(1);
            }
            mBinding.mSmartRefresh.autoRefresh();
        }

        public void type() {
            gender();
        }
    }

    public static class PointFragmentStates extends StateHolder {
        /**
         * Starts at 1, so the first load uses the ZX query; only time() changes it.
         */
        public final State<Integer> phoneCode = new State<>(1);
        /**
         * Starts at 0; only the picker in gender() changes it, to 4, 3, 1 or 0.
         */
        public final State<Integer> type = new State<>(0);

        public CollectRequest collectRequest = new CollectRequest();
    }

    //创建自定义菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
            // The same single delete item is built on the right side of every row, whatever the
            // position argument; its height fills the row.
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(com.zallavia.seaonlie.R.color.black)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setImage(R.mipmap.icon_collect_delete)
                    .setText(getString(R.string.map_8))
                    .setTextSize(14)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(Color.parseColor("#E86849"));
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        }
    };

    //recyclerview监听菜单的点击
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the menu before deleting; the row disappears only when deletePointSuccess
            // triggers a refresh, not here.
            menuBridge.closeMenu();
            CollectEntry entry = pointAdapter.getItem(position);
            mStates.collectRequest.deleteCollectPointByLocal(entry);
        }
    };

}
