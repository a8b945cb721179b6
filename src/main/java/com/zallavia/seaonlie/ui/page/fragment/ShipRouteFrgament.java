/*
 * Shows the saved routes in a swipeable list and lets the user rename, delete, upload or open one
 * for navigation. Loading starts with a refresh or load-more, which clears the adapter and calls
 * getList. getList asks the CollectRequest in the state holder for one of two lists, chosen by
 * phoneCode, and the observer in initState appends the result. Deleting and renaming go through
 * the same request object, and their success signals start another automatic refresh, so the list
 * is rebuilt after each change. Tapping a row thins the route's points, hands them to the
 * application-scoped MapShareViewModel and finishes the hosting activity.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.normalsrc.R;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.collection.UploadCollectLineRunnable;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.data.bean.NavigationPoint;
import com.zallavia.seaonlie.databinding.FragmentShipRouteBinding;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.ui.adapter.ShipRouteAdapter;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.wkt.ThreadPoolManager;
import com.caldalor.basemap.utils.MyMapUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class ShipRouteFrgament extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private ShipRouteFrgamentStates mStates;
    private FragmentShipRouteBinding mBinding;
    private MapShareViewModel mMapEvent;
    private ShipRouteAdapter collectLineAdapter;

    /**
     * The arguments bundle is empty, so the fragment reads no arguments and all its state comes
     * from the state holder.
     */
    public static ShipRouteFrgament newInstance() {
        Bundle args = new Bundle();
        ShipRouteFrgament fragment = new ShipRouteFrgament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        // getDataBindingConfig binds mStates to the layout, so it is created here. The map view
        // model is application-scoped, so a route pushed into it by goNavigation is still there
        // after this activity finishes.
        mStates = new ShipRouteFrgamentStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(com.zallavia.seaonlie.R.layout.fragment_ship_route, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        init();
    }

    public void init() {
        // initView must run before initState, because the observers registered there use mBinding
        // and collectLineAdapter.
        initView();
        initState();

    }

    private void initView() {
        mBinding = (FragmentShipRouteBinding) getBinding();
        mBinding.mLoading.showContent();
        initRecyclerView();
        initRefresh();

    }

    private void initState() {
        // Each result is appended with addData rather than replacing the list. This gives a full,
        // non-duplicated list only because onRefresh and onLoadMore clear the adapter before
        // calling getList.
        mStates.collectRequest.getShowLineList().observe(getViewLifecycleOwner(), navLine -> {
            // The refresh and load-more indicators are closed first, so they stop spinning on an
            // empty or null result as well as a filled one.
            if (mBinding.mSmartRefresh.isRefreshing())
                mBinding.mSmartRefresh.finishRefresh();
            if (mBinding.mSmartRefresh.isLoading())
                mBinding.mSmartRefresh.finishLoadMore();

            // A null or empty result shows the empty view and leaves the adapter as the caller
            // cleared it.
            if (null == navLine || navLine.size() == 0) {
                mBinding.mLoading.setEmptyText(getString(R.string.bj_1));
                mBinding.mLoading.showEmpty();
                return;
            }

            mBinding.mLoading.showContent();
            collectLineAdapter.addData(navLine);
        });
        mStates.collectRequest.getDeleteRouteSuccess().observe(getViewLifecycleOwner(), deleteRouteSuccess -> {
            // A successful delete or rename starts an automatic refresh, which clears the adapter
            // and reloads, so the list matches the stored routes again.
            if (deleteRouteSuccess) {
                mBinding.mSmartRefresh.autoRefresh();
            }
        });
        mStates.collectRequest.getUpdateRouteSuccess().observe(getViewLifecycleOwner(), updateRouteSuccess -> {
            if (updateRouteSuccess) {
                mBinding.mSmartRefresh.autoRefresh();
            }
        });
    }

    private void initRecyclerView() {
        mBinding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mBinding.mRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        collectLineAdapter = new ShipRouteAdapter(new ArrayList<>(), getContext());
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mRecyclerView.setAdapter(collectLineAdapter);
        collectLineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position comes from the adapter, so it indexes the list currently shown.
                goNavigation(collectLineAdapter.getData().get(position));
            }
        });
        collectLineAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //编辑
                if (view.getId() == com.zallavia.seaonlie.R.id.mline_more) {
                    showPathDialog(collectLineAdapter.getData().get(position));
                }
            }
        });
    }

    private void initRefresh() {
        mBinding.mSmartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mBinding.mSmartRefresh.setOnRefreshListener(this);
        mBinding.mSmartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.mSmartRefresh.setOnLoadMoreListener(this);
        // This starts the first load as soon as the view is set up, and onResume starts another
        // one.
        mBinding.mSmartRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more behaves like refresh here: it empties the adapter and fetches the list again
        // rather than fetching a further page.
        collectLineAdapter.getData().clear();
        collectLineAdapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        collectLineAdapter.getData().clear();
        collectLineAdapter.notifyDataSetChanged();
        getList();

    }

    public void getList() {
        //根据phoneCode切换获取的路线列表
        if (mStates.phoneCode.get() == 1) {
            mStates.collectRequest.getCollectLineByLocalzx();
        } else {
            mStates.collectRequest.getCollectLineByLocaldx();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made elsewhere while the fragment was
        // hidden show up when it comes back.
        mBinding.mSmartRefresh.autoRefresh();
    }

    public class ClickProxy {
        public void uploading() {
            // The progress dialog stays up until the upload callback runs, and that callback then
            // starts a refresh.
            showDialog();
            ThreadPoolManager.newInstance().addExecuteTask(new UploadCollectLineRunnable(() -> {
                // The callback can run after the fragment has left its activity, so it returns
                // early when there is no activity.
                if (getActivity() == null) return;
                Toast.makeText(mActivity, getContext().getString(R.string.other_1), Toast.LENGTH_SHORT).show();
                getActivity().runOnUiThread(() -> {
                    mBinding.mSmartRefresh.autoRefresh();
                });
                dismissDialog();
            }));
        }

        public void time() {
            // This toggles between 1 and 2 and then reloads the list so the other list is shown. A
            // value other than 1 or 2 is left unchanged.
            if (mStates.phoneCode.get() == 1) {
                mStates.phoneCode.set(2);
            } else if (mStates.phoneCode.get() == 2) {
                mStates.phoneCode.set(1);
            }
            mBinding.mSmartRefresh.autoRefresh();
        }
    }

    public static class ShipRouteFrgamentStates extends StateHolder {

        /**
         * phoneCode starts at 1, so the first load uses getCollectLineByLocalzx.
         */
        public final State<Integer> phoneCode = new State<>(1);
        public CollectRequest collectRequest = new CollectRequest();

    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets one right-side item, 200 pixels wide and as tall as the row, which
            // mItemMenuClickListener treats as delete.
            SwipeMenuItem closeItem = new SwipeMenuItem(getContext())
                    .setBackground(com.zallavia.seaonlie.R.color.black)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setImage(R.mipmap.icon_collect_delete)
                    .setText(getString(R.string.map_8))
                    .setTextSize(14)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(Color.parseColor("#E86849"
                    ));

            rightMenu.addMenuItem(closeItem);
        }
    };
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the item is deleted. The list is refreshed only when the
            // delete-success signal arrives.
            menuBridge.closeMenu();
            HistoryCollectionLine routeInfo = collectLineAdapter.getItem(adapterPosition);
            mStates.collectRequest.deleteCollectLineByLocal(routeInfo);
        }
    };

    private void showPathDialog(HistoryCollectionLine routeInfo) {
        View view = LayoutInflater.from(getContext()).inflate(com.zallavia.seaonlie.R.layout.e_navi_dialog_line_edit2, null);
        TextView cancelTv = view.findViewById(com.zallavia.seaonlie.R.id.cancel_tv);
        TextView confirmTv = view.findViewById(com.zallavia.seaonlie.R.id.confirm_tv);
        EditText editText = view.findViewById(com.zallavia.seaonlie.R.id.et_search_name);
        LinearLayout closeLayout=view.findViewById(com.zallavia.seaonlie.R.id.ll_search_close);
        LinearLayout holderLayout=view.findViewById(com.zallavia.seaonlie.R.id.ll_holder);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holderLayout.getLayoutParams();
        // The dialog content is set to the full screen width minus 20 dp, which leaves a 10 dp
        // margin on each side if it is centred.
        layoutParams.width = ViewUtils.getScreenWidth(getContext())-ViewUtils.dpToPx(20,getContext());
        holderLayout.setLayoutParams(layoutParams);

        editText.setText(routeInfo.getName());
        Dialog dialog = new Dialog(getContext(), com.zallavia.seaonlie.R.style.exit_style);

        dialog.setContentView(view);
        // The dialog cannot be cancelled by back or by tapping outside, so only the cancel, close
        // and confirm actions dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        cancelTv.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(view2 -> {
            String etName = editText.getText().toString().trim();

            // The name is trimmed first, so a name of only spaces counts as empty. In that case a
            // toast is shown and the dialog stays open.
            if (StringUtil.isEmpty(etName)) {
                Toast.makeText(mActivity, getContext().getString(R.string.set_line_name_2), Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            // The rename changes the same object the adapter holds, so the row shows the new name
            // at once; the refresh after a successful update then reloads the list.
            routeInfo.setName(etName);
            mStates.collectRequest.updateCollectLineByLocal(routeInfo);
        });
        closeLayout.setOnClickListener(v -> dialog.dismiss());
    }

    public void goNavigation(HistoryCollectionLine historyCollection) {
        List<LatLng> collectList = new ArrayList<>();
        List<NavigationPoint> pathList = new ArrayList<>();
        Gson gson = new Gson();
        // The route's path is stored as a JSON array of NavigationPoint objects and is parsed here
        // into a list.
        pathList = gson.fromJson(historyCollection.getPath(), new TypeToken<List<NavigationPoint>>() {
        }.getType());
        for (int i = 0; i < pathList.size(); i++) {
            NavigationPoint pathPoint = pathList.get(i);
            //第一个开始点 直接添加
            if (i == 0) {
                collectList.add(new LatLng(pathPoint.getLat(), pathPoint.getLon()));
                continue;
            }
            //最后一个结束点 直接添加
            if (i == pathList.size() - 1) {
                collectList.add(new LatLng(pathPoint.getLat(), pathPoint.getLon()));
                continue;
            }
            //处理中间的点
            LatLng lastKept = collectList.get(collectList.size() - 1);
            LatLng current = new LatLng(pathPoint.getLat(), pathPoint.getLon());
            double distance = MyMapUtil.getSafeDistance(lastKept.getLatitude(), lastKept.getLongitude(), current.getLatitude(), current.getLongitude());
            // 不超过十个点时全部添加
            if (pathList.size() <= 10) {
                collectList.add(new LatLng(pathPoint.getLat(), pathPoint.getLon()));
                continue;
            }
            // 超过十个点时，与上一个点距离不小于200米才添加进去
            if (distance >= 200.0) {
                collectList.add(new LatLng(pathPoint.getLat(), pathPoint.getLon()));
                continue;
            }
        }
        // The route is flagged as open before its points are sent. The activity is then finished,
        // so the screen that shares the application-scoped model can draw the route.
        mMapEvent.requestNotifyRouteOpen(true);
        mMapEvent.requestNotifyRoutePointList(collectList);
        getActivity().finish();


    }
}
