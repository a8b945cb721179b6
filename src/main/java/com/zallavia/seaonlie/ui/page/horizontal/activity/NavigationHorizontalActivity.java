/*
 * Hosts a landscape map screen where the user builds a route, edits its points, saves it, and then
 * follows it as a navigation session. Sidebar listeners and click proxies turn user actions into
 * requests on the application-scoped MapHorizontalViewModel. Observers on that view model write
 * results back into the sidebars, the persisted layer settings and the shared route list. During
 * navigation each location update goes to NavigationHelp, which calls back with remaining
 * distance, off-course state, turn distance and spoken prompts. The prompts are played through a
 * text-to-speech synthesizer whose start and finish messages gate further speech. The
 * activity-scoped StateHolder carries the shared flags and the collection request.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.zallavia.android.ttslibrary.TTSSettingHelp;
import cn.zallavia.android.ttslibrary.control.MySyntherizer;

import com.amap.api.location.AMapLocation;
import com.blankj.subutil.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CommonUtil;
import com.blankj.utilcode.util.FormatHelp;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.data.bean.NavigationPoint;
import com.zallavia.seaonlie.databinding.ActivityNavigationHorizontalBinding;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.ListOfAirlineDestinationsAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.MyCollectionAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.fragment.MainHorizontalMapFragment;
import com.zallavia.seaonlie.ui.page.horizontal.util.SimpleItemTouchHelperCallback;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChannelWidthSettingDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditLatLonDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.InputCoordinatesDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.LeftSidebarNavigationView;
import com.zallavia.seaonlie.ui.page.horizontal.view.NavigationRightSidebarView;
import com.zallavia.seaonlie.ui.page.horizontal.view.RightSidebarNavigationView;
import com.zallavia.seaonlie.ui.page.horizontal.view.SaveRouteDialog;
import com.zallavia.seaonlie.ui.page.horizontal.viewModel.MapHorizontalViewModel;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.RealUrlUtils;
import com.caldalor.architecture.domain.LiveDataBus;
import com.caldalor.architecture.ui.page.BaseHorizontalActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.navigation.NavigationHelp;
import com.caldalor.basemap.utils.LatLonUtil;
import com.caldalor.basemap.utils.MyMapUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NavigationHorizontalActivity extends BaseHorizontalActivity {


    /**
     * Activity-scoped state, obtained in initViewModel; getDataBindingConfig passes it to the
     * layout, so it must be set before the binding is built.
     */
    private NavigationHorizontalActivityStates mStates;
    /**
     * Application-scoped view model that carries map requests out and route, location and layer
     * events back.
     */
    private MapHorizontalViewModel mMapEvent;

    /**
     * 航线
     */
    private List<LatLng> route = new ArrayList<>();
    /**
     * Channel width in nautical miles as typed into ChannelWidthSettingDialog; it stays null until
     * the dialog is confirmed, and onNavigation then uses a zero-width corridor.
     */
    private String routeWidth;
    /**
     * 是否在航行中
     */
    private boolean isNavigate = false;
    /**
     * 是否锁定位置居中
     */
    private boolean isCenterLock = false;

    /**
     * Assigned in init before any sidebar or RecyclerView setup, because all of those setup
     * methods dereference it.
     */
    private ActivityNavigationHorizontalBinding mBinding;
    private MainHorizontalMapFragment mainHorizontalMapFragment;
    private MyCollectionAdapter myCollectionAdapter;
    private ListOfAirlineDestinationsAdapter listOfAirlineDestinationsAdapter;

    /**
     * 是否正在播音
     */
    private boolean isPlaying = false;

    /**
     * Kept in a field so the add-route-success observer in initState can dismiss the same dialog
     * that onSave opened.
     */
    private SaveRouteDialog saveRouteDialog;
    /**
     * Built in initView and fed each location fix from the location observer, but only while
     * isNavigate is true.
     */
    private NavigationHelp navigationHelp;

    /**
     * Created lazily by initSynthesizer when navigation starts, and released and nulled again in
     * onExitNavigation.
     */
    private MySyntherizer synthesizer;

    /**
     * Receives the synthesizer's status messages. isPlaying is set on speech start and cleared on
     * speech finish, and speak and textNavigation drop new prompts while it is set, so overlapping
     * prompts are skipped rather than queued.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what != MySyntherizer.INIT_SUCCESS) {

                // If voice is switched off (speakState 0) when speech begins, the utterance is
                // paused at once. This covers prompts that were started before the switch was
                // flipped.
                if (msg.what == MySyntherizer.SPEECH_START) {
                    isPlaying = true;
                    if (mStates.speakState.getValue() == 0) {
                        synthesizer.pause();
                    }
                } else if (msg.what == MySyntherizer.SPEECH_FINISH) {
                    isPlaying = false;
                }
            }
            // Returning false means the Handler's own handleMessage also runs after this callback.
            return false;
        }
    });

    /**
     * Shared state for the layout. locationButtonState starts at -1, meaning no direction mode has
     * been reported yet. distance starts at "-" and later holds the speed over ground in knots as
     * text. speakState uses 0 for voice off and 1 for voice on.
     */
    public static class NavigationHorizontalActivityStates extends StateHolder {
        public final MutableLiveData<Integer> locationButtonState = new MutableLiveData<>(-1);
        public final MutableLiveData<String> distance = new MutableLiveData<>("-");
        public final MutableLiveData<Integer> speakState = new MutableLiveData<>(0);

        public LocalSource localSource = new LocalSource();

        public CollectRequest collectRequest = new CollectRequest();
    }

    @Override
    protected void initViewModel() {
        // Must run before getDataBindingConfig, because that method hands mStates to the layout
        // binding.
        mStates = getActivityScopeViewModel(NavigationHorizontalActivityStates.class);
        mMapEvent = getApplicationScopeViewModel(MapHorizontalViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {

        // Binds mStates as vm and a ClickProxy as click, so the layout's click attributes call the
        // ClickProxy methods below.
        return new DataBindingConfig(R.layout.activity_navigation_horizontal, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hides both the status bar and the navigation bar so the map fills the screen.
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);

        init();
    }

    /**
     * Order matters. The intent route must be parsed before the map fragment's afterload callback
     * can draw it. The binding must be fetched before the views are set up. The observers are
     * registered after the views exist, because they write into the sidebars and adapters.
     */
    private void init() {
        getIntentData();
        mBinding = (ActivityNavigationHorizontalBinding) getBinding();

        initView();

        initMapEvent();
        initState();
    }

    /**
     * Reads an optional JSON list of LatLng under the "line" extra into route; without the extra,
     * route stays the empty list from its initializer.
     */
    private void getIntentData(){
        if (getIntent().getSerializableExtra("line") != null) {
            String line = getIntent().getStringExtra("line");

            route = new Gson().fromJson(line, new TypeToken<List<LatLng>>() {
            }.getType());

        }
    }

    /**
     * Builds the map fragment, the three sidebars and the two lists, then creates the
     * NavigationHelp that the location observer drives during navigation.
     */
    private void initView() {

        initMapFragment();

        setupLeftSidebar();
        setupRightSidebar();
        setupNavigationRightSidebar();

        initRecyclerView();

        navigationHelp = new NavigationHelp(new NavigationHelp.NavigationListener() {

            @Override
            public void moveShip(double meter, String mSog, boolean isOffRoute) {

                // The remaining distance comes in metres and is divided by 1852 to get nautical
                // miles before it is passed on for display.
                mBinding.navigationRightSidebarView.setRemainDistance(CommonUtil.seaMileToMeterDouble(meter / 1852) + "");

                // Times are computed only when the speed text is neither the "-" placeholder nor
                // "0.0" and the route has at least two points. This keeps a zero or unparsed speed
                // out of the divisor.
                if (!mStates.distance.getValue().equals("-") && !mStates.distance.getValue().equals("0.0") && route.size() > 1) {

                    // The cast applies to the quotient before the multiplication, so the
                    // whole-unit result is scaled by 1000. For example, 18520 m at 10 kn gives
                    // (long) 3600.0 = 3600, then 3600000. Knots are converted to metres per second
                    // (× 1852 / 3600) before dividing.
                    String needTime = TimeUtils.getMinuteSf(((long) (meter / (Double.parseDouble(mStates.distance.getValue()) * 1852 / 3600)) * 1000));

                    mBinding.navigationRightSidebarView.setRemainTime(needTime);

                    // The total route time uses the full route length at the current speed, not
                    // the remaining distance.
                    double totalDis = MyMapUtil.distance(route);
                    String totalImc = TimeUtils.getMinute(((long) (totalDis / (Double.parseDouble(mStates.distance.getValue()) * 1852 / 3600)) * 1000));

                    mBinding.navigationRightSidebarView.setNeedTime(totalImc);
                } else {
                    mBinding.navigationRightSidebarView.setRemainTime("N/A");
                    mBinding.navigationRightSidebarView.setNeedTime("N/A");
                }

            }

            // Draws a guide line from the route point at the given index while off course, and
            // clears it by passing null once back on course.
            @Override
            public void offCourse(boolean offCourse, int position) {
                if (offCourse) {
                    LatLng startPoint = route.get(position);
                    mMapEvent.requestDrawOffGuideLine(startPoint);
                } else {
                    mMapEvent.requestDrawOffGuideLine(null);
                }
            }

            // The same prompt is both spoken and shown as text; both calls skip it if the
            // synthesizer is missing or already speaking.
            @Override
            public void onSpeak(String speakString) {

                speak(speakString);

                textNavigation(speakString);
            }

            @Override
            public void nextCourse(double nextCourse) {
                mBinding.navigationRightSidebarView.setNextTurnDistance(nextCourse);
            }

        }, this);
    }

    private void initMapFragment() {
        // The afterload callback runs once the map has loaded. It refreshes the layers, switches
        // the map into route-drawing mode, and draws any route received through the intent.
        mainHorizontalMapFragment = MainHorizontalMapFragment.newInstance(new MainHorizontalMapFragment.MainHorizontalMapFragmentListener() {
            @Override
            public void afterload() {
                mMapEvent.upDateLayer();
                mMapEvent.requestMapRoute(true);

                if (route != null && route.size() > 0) {
                    mMapEvent.requestDrawRoute(route);
                }

            }
        });

        // Adds the map fragment into map_container; the afterload callback above depends on this
        // fragment actually loading.
        getSupportFragmentManager().beginTransaction().add(R.id.map_container, mainHorizontalMapFragment).commit();
    }

    private void setupLeftSidebar() {
        // Left sidebar handles zoom, the legend, measuring, full screen, the direction mode and
        // the centre lock.
        mBinding.leftSidebarView.setOnSidebarActionListener(new LeftSidebarNavigationView.OnSidebarActionListener() {
            @Override
            public void onZoomIn() {
                mMapEvent.requestZoomIn(true);
            }

            @Override
            public void onZoomOut() {
                mMapEvent.requestZoomIn(false);
            }

            // Toggles the ship legend, and swaps the icon to match the new visibility.
            @Override
            public void onCdClick(View view) {
                if (mBinding.mShipLegend.getVisibility() == View.VISIBLE) {
                    mBinding.mShipLegend.setVisibility(View.GONE);
                    mBinding.leftSidebarView.setIvCd(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_cd);
                } else {
                    mBinding.mShipLegend.setVisibility(View.VISIBLE);
                    mBinding.leftSidebarView.setIvCd(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_cd_t);
                }
            }

            // Toggles measure mode. It first closes the collection panel, and refuses with a toast
            // while the route-point list is open. The measure request differs by mode:
            // requestMeasure during navigation and requestMeasureRoute while planning.
            @Override
            public void onCjClick() {
                if (mBinding.collectionLayout.getVisibility() == View.VISIBLE) {
                    mBinding.rightSidebarView.setReferenceCollectionsBackground(Color.parseColor("#48505F"));
                    mBinding.collectionLayout.setVisibility(View.GONE);
                }
                if (mBinding.routeLayout.getVisibility() == View.VISIBLE) {
                    ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.horizontal_route_list_7));
                    return;
                }
                if (mBinding.rangingCancel.getVisibility() == View.VISIBLE) {
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    if (isNavigate) {
                        mMapEvent.requestMeasure(false);
                    } else {
                        mMapEvent.requestMeasureRoute(false);
                    }

                    mBinding.leftSidebarView.setIvCj(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_cj);
                } else {
                    mBinding.rangingCancel.setVisibility(View.VISIBLE);
                    if (isNavigate) {
                        mMapEvent.requestMeasure(true);
                    } else {
                        mMapEvent.requestMeasureRoute(true);
                    }

                    mBinding.leftSidebarView.setIvCj(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_cj_t);
                }

            }

            // Toggles full screen on whichever right sidebar is active: the navigation one while
            // navigating, the planning one otherwise. getFullScreen() == 0 selects the normal
            // icon.
            @Override
            public void onQpClick() {
                if (isNavigate) {
                    mBinding.navigationRightSidebarView.setFullScreen();

                    if (mBinding.navigationRightSidebarView.getFullScreen() == 0) {
                        mBinding.leftSidebarView.setIvQp(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_qp);
                    } else {
                        mBinding.leftSidebarView.setIvQp(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_qp_t);
                    }
                } else {
                    mBinding.rightSidebarView.setFullScreen();

                    if (mBinding.rightSidebarView.getFullScreen() == 0) {
                        mBinding.leftSidebarView.setIvQp(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_qp);
                    } else {
                        mBinding.leftSidebarView.setIvQp(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_qp_t);
                    }
                }
            }

            // Cycles the map direction mode. From -1 it goes to 0. From 0 it goes to 1 only when a
            // course over ground is known (COG is not "-"); otherwise it stays at 0 and shows a
            // notice for 3000 ms. From 1 it goes back to 0. The new mode comes back through
            // getMapDirectModeChange into locationButtonState.
            @Override
            public void onJzClick() {
                if (mStates.locationButtonState.getValue() == -1) {
                    mMapEvent.requestMapDirectModeChange(0);
                } else if (mStates.locationButtonState.getValue() == 0) {
                    if (!mBinding.rightSidebarView.getCog().equals("-")) {
                        mMapEvent.requestMapDirectModeChange(1);
                    } else {
                        mMapEvent.requestMapDirectModeChange(0);
                        mBinding.mapNotSupportRelative.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mBinding.mapNotSupportRelative.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                } else if (mStates.locationButtonState.getValue() == 1) {
                    mMapEvent.requestMapDirectModeChange(0);
                }
            }

            // Flips isCenterLock, which the location observer reads to recentre the map on every
            // fix.
            @Override
            public void onJzSdClick() {
                if (isCenterLock) {
                    isCenterLock = false;
                    mBinding.leftSidebarView.setIvJzSd(com.zallavia.normalsrc.R.drawable.icon_main_dh_jzsd_js);
                } else {
                    isCenterLock = true;
                    mBinding.leftSidebarView.setIvJzSd(com.zallavia.normalsrc.R.mipmap.icon_main_dh_jzsd_gb);
                }
            }
        });
    }

    private void setupRightSidebar() {
        // Right sidebar for route planning: undo, switch, save, coordinate entry, width, the point
        // list, saved collections, starting navigation and exit.
        mBinding.rightSidebarView.setOnSidebarActionListener(new RightSidebarNavigationView.OnSidebarActionListener() {
            @Override
            public void onUndo() {
                mMapEvent.requestRouteUndo(true);
            }

            @Override
            public void onSwitch() {
                mMapEvent.requestRouteSwitch(true);
            }

            // Saving needs at least two route points; with fewer, nothing happens.
            @Override
            public void onSave() {
                if (route.size() >= 2) {
                    saveRouteDialog = new SaveRouteDialog(NavigationHorizontalActivity.this);
                    saveRouteDialog.setOnClickListener(new SaveRouteDialog.ClickListener() {
                        @Override
                        public void confirm(String name) {

                            // One millisecond timestamp serves as both the line id suffix and the
                            // modify time. For example, 1000 gives the id "line_1000".
                            long millis = System.currentTimeMillis();

                            HistoryCollectionLine line = new HistoryCollectionLine();
                            line.setLineId("line_" + millis);
                            line.setModifyTime(millis);
                            line.setName(name);
                            line.setRemark("无");

                            // The route is stored as a JSON array of NavigationPoint (latitude,
                            // longitude) in the line's path.
                            List<NavigationPoint> list = new ArrayList<>();
                            for (LatLng lng : route) {
                                NavigationPoint navigationPoint = new NavigationPoint(lng.getLatitude(), lng.getLongitude());
                                list.add(navigationPoint);
                            }

                            line.setPath(new Gson().toJson(list));

                            mStates.collectRequest.addCollectLineByLocal(line);

                            saveRouteDialog.dismiss();
                        }
                    });
                    saveRouteDialog.show();
                }
            }

            // Highlights the coordinate button while the dialog is open and restores it on confirm
            // or dismiss. A confirmed point is sent to the map to be appended to the route being
            // drawn.
            @Override
            public void onLatLon() {
                InputCoordinatesDialog inputCoordinatesDialog = new InputCoordinatesDialog(NavigationHorizontalActivity.this);
                inputCoordinatesDialog.setOnClickListener(new InputCoordinatesDialog.ClickListener() {
                    @Override
                    public void onConfirm(LatLng point) {
                        mBinding.rightSidebarView.setLatLonBackground(Color.parseColor("#48505F"));
                        inputCoordinatesDialog.dismiss();

                        mMapEvent.requestDrawRouteLatLng(point);
                    }

                    @Override
                    public void onDismiss() {
                        mBinding.rightSidebarView.setLatLonBackground(Color.parseColor("#48505F"));
                        inputCoordinatesDialog.dismiss();
                    }
                });
                inputCoordinatesDialog.show();

                mBinding.rightSidebarView.setLatLonBackground(Color.parseColor("#114DC0"));
            }

            // On confirm, the width text is stored in routeWidth and shown on both sidebars, with
            // "NM" appended on the planning one. routeWidth is only read when navigation starts.
            @Override
            public void onRouteWidth() {

                ChannelWidthSettingDialog channelWidthSettingDialog = new ChannelWidthSettingDialog(NavigationHorizontalActivity.this);
                channelWidthSettingDialog.setOnClickListener(new ChannelWidthSettingDialog.ClickListener() {
                    @Override
                    public void onConfirm(String width) {
                        mBinding.rightSidebarView.setRouteWidthBackground(Color.parseColor("#48505F"));
                        routeWidth = width;

                        mBinding.navigationRightSidebarView.setBandwidth(routeWidth);

                        mBinding.rightSidebarView.setRouteWidth(routeWidth + "NM");

                        channelWidthSettingDialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        mBinding.rightSidebarView.setRouteWidthBackground(Color.parseColor("#48505F"));
                        channelWidthSettingDialog.dismiss();
                    }
                });
                channelWidthSettingDialog.show();

                mBinding.rightSidebarView.setRouteWidthBackground(Color.parseColor("#114DC0"));
            }

            // Opens the editable point list. It does nothing for an empty route, and it first
            // closes the collection panel and any active measure mode so that only one panel is
            // open at a time.
            @Override
            public void onRouteList() {
                if (route.size() == 0) return;

                if (mBinding.collectionLayout.getVisibility() == View.VISIBLE) {
                    mBinding.rightSidebarView.setReferenceCollectionsBackground(Color.parseColor("#48505F"));
                    mBinding.collectionLayout.setVisibility(View.GONE);
                }
                if (mBinding.rangingCancel.getVisibility() == View.VISIBLE) {
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    if (isNavigate) {
                        mMapEvent.requestMeasure(false);
                    } else {
                        mMapEvent.requestMeasureRoute(false);
                    }

                    mBinding.leftSidebarView.setIvCj(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_cj);
                }

                // The list is loaded from route. Edits made in it affect the drawn route only
                // after listDestinationsConfirm sends them back to the map.
                listOfAirlineDestinationsAdapter.setList(route);
                mBinding.rightSidebarView.setRouteListBackground(Color.parseColor("#114DC0"));
                mBinding.routeLayout.setVisibility(View.VISIBLE);
            }

            // Closes the point list and asks for the locally saved collection points. The
            // getShowPointList observer in initState then opens the panel, or shows a toast if the
            // list is empty.
            @Override
            public void onReferenceCollections() {
                if (mBinding.routeLayout.getVisibility() == View.VISIBLE) {
                    mBinding.rightSidebarView.setRouteListBackground(Color.parseColor("#48505F"));
                    mBinding.routeLayout.setVisibility(View.GONE);
                }

                mStates.collectRequest.getCollectPointByLocalList();
            }

            // Starts navigation. It needs at least two points, sets isNavigate so location fixes
            // reach NavigationHelp, leaves route-drawing mode, prepares speech, sends a corridor
            // polygon, and swaps the planning sidebar for the navigation sidebar.
            @Override
            public void onNavigation() {
                if (route == null || route.size() < 2) {
                    return;
                }
                isNavigate = true;

                mMapEvent.requestMapRoute(false);

                initSynthesizer();

                // Without a width the corridor uses offset 0. Otherwise nautical miles become
                // metres and the result is halved; for example, "0.2" gives 370.4 m and an offset
                // of 185.2.
                if (StringUtil.isEmpty(routeWidth)) {
                    List<List<Point>> lines = MyMapUtil.lineToPolygon(route, 0);
                    mMapEvent.requestNotifyRoute(lines);
                } else {
                    double widthMeters = Double.parseDouble(routeWidth) * 1852;
                    List<List<Point>> lines = MyMapUtil.lineToPolygon(route, widthMeters / 2);
                    mMapEvent.requestNotifyRoute(lines);
                }

                mBinding.leftSidebarView.setVisibility(true);
                mBinding.rightSidebarView.setVisibility(View.GONE);
                mBinding.navigationRightSidebarView.setVisibility(View.VISIBLE);

                mBinding.mHxTip.setVisibility(View.GONE);
            }

            // Leaves drawing mode and sends an empty route so the map clears it before the
            // activity closes.
            @Override
            public void onExit() {
                mMapEvent.requestMapRoute(false);

                List<LatLng> list = new ArrayList<>();
                mMapEvent.requestDrawRoute(list);
                finish();
            }

            @Override
            public void onSimulate() {
            }
        });
    }

    private void setupNavigationRightSidebar() {
        mBinding.navigationRightSidebarView.setOnSidebarActionListener(new NavigationRightSidebarView.OnSidebarActionListener() {
            // Reverses onNavigation. It re-enables route drawing, clears the corridor and the
            // off-course line, resets the centre lock and the sidebars, and arms NavigationHelp's
            // start prompt for the next session. It also releases the synthesizer, so the next
            // onNavigation creates a fresh one.
            @Override
            public void onExitNavigation() {
                isNavigate = false;
                mMapEvent.requestMapRoute(true);
                mMapEvent.requestNotifyRoute(new ArrayList<>());
                mMapEvent.requestDrawOffGuideLine(null);
                mBinding.leftSidebarView.setVisibility(false);

                isCenterLock = false;
                mBinding.leftSidebarView.setIvJzSd(com.zallavia.normalsrc.R.drawable.icon_main_dh_jzsd_js);

                mBinding.rightSidebarView.setVisibility(View.VISIBLE);
                mBinding.navigationRightSidebarView.setVisibility(View.GONE);
                if (navigationHelp != null) {
                    navigationHelp.setStartNavSpeak(true);
                }

                if (synthesizer != null) {
                    synthesizer.release();
                    synthesizer = null;
                    isPlaying = false;
                }
                mBinding.mHxTip.setVisibility(View.GONE);
            }

            // Fits the map view to the bounds of the current route.
            @Override
            public void onFullMap() {
                mainHorizontalMapFragment.zoomBounds(route);
            }

            @Override
            public void onMapClick(int mapType) {
                mMapEvent.requestSelectMap(mapType);
            }

            // Saves the last known fix from LocationManager as a named collection point, with its
            // geometry built from latitude and longitude. Saving happens when the dialog is
            // confirmed, not when it is opened.
            @Override
            public void onCollectCurrentLocation() {
                CollectionDialog collectionDialog = new CollectionDialog(NavigationHorizontalActivity.this);
                collectionDialog.setOnClickListener(new CollectionDialog.ClickListener() {
                    @Override
                    public void confirm(String name, int pointType) {

                        AMapLocation aMapLocation = LocationManager.getInstance().getLastLocation();

                        CollectEntry collectEntry = new CollectEntry();
                        collectEntry.setName(name);
                        collectEntry.setGeom(LatLonUtil.pointToGem(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                        collectEntry.setPointType(pointType);

                        mStates.collectRequest.addCollectPointByLocal(collectEntry);
                        collectionDialog.dismiss();

                    }
                });
                collectionDialog.show();
            }

            @Override
            public void onShareCurrentLocation() {
                RealUrlUtils.getInstance(NavigationHorizontalActivity.this).sharePoit();
            }

            // Each layer switch only sets the shared LiveData. The matching observer in
            // initMapEvent persists the value and pushes it back to the switch.
            @Override
            public void onGreenShipSwitch(boolean isChecked) {
                mMapEvent.showGreen.setValue(isChecked);
            }

            @Override
            public void onAisShipSwitch(boolean isChecked) {
                mMapEvent.shipLocation.setValue(isChecked);
            }

            @Override
            public void onShipWakeSwitch(boolean isChecked) {
                mMapEvent.showShipTrail.setValue(isChecked);
            }

            @Override
            public void onMyCollectSwitch(boolean isChecked) {
                mMapEvent.showCollectPoint.setValue(isChecked);
            }

            @Override
            public void onCJBuoySwitch(boolean isChecked) {
                mMapEvent.showCJBuoy.setValue(isChecked);
            }

            @Override
            public void onShipSwitch(boolean isChecked) {
                mMapEvent.showFleet.setValue(isChecked);
            }

            @Override
            public void onGaugingStationSwitch(boolean isChecked) {
                mMapEvent.showWaterLevel.setValue(isChecked);
            }

            // Toggles speakState between 0 and 1 and updates the icon. The speakState observer in
            // initState resumes or pauses the synthesizer. Switching voice on also speaks a fixed
            // announcement, provided a synthesizer exists and is not already speaking.
            @Override
            public void onSpeakSwitch() {
                if (mStates.speakState.getValue() == 0) {
                    mStates.speakState.setValue(1);
                    mBinding.navigationRightSidebarView.setSpeakSwitch(com.zallavia.normalsrc.R.drawable.icon_main_dh_sy);

                    speak("开始语音助航");
                } else {
                    mBinding.navigationRightSidebarView.setSpeakSwitch(com.zallavia.normalsrc.R.drawable.icon_main_dh_sy_gb);
                    mStates.speakState.setValue(0);
                }
            }
        });
    }

    /**
     * Sets up two lists: the saved collection points, and the editable route points with drag
     * support from SimpleItemTouchHelperCallback.
     */
    private void initRecyclerView() {
        myCollectionAdapter = new MyCollectionAdapter(new ArrayList<>(), this);
        mBinding.collectionRecycler.setLayoutManager(new LinearLayoutManager(this));

        mBinding.collectionRecycler.setAdapter(myCollectionAdapter);

        myCollectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // A tapped collection point's WKT geometry is parsed into a LatLng and sent to the
                // map to be added to the route; the panel then closes.
                mMapEvent.requestDrawRouteLatLng(getPOINTWktToJson(myCollectionAdapter.getData().get(position).getGeom()));
                mBinding.rightSidebarView.setReferenceCollectionsBackground(Color.parseColor("#48505F"));
                mBinding.collectionLayout.setVisibility(View.GONE);
            }
        });

        listOfAirlineDestinationsAdapter = new ListOfAirlineDestinationsAdapter(new ArrayList<>(), this);
        mBinding.mHxRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mBinding.mHxRecyclerView.setAdapter(listOfAirlineDestinationsAdapter);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(listOfAirlineDestinationsAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mBinding.mHxRecyclerView);

        // Child buttons edit the adapter's data in place. iv_add inserts a typed point right after
        // the tapped row, iv_del removes the row, and iv_alter replaces it. Each change refreshes
        // the whole list.
        listOfAirlineDestinationsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    InputCoordinatesDialog inputCoordinatesDialog = new InputCoordinatesDialog(NavigationHorizontalActivity.this);
                    inputCoordinatesDialog.setOnClickListener(new InputCoordinatesDialog.ClickListener() {
                        @Override
                        public void onConfirm(LatLng point) {
                            inputCoordinatesDialog.dismiss();

                            // The position is the one captured when the add button was pressed.
                            // For example, tapping row 2 inserts the new point at index 3.
                            listOfAirlineDestinationsAdapter.getData().add(position + 1, point);
                            listOfAirlineDestinationsAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onDismiss() {
                            inputCoordinatesDialog.dismiss();
                        }
                    });
                    inputCoordinatesDialog.show();
                } else if (view.getId() == R.id.iv_del) {
                    listOfAirlineDestinationsAdapter.getData().remove(position);
                    listOfAirlineDestinationsAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.iv_alter) {
                    LatLng point = listOfAirlineDestinationsAdapter.getData().get(position);
                    EditLatLonDialog editLatLonDialog = new EditLatLonDialog(NavigationHorizontalActivity.this);
                    editLatLonDialog.setOnClickListener(new EditLatLonDialog.ClickListener() {
                        @Override
                        public void onConfirm(LatLng point) {
                            editLatLonDialog.dismiss();

                            listOfAirlineDestinationsAdapter.getData().set(position, point);
                            listOfAirlineDestinationsAdapter.notifyDataSetChanged();
                        }
                    });
                    editLatLonDialog.show(point);
                }
            }
        });

    }

    /**
     * Parses a WKT point whose coordinates follow the first "(" and end with ")", in
     * longitude-then-latitude order separated by one space. For example, "POINT(120.5 31.2)"
     * becomes "120.5 31.2)", then "120.5 31.2", and yields latitude 31.2 and longitude 120.5.
     * Input without "(" or two numbers throws.
     */
    public LatLng getPOINTWktToJson(String wkt) {
        String center = wkt.split("\\(")[1];
        center = center.substring(0, center.length() - 1);
        String[] lonLat = center.split(" ");
        LatLng latLng = new LatLng();
        latLng.setLatitude(Double.parseDouble(lonLat[1]));
        latLng.setLongitude(Double.parseDouble(lonLat[0]));
        return latLng;
    }

    /**
     * Wires view-model events back into the screen: direction mode, zoom, location, course,
     * heading, route drawing, map type and the layer switches.
     */
    private void initMapEvent() {
        mMapEvent.getMapDirectModeChange().observe(this, integer -> mStates.locationButtonState.setValue(integer));
        mMapEvent.getZoomLevel().observe(this, mapScaleInfo -> {
            setZoomLevel(mapScaleInfo.getZoom());

        });
        // Each fix updates both sidebars. Its speed in m/s is converted to knots (× 3.6 / 1.852)
        // and scaled to one decimal; for example, 5 m/s gives 18 km/h, about 9.72 knots. The same
        // text goes into mStates.distance, which moveShip uses as the speed for its time
        // estimates.
        mMapEvent.isLocationChanged().observe(this, aMapLocation -> {
            mBinding.rightSidebarView.setLocation(aMapLocation);
            mBinding.navigationRightSidebarView.setLocation(aMapLocation);

            mBinding.rightSidebarView.setSog((FormatHelp.scale((aMapLocation.getSpeed() * 3.6) / 1.852, 1)) + "");
            mBinding.navigationRightSidebarView.setSog((FormatHelp.scale((aMapLocation.getSpeed() * 3.6) / 1.852, 1)) + "");
            mStates.distance.setValue((FormatHelp.scale((aMapLocation.getSpeed() * 3.6) / 1.852, 1)) + "");

            // Only while navigating is the fix passed to NavigationHelp, which then fires the
            // moveShip, offCourse, onSpeak and nextCourse callbacks.
            if (isNavigate && navigationHelp != null) {
                navigationHelp.calculationDis(aMapLocation, route, false);
            }

            if (isCenterLock) {
                mMapEvent.requestCenterLocation(aMapLocation);
            }
        });

        // Bearing from the location source is shown as course over ground (COG) with scale 2.
        // onJzClick checks this same COG text against "-".
        mMapEvent.isLocationBearingChanged().observe(this, aFloat -> {
            mBinding.rightSidebarView.setCog(FormatHelp.scale2(aFloat, 2) + "");
            mBinding.navigationRightSidebarView.setCog(FormatHelp.scale2(aFloat, 2) + "");
        });

        // Sensor heading arrives on the LiveDataBus channel rather than the view model, and is
        // shown as heading (HDG) with scale 1.
        LiveDataBus.get(LocationManager.SENSOE_ACTION, Float.class).observe(this, aFloat -> {

            mBinding.rightSidebarView.setHdg(FormatHelp.scale2(aFloat, 1) + "");
            mBinding.navigationRightSidebarView.setHdg(FormatHelp.scale2(aFloat, 1) + "");
        });

        // The map reports the drawn point list, which becomes the shared route. The last point is
        // shown as the current coordinate, and the length is shown in nautical miles to two
        // decimals; for example, 3704 m gives 2.0.
        mMapEvent.isDrawRouteFinish().observe(this, points -> {

            route = points;
            mBinding.rightSidebarView.setLocationCoordinate(points.get(points.size() - 1));

            double totalNm = FormatHelp.scale(MyMapUtil.distance(points) / 1852, 2);
            mBinding.rightSidebarView.setTotalDistance(totalNm + getString(com.zallavia.normalsrc.R.string.ranging_4));
            mBinding.navigationRightSidebarView.setTotalDistance(totalNm + "");
        });

        mMapEvent.getSelectMap().observe(this, type -> {
            mBinding.navigationRightSidebarView.setMapType(type);

            mStates.localSource.saveMapType(type);
        });

        // These layer observers are the point where switch states are persisted in LocalSource and
        // mirrored back to the navigation sidebar.
        mMapEvent.showGreen.observe(this, open -> {
            mStates.localSource.saveGreenShip(open);

            mBinding.navigationRightSidebarView.setGreenShipSwitch(open);
        });

        mMapEvent.shipLocation.observe(this, open -> {
            mStates.localSource.saveAisShip(open);

            mBinding.navigationRightSidebarView.setAisShipSwitch(open);
        });

        mMapEvent.showShipTrail.observe(this, open -> {
            mStates.localSource.saveTailTrack(open);

            mBinding.navigationRightSidebarView.setShipWakeSwitch(open);
        });

        mMapEvent.showFleet.observe(this, open -> {
            mStates.localSource.saveFleet(open);

            mBinding.navigationRightSidebarView.setShipSwitch(open);
        });

        mMapEvent.showWaterLevel.observe(this, open -> {
            mStates.localSource.saveGaugingStation(open);

            mBinding.navigationRightSidebarView.setGaugingStationSwitch(open);
        });

        mMapEvent.showCJBuoy.observe(this, open -> {
            mStates.localSource.saveCJBuoy(open);

            mBinding.navigationRightSidebarView.setCJBuoySwitch(open);
        });

        mMapEvent.showCollectPoint.observe(this, open -> {
            mStates.localSource.saveCollectPoint(open);

            mBinding.navigationRightSidebarView.setMyCollectSwitch(open);
        });
    }

    /**
     * Registers state observers. Speech resumes or pauses with speakState, the direction icon
     * follows locationButtonState, and the save and collection requests report back here.
     */
    private void initState() {

        mStates.speakState.observe(this, speakState -> {

            if (synthesizer != null) {
                if (speakState == 1) {
                    synthesizer.resume();
                } else {
                    synthesizer.pause();
                }
            }

        });

        mStates.locationButtonState.observe(this, state -> {
            // Only mode 1 has its own icon; -1, 0 and any other value share the default icon.
            switch (state) {
                case -1:
                case 0:
                default:
                    mBinding.leftSidebarView.setIvJz(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_jz);
                    break;
                case 1:
                    mBinding.leftSidebarView.setIvJz(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_sxs);
                    break;
            }
        });

        // A successful route save dismisses the save dialog and shows a toast.
        mStates.collectRequest.getAddRouteSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                saveRouteDialog.dismiss();
                Toast.makeText(this, getString(com.zallavia.normalsrc.R.string.collection_ship_14), Toast.LENGTH_SHORT).show();
            }
        });

        // A non-empty result closes measure mode and opens the collection panel with those points;
        // a null or empty result only shows a toast.
        mStates.collectRequest.getShowPointList().observe(this, collectEntries -> {
            if (collectEntries != null && collectEntries.size() != 0) {
                if (mBinding.rangingCancel.getVisibility() == View.VISIBLE) {
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    if (isNavigate) {
                        mMapEvent.requestMeasure(false);
                    } else {
                        mMapEvent.requestMeasureRoute(false);
                    }

                    mBinding.leftSidebarView.setIvCj(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_cj);
                }
                myCollectionAdapter.setList(collectEntries);
                mBinding.rightSidebarView.setReferenceCollectionsBackground(Color.parseColor("#114DC0"));
                mBinding.collectionLayout.setVisibility(View.VISIBLE);

            } else {
                ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.horizontal_collection_dialog_9));
            }
        });

    }

    public void setZoomLevel(int zoom) {
        mBinding.leftSidebarView.setZoomLevel(zoom);
    }

    /**
     * Target of the layout's click bindings for the measure bar, the collection panel and the
     * route-point list.
     */
    public class ClickProxy {

        public void rangingCenter() {
            mBinding.rangingCancel.setVisibility(View.GONE);
            if (isNavigate) {
                mMapEvent.requestMeasure(false);
            } else {
                mMapEvent.requestMeasureRoute(false);
            }

            mBinding.leftSidebarView.setIvCj(com.zallavia.normalsrc.R.mipmap.icon_main_horizontal_cj);
        }

        /**
         * Asks the map view model to withdraw a measure step, with false as the argument.
         */
        public void rangingBack() {
            mMapEvent.requestMeasureWithdraw(false);
        }

        public void collectionClose() {
            mBinding.rightSidebarView.setReferenceCollectionsBackground(Color.parseColor("#48505F"));
            mBinding.collectionLayout.setVisibility(View.GONE);
        }

        public void listDestinationsClose() {
            mBinding.rightSidebarView.setRouteListBackground(Color.parseColor("#48505F"));
            mBinding.routeLayout.setVisibility(View.GONE);
        }

        /**
         * Copies the edited points out of the adapter into a new list and sends it to be drawn.
         * route is replaced with the drawn list when the draw-finish observer fires.
         */
        public void listDestinationsConfirm() {

            List<LatLng> list = new ArrayList<>();

            for (int i = 0; i < listOfAirlineDestinationsAdapter.getData().size(); i++) {
                list.add(listOfAirlineDestinationsAdapter.getData().get(i));
            }
            route = new ArrayList<>();
            mMapEvent.requestDrawRoute(list);
            mBinding.rightSidebarView.setRouteListBackground(Color.parseColor("#48505F"));
            mBinding.routeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the synthesizer once; it reports through handler, which tracks isPlaying.
     */
    private void initSynthesizer() {
        if (synthesizer == null) {

            synthesizer = TTSSettingHelp.getInstance(this).initialTts(handler);
        }
    }

    private void speak(String content) {
        if (synthesizer != null && !isPlaying) {
            synthesizer.speak(content);
        }
    }

    private void textNavigation(String content) {
        if (synthesizer != null && !isPlaying) {
            mBinding.navigationRightSidebarView.setSpeakInfo(content);
        }
    }

    /**
     * On returning to the screen, speech resumes only if voice is on and a synthesizer exists. The
     * route tip is hidden 5000 ms after each resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mStates.speakState.getValue() == 1 && synthesizer != null) {
            synthesizer.resume();
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                mBinding.mHxTip.setVisibility(View.GONE);
            }
        }, 5 * 1000);

    }
}
