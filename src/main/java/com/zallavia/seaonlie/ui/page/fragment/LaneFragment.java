/*
 * Runs the route-drawing page on the shared map. Route vertices arrive through observers on the
 * application-scoped MapShareViewModel and are kept in the local `route` list, which drives the
 * nautical-mile distance label and the bottom bar. Button handlers in ClickProxy and the point
 * dialogs send edit requests back through the same model: add by coordinates, reuse a collected
 * point, insert, move or delete a vertex, and undo. Saving turns `route` into a
 * HistoryCollectionLine stored through CollectRequest. Starting navigation persists `route` as
 * JSON and sends a corridor polygon built from `routeWidth`.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.base.AbstractDialog;
import com.blankj.utilcode.base.CommonDialogBuilder;
import com.blankj.utilcode.util.FormatHelp;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.data.bean.NavigationPoint;
import com.zallavia.seaonlie.databinding.FragmentLaneBinding;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.widget.BottomRecyclerAdapter;
import com.zallavia.seaonlie.widget.LatLonDialog;
import com.zallavia.seaonlie.widget.LatLonPointDialog;
import com.zallavia.seaonlie.widget.NovLatLonDelDialog;
import com.zallavia.seaonlie.widget.SeaRouteDialog;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.basemap.utils.MyMapUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LaneFragment extends BaseFragment {

    private LaneFragmentStates mStates;
    private MapShareViewModel mMapEvent;
    private FragmentLaneBinding mBinding;

    /**
     * Local copy of the route vertices. It is replaced whenever the shared model reports a
     * finished or edited list. Save, navigation and vertex insertion all read it.
     */
    private List<LatLng> route = new ArrayList<>();

    /**
     * The dialog last opened by showCommonDialog, kept so the next call can cancel it first.
     */
    private Dialog commonDialog;

    /**
     * 航行宽度 NM
     */
    private String routeWidth;

    /**
     * The arguments bundle is left empty, so the fragment needs no input to start.
     */
    public static LaneFragment newInstance() {
        Bundle args = new Bundle();
        LaneFragment fragment = new LaneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mStates = new LaneFragmentStates();
        // Application scope lets this page and the map page share one MapShareViewModel instance
        // and see the same events.
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_lane, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /** Set up with its view, not on the first visit: a route handed over from another page arrives as this page opens. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public void init() {
        initView();
        initState();
        initEvent();
    }

    private void initView() {
        mBinding = (FragmentLaneBinding) getBinding();
    }

    private void initState() {
        mStates.collectRequest.getAddRouteSuccess().observe(getViewLifecycleOwner(), add -> {
            // Only a true emission shows the saved-line toast; a false value stays silent.
            if (add) {
                String string = getString(com.zallavia.normalsrc.R.string.collection_ship_14);
                Toast.makeText(mActivity, string, Toast.LENGTH_SHORT).show();
            }
        });
        // Every emitted list opens a new bottom sheet, so this observer is the second half of
        // ClickProxy.invocationPoint.
        mStates.collectRequest.getShowPointList().observe(getViewLifecycleOwner(), list -> useCollectPoint(list));
    }

    private void initEvent() {
        //接受经纬度
        mMapEvent.isRouteLineLatLng().observe(getViewLifecycleOwner(), latLon -> {
            // A typed coordinate is forwarded to the map as a point draw request, not stored here.
            mMapEvent.requestDrawRoutePointYD(latLon);
        });

        //接受经纬度线定完成
        mMapEvent.isDrawRouteFinish().observe(getViewLifecycleOwner(), route -> {
            // The list from the map replaces `route` outright. Distance is divided by 1852 (metres
            // per nautical mile) and kept to two decimals, e.g. 3704 becomes 2.0 followed by the
            // unit string.
            this.route = route;
            double distance = MyMapUtil.distance(route) / 1852d;
            distance = FormatHelp.scale(distance, 2);
            String result = distance + getString(com.zallavia.normalsrc.R.string.ranging_4);
            mBinding.tvTotalDistance.setText(result);
            // A single point is not a line, so the bottom bar with save and navigation shows only
            // from two points on.
            if (this.route.size() >= 2) {
                mBinding.llBottom.setVisibility(View.VISIBLE);
            } else {
                mBinding.llBottom.setVisibility(View.GONE);
            }
        });

        //绘制航线点位
        mMapEvent.isDrawRoute().observe(getViewLifecycleOwner(), aboolean -> {
            if (aboolean) {
                // A new drawing starts from an empty list, so stale vertices cannot reach save or
                // navigation.
                route = new ArrayList<>();
                mBinding.llBottom.setVisibility(View.GONE);
                // Correction mode is switched off locally and on the map in the same step, so the
                // two flags agree.
                mStates.correctionCourse.set(false);
                mMapEvent.requestCorrectionCourse(mStates.correctionCourse.get());
                mBinding.llCenter.setVisibility(View.GONE);
            }
        });

        // Handles edited lists, such as the one published after an insert. It repeats the distance
        // and bottom-bar refresh of the finish observer.
        mMapEvent.isNotifyRoutePointList().observe(getViewLifecycleOwner(), route -> {
            this.route = route;
            double distance = MyMapUtil.distance(route) / 1852d;
            distance = FormatHelp.scale(distance, 2);
            String result = distance + getString(com.zallavia.normalsrc.R.string.ranging_4);
            mBinding.tvTotalDistance.setText(result);
            if (this.route.size() >= 2) {
                mBinding.llBottom.setVisibility(View.VISIBLE);
            } else {
                mBinding.llBottom.setVisibility(View.GONE);
            }
        });

        //展示经纬度跳转修改弹窗
        mMapEvent.isDrawRouteSymbolClick().observe(getViewLifecycleOwner(), symbol -> showLatLonDel(symbol));
        // Stores the index of the tapped vertex. showLatLonDel inserts relative to this index, so
        // it must arrive before an insert is chosen.
        mMapEvent.isAddRouteSymbolClick().observe(getViewLifecycleOwner(), position -> {
            this.position = position;
        });

    }

    public static class LaneFragmentStates extends StateHolder {

        /**
         * Mirrors whether course-correction mode is on. Every change is also sent to the map
         * through requestCorrectionCourse.
         */
        public final State<Boolean> correctionCourse = new State<>(false);

        public CollectRequest collectRequest = new CollectRequest();

    }

    public class ClickProxy {

        /**
         * Closes the point-correction panel and tells the map to leave point-correction mode.
         */
        public void pointadd() {
            mBinding.llCenterTop.setVisibility(View.GONE);
            mMapEvent.requestCorrectionCoursePoint(false);
        }

        public void revocation() {
            // An open point-correction panel is closed, and its map mode cleared, before the undo
            // request is sent.
            if (mBinding.llCenterTop.getVisibility() == View.VISIBLE) {
                mBinding.llCenterTop.setVisibility(View.GONE);
                mMapEvent.requestCorrectionCoursePoint(false);
            }
            mMapEvent.requestRevocation(true);
        }

        public void correctionCourse() {
            // Both branches flip the flag and send the new value. The only difference is that
            // llCenter is shown when the mode turns on and hidden when it turns off.
            if (mStates.correctionCourse.get()) {
                mStates.correctionCourse.set(!mStates.correctionCourse.get());
                mMapEvent.requestCorrectionCourse(mStates.correctionCourse.get());
                mBinding.llCenter.setVisibility(View.GONE);
            } else {
                mStates.correctionCourse.set(!mStates.correctionCourse.get());
                mMapEvent.requestCorrectionCourse(mStates.correctionCourse.get());
                mBinding.llCenter.setVisibility(View.VISIBLE);
            }
        }

        public void switchingStart() {
            mMapEvent.requestSwitchingStart(true);
        }

        public void longitudeLatitude() {
            // Records an analytics event before the coordinate dialog opens.
            MobclickAgent.onEvent(getContext(), "HANGXIAN-SHURUJINGWEIDU");
            LatLonDialog dialog = new LatLonDialog(getContext());
            dialog.setLatLonDialogListener(new LatLonDialog.LatLonDialogListener() {
                @Override
                public void setLatLng(LatLng latLng) {
                    mMapEvent.requestDrawRouteLatLng(latLng);
                }
            });
            dialog.show();
        }

        public void invocationPoint() {
            MobclickAgent.onEvent(getContext(), "HANGXIAN-YINYONGDIAN");
            // The loaded points come back through the getShowPointList observer and are shown by
            // useCollectPoint.
            mStates.collectRequest.getCollectPointByLocalList();
        }

        public void routeBandwidth() {
            SeaRouteDialog seaRouteDialog = new SeaRouteDialog(getContext());
            seaRouteDialog.setSeaRouteDialogListener(new SeaRouteDialog.SeaRouteDialogListener() {
                @Override
                public void rescue(String num) {
                    // The width is kept as the entered string, in nautical miles. checkDialog
                    // parses it later, and the next dialog opens prefilled with it.
                    routeWidth = num;
                    seaRouteDialog.dismiss();
                }
            });
            seaRouteDialog.show(routeWidth);
        }

        public void save() {
            // Matches the bottom-bar rule: with fewer than two points the click does nothing.
            if (route.size() >= 2) {
                showPathDialog();
            }
        }

        public void navigation() {
            MobclickAgent.onEvent(getContext(), "HANGXIAN-DAOHANG");
            checkDialog();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent with null on every resume, not only the first.
        mMapEvent.requestDrawOffGuideLine(null);
    }

    /**
     * Vertex index from isAddRouteSymbolClick. It stays null until a vertex has been tapped.
     */
    private Integer position;

    private void checkDialog() {
        showCommonDialog("",
                getString(com.zallavia.normalsrc.R.string.check_line_1),
                getString(com.zallavia.normalsrc.R.string.check_line_2),
                getString(com.zallavia.normalsrc.R.string.information_collection_10), null, (dialog, v) -> {
                    dialog.dismiss();
                    // On confirm, navigation is shown, the route list is sent to the map and then
                    // saved under "NAVIGATION", before the corridor is built.
                    mMapEvent.requestShowNavigation(true);
                    mMapEvent.requestRouteLineList(route);
                    SPUtils.getInstance().put("NAVIGATION", new Gson().toJson(route));
                    // With no width entered, the corridor is built with a zero offset around the
                    // line.
                    if (StringUtil.isEmpty(routeWidth)) {
                        List<List<Point>> pointList = MyMapUtil.lineToPolygon(route, 0);
                        mMapEvent.requestNotifyRoute(pointList);
                    } else {
                        //单位 nm，航道宽 (米) = nm * 1852 / 2
                        double widthOffsetText = Double.parseDouble(routeWidth) * 1852 / 2;
                        List<List<Point>> pointList = MyMapUtil.lineToPolygon(route, widthOffsetText);
                        mMapEvent.requestNotifyRoute(pointList);
                    }
                });
    }

    private void showPathDialog() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.e_navi_dialog_line_edit2, null);
        TextView cancelTv = layout.findViewById(R.id.cancel_tv);
        TextView confirmTv = layout.findViewById(R.id.confirm_tv);
        EditText et_search_name = layout.findViewById(R.id.et_search_name);

        LinearLayout ll_search_close = layout.findViewById(R.id.ll_search_close);
        LinearLayout llHolder = layout.findViewById(R.id.ll_holder);

        ViewGroup.LayoutParams layoutParams = llHolder.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        // Makes the dialog body the screen width minus 20 dp.
        params.width = (int) (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(20, getContext()));
        llHolder.setLayoutParams(params);

        Dialog dialog = new Dialog(getContext(), R.style.exit_style);
        dialog.setContentView(layout);
        // Back presses and outside touches are ignored, so only cancel, close or a valid confirm
        // closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            String trim = et_search_name.getText().toString().trim();
            // A blank name shows a toast and returns, leaving the dialog open for another try.
            if (StringUtil.isEmpty(trim)) {
                Toast.makeText(mActivity, getContext().getString(com.zallavia.normalsrc.R.string.set_line_name_2), Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            // One timestamp serves as both the id suffix and the modify time, e.g. 1700000000000
            // gives id "line_1700000000000".
            long currentTimeMillis = System.currentTimeMillis();
            HistoryCollectionLine collectionLine = new HistoryCollectionLine();
            collectionLine.setLineId("line_" + currentTimeMillis);
            collectionLine.setModifyTime(currentTimeMillis);
            collectionLine.setName(trim);
            collectionLine.setRemark("无");
            List<NavigationPoint> pointList = new ArrayList<>();
            // Each vertex is copied into a NavigationPoint as latitude then longitude, and the
            // list is stored as a JSON path string.
            for (LatLng latLng : route) {
                pointList.add(new NavigationPoint(latLng.getLatitude(), latLng.getLongitude()));
            }
            collectionLine.setPath(new Gson().toJson(pointList));
            // Success is reported by the getAddRouteSuccess observer in initState.
            mStates.collectRequest.addCollectLineByLocal(collectionLine);
        });
        ll_search_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private void useCollectPoint(List<CollectEntry> list) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_collection, null);
        // A null or empty list shows only the empty-state view, with no RecyclerView set up.
        if (list == null || list.size() == 0) {
            inflate.findViewById(R.id.bottom_null).setVisibility(View.VISIBLE);
        } else {
            RecyclerView rc = inflate.findViewById(R.id.bottom_sheet_Rc);
            rc.setLayoutManager(new LinearLayoutManager(getContext()));
            BottomRecyclerAdapter recyclerAdapter = new BottomRecyclerAdapter(R.layout.bottom_sheet_rc_item, list, getContext());
            rc.setAdapter(recyclerAdapter);
            recyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
                CollectEntry itemEntry = (CollectEntry) recyclerAdapter.getItem(position);
                LatLng latLng = new LatLng();
                // The item's WKT point geometry is parsed; its X becomes the longitude and its Y
                // the latitude.
                PointObject point = new WKT().getPOINTWktToJson(itemEntry.getGeom(), 0);
                latLng.setLongitude(point.getX());
                latLng.setLatitude(point.getY());

                // The chosen point is sent to the map as a new route point, and the sheet closes.
                mMapEvent.requestDrawRoutePoint(latLng);
                bottomSheetDialog.dismiss();
            });
        }

        TextView textView = inflate.findViewById(R.id.bottom_colletion_cencel);
        textView.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
    }

    public void showCommonDialog(String title, String content, String cancelTv, String confirmTv, AbstractDialog.onCancelListener cancelListener, AbstractDialog.onConfirmListener confirmListener) {
        // A dialog still showing is cancelled first, so at most one common dialog is open at a
        // time.
        if (commonDialog != null && commonDialog.isShowing())
            commonDialog.cancel();
        commonDialog = new CommonDialogBuilder(getContext())
                .setTitle(title)
                .setContent(content)
                .setConfirmTv(confirmTv)
                .setCancelTv(cancelTv)
                .setCancelListener(cancelListener)
                .setConfirmListener(confirmListener)
                .show();
    }

    private void showLatLonDel(Symbol symbol) {
        LatLonPointDialog latLonPointDialog = new LatLonPointDialog(getContext());
        latLonPointDialog.setOnclickListener(new LatLonPointDialog.OnViewClickListener() {
            @Override
            public void onAdd(int type) {
                // Type 1 opens the edit dialog for the tapped vertex; type 2 turns on
                // point-correction mode.
                if (type == 1) {
                    NovLatLonDelDialog novLatLonDelDialog = new NovLatLonDelDialog(getContext());
                    novLatLonDelDialog.setOnclickListener(new NovLatLonDelDialog.OnViewClickListener() {
                        @Override
                        public void onAdd(LatLng latLng, boolean isInsertBefore) {
                            if (isInsertBefore) {
                                // Insert-before puts the new point at the stored index, pushing
                                // the tapped vertex one place on. Insert-after uses index + 1.
                                route.add(LaneFragment.this.position, latLng);
                            } else {
                                route.add(LaneFragment.this.position + 1, latLng);
                            }
                            // The edited list is published through the shared model rather than
                            // redrawn here.
                            mMapEvent.requestNotifyRoutePointList(route);
                        }

                        @Override
                        public void onMove(LatLng latLng) {
                            mMapEvent.requestDrawRoutePointYD(latLng);
                        }

                        @Override
                        public void onDelete() {
                            // Deletion passes the map symbol itself, not an index into `route`.
                            mMapEvent.requestDeleteRoute(symbol);
                        }
                    });
                    // The saved coordinate format defaults to 1 when none has been stored.
                    int showType = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
                    novLatLonDelDialog.show();
                    novLatLonDelDialog.setShowType(showType);
                    // The tapped vertex's position is filled in only when the symbol has one.
                    if (symbol.getLatLng() != null) {
                        novLatLonDelDialog.setLatLng(symbol.getLatLng());
                    }
                } else if (type == 2) {
                    // Opens the panel whose buttons (pointadd, revocation) later close
                    // point-correction mode again.
                    mBinding.llCenterTop.setVisibility(View.VISIBLE);
                    mMapEvent.requestCorrectionCoursePoint(true);
                }
            }
        });
        latLonPointDialog.show();
    }

}
