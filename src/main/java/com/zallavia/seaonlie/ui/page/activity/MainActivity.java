/*
 * Runs the app's main screen: a pager of seven pages, a map fragment added into a frame once the
 * phone-state permission is granted, a ship-detail panel, a layer panel and a bottom radio group
 * of tabs. Coordination runs through two view models. The application-scoped MapShareViewModel
 * carries events that this activity observes and answers. The activity-scoped MainActivityStates
 * holds selectPage, which picks the visible page, and the request objects that load ship details,
 * tracks and saved points. onCreate applies the stored language, then init requests permissions on
 * first launch, builds the views, registers observers and wires the radio groups, in that order.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.blankj.subutil.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.locationlibrary.LocationStateManager;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.KeyValueEntry2;
import com.zallavia.seaonlie.data.bean.ShipV1Bean;
import com.zallavia.seaonlie.databinding.ActivityMainBinding;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.ui.adapter.ShipDetailAndRouteAdapter;
import com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment;
import com.zallavia.seaonlie.ui.page.fragment.LaneFragment;
import com.zallavia.seaonlie.ui.page.fragment.MainFragment;
import com.zallavia.seaonlie.ui.page.fragment.MainMapFragment;
import com.zallavia.seaonlie.ui.page.fragment.MineFragment;
import com.zallavia.seaonlie.ui.page.fragment.NavigationFragment;
import com.zallavia.seaonlie.ui.page.fragment.PortInquiryFragment;
import com.zallavia.seaonlie.ui.page.fragment.RangingFragment;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.util.PermissionsUtils;
import com.zallavia.seaonlie.util.RealUrlUtils;
import com.zallavia.seaonlie.widget.CollectionPointDialog;
import com.zallavia.seaonlie.widget.GlobalContent;
import com.zallavia.seaonlie.widget.LogInDialog;
import com.caldalor.architecture.ui.adapter.BasePagerAdapter;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.TimeUtil;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.utils.LatLonUtil;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity {


    /**
     * Set from the base class binding in init; onKeyDown checks it for null because a key event
     * can arrive before init has assigned it.
     */
    private ActivityMainBinding mBinding;
    /**
     * Last ship delivered by the ship-detail observer; shipBack and addFleet read it, so both act
     * on whatever ship was loaded most recently.
     */
    private ShipV1Bean ship;
    /**
     * Built in getDataBindingConfig, handed to the layout as a binding variable and set on the
     * pager again in initViewPage.
     */
    private BasePagerAdapter mBasePagerAdapter;
    private ShipDetailAndRouteAdapter mAdapter;
    /**
     * Stays null while the phone-state permission is missing, because initMapFragment only creates
     * it when that permission is granted; onResume checks for null before refreshing.
     */
    private MainMapFragment mapFragment;
    /**
     * MMSI of the ship in the detail panel, taken from the launch intent or a map click;
     * determine, addFleet and the route observer read it.
     */
    private String mmsi;
    /**
     * Chooses the fleet button label when ship details arrive: true for a ship from the launch
     * intent or from isShipCdClick, false for an ordinary isShipClick.
     */
    private boolean isTeam;
    /**
     * Created on the first showTimePicker call and reused afterwards; only its listener is
     * replaced per call.
     */
    private DatimePicker picker;
    /**
     * Created lazily in collectPoint and reused; the add-point success observer dismisses it.
     */
    private CollectionPointDialog dialog;

    private MapShareViewModel mMapEvent;
    private MainActivityStates mStates;

    /**
     * Activity-scoped state shared with the layout as the vm binding variable; it holds observable
     * values plus the request objects whose results initState observes.
     */
    public static class MainActivityStates extends StateHolder {

        public final State<Boolean> test = new State<>(false);
        /**
         * Last tab that needs no login: 0 for main, 1 for my. The tab listener writes it and reads
         * it back to re-check that tab when a lane tap is refused for want of a user.
         */
        public final State<Integer> lastLoginFreeTab = new State<>(0);
        /**
         * Index into the fragment list from initFragment: 0 main, 1 lane, 2 mine, 3 ranging, 4
         * port inquiry, 5 navigation, 6 collection point information.
         */
        public final MutableLiveData<Integer> selectPage = new MutableLiveData<>(0);

        public LocalSource localSource = new LocalSource();
        public ShipRequest shipRequest = new ShipRequest();

        /**
         * Default track window runs from one day before now to now, both formatted "yyyy-MM-dd
         * HH:mm". The trail presets and the picker write the same format, and determine parses it
         * back with that pattern, so every writer must keep it.
         */
        public MutableLiveData<String> startTime = new MutableLiveData<>(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
        public MutableLiveData<String> endTime = new MutableLiveData<>(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

        /**
         * Saves collection points; its add-point success result is observed in initState.
         */
        public CollectRequest collectRequest = new CollectRequest();


    }

    /**
     * Index 0, the phone-state permission, alone decides whether the cover view is hidden and the
     * map fragment created. The two location permissions are requested alongside it but never
     * checked in this class.
     */
    private final String[] permissions = {
            Permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION   // 定位权
    };

    /**
     * Rationale text passed to the permission dialog, describing the phone-state and location
     * requests.
     */
    private final String message = "为了提供以下服务，我们需要您的授权：\n" +
            "- 读取电话状态：用于识别设备唯一标识，优化用户体验。\n" +
            "- 获取位置：提供定位服务，改善基于位置的功能。\n" +
            "我们承诺仅在必要时使用这些权限，以确保您能享受完整的服务体验。";


    @Override
    protected void initViewModel() {
        // mStates lives for this activity while mMapEvent is shared app-wide, so events posted by
        // the fragments reach the observers registered here. getDataBindingConfig reads both
        // fields, so they must be set before it runs.
        mStates = getActivityScopeViewModel(MainActivityStates.class);
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The pager adapter is built here because the binding config needs it as a variable. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page currently shown is moved to the
        // resumed state; the others stay started.
        mBasePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, initFragment());

        // Binds the state holder as vm and adds the shared model, the click proxy, the pager
        // adapter and the tab listener as further layout variables.
        return new DataBindingConfig(R.layout.activity_main, BR.vm, mStates)
                .addBindingParam(BR.share, mMapEvent)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.adapter, mBasePagerAdapter)
                .addBindingParam(BR.radioChangeListener, raduiGroupListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied after super.onCreate and before init, so the getString calls
        // made from init onward resolve against the stored language.
        setLocale();
        init();


    }

    private void init() {
        mBinding = (ActivityMainBinding) getBinding();
        // Once the stored permission flag is true, a launch only hides the cover view when phone
        // state is already granted. The request dialog path is taken only while the flag is still
        // false.
        if (mStates.localSource.getPermission()) {
            if (XXPermissions.isGranted(getApplicationContext(), permissions[0])) { // 已授权
                mBinding.viewCoverage.setVisibility(View.GONE);
            }
        } else {
            // 判断是否需要弹框提示用户权限
            boolean showActive = mStates.localSource.getPermission();
            if (!showActive) {
                // The flag is saved before the request is shown, so a later launch takes the first
                // branch whatever the user answers here.
                mStates.localSource.savePermission(true);
                // 1. 已授权直接跳过，未授权进行授权操作
                PermissionsUtils.getInstance().isPermission(this, "权限说明", message,
                        permissions, new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissons(List<String> permission, boolean isAll) {
                                // The map fragment is created only once the phone state
                                // permission is granted (when it already was, initView creates it),
                                // and the location privacy consent runs whatever the outcome.
                                if (XXPermissions.isGranted(getApplicationContext(), permissions[0])) { // 电话权限
                                    mBinding.viewCoverage.setVisibility(View.GONE);
                                    initMapFragment();
                                } else {
                                    mBinding.viewCoverage.setVisibility(View.VISIBLE);
                                }
                                initLocation();
                            }

                            @Override
                            public void passPermissons() {
                                if (XXPermissions.isGranted(getApplicationContext(), permissions[0])) { // 电话权限
                                    mBinding.viewCoverage.setVisibility(View.GONE);
                                } else {
                                    mBinding.viewCoverage.setVisibility(View.VISIBLE);
                                }
                                initLocation();

                            }

                            @Override
                            public void passDenied() {

                            }
                        });
            }
        }
        // initView starts the ship-detail request before initState registers observers. A LiveData
        // observer still receives the latest value when it becomes active, so a result that
        // arrives early is not lost. The radio group listeners are attached last, after the
        // observers that may check their buttons.
        initView();
        initState();
        initMapEvent();
        initRadioGroup();
    }

    private void initLocation() {
        // The AMap privacy calls must precede use of its location client. They run only while the
        // stored consent flag is false, and the flag is saved afterwards, so they happen once per
        // install.
        if (!mStates.localSource.getAMapPrivacyAgree()) {
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            LocationStateManager.getInstance().connection();
            mStates.localSource.saveAMapPrivacyAgree(true);
        }
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A non-empty mmsi extra opens that ship's details at once and marks it as a fleet
            // ship through isTeam.
            String extraMmsi = intent.getStringExtra("mmsi");
            if (!StringUtil.isEmpty(extraMmsi)) {
                mmsi = extraMmsi;
                isTeam = true;
                mStates.shipRequest.getShipDetail(extraMmsi);
            }
        }
        mStates.shipRequest.userActive();
        initViewPage();
        // Has no effect without the phone-state permission; the permission callback in init calls
        // it again once that permission is granted.
        initMapFragment();
        initRecyclerView();
    }

    private void initState() {
        // 获取查询响应结果处理
        mStates.shipRequest.getShip().observe(this, new Observer<ShipV1Bean>() {
            @Override
            public void onChanged(ShipV1Bean ship) {
                MainActivity.this.ship = ship;
                // Each loaded ship sends its position to the shared model and leaves full-screen
                // mode. A false isFullScreen hides the bottom tabs in initMapEvent's observer, so
                // the ship panel gets the space.
                mMapEvent.requestNotifyRouteCd(new LatLng(ship.getLatByLocation(), ship.getLonByLocation()));
                mMapEvent.isFullScreen.setValue(false);
                mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
                if (isTeam) {
                    // Fleet ships get the other_14 label, and addFleet then cancels the collection
                    // instead of opening the collection screen.
                    mBinding.shipInformationLayout.tvShipAddFleet.setText(getString(com.zallavia.normalsrc.R.string.other_14));
                } else {
                    mBinding.shipInformationLayout.tvShipAddFleet.setText(getString(com.zallavia.normalsrc.R.string.ship_information_3));
                }
                mBinding.layoutShipInformation.setVisibility(View.VISIBLE);
                // The back button's text doubles as a mode flag: the ship_information_1 label
                // fills the full list and the ship_information_2 label fills the short list. If
                // the text matches neither, the list keeps its previous entries.
                String backLabel = mBinding.shipInformationLayout.tvShipBack.getText().toString();
                if (backLabel.equals(getString(com.zallavia.normalsrc.R.string.ship_information_1))) {
                    setShipInfo(ship);
                } else if (backLabel.equals(getString(com.zallavia.normalsrc.R.string.ship_information_2))) {
                    setSimpleShipInfo(ship);
                }
                SimpleShipEntry entry = new SimpleShipEntry();
                // When StringUtil.isEmail accepts the location text, the location is rebuilt as
                // "lat,lon" from the bean's parsed coordinates; otherwise the raw location string
                // is passed on to the map.
                if (StringUtil.isEmail(ship.getLocation())) {
                    entry.setLocation(ship.getLatByLocation() + "," + ship.getLonByLocation());
                } else {
                    entry.setLocation(ship.getLocation());
                }
                entry.setEnName(ship.getEnname());
                entry.setCourseOverGround(ship.getCog());
                entry.setMmsi(ship.getMmsi());
                mMapEvent.requestDrawSingleShip(entry);
            }
        });

        // 轨迹响应结果处理
        mStates.shipRequest.getRoutePointList().observe(this, trackPointBeans -> {
            // A non-empty track opens HistoricalRouteActivity. The points travel through the
            // static GlobalContent list, cleared first so it holds only this track, while the
            // intent carries only the MMSI and the two time strings.
            if (trackPointBeans != null && trackPointBeans.size() > 0) {   // 判断是否轨迹返回的数据是否为空
                Intent intent = new Intent(MainActivity.this, HistoricalRouteActivity.class);
                intent.putExtra("mmsi", mmsi);
                intent.putExtra("startTime", mStates.startTime.getValue());
                intent.putExtra("endTime", mStates.endTime.getValue());
                GlobalContent.trackPointBeanList.clear();
                GlobalContent.trackPointBeanList.addAll(trackPointBeans);
                startActivity(intent);
            } else {    // 没有返回轨迹数据，提示用户
                // A null or empty list only shows a toast and opens nothing.
                ToastUtils.getInstance().showShortToast("该船舶暂无历史轨迹");
            }

        });

        mStates.collectRequest.getAddPointSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result dismisses the collection dialog; a false result leaves it
                // open.
                if (aBoolean) {
                    //收藏点
                    dialog.dismiss();
                    Toast.makeText(MainActivity.this, getString(com.zallavia.normalsrc.R.string.other_3), Toast.LENGTH_SHORT).show();
                }

            }
        });

        mStates.shipRequest.gainDetailShip().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Success is detected by exact comparison with the text "成功". On success the map
                // is asked to revoke the fleet marker and the button returns to the add label, so
                // the next addFleet tap opens the collection screen.
                if (s.equals("成功")) {
                    mMapEvent.requestRevocationCd(true);
                    mBinding.shipInformationLayout.tvShipAddFleet.setText(getString(com.zallavia.normalsrc.R.string.ship_information_3));
                }
            }
        });

    }

    private void initMapEvent() {
        mMapEvent.isLayer().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The layer flag shows or hides the layer panel container.
                if (aBoolean) {
                    mBinding.layoutCoverageContainer.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutCoverageContainer.setVisibility(View.GONE);
                }
            }
        });

        mMapEvent.isFullScreen.observe(this, isFullScreen -> {
            // True shows the bottom tab bar and false hides it. Every page switch below writes
            // this value and then passes it to requestFullScreen, so the bar and the map stay in
            // step.
            if (isFullScreen) {
                mBinding.rgMain.setVisibility(View.VISIBLE);
            } else {
                mBinding.rgMain.setVisibility(View.GONE);
            }
        });

        mMapEvent.isMeasure().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Measuring shows the ranging page (3); ending it returns to the main page (0)
                    // without touching the checked tab.
                    mStates.selectPage.setValue(3);
                } else {
                    mStates.selectPage.setValue(0);
                }
            }
        });

        mMapEvent.isPortInquiry().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opening port inquiry hides the tab bar, turns the status bar white, shows page 4
                // and tells the page it is open. Closing restores the tab bar, a transparent bar
                // and page 0.
                if (aBoolean) {
                    /// 全屏显示需要同时隐藏顶部和底部控件
                    mMapEvent.isFullScreen.setValue(false);
                    mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
                    BarUtils.setStatusBarColor(MainActivity.this, Color.parseColor("#FFFFFF"));
                    mStates.selectPage.setValue(4);
                    mMapEvent.requestPortInquiryOpen(true);
                } else {
                    // 全屏显示需要同时隐藏顶部和底部控件
                    mMapEvent.isFullScreen.setValue(true);
                    mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
                    BarUtils.setStatusBarColor(MainActivity.this, Color.TRANSPARENT);
                    mStates.selectPage.setValue(0);
                }
            }
        });

        mMapEvent.isShipClick().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mid) {
                // Ordinary map ship clicks load the details with isTeam false; the isShipCdClick
                // observer below does the same with isTeam true.
                mmsi = mid;
                mStates.shipRequest.getShipDetail(mmsi);
                isTeam = false;
            }
        });

        mMapEvent.isShipCdClick().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mid) {
                mmsi = mid;
                mStates.shipRequest.getShipDetail(mmsi);
                isTeam = true;
            }
        });

        mMapEvent.isLayerShow.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Checking a radio here fires the legend group listener, which saves the choice
                // and sets isLayerShow again. On that second pass setChecked hits a button that is
                // already checked, which CompoundButton ignores, so the loop stops.
                if (aBoolean) {
                    mBinding.layoutCoverage.dayBottomDisplay.setChecked(true);
                } else {
                    mBinding.layoutCoverage.nightDoNotShow.setChecked(true);
                }
            }
        });

        mMapEvent.isShowNavigation().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Navigation hides the tab bar and shows page 5. Closing it returns to the lane
                // page (1) with a white status bar, because navigation is entered from the lane
                // page.
                if (aBoolean) {
                    /// 全屏显示需要同时隐藏顶部和底部控件
                    mMapEvent.isFullScreen.setValue(false);
                    mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
                    BarUtils.setStatusBarColor(MainActivity.this, Color.TRANSPARENT);
                    mStates.selectPage.setValue(5);
                } else {
                    // 全屏显示需要同时隐藏顶部和底部控件
                    mMapEvent.isFullScreen.setValue(true);
                    mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
                    BarUtils.setStatusBarColor(MainActivity.this, Color.parseColor("#FFFFFF"));
                    mStates.selectPage.setValue(1);
                }
            }
        });

        mMapEvent.getLatLng().observe(this, new Observer<LatLng>() {
            @Override
            public void onChanged(LatLng latLng) {
                // A location event closes the ship panel the same way quitShip does, including
                // drawing an empty entry to clear the single ship from the map, but it leaves the
                // back-button label as it was.
                mMapEvent.isFullScreen.setValue(true);
                mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
                mBinding.layoutShipInformation.setVisibility(View.GONE);
                mMapEvent.requestRevocationShip(true);

                mMapEvent.requestDrawSingleShip(new SimpleShipEntry());
            }
        });

        mMapEvent.isNotifyRouteOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Switches to the lane page and checks its tab. Checking rbLane runs the tab
                // listener, which for a logged-out user checks the previous tab again and shows
                // the login dialog.
                BarUtils.setStatusBarColor(MainActivity.this, Color.parseColor("#FFFFFF"));
                mStates.selectPage.setValue(1);
                mBinding.rbLane.setChecked(true);
                // Sent while this screen was stopped, the route reached its pages first, and the
                // lane tab's new drawing has just dropped it: hand it over again.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    mMapEvent.requestNotifyRoutePointList(mMapEvent.isNotifyRoutePointList().getValue());
                }
            }
        });

        mMapEvent.isShowPointInfo().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Point info hides the tab bar and shows page 6; closing it returns to page 0 and
                // checks the main tab. The status bar is transparent in both cases.
                if (show) {
                    mMapEvent.isFullScreen.setValue(false);
                    mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
                    BarUtils.setStatusBarColor(MainActivity.this, Color.TRANSPARENT);
                    mStates.selectPage.setValue(6);
                } else {
                    mMapEvent.isFullScreen.setValue(true);
                    mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
                    BarUtils.setStatusBarColor(MainActivity.this, Color.TRANSPARENT);
                    mStates.selectPage.setValue(0);
                    mBinding.rbMain.setChecked(true);

                }
            }
        });

    }

    private void initViewPage() {
        mBinding.mScrollView.setAdapter(mBasePagerAdapter);
    }

    /**
     * The order of this list defines the page indexes used with selectPage and in onKeyDown, so
     * adding or moving a fragment shifts every index after it.
     */
    private List<Fragment> initFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MainFragment.newInstance());
        fragments.add(LaneFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        fragments.add(RangingFragment.newInstance());
        fragments.add(PortInquiryFragment.newInstance());
        fragments.add(NavigationFragment.newInstance());
        fragments.add(CollectionPointInformationFragment.newInstance());
        return fragments;
    }

    private void initMapFragment() {
        // Each call that finds the permission granted adds a new fragment to the frame. The commit
        // is asynchronous, and afterload asks the shared model to refresh the layers once the map
        // has loaded.
        if (XXPermissions.isGranted(getApplicationContext(), permissions[0])) {
            mapFragment = MainMapFragment.newInstance(new MainMapFragment.MainMapFragmentListener() {
                @Override
                public void afterload() {
                    mMapEvent.upDateLayer();
                }
            });
            getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, mapFragment).commit();
        }
    }

    private void initRecyclerView() {
        mAdapter = new ShipDetailAndRouteAdapter(new ArrayList<>(), this);
        // A three-column grid of key-value cells, filled by setShipInfo or setSimpleShipInfo.
        mBinding.shipInformationLayout.mRecyclerViewTop.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.shipInformationLayout.mRecyclerViewTop.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This copies the value whose key is exactly "MMSI:". Keys are the localized
                // ship_information_6 label, so a match depends on that string. If several entries
                // match, the last one wins. If none matches, mmsiText keeps its initial value.
                if (view.getId() == R.id.mXiuGai) {
                    String mmsiText = "";
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getKey().equals("MMSI:")) {
                            mmsiText = mAdapter.getData().get(i).getValue();
                        }
                    }
                    // The confirmation toast appears only when copyStr reports success.
                    if (copyStr(mmsiText)) {
                        Toast.makeText(MainActivity.this, getString(com.zallavia.normalsrc.R.string.ship_information_29), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void initRadioGroup() {
        mBinding.layoutCoverage.rgCoverage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                // Day and night map styles map to true and false in requestMapModeChange; any
                // other id is ignored.
                if (radioId == R.id.day_mode) {     // 白天模式
                    mMapEvent.requestMapModeChange(true);
                } else if (radioId == R.id.night_mode) {    // 夜间模式
                    mMapEvent.requestMapModeChange(false);
                }
            }
        });
        mBinding.layoutCoverage.coverageModeGroupLegend.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                // Persists the legend choice and publishes it. The isLayerShow observer then
                // checks the same button again, which changes nothing.
                if (radioId == R.id.day_bottom_display) {     // 白天-显示
                    mStates.localSource.saveLayerShow(true);
                    mMapEvent.isLayerShow.setValue(true);
                } else if (radioId == R.id.night_do_not_show) {    // 夜间-不显示
                    mStates.localSource.saveLayerShow(false);
                    mMapEvent.isLayerShow.setValue(false);
                }
            }
        });

        mBinding.shipInformationLayout.rgShipTrail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                // Every preset sets the end to now and the start to one day, seven days, one month
                // or three months back. Choosing a preset overwrites times chosen in the picker,
                // and the track is only requested when determine runs.
                if (radioId == R.id.rb_ship_trail_1) {     // 昨天
                    mStates.startTime.setValue(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mStates.endTime.setValue(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (radioId == R.id.rb_ship_trail_2) {    // 最近一周
                    mStates.startTime.setValue(TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-7).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mStates.endTime.setValue(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (radioId == R.id.rb_ship_trail_3) {    // 最近一月
                    mStates.startTime.setValue(TimeUtil.getDateToString(DatimeEntity.monthOnFuture(-1).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mStates.endTime.setValue(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                } else if (radioId == R.id.rb_ship_trail_4) {    // 最近三月
                    mStates.startTime.setValue(TimeUtil.getDateToString(DatimeEntity.monthOnFuture(-3).toTimeInMillis(), "yyyy-MM-dd HH:mm"));
                    mStates.endTime.setValue(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                }
            }
        });
    }

    private void setShipInfo(ShipV1Bean shipV1Bean) {
        List<KeyValueEntry2<String>> entries = new ArrayList<>();
        // The title falls back from the Chinese name to the English name, and then to the MMSI
        // when both names are empty.
        if (StringUtil.isEmpty(shipV1Bean.getCnname()) && StringUtil.isEmpty(shipV1Bean.getEnname())) {
            mBinding.shipInformationLayout.tvShipName.setText(shipV1Bean.getMmsi());
        } else {
            mBinding.shipInformationLayout.tvShipName.setText(StringUtil.isEmpty(shipV1Bean.getCnname()) ? shipV1Bean.getEnname() : shipV1Bean.getCnname());
        }

        // The coordinate display format is read from shared preferences, with 1 as the default,
        // each time the full list is built.
        int format = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        // The first entry's key is the ship_information_6 text; the copy handler in
        // initRecyclerView finds the MMSI by comparing keys with "MMSI:".
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_6), shipV1Bean.getMmsi()));
        // AIS encodes an unknown speed over ground as 102.3 knots, so that value and anything
        // above it shows "--"; for example, a speed of 12.5 shows "12.5Kn".
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_7), shipV1Bean.getSog() >= 102.3 ? "--" : shipV1Bean.getSog() + "Kn"));
        // A draft of exactly 0.0 and a call sign that is null or "0000000" are both shown as "--".
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_8), shipV1Bean.getDraft() == 0.0 ? "--" : shipV1Bean.getDraft() + "m"));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_9), shipV1Bean.getCallsign() == null || shipV1Bean.getCallsign().equals("0000000") ? "--" : shipV1Bean.getCallsign()));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_10), getShipTypeText(shipV1Bean.getType())));
        // updateTime is parsed as epoch milliseconds, so it must hold digits only; null shows
        // "--".
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_11), shipV1Bean.getUpdateTime() == null ? "--" : TimeUtil.getDateToString(Long.parseLong(shipV1Bean.getUpdateTime()), "yyyy-MM-dd HH:mm")));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_12), getShipStatusText(shipV1Bean.getStatus())));
        // Longitude and latitude go through LatLonUtils with the stored format; course and heading
        // are shown in degrees with no unknown-value check.
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_13), LatLonUtils.formatLon(shipV1Bean.getLonByLocation(), format)));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_14), LatLonUtils.formatLat(shipV1Bean.getLatByLocation(), format)));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_15), shipV1Bean.getCog() + "°"));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_16), shipV1Bean.getHdg() + "°"));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_17), shipV1Bean.getLength() + "m"));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_18), shipV1Bean.getWidth() + "m"));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_19), StringUtil.isEmpty2NormalStr(shipV1Bean.getEta(), "--")));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_20), StringUtil.isEmpty2NormalStr(shipV1Bean.getDest(), "--")));
        mAdapter.setList(entries);
    }

    /**
     * Builds the same first seven entries as setShipInfo (name, MMSI, speed, draft, call sign,
     * type, update time and status) without position, course, size, ETA or destination.
     */
    private void setSimpleShipInfo(ShipV1Bean shipV1Bean) {
        List<KeyValueEntry2<String>> entries = new ArrayList<>();
        if (StringUtil.isEmpty(shipV1Bean.getCnname()) && StringUtil.isEmpty(shipV1Bean.getEnname())) {
            mBinding.shipInformationLayout.tvShipName.setText(shipV1Bean.getMmsi());
        } else {
            mBinding.shipInformationLayout.tvShipName.setText(StringUtil.isEmpty(shipV1Bean.getCnname()) ? shipV1Bean.getEnname() : shipV1Bean.getCnname());
        }
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_6), shipV1Bean.getMmsi()));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_7), shipV1Bean.getSog() >= 102.3 ? "--" : shipV1Bean.getSog() + "Kn"));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_8), shipV1Bean.getDraft() == 0.0 ? "--" : shipV1Bean.getDraft() + "m"));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_9), shipV1Bean.getCallsign() == null || shipV1Bean.getCallsign().equals("0000000") ? "--" : shipV1Bean.getCallsign()));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_10), getShipTypeText(shipV1Bean.getType())));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_11), shipV1Bean.getUpdateTime() == null ? "--" : TimeUtil.getDateToString(Long.parseLong(shipV1Bean.getUpdateTime()), "yyyy-MM-dd HH:mm")));
        entries.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_12), getShipStatusText(shipV1Bean.getStatus())));
        mAdapter.setList(entries);
    }

    /**
     * 复制方法
     */
    private boolean copyStr(String str) {
        // Returns false only if getting the clipboard service or setting the clip throws; the
        // caller shows its toast only on true.
        try {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("Label", str));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 时间选择器方法(start=true,起始时间，=false,截止时间)
     */
    private void showTimePicker(boolean start) {
        // The picker is built once with a range from one year back to ten years ahead and starts
        // at the current time; later calls reuse it with its last position.
        if (picker == null) {
            picker = new DatimePicker(this);
            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
            wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
            wheelLayout.setRange(DatimeEntity.yearOnFuture(-1), DatimeEntity.yearOnFuture(10));
            wheelLayout.setDateLabel("年", "月", "日");
            wheelLayout.setTimeLabel("时", "分", "秒");
            wheelLayout.setDefaultValue(DatimeEntity.now());
        }
        // The listener is replaced on every call, not only when the picker is built, so
        // start always belongs to the latest tap.
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Month, day, hour and minute are zero-padded to two digits to match the
                // "yyyy-MM-dd HH:mm" pattern. For example, month 3, day 9, hour 7 and minute 5
                // give "-03-09 07:05" after the year.
                String finalDate = year + "-" + (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "") + " " + (hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 10 ? "0" + minute : minute + "");
                if (start) {
                    // A new start is checked with compareTime against the current end, and a new
                    // end is checked with the current start against it. A true result shows a
                    // toast and keeps the old value; an empty other bound skips the check.
                    if (!StringUtil.isEmpty(mStates.endTime.getValue())) {
                        if (TimeUtil.compareTime(finalDate, mStates.endTime.getValue())) {
                            Toast.makeText(MainActivity.this, getString(com.zallavia.normalsrc.R.string.other_4), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mStates.startTime.setValue(finalDate);
                } else {
                    if (!StringUtil.isEmpty(mStates.startTime.getValue())) {
                        if (TimeUtil.compareTime(mStates.startTime.getValue(), finalDate)) {
                            Toast.makeText(MainActivity.this, getString(com.zallavia.normalsrc.R.string.other_5), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mStates.endTime.setValue(finalDate);
                }
            }
        });
        picker.show();
    }


    /**
     * Click handlers called from the layout through the click binding variable; each mutates the
     * shared model or the ship panel.
     */
    public class ClickProxy {
        /**
         * Opens this app's system details page, where the user can grant the permissions; the
         * cover view stays visible until phone state is granted.
         */
        public void viewcoverage() {
            //打开设置
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }

        public void quit() {
            // Toggles the layer flag, then passes the new value on; the isLayer observer shows or
            // hides the layer panel.
            mMapEvent.isLayer.setValue(!mMapEvent.isLayer.getValue());
            mMapEvent.requestLayer(mMapEvent.isLayer.getValue());
        }

        public void shipPoit() {
            //自定义事件->TUCENG-CHUANBOLVDIAN->打开图层显示/隐藏船舶绿点
            MobclickAgent.onEvent(MainActivity.this, "TUCENG-CHUANBOLVDIAN");
            // Each layer toggle flips a boolean in the shared model, which the map observes; this
            // one switches the green ship dots.
            mMapEvent.showGreen.setValue(!mMapEvent.showGreen.getValue());

        }

        public void shipLocation() {
            //自定义事件->TUCENG-AIS-CHANWEI->打开图层显示/隐藏AIS岸基站位置
            MobclickAgent.onEvent(MainActivity.this,"TUCENG-AIS-CHANWEI");
            mMapEvent.shipLocation.setValue(!mMapEvent.shipLocation.getValue());
        }

        public void showShipTrail() {
            //自定义事件->TUCENG-CHUANBOWEIJI->打开图层显示/隐藏船舶尾迹
            MobclickAgent.onEvent(MainActivity.this,"TUCENG-CHUANBOWEIJI");
            mMapEvent.showShipTrail.setValue(!mMapEvent.showShipTrail.getValue());
        }

        public void showFleet() {
            //自定义事件->TUCENG-CHUANDUI->打开图层显示/隐藏船队
            MobclickAgent.onEvent(MainActivity.this,"TUCENG-CHUANDUI");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                // Without a user the flag is set to its own value: observers are notified again
                // but the state is unchanged, and the login dialog is shown.
                mMapEvent.showFleet.setValue(mMapEvent.showFleet.getValue());
                //弹框提示用户登录（未登录）
                LogInDialog dialog = new LogInDialog(MainActivity.this);
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(MainActivity.this, LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                mMapEvent.showFleet.setValue(!mMapEvent.showFleet.getValue());
            }
        }

        public void showCollectPoint() {
            //自定义事件->TUCENG-SHOUCANGDIAN->打开图层显示/隐藏收藏点
            MobclickAgent.onEvent(MainActivity.this,"TUCENG-SHOUCANGDIAN");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                // Uses the same no-login handling as showFleet: the collection point flag is
                // re-posted unchanged and the login dialog offered.
                mMapEvent.showCollectPoint.setValue(mMapEvent.showCollectPoint.getValue());
                //弹框提示用户登录（未登录）
                LogInDialog dialog = new LogInDialog(MainActivity.this);
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(MainActivity.this, LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                mMapEvent.showCollectPoint.setValue(!mMapEvent.showCollectPoint.getValue());
            }
        }

        public void showWaterLevel() {
            mMapEvent.showWaterLevel.setValue(!mMapEvent.showWaterLevel.getValue());
        }

        public void showCJBuoy() {
            mMapEvent.showCJBuoy.setValue(!mMapEvent.showCJBuoy.getValue());
        }

        public void quitShip() {
            // Leaves the ship panel: restores the tab bar, hides the panel, asks the map to revoke
            // the ship and draws an empty entry. It also resets the back label, so the next ship
            // opens in the full list.
            mMapEvent.isFullScreen.setValue(true);
            mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
            mBinding.layoutShipInformation.setVisibility(View.GONE);
            mMapEvent.requestRevocationShip(true);
            mBinding.shipInformationLayout.tvShipBack.setText(getString(com.zallavia.normalsrc.R.string.ship_information_1));

            mMapEvent.requestDrawSingleShip(new SimpleShipEntry());
        }

        public void shipBack() {
            // Flips the label between ship_information_1 and ship_information_2 and rebuilds the
            // list from the stored ship in the matching form.
            String backLabel = mBinding.shipInformationLayout.tvShipBack.getText().toString();
            if (backLabel.equals(getString(com.zallavia.normalsrc.R.string.ship_information_1))) {
                mBinding.shipInformationLayout.tvShipBack.setText(getString(com.zallavia.normalsrc.R.string.ship_information_2));
                setSimpleShipInfo(ship);
            } else if (backLabel.equals(getString(com.zallavia.normalsrc.R.string.ship_information_2))) {
                mBinding.shipInformationLayout.tvShipBack.setText(getString(com.zallavia.normalsrc.R.string.ship_information_1));
                setShipInfo(ship);
            }
        }

        public void shipTrail() {
            // Toggles only between VISIBLE and GONE; an INVISIBLE panel is left as it is.
            int visible = mBinding.shipInformationLayout.llShipTrail.getVisibility();
            if (visible == View.VISIBLE) {
                mBinding.shipInformationLayout.llShipTrail.setVisibility(View.GONE);
            } else if (visible == View.GONE) {
                mBinding.shipInformationLayout.llShipTrail.setVisibility(View.VISIBLE);
            }
        }

        public void determine() {
            // Both times are parsed with the shared pattern and sent as strings; the result
            // reaches the route observer in initState, which opens the track screen or shows a
            // toast.
            mStates.shipRequest.getShipTrail(mmsi, TimeUtil.getTimeStamp(mStates.startTime.getValue(), "yyyy-MM-dd HH:mm")
                    + "", TimeUtil.getTimeStamp(mStates.endTime.getValue(), "yyyy-MM-dd HH:mm") + "");
        }

        public void addFleet() {
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                //弹框提示用户登录（未登录）
                LogInDialog dialog = new LogInDialog(MainActivity.this);
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(MainActivity.this, LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                //跳转到某某界面
                String fleetLabel = mBinding.shipInformationLayout.tvShipAddFleet.getText().toString();
                // The ship_information_3 label opens the collection screen, with the loaded ship
                // serialized to JSON under the "mmsi" extra. Any other label cancels the
                // collection, and the gainDetailShip observer then resets the label.
                if (fleetLabel.equals(getString(com.zallavia.normalsrc.R.string.ship_information_3))) {
                    Intent intent = new Intent(MainActivity.this, MyCollectionActivity.class);
                    intent.putExtra("mmsi", new Gson().toJson(ship));
                    startActivity(intent);
                } else {
                    mStates.shipRequest.cancelCollectShip(mmsi);
                }
            }
        }

        public void pickStartTime() {
            showTimePicker(true);
        }

        public void pickEndTime() {
            showTimePicker(false);
        }

        public void mapTypeChange(int mapType) {
            // The choice is saved and sent to the map for every value; only 0, 1 and 2 also log an
            // analytics event.
            mStates.localSource.saveMapType(mapType);
            mMapEvent.requestSelectMap(mapType);
            switch (mapType){
                case 0://卫星地图
                    //自定义事件->TUCENG-BIAOZHUNDITU->打开图层显示/隐藏标准底图
                    MobclickAgent.onEvent(MainActivity.this,"TUCENG-BIAOZHUNDITU");
                    break;
                case 1://官方海图
                    //自定义事件->TUCENG-GUANFANGHAITU->打开图层显示/隐藏官方海图
                    MobclickAgent.onEvent(MainActivity.this,"TUCENG-GUANFANGHAITU");
                    break;
                case 2://标准地图
                    //自定义事件->TUCENG-WEIXINGTU->打开图层显示卫星图
                    MobclickAgent.onEvent(MainActivity.this,"TUCENG-WEIXINGTU");
                    break;

            }
        }

        public void collect() {
            // Point collection needs a logged-in user; otherwise the login dialog offers
            // LogInActivity.
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                //弹框提示用户登录（未登录）
                LogInDialog dialog = new LogInDialog(MainActivity.this);
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(MainActivity.this, LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                collectPoint();
            }

        }

        public void shareNowLocation() {
            //自定义事件->TUCENG-DQWEIZHI-FENXIANG->打开图层显示当前位置分享
            MobclickAgent.onEvent(MainActivity.this,"TUCENG-DQWEIZHI-FENXIANG");
            // Sharing needs a logged-in user. The confirmation dialog explains what the share code
            // contains, and only its positive button starts the share.
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                //弹框提示用户登录（未登录）
                LogInDialog dialog = new LogInDialog(MainActivity.this);
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(MainActivity.this, LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("数据使用说明")
                        .setMessage("您即将使用的口令分享功能会将您的昵称和手机号等社交账户信息编码到分享口令中，其他用户可通过该口令获取您的信息。")
                        // 设置确定按钮
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 触发确定按钮逻辑
                                RealUrlUtils.getInstance(MainActivity.this).sharePoit();
                            }
                        })
                        // 设置取消按钮
                        .setNegativeButton("取消", null)
                        .show();
            }
        }

    }


    public void collectPoint() {
        // The dialog and its save listener are created once and reused. A save builds a
        // CollectEntry from the name, a geometry made from latitude then longitude, and the point
        // type, and hands it to the collect request; the success observer closes the dialog.
        if (dialog == null) {
            dialog = new CollectionPointDialog(this);
            dialog.setOnCollectPointListener(new CollectionPointDialog.CollectPointListener() {
                @Override
                public void savePoint(double lon, double lat, String mid, int multiPointType) {
                    //自定义事件->TUCENG-DQWEIZHI-SHOUCANG->打开图层显示当前位置收藏
                    MobclickAgent.onEvent(MainActivity.this,"TUCENG-DQWEIZHI-SHOUCANG");
                    // 保存点位到数据库
                    CollectEntry entry = new CollectEntry();
                    entry.setName(mid);
                    entry.setGeom(LatLonUtil.pointToGem(lat, lon));
                    entry.setPointType(multiPointType);
                    mStates.collectRequest.addCollectPointByLocal(entry);

                }
            });
        }
        dialog.show();
        // 定位
        Location location = LocationManager.getInstance().getLastLocation();
        dialog.setData(location.getLongitude(), location.getLatitude(), "");
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected int statusBarColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Initialized with the activity instance, so it already exists when getDataBindingConfig
     * passes it to the layout as radioChangeListener.
     */
    private final RadioGroup.OnCheckedChangeListener raduiGroupListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The main tab resets lastLoginFreeTab to 0 and turns route drawing off.
            if (checkedId == R.id.rb_main) {
                mMapEvent.requestDrawRoute(false);
                BarUtils.setStatusBarColor(MainActivity.this, Color.TRANSPARENT);
                mStates.selectPage.setValue(0);
                // lastLoginFreeTab is only set for the main and my tabs, so it always names the last
                // tab that needs no login.
                mStates.lastLoginFreeTab.set(0);
            } else if (checkedId == R.id.rb_lane) {
                //自定义事件->HANGXIAN-RUKOU->点击航线二级页面
                MobclickAgent.onEvent(MainActivity.this,"HANGXIAN-RUKOU");
                // Without a user the lane tab may not stay selected. The previous tab is
                // re-checked from lastLoginFreeTab (0 main, 1 my), and selectPage is left as it
                // was.
                if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                    if (mStates.lastLoginFreeTab.get() == 0) {
                        mBinding.rbMain.setChecked(true);
                    } else if (mStates.lastLoginFreeTab.get() == 1) {
                        mBinding.rbMy.setChecked(true);
                    }
                    LogInDialog dialog = new LogInDialog(MainActivity.this);
                    dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                        @Override
                        public void onLogin() {
                            Intent intent = new Intent(MainActivity.this, LogInActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                } else {
                    mMapEvent.requestDrawRoute(true);
                    BarUtils.setStatusBarColor(MainActivity.this, Color.parseColor("#FFFFFF"));
                    mStates.selectPage.setValue(1);
                }

            } else if (checkedId == R.id.rb_my) {
                // The my tab records 1 in lastLoginFreeTab so a refused lane tap can return here.
                mStates.lastLoginFreeTab.set(1);
                mMapEvent.requestDrawRoute(false);
                BarUtils.setStatusBarColor(MainActivity.this, Color.TRANSPARENT);
                mStates.selectPage.setValue(2);
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back handling below dereferences the binding, so early key events are passed
        // straight to the base class.
        if (mBinding == null) {
            return super.onKeyDown(keyCode, event);
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // On the lane tab, back returns to the main tab unless the pager is on the navigation
            // page (5), where it is consumed and does nothing. On the my tab it always returns to
            // main.
            if (mBinding.rbLane.isChecked()) {
                if (mBinding.mScrollView.getCurrentItem() == 5) {
                } else {
                    mMapEvent.requestDrawRoute(false);
                    BarUtils.setStatusBarColor(MainActivity.this, Color.TRANSPARENT);
                    mStates.selectPage.setValue(0);
                    mBinding.rbMain.setChecked(true);
                }
                return false;
            } else if (mBinding.rbMy.isChecked()) {
                mMapEvent.requestDrawRoute(false);
                BarUtils.setStatusBarColor(MainActivity.this, Color.TRANSPARENT);
                mStates.selectPage.setValue(0);
                mBinding.rbMain.setChecked(true);
                return false;
            }
        }
        // A back press on the main tab, or a repeated back event on any tab, reaches exit();
        // returning false leaves any further handling to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 定义-航行状态
    public String getShipStatusText(String status) {
        String stautsType = "";
        // A null or unmatched status gives "". Cases match the exact Chinese status text.
        if (status == null) return stautsType;
        switch (status) {
            case "在航（主机推动）":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_1);
                break;
            case "锚泊":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_2);
                break;
            case "失控":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_3);
                break;
            case "操纵能力受限":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_4);
                break;
            case "受船舶吃水限制":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_5);
                break;
            case "靠泊":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_6);
                break;
            case "搁浅":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_7);
                break;
            case "从事捕捞":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_8);
                break;
            case "在航（驶帆）":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_9);
                break;
            case "HSC类船舶导航状态预留":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_10);
                break;
            case "WIG类船舶导航状态预留":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_11);
                break;
            case "留做将来用":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_12);
                break;
            case "AIS-SART（现行的）":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_13);
                break;
            case "未规定":
                stautsType = getString(com.zallavia.normalsrc.R.string.ship_status_14);
                break;
        }
        return stautsType;
    }

    // 定义-船舶类型
    public String getShipTypeText(String typeName) {
        // Unlike the status mapping, a null or unmatched type gives "--". The cases compare the
        // exact Chinese type text, so a text with any other wording falls through to the default.
        if (typeName == null) return "--";
        String shipType = "--";
        switch (typeName) {
            case "未知":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_1);
                break;
            case "航标":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_2);
                break;
            case "气垫船":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_3);
                break;
            case "捕捞":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_4);
                break;
            case "拖船":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_5);
                break;

            case "且推带长度超过200m或宽度超过25m":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_6);
                break;
            case "从事挖掘或水下作业":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_7);
                break;
            case "从事潜水作业":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_8);
                break;
            case "从事军事行动":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_9);
                break;
            case "帆船":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_10);
                break;
            case "游艇":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_11);
                break;
            case "HSC":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_12);
                break;
            case "引航船舶":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_13);
                break;
            case "搜救船舶":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_14);
                break;
            case "拖轮":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_16);
                break;
            case "港口补给船":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_17);
                break;
            case "安装有防污染设施或设备的船舶":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_18);
                break;
            case "医疗运送船舶":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_21);
                break;
            case "非武装冲突参与国的船舶和航空器":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_22);
                break;
            case "客轮":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_23);
                break;
            case "货轮":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_24);
                break;
            case "油轮":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_25);
                break;
            case "其他类型的船舶":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_26);
                break;
            case "备用-当地船舶指配使用":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_20);
                break;
            case "执法船舶":
                shipType = getString(com.zallavia.normalsrc.R.string.ship_type_19);
                break;
        }
        return shipType;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map-update flag is consumed once: it is cleared before the refresh, so later resumes
        // skip the refresh until something sets it again.
        if (mStates.localSource.getMapUpate()) {
            mStates.localSource.saveMapUpate(false);
            // 未授权时地图页未创建
            if (mapFragment != null) {
                mapFragment.refreshMap(true);
            }
        }
        // Saved as true on every resume.
        mStates.localSource.saveNoClick(true);
    }


    public void setLocale() {
        // An empty stored language leaves the device configuration untouched.
        String language = mStates.localSource.getLanguage();
        if (TextUtils.isEmpty(language)) {
            return;
        }

        Locale locale = parseLocale(language);
        updateLocaleConfiguration(locale);
    }

    private Locale parseLocale(String languageCode) {
        // Resource-qualifier codes such as "zh-rCN" and "zh-rTW" become a language plus a country,
        // for example zh_TW. Every other code, including "es" and "en", is used as a bare language
        // code.
        switch (languageCode) {
            case "zh-rCN":
                // 中文简体
                return new Locale("zh", "CN");
            case "zh-rTW":
                // 中文繁体
                return new Locale("zh", "TW");
            case "es":
                // 西班牙文
                return new Locale(languageCode);
            case "en":
                // 英文
                return new Locale(languageCode);
            default:
                // 其他代码直接作为语言代码
                return new Locale(languageCode);
        }
    }

    private void updateLocaleConfiguration(Locale locale) {
        // Changes the JVM default locale, so later default-locale formatting follows it, and
        // updates this activity's resources so that subsequent getString calls use the new
        // language.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        getApplicationContext().createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
