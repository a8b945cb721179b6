/*
 * Builds a three-tab panel for saved points, saved routes and ship fleets, each with a loading
 * layout and a list, and forwards every user action to one OnCollectionViewListener. Every
 * constructor runs init, which inflates the layout into this frame, binds views, attaches
 * listeners and creates the three adapters in that order. Data flows back the other way: switching
 * to a tab whose adapter is empty asks the listener to load it through select with code 1, 2 or 3,
 * and the host answers by calling setPointList, setShipList or setRouteList. getRadioGroup reports
 * the current tab with the same codes.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.CompanyNode;
import com.zallavia.seaonlie.data.bean.FleetAndShipTreeGetBean;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.data.bean.SecondNode;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.CollectionPointAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.CollectionRouteAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.ShipFleetAdapter;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionView extends FrameLayout implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Kept from init so the adapters, layout managers and empty-state strings built later use the
     * same context this view was created with.
     */
    private Context context;

    public CollectionView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CollectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CollectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CollectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Both refresh callbacks from the implemented interfaces are empty, so they add no behavior to
     * this view.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Single receiver for every tab action; each handler checks it for null, so all clicks are
     * ignored until setOnCollectionViewListener is called.
     */
    private OnCollectionViewListener listener;

    public void setOnCollectionViewListener(OnCollectionViewListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        this.context = context;
        // Passing this frame with attach set to true makes the inflated layout a child here, which
        // is what lets the findViewById calls in bindViews find the views.
        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_collection, this, true);
        bindViews();
        setupListeners();
        // The tab listener set up just before reads the adapters created here; this works because
        // it only fires on later check changes, after this call has run.
        initRecyclerView();
    }

    private void bindViews() {
        radio_group = findViewById(R.id.radio_group);
        ll_point = findViewById(R.id.ll_point);
        ll_ship = findViewById(R.id.ll_ship);
        ll_route = findViewById(R.id.ll_route);

        mLoading_point = findViewById(R.id.mLoading_point);
        mRecyclerView_point = findViewById(R.id.mRecyclerView_point);
        mLoading_route = findViewById(R.id.mLoading_route);
        mRecyclerView_route = findViewById(R.id.mRecyclerView_route);
        ll_new_fleet = findViewById(R.id.ll_new_fleet);
        mLoading_ship = findViewById(R.id.mLoading_ship);
        recyclerView_ship = findViewById(R.id.recyclerView_ship);
    }

    private void setupListeners() {
        // The close button calls save on the listener rather than hiding this view; what happens
        // next is up to the host.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.save();
                }
            }
        });
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each branch shows one tab's container and hides the other two, then requests
                // data with that tab's code only when its adapter holds no items, so revisiting a
                // filled tab keeps the list it already has. Example: choosing the route tab while
                // the route adapter is empty calls select(3).
                if (i == R.id.radio_button_1) {
                    ll_point.setVisibility(View.VISIBLE);
                    ll_ship.setVisibility(GONE);
                    ll_route.setVisibility(GONE);
                    if (listener != null && collectionPointAdapter.getData().size() == 0) {
                        listener.select(1);
                    }
                } else if (i == R.id.radio_button_2) {
                    ll_point.setVisibility(GONE);
                    ll_ship.setVisibility(View.VISIBLE);
                    ll_route.setVisibility(GONE);
                    if (listener != null && shipFleetAdapter.getData().size() == 0) {
                        listener.select(2);
                    }
                } else if (i == R.id.radio_button_3) {
                    ll_point.setVisibility(GONE);
                    ll_ship.setVisibility(GONE);
                    ll_route.setVisibility(View.VISIBLE);
                    if (listener != null && collectionRouteAdapter.getData().size() == 0) {
                        listener.select(3);
                    }
                }
            }
        });
        findViewById(R.id.ll_new_fleet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.newFleet();
                }
            }
        });
    }

    /*
     * 收藏点
     * */
    private LinearLayout ll_point;
    private LoadingLayout mLoading_point;
    private SwipeRecyclerView mRecyclerView_point;
    private CollectionPointAdapter collectionPointAdapter;
    /*
     * 收藏线
     * */
    private LinearLayout ll_route;
    private LoadingLayout mLoading_route;
    private SwipeRecyclerView mRecyclerView_route;
    private CollectionRouteAdapter collectionRouteAdapter;
    /*
     * 船队
     * */
    private LinearLayout ll_ship;
    private LoadingLayout mLoading_ship;
    private LinearLayout ll_new_fleet;
    private RecyclerView recyclerView_ship;
    private ShipFleetAdapter shipFleetAdapter;
    private RadioGroup radio_group;

    /**
     * The point and route lists get item clicks for selection plus child clicks on im_del and
     * im_edit, while the fleet list only uses child clicks, since its rows are nodes of two kinds.
     */
    private void initRecyclerView() {
        collectionPointAdapter = new CollectionPointAdapter(new ArrayList<>(), context);
        mRecyclerView_point.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView_point.setAdapter(collectionPointAdapter);
        collectionPointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // The position from the adapter indexes straight into its current data, so the
                    // entry passed out is the one shown in that row.
                    listener.pointClick(collectionPointAdapter.getData().get(position));
                }
            }
        });
        collectionPointAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.im_del) {
                    if (listener != null) {
                        listener.pointDel(collectionPointAdapter.getData().get(position));
                    }
                } else if (view.getId() == R.id.im_edit) {
                    if (listener != null) {
                        listener.pointEdit(collectionPointAdapter.getData().get(position));
                    }
                }
            }
        });
        collectionRouteAdapter = new CollectionRouteAdapter(new ArrayList<>(), context);
        mRecyclerView_route.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView_route.setAdapter(collectionRouteAdapter);
        collectionRouteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    listener.routeClick(collectionRouteAdapter.getData().get(position));
                }
            }
        });
        collectionRouteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.im_del) {
                    if (listener != null) {
                        listener.routeDel(collectionRouteAdapter.getData().get(position));
                    }
                } else if (view.getId() == R.id.im_edit) {
                    if (listener != null) {
                        listener.routeEdit(collectionRouteAdapter.getData().get(position));
                    }
                }
            }
        });
        shipFleetAdapter = new ShipFleetAdapter();
        recyclerView_ship.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_ship.setAdapter(shipFleetAdapter);
        shipFleetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The casts assume the edit icon belongs to CompanyNode rows and the ship name and
                // delete views to SecondNode rows; the matched view id decides which node type the
                // row is read as.
                if (view.getId() == R.id.icon_nov_crosswise_bj) {
                    CompanyNode entity = (CompanyNode) shipFleetAdapter.getData().get(position);
                    if (listener != null) {
                        listener.shipEdit(entity);
                    }
                } else if (view.getId() == R.id.ll_ship_name) {
                    SecondNode childBean = (SecondNode) shipFleetAdapter.getData().get(position);
                    if (listener != null) {
                        listener.shipClick(childBean);
                    }
                } else if (view.getId() == R.id.iv_ship_del) {
                    SecondNode childBean = (SecondNode) shipFleetAdapter.getData().get(position);
                    if (listener != null) {
                        listener.shipDel(childBean);
                    }
                }
            }
        });
    }

    /**
     * A null or empty list switches to the empty state. The point adapter is cleared, so that tab
     * is requested again on its next visit.
     */
    public void setPointList(List<CollectEntry> data) {
        if (data == null || data.size() == 0) {
            collectionPointAdapter.setList(new ArrayList<>());
            mLoading_point.setEmptyText(context.getString(com.zallavia.normalsrc.R.string.bj_1));
            mLoading_point.showEmpty();
        } else {
            mLoading_point.showContent();
            collectionPointAdapter.setList(data);
        }
    }

    /**
     * Works like setPointList: a null or empty list clears the route adapter and shows the empty
     * text, so the route tab requests data again the next time it is selected.
     */
    public void setRouteList(List<HistoryCollectionLine> data) {
        if (data == null || data.size() == 0) {
            collectionRouteAdapter.setList(new ArrayList<>());
            mLoading_route.setEmptyText(context.getString(com.zallavia.normalsrc.R.string.bj_1));
            mLoading_route.showEmpty();
        } else {
            mLoading_route.showContent();
            collectionRouteAdapter.setList(data);
        }
    }

    public void setShipList(List<FleetAndShipTreeGetBean> data) {
        // Unlike the point and route setters, the empty case leaves the fleet adapter's previous
        // items in place and only switches the loading layout to its empty state, so a fleet tab
        // that once had data won't call select(2) again.
        if (data == null || data.size() == 0) {
            mLoading_ship.setEmptyText(context.getString(com.zallavia.normalsrc.R.string.bj_1));
            mLoading_ship.showEmpty();
        } else {
            mLoading_ship.showContent();
            // The flat bean list becomes a two-level node tree before it reaches the adapter.
            shipFleetAdapter.setList(parseDataToNodes(data));
        }
    }

    public int getRadioGroup() {
        // Returns the same codes select uses: 1 for points, 2 for ships, 3 for routes, and 0 when
        // no button is checked and the id is -1.
        return radio_group.getCheckedRadioButtonId() == R.id.radio_button_1 ? 1 : radio_group.getCheckedRadioButtonId() == R.id.radio_button_2 ? 2 : radio_group.getCheckedRadioButtonId() == R.id.radio_button_3 ? 3 : 0;
    }

    /**
     * Builds one CompanyNode per group in input order, each holding one SecondNode per child in
     * order; a group whose children list is null still appears, with an empty child list. Example:
     * two groups with three and zero ships give two top-level nodes holding three and zero
     * children.
     */
    private List<BaseNode> parseDataToNodes(List<FleetAndShipTreeGetBean> data) {
        List<BaseNode> baseNodes = new ArrayList<>();
        for (FleetAndShipTreeGetBean company : data) {
            // 一级节点
            String id = company.getGroupId();
            String groupName = company.getGroupName();
            String color = company.getColor();
            List<FleetAndShipTreeGetBean.ChildrenBean> children = company.getChildren();
            // 二级节点
            List<BaseNode> secondNodes = new ArrayList<>();
            if (children != null) {
                for (FleetAndShipTreeGetBean.ChildrenBean childBean : children) {
                    String bId = childBean.getId();
                    String groupId = childBean.getGroupId();
                    String mmsi = childBean.getMmsi();
                    String name = childBean.getName();
                    String cnName = childBean.getCnName();
                    secondNodes.add(new SecondNode(bId, groupId, mmsi, name, cnName));
                }
            }
            // 一级节点加入列表
            baseNodes.add(new CompanyNode(id, groupName, color, secondNodes));
        }
        return baseNodes;
    }


    public interface OnCollectionViewListener {
        /**
         * Fired by the close button, not by any save action inside the panel.
         */
        void save();

        /**
         * Called only when the newly selected tab's adapter is empty, with 1 for points, 2 for
         * ships or 3 for routes.
         */
        void select(int radioGroup);

        void newFleet();

        /*
         * 收藏点
         * */
        void pointClick(CollectEntry collectEntry);

        void pointDel(CollectEntry collectEntry);

        void pointEdit(CollectEntry collectEntry);

        /*
         * 收藏线
         * */
        void routeClick(HistoryCollectionLine historyCollectionLine);

        void routeDel(HistoryCollectionLine historyCollectionLine);

        void routeEdit(HistoryCollectionLine historyCollectionLine);

        /*
         * 船队
         * */
        void shipEdit(CompanyNode company);

        void shipClick(SecondNode secondNode);

        void shipDel(SecondNode secondNode);

    }
}
