/*
 * Runs the landscape main screen: a map fragment with a left and a right sidebar, plus overlay
 * panels (ship search, collections, trajectory, login, user, member centre, VIP, nationality list)
 * whose visibility this activity switches. Actions from those views become calls on the request
 * objects in MainHorizontalActivityStates or on the application-scoped MapHorizontalViewModel.
 * Results come back through LiveData observers registered in initMapEvent and initState, which
 * update views, open or dismiss dialogs and persist settings through LocalSource. init wires the
 * views before the observers, because the observers use the fragment and adapter created there.
 * Login state is only whether a stored user JSON exists, and many actions route to showLoginDialog
 * when it does not.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.subutil.util.PinyinUtils;
import com.blankj.subutil.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FormatHelp;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.locationlibrary.LocationStateManager;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.collection.UploadCollectLineRunnable;
import com.zallavia.seaonlie.collection.UploadCollectPointRunnable;
import com.zallavia.seaonlie.data.VersionBean;
import com.zallavia.seaonlie.data.bean.CompanyNode;
import com.zallavia.seaonlie.data.bean.CreateMapPackageOrderDto;
import com.zallavia.seaonlie.data.bean.ExchangeMapBean;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.data.bean.MapShipClockBean;
import com.zallavia.seaonlie.data.bean.MultipleMapsInfo;
import com.zallavia.seaonlie.data.bean.NationalityListBean;
import com.zallavia.seaonlie.data.bean.NavigationPoint;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.data.bean.SecondNode;
import com.zallavia.seaonlie.data.bean.ShipV1Bean;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.databinding.ActivityMainHorizontalBinding;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.doamin.FeedbackRequest;
import com.zallavia.seaonlie.doamin.LawInquiryRequest;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.doamin.MemberCenterRequest;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.doamin.SearchRequest;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.PortHorizontalAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.fragment.MainHorizontalMapFragment;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChangeEmailAddressDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChangeNameDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChangePasswordDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChartExchangeHorizontalDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ChartExchangeResultHorizontalDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionPointDelDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionRouteDelDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionShipDelDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionView;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollisionAvoidanceSafeDistanceDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.ContactCustomerServiceDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.CurrentVersionDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditLatLonDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditPointNameDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditRouteNameDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditTheFleetDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.HongKongVipDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.LatitudeAndLongitudeFormatDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.LeftSidebarView;
import com.zallavia.seaonlie.ui.page.horizontal.view.LogOutDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.LoginView;
import com.zallavia.seaonlie.ui.page.horizontal.view.MapDownDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.MemberCenterView;
import com.zallavia.seaonlie.ui.page.horizontal.view.NewFleetDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.NoLoginDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.PointInformationDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.RegulationInquiryDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.RightSidebarView;
import com.zallavia.seaonlie.ui.page.horizontal.view.SaveRouteDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.SearchShipView;
import com.zallavia.seaonlie.ui.page.horizontal.view.SubscriptionRecordDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.TrackSwitchDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.TrajectoryView;
import com.zallavia.seaonlie.ui.page.horizontal.view.UserView;
import com.zallavia.seaonlie.ui.page.horizontal.view.VipView;
import com.zallavia.seaonlie.ui.page.horizontal.viewModel.MapHorizontalViewModel;
import com.zallavia.seaonlie.util.Des3Util;
import com.zallavia.seaonlie.util.GlobleContent;
import com.zallavia.seaonlie.util.LanguageUtils;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapVersionHelp;
import com.zallavia.seaonlie.util.PermissionsUtils;
import com.zallavia.seaonlie.util.RealUrlUtils;
import com.zallavia.seaonlie.widget.GlobalContent;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.data.response.http.BasePage;
import com.caldalor.architecture.domain.LiveDataBus;
import com.caldalor.architecture.domain.LiveDataBusConstants;
import com.caldalor.architecture.ui.page.BaseHorizontalActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.ShareInfo;
import com.caldalor.architecture.utils.wkt.ThreadPoolManager;
import com.caldalor.basemap.utils.LatLonUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.caldalor.maplayer.Layer.layers.TrackLayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MainHorizontalActivity extends BaseHorizontalActivity {
    private static final String TAG = "MainHorizontalActivity";
    /**
     * Activity-scoped holder of the request objects. The observers in initState listen to their
     * LiveData, and getDataBindingConfig binds the same instance to the layout as vm.
     */
    private MainHorizontalActivityStates mStates;
    private ActivityMainHorizontalBinding mBinding;
    /**
     * Application-scoped, so any page that asks for this view model at that scope gets the same
     * instance. This activity posts map requests on it and observes the map events it publishes.
     */
    private MapHorizontalViewModel mMapEvent;
    /**
     * Last point picked on the map, from a collected point or from the coordinate editor. It is
     * null until one exists, and while it is null onPointInfo does nothing.
     */
    private LatLng mapClickLatLng;
    /**
     * Points of the last history query that had at least two points. zoomBound reverses this same
     * list in place, and onClose replaces it with an empty list, so a later onSave rejects it.
     */
    private List<TrackLocation> track;
    /**
     * Detail of the ship last shown in the search panel. The search panel callbacks read its MMSI
     * and names, so they expect a ship detail to have arrived first.
     */
    private ShipV1Bean shiplist;
    private MainHorizontalMapFragment mainHorizontalMapFragment;
    /**
     * Most dialog fields exist so that an observer in initState can update or dismiss the dialog
     * after its request finishes. trackSwitchDialog and hongKongVipDialog are kept only so they
     * can be reused.
     */
    private RegulationInquiryDialog regulationInquiryDialog;
    private PortHorizontalAdapter portHorizontalAdapter;
    private MapDownDialog mapDownDialog;
    private NewFleetDialog newFleetDialog;
    private EditTheFleetDialog editTheFleetDialog;
    private CollectionPointDelDialog collectionPointDelDialog;
    private EditPointNameDialog editPointNameDialog;
    private CollectionRouteDelDialog collectionRouteDelDialog;
    private EditRouteNameDialog editRouteNameDialog;
    private CollectionShipDelDialog collectionShipDelDialog;
    private TrackSwitchDialog trackSwitchDialog;
    private HongKongVipDialog hongKongVipDialog;
    private ContactCustomerServiceDialog contactCustomerServiceDialog;
    private SubscriptionRecordDialog subscriptionRecordDialog;
    /**
     * All three are requested together in the first-launch prompt. Only READ_PHONE_STATE decides
     * whether the coverage view is hidden afterwards.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Explanation text that PermissionsUtils shows with the title in the first-launch permission
     * prompt.
     */
    private final String message =
            """
                    为了提供以下服务，我们需要您的授权：
                    - 读取电话状态：用于识别设备唯一标识，优化用户体验。
                    - 获取位置：提供定位服务，改善基于位置的功能。
                    我们承诺仅在必要时使用这些权限，以确保您能享受完整的服务体验。""";
    private ChangePasswordDialog changePasswordDialog;
    private ChangeEmailAddressDialog changeEmailAddressDialog;
    /**
     * Chart list last loaded for the download dialog. Each rebuild of the dialog list merges it
     * with the locally saved maps through MapVersionHelp.getMultipleMapsInfo.
     */
    public List<NewMapInfo> newMapInfos = new ArrayList<>();
    /**
     * Mirrored into GlobleContent.isReport. It flips on every onTrackSwitch made by a logged-in
     * user and starts false for each activity instance.
     */
    private boolean isReport = false;
    /**
     * The getShipMmsi observer sets it and the getShipMmsiNov observer clears it, each right
     * before a ship detail request. The getShip observer then knows which stream asked for the
     * detail.
     */
    private boolean isShip = false;

    public static class MainHorizontalActivityStates extends StateHolder {
        /**
         * Map direction mode. It is -1 before any mode is reported, then 0 or 1 as echoed back by
         * getMapDirectModeChange. onJzClick cycles it, and the observer in initState picks the
         * location button icon from it.
         */
        public final MutableLiveData<Integer> locationButtonState = new MutableLiveData<>(-1);
        public LocalSource localSource = new LocalSource();
        public MapRequest mapRequest = new MapRequest();
        public CollectRequest collectRequest = new CollectRequest();
        public LawInquiryRequest request = new LawInquiryRequest();
        /**
         * A second MapRequest, separate from mapRequest. Chart-list fetches for the download
         * dialog, and saveMap, deleteMap and getMaps, go through this one, so its getMapInfoList
         * must be the one observed for them.
         */
        public MapRequest response = new MapRequest();
        public MemberCenterRequest requestMember = new MemberCenterRequest();
        public ShipRequest shipRepository = new ShipRequest();
        public SearchRequest searchRequest = new SearchRequest();
        public LogInRequest logInRequest = new LogInRequest();
        public FeedbackRequest feedbackRequest = new FeedbackRequest();
        public PoiRequest poiRequest = new PoiRequest();
    }

    /**
     * The layout reaches these methods through the click variable bound in getDataBindingConfig.
     */
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    public class ClickProxy {
        public void rangingCenter() {
            // Same three steps used everywhere to leave measuring mode: hide the cancel control,
            // tell the view model to stop, and reset the ruler icon. onCjClick reads the
            // visibility of the cancel control as the current mode, so all three must stay
            // together.
            mBinding.rangingCancel.setVisibility(View.GONE);
            mMapEvent.requestMeasure(false);
            mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
        }

        public void rangingBack() {
            mMapEvent.requestMeasureWithdraw(false);
        }

        public void viewcoverage() {
            // 跳转系统设置页面
            Intent intent = new Intent();
            // The package: URI selects this app's details page in system settings, where
            // permissions refused at first launch can still be granted.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }

        public void nationalityClose() {
            mBinding.llNationality.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewModel() {
        mStates = getActivityScopeViewModel(MainHorizontalActivityStates.class);
        mMapEvent = getApplicationScopeViewModel(MapHorizontalViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // 数据绑定变量 id
        return new DataBindingConfig(R.layout.activity_main_horizontal, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both bars are hidden so the map fills the screen in landscape.
        BarUtils.setStatusBarVisibility(this, false);// 隐藏状态栏
        BarUtils.setNavBarVisibility(this, false);// 隐藏虚拟导航栏
        // init casts getBinding() to the generated binding type, so it runs after super.onCreate.
        init();
        // Registers this activity for Aria download events. onDestroy unregisters it.
        Aria.download(this).register();
    }

    private void init() {
        mBinding = (ActivityMainHorizontalBinding) getBinding();
        // The saved permission flag only records that the prompt was shown once, not that anything
        // was granted. On later launches the coverage view is hidden only if READ_PHONE_STATE is
        // already granted; otherwise it keeps its layout visibility.
        if (mStates.localSource.getPermission()) {
            if (XXPermissions.isGranted(getApplicationContext(), Permission.READ_PHONE_STATE)) {
                mBinding.viewCoverage.setVisibility(View.GONE);
            }
        } else {
            // Always true inside this else branch. The flag is saved before prompting, so after a
            // refusal the prompt is not shown again on the next launch.
            if (!mStates.localSource.getPermission()) {
                mStates.localSource.savePermission(true);
                // Both grant callbacks set the coverage view from READ_PHONE_STATE alone and then
                // call initLocation. initLocation is reached only from these callbacks, so after a
                // refusal the AMap consent step is not run on this launch.
                PermissionsUtils.getInstance().isPermission(this, "权限说明", message, permissions, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons(List<String> permissions, boolean isAll) {
                        if (XXPermissions.isGranted(getApplicationContext(), Permission.READ_PHONE_STATE)) {
                            mBinding.viewCoverage.setVisibility(View.GONE);
                        } else {
                            mBinding.viewCoverage.setVisibility(View.VISIBLE);
                        }
                        //高德隐私合规
                        initLocation();
                    }

                    @Override
                    public void passPermissons() {
                        if (XXPermissions.isGranted(getApplicationContext(), Permission.READ_PHONE_STATE)) {
                            mBinding.viewCoverage.setVisibility(View.GONE);
                        } else {
                            mBinding.viewCoverage.setVisibility(View.VISIBLE);
                        }
                        //高德隐私合规
                        initLocation();
                    }

                    @Override
                    public void passDenied() {

                    }
                });
            }
        }
        // Views are wired first because observers set up in initMapEvent and initState call into
        // the map fragment and the nationality adapter created by initView.
        initView(); // 初始化 View
        initMapEvent();// 初始化地图监听事件
        initState();
    }

    private void initLocation() {
        //高德隐私合规
        if (!mStates.localSource.getAMapPrivacyAgree()) {
            AMapLocationClient.updatePrivacyShow(MainHorizontalActivity.this, true, true);
            AMapLocationClient.updatePrivacyAgree(MainHorizontalActivity.this, true);
            LocationStateManager.getInstance().connection();
            mStates.localSource.saveAMapPrivacyAgree(true);
        }
    }


    private void initView() {
        // The map fragment is added first because several sidebar and panel callbacks call
        // mainHorizontalMapFragment.
        initMapFragment();
        // 初始化左侧边栏
        setupLeftSidebar();
        // 初始化右侧边栏
        setupRightSidebar();
        // 初始化轨迹切换视图
        setupTrackSwitch();
        // 初始化收藏视图
        setupCollect();
        // 初始化船搜索
        setupSearchShip();
        // 初始化登录视图
        setupLogin();
        // 初始化个人中心视图点击事件
        setUserClick();
        // 初始化个人信息中点击事件
        setMemberCenterClick();
        // 初始化会员信息中点击事件
        setVipClick();
        // 初始化国籍
        initNationality();
    }

    private void initMapEvent() {
        // A log-out broadcast clears the stored token and user, which makes isLogin false.
        // pageClosingMethod then closes every panel tied to the account.
        LiveDataBus.get("log_out", String.class).observe(this, s -> {
            mStates.localSource.saveToken("");
            mStates.localSource.saveUser("");
            pageClosingMethod();
        });
        // 订阅共享当前定位
        LiveDataBus.get(LiveDataBusConstants.LOCATION_SHARE, ShareInfo.class).observe(this, shareInfo -> {
            // Builds a two-point line from the device's last fix to the first shared point, using
            // X as longitude and Y as latitude. It then opens navigation with the line as JSON
            // under the key line.
            List<LatLng> line = new ArrayList<>();
            Location location = LocationManager.getInstance().getLastLocation();
            line.add(new LatLng(location.getLatitude(), location.getLongitude()));
            double x = shareInfo.getPointList().get(0).getX();
            double y = shareInfo.getPointList().get(0).getY();
            line.add(new LatLng(y, x));
            startActivity(new Intent(this, NavigationHorizontalActivity.class).putExtra("line", new Gson().toJson(line)));
        });
        // 订阅缩放级别
        mMapEvent.getZoomLevel().observe(this, mapZoomInfo -> setZoomLevel(mapZoomInfo.getZoom()));
        // 订阅当前定位
        mMapEvent.isLocationChanged().observe(this, location -> {
            // 设置位置和航速
            mBinding.rightSidebarView.setLocation(location);
            // getSpeed is in metres per second. Multiplying by 3.6 gives km/h and dividing by
            // 1.852 gives knots: for example 5 m/s becomes 18 km/h, about 9.72 knots, which is
            // then passed to FormatHelp.scale with 1.
            mBinding.rightSidebarView.setSog(""+FormatHelp.scale(location.getSpeed() * 3.6 / 1.852, 1));
        });
        // 订阅航向变化
        mMapEvent.isLocationBearingChanged().observe(this,
                aFloat -> mBinding.rightSidebarView.setCog(""+FormatHelp.scale2(aFloat, 2)));

        // 订阅传感器航向变化
        LiveDataBus.get(LocationManager.SENSOE_ACTION, Float.class).observe(this,
                aFloat -> mBinding.rightSidebarView.setHdg(""+FormatHelp.scale2(aFloat, 1)));

        // 地图单击位置改变
        mMapEvent.getLatLng().observe(this, latLng -> {
            // Stored for onPointInfo and shown in the right sidebar as the custom position.
            mapClickLatLng = latLng;
            mBinding.rightSidebarView.setLocationXg(latLng);
        });
        // 单主界面地图切换
        mMapEvent.getSelectMap().observe(this, integer -> {
            // The selected map type is echoed to the sidebar and persisted, so the choice is
            // restored on the next launch.
            mBinding.rightSidebarView.setMapType(integer);
            mStates.localSource.saveMapType(integer);
        });
        // 单主界面小船切换信息
        // 绿色船
        mMapEvent.showGreen.observe(this, aBoolean -> {
            // Every layer switch makes the same round trip: the right sidebar sets the LiveData,
            // and this observer persists the value and updates the matching switch. A value set on
            // the view model from anywhere else also reaches the sidebar this way.
            mStates.localSource.saveGreenShip(aBoolean);
            mBinding.rightSidebarView.setGreenShipSwitch(aBoolean);
        });
        // AIS船
        mMapEvent.shipLocation.observe(this, aBoolean -> {
            mStates.localSource.saveAisShip(aBoolean);
            mBinding.rightSidebarView.setAisShipSwitch(aBoolean);
        });
        // 显示船的历史轨迹
        mMapEvent.showShipTrail.observe(this, aBoolean -> {
            mStates.localSource.saveTailTrack(aBoolean);
            mBinding.rightSidebarView.setShipWakeSwitch(aBoolean);
        });
        // 显示船队标点
        mMapEvent.showFleet.observe(this, aBoolean -> {
            mStates.localSource.saveFleet(aBoolean);
            mBinding.rightSidebarView.setShipSwitch(aBoolean);
        });
        // 显示水位
        mMapEvent.showWaterLevel.observe(this, aBoolean -> {
            mStates.localSource.saveGaugingStation(aBoolean);
            mBinding.rightSidebarView.setGaugingStationSwitch(aBoolean);
        });
        // 显示CJ浮标
        mMapEvent.showCJBuoy.observe(this, aBoolean -> {
            mStates.localSource.saveCJBuoy(aBoolean);
            mBinding.rightSidebarView.setCJBuoySwitch(aBoolean);
        });
        // 显示我的收藏
        mMapEvent.showCollectPoint.observe(this, aBoolean -> {
            mStates.localSource.saveCollectPoint(aBoolean);
            mBinding.rightSidebarView.setMyCollectSwitch(aBoolean);
        });
        // 订阅定位按钮变化
        mMapEvent.getMapDirectModeChange().observe(this, integer -> {
            // Copies the mode into the activity state, which drives the location button icon and
            // the cycle in onJzClick.
            mStates.locationButtonState.setValue(integer);
        });
        // 订阅搜索船变化
        mMapEvent.getShipMmsi().observe(this, shipClockBean -> {
            // Detail requested through getShipMmsi: with isShip true, the getShip observer does
            // not redraw the single-ship marker.
            isShip = true;
            mBinding.searchShipView.setShipJoin(shipClockBean.isCollection());
            // Besides the detail, requests the first 1000 group entries, which the group page
            // observer passes to searchShipView.setShipSeleteList.
            mStates.shipRepository.getShipDetail(shipClockBean.getMmsi());
            // 默认加载1000条
            mStates.shipRepository.getGroupByPage(1, 1000);
        });
        // 订阅搜索船变化
        mMapEvent.getShipMmsiNov().observe(this, shipClockBean -> {
            // The collection tree and the search results request ships through this stream. With
            // isShip false, the getShip observer draws the single ship on the map.
            isShip = false;
            mBinding.searchShipView.setShipJoin(shipClockBean.isCollection());
            mStates.shipRepository.getShipDetail(shipClockBean.getMmsi());
            // 默认加载1000条
            mStates.shipRepository.getGroupByPage(1, 1000);
        });
    }

    private void initState() {
        mStates.collectRequest.getAddRouteSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                Toast.makeText(this, getString(R.string.collection_ship_14), Toast.LENGTH_SHORT).show();
            }
        });
        // Detail requests come only from the feedback dialog's getDetail callback, so
        // contactCustomerServiceDialog has already been created by the gainFeedbackAll observer.
        mStates.feedbackRequest.getDetail().observe(this, feedbackDetailBean -> {
            contactCustomerServiceDialog.showDetail(
                    feedbackDetailBean.getProblemContent(),
                    feedbackDetailBean.getReplyContent()
            );
        });
        // Record pages are requested by the getList callback of the dialog that record() creates,
        // so the field is set before any page arrives.
        mStates.requestMember.gainMapPackageRecordList().observe(this, pageBeanBasePage -> {
            subscriptionRecordDialog.setList(
                    pageBeanBasePage.getData(),
                    pageBeanBasePage.getTotal()
            );
        });
        mStates.collectRequest.getAddPointSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                Toast.makeText(this, getString(R.string.horizontal_collection_dialog_8), Toast.LENGTH_SHORT).show();
            }
        });
        mStates.request.gainPagingList().observe(this, pageBeanBasePage -> {
            // finish is called for every page. A null or empty page calls loading instead of
            // setList.
            regulationInquiryDialog.finish();
            if (pageBeanBasePage.getData() != null && pageBeanBasePage.getData().size() != 0) {
                regulationInquiryDialog.setList(
                        pageBeanBasePage.getTotal(),
                        pageBeanBasePage.getData()
                );
            } else {
                regulationInquiryDialog.loading();
            }
        });
        mStates.request.gainPagingDetailData().observe(this, pagingDetailBean ->
                regulationInquiryDialog.setWebView(pagingDetailBean.getPath()));
        mStates.response.getMapInfoList().observe(this, mapInfoList -> {
            // Each fetched chart list is cached as JSON, so the next onMapDownload can skip the
            // network, and it is then shown in the download dialog.
            mStates.localSource.saveEcmapList(new Gson().toJson(mapInfoList));
            isMapList(mapInfoList);
        });
        // Background refresh started from uploadCollect: only the cache changes, and the dialog is
        // left alone.
        mStates.mapRequest.getMapInfoListNov().observe(this, mapInfoList ->
                mStates.localSource.saveEcmapList(new Gson().toJson(mapInfoList)));
        mStates.requestMember.gainMapPackages().observe(this, mapPackageBeans -> {
            // The first package sets the displayed price. The VIP view is reset and shown only
            // after packages arrive.
            if (mapPackageBeans != null) {
                mBinding.vipView.setPrice(mapPackageBeans.get(0));
                mBinding.vipView.defaultState();
                mBinding.vipView.setVisibility(View.VISIBLE);
            }
        });
        mStates.locationButtonState.observe(this, integer -> {
            // Mode 1 has its own icon; mode 0 and the initial -1 share the default one.
            switch (integer) {
                case 0 -> mBinding.leftSidebarView.setIvJz(R.mipmap.icon_main_horizontal_jz);
                case 1 -> mBinding.leftSidebarView.setIvJz(R.mipmap.icon_main_horizontal_sxs);
                default -> mBinding.leftSidebarView.setIvJz(R.mipmap.icon_main_horizontal_jz);
            }
        });
        mStates.mapRequest.getTrackLocationList().observe(this, trackLocations -> {
            // A track needs at least two points to draw. Null or shorter results clear any drawn
            // history route and show a toast.
            if (trackLocations == null || trackLocations.size() < 2) {
                mainHorizontalMapFragment.clearHistoryRouteLayer();
                Toast.makeText(this, getString(R.string.other_8), Toast.LENGTH_SHORT).show();
            } else {
                this.track = trackLocations;
                // Passing true makes zoomBound reverse the list before drawing.
                zoomBound(this.track, true);
            }
        });
        mStates.collectRequest.getShowPointList().observe(this, collectEntries -> {
            mBinding.collectionView.setPointList(collectEntries);
        });
        // After a point is deleted or renamed, the dialog closes and the point list reloads from
        // local storage, so the collection view shows the change.
        mStates.collectRequest.getDeletePointSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                collectionPointDelDialog.dismiss();
                mStates.collectRequest.getCollectPointByLocalList();
            }
        });
        mStates.collectRequest.getUpdatePointSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                editPointNameDialog.dismiss();
                mStates.collectRequest.getCollectPointByLocalList();
            }
        });

        mStates.collectRequest.getShowLineList().observe(this, historyCollectionLines -> {
            mBinding.collectionView.setRouteList(historyCollectionLines);
        });
        // Route deletes and renames reload through getCollectLineByLocalzx, the same call the
        // route tab uses.
        mStates.collectRequest.getDeleteRouteSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                collectionRouteDelDialog.dismiss();
                mStates.collectRequest.getCollectLineByLocalzx();
            }
        });
        mStates.collectRequest.getUpdateRouteSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                editRouteNameDialog.dismiss();
                mStates.collectRequest.getCollectLineByLocalzx();
            }
        });
        mStates.shipRepository.gainFleetAndShipTreeGet().observe(this, companyNodes -> {
            mBinding.collectionView.setShipList(companyNodes);
        });
        // Only the literal success text counts. A saved or edited fleet dismisses whichever fleet
        // dialog exists, then refreshes both the search panel's group list and the collection
        // tree.
        mStates.shipRepository.gainSaveShip().observe(this, s -> {
            if (s.equals("成功")) {
                if (editTheFleetDialog != null) {
                    editTheFleetDialog.dismiss();
                }
                if (newFleetDialog != null) {
                    newFleetDialog.dismiss();
                }
                // 刷新标点
                mStates.shipRepository.getGroupByPage(1, 1000);
                // 刷新收藏
                mStates.shipRepository.getFleetAndShipTreeGet();
            }
        });
        // A removed collected ship closes the delete dialog and reloads the tree. A second
        // observer on gainDetailShip further down also runs for each value and clears the join
        // mark in the search panel.
        mStates.shipRepository.gainDetailShip().observe(this, s -> {
            if (s.equals("成功")) {
                if (collectionShipDelDialog != null) {
                    collectionShipDelDialog.dismiss();
                }
                // 刷新收藏
                mStates.shipRepository.getFleetAndShipTreeGet();
            }
        });
        mStates.shipRepository.getShip().observe(this, new Observer<ShipV1Bean>() {
            @Override
            public void onChanged(ShipV1Bean shipV1Bean) {
                // Stored for the search panel callbacks, which need this ship's MMSI and names.
                shiplist = shipV1Bean;
                // 搜索页单船获取
                if (!isShip) {
                    mainHorizontalMapFragment.drawSingleShip(shipV1Bean);
                }
                // Clears any trail drawn for an earlier ship before this one is shown.
                mMapEvent.requestClearShipTrail(true);

                mBinding.searchShipView.setShipView(true);
                // Showing a ship detail leaves measuring mode and closes the trajectory and
                // collection panels, so only the search panel stays open.
                mBinding.rangingCancel.setVisibility(View.GONE);
                mMapEvent.requestMeasure(false);
                mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
                mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss_t);
                if (mBinding.trajectoryView.getVisibility() == View.VISIBLE) {
                    mBinding.trajectoryView.setVisibility(View.GONE);
                }
                if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                    mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                    mBinding.collectionView.setVisibility(View.GONE);
                }
                mBinding.searchShipView.setVisibility(View.VISIBLE);
                mBinding.searchShipView.setShipList(shipV1Bean);
                // The view model takes a Location, so the ship position is wrapped in one with an
                // empty provider name before the map is centred on it.
                Location location = new Location("");
                location.setLatitude(shipV1Bean.getLatByLocation());
                location.setLongitude(shipV1Bean.getLonByLocation());
                mMapEvent.requestCenterLocation(location);
            }
        });

        mStates.shipRepository.getGroupByPage().observe(this, collectEntryBasePage -> {
            mBinding.searchShipView.setShipSeleteList(collectEntryBasePage.getData());
        });

        // 显示船舶轨迹
        mStates.shipRepository.getRoutePointList().observe(this, trackPointBeans -> {
            // 获取轨迹数据
            if (trackPointBeans != null && trackPointBeans.size() > 0) {
                // The shared global list is emptied and refilled with the new points, so it always
                // holds only the latest track.
                GlobalContent.trackPointBeanList.clear();
                GlobalContent.trackPointBeanList.addAll(trackPointBeans);
                // 获取开始绘制轨迹
                List<LatLng> latLngs = new ArrayList<>();
                for (int i = 0; i < trackPointBeans.size(); i++) {
                    LatLng latLngBean = new LatLng();
                    latLngBean.setLatitude(trackPointBeans.get(i).getLat());
                    latLngBean.setLongitude(trackPointBeans.get(i).getLon());
                    latLngs.add(latLngBean);
                }
                // The map is fitted to every track point before the layer is drawn. The loading
                // dialog opened by the search panel's onQuery closes when the layer reports it has
                // loaded, or at once when there is no data.
                mainHorizontalMapFragment.zoomBounds(latLngs);
                mainHorizontalMapFragment.updateTrackLayer(new Gson().toJson(trackPointBeans), new TrackLayer.TrackLayerListener() {
                    @Override
                    public void loadingCompleted() {
                        dismissDialog();
                    }
                });
            } else {
                dismissDialog();
                ToastUtils.getInstance().showShortToast(getString(R.string.ship_15));
            }

        });
        // 订阅加入船队
        mStates.shipRepository.gainCollectShipToGroup().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The ship is marked as collected only after the literal success text arrives.
                if (s.equals("成功")) {
                    // 标记是否收藏船是否收藏
                    mBinding.searchShipView.setShipJoin(true);
                }
            }
        });
        // 订阅删除船舶
        mStates.shipRepository.gainDetailShip().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("成功")) {
                    mBinding.searchShipView.setShipJoin(false);
                }
            }
        });
        // 订阅搜索船
        mStates.searchRequest.getShip().observe(this, new Observer<BasePage<List<com.zallavia.seaonlie.data.bean.ShipBean>>>() {
            @Override
            public void onChanged(BasePage<List<com.zallavia.seaonlie.data.bean.ShipBean>> shipV1BeanBasePage) {
                // Fuzzy search results replace the search panel list. The page total is not used
                // here.
                mBinding.searchShipView.setSearchShipList(shipV1BeanBasePage.getData());
            }
        });
        // 订阅当前用户
        mStates.logInRequest.getUserInfoLiveData().observe(this, userInfo -> {
            // The posted value is ignored; the stored user JSON is read instead. With no stored
            // user, the login view keeps its current visibility.
            if (!StringUtil.isEmpty(mStates.localSource.getUser())) {
                mBinding.loginView.setVisibility(View.GONE);
                UserInfo info = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                mBinding.userView.setUserInfo(info);
            }
        });
        // 订阅忘记密码
        mStates.logInRequest.getForgetPasswordPost().observe(this, s -> {
            if (s.equals("成功")) {
                // Any result other than the literal success text leaves the login view as it is.
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                mBinding.loginView.modifyPasswordComplete();
            }
        });
        // 订阅修改密码
        mStates.logInRequest.getUpdateUserInfoPassword().observe(this, result -> {
            // A password change logs the user out locally: token and user are cleared, isLogin
            // turns false, and the user panel closes.
            changePasswordDialog.dismiss();
            mStates.localSource.saveToken("");
            mStates.localSource.saveUser("");
            mBinding.leftSidebarView.setIvYh(R.mipmap.icon_main_horizontal_yh);
            mBinding.userView.setVisibility(View.GONE);
        });
        // 订阅修改用户信息
        mStates.logInRequest.getUpdateUserInfo().observe(this, result -> {
            // Every profile update is followed by a fresh user-info request, whose observer
            // refills the user view from storage.
            mStates.logInRequest.getUserInfoPost();
        });
        // 订阅修改邮箱
        mStates.logInRequest.gainUpdatePhone().observe(this, s -> {
            // A confirmed email change also logs out locally and closes both profile panels. The
            // dialog dismissed here is the one the member centre stored in the field.
            if (s.equals("成功")) {
                mStates.localSource.saveToken("");
                mStates.localSource.saveUser("");
                mBinding.leftSidebarView.setIvYh(R.mipmap.icon_main_horizontal_yh);
                mBinding.memberCenterView.setVisibility(View.GONE);
                mBinding.userView.setVisibility(View.GONE);
                changeEmailAddressDialog.dismiss();
            }
        });
        // 订阅兑换海图
        mStates.mapRequest.getExchangeMap().observe(this, bean -> {
            // A null exchange result opens nothing.
            if (bean != null) {
                initChartExchangeResultDialog(bean);
            }
        });


        // 订阅上传用户头像
        mStates.logInRequest.getUploadUrl().observe(this, fileUrl -> {
            // The new avatar URL is shown at once and then saved to the profile under the head
            // key. That update in turn triggers a user-info refresh.
            mBinding.memberCenterView.setUserHead(fileUrl.getUrl());
            HashMap<String, String> map = new HashMap<>();
            map.put("head", fileUrl.getUrl());
            mStates.logInRequest.updateUserInfoPost(map);
        });
        // 订阅上传图片
        mStates.logInRequest.getUploadUrl1().observe(this, fileUrl -> {
            // Upload slots 1 to 3 match imagePickerLauncher1 to 3, which the feedback dialog
            // starts through uploadImage. Results are dropped if the dialog has not been created.
            if (contactCustomerServiceDialog != null) {
                contactCustomerServiceDialog.setImageRedId1(fileUrl.getUrl());
            }
        });
        mStates.logInRequest.getUploadUrl2().observe(this, fileUrl -> {
            if (contactCustomerServiceDialog != null) {
                contactCustomerServiceDialog.setImageRedId2(fileUrl.getUrl());
            }
        });
        mStates.logInRequest.getUploadUrl3().observe(this, fileUrl -> {
            if (contactCustomerServiceDialog != null) {
                contactCustomerServiceDialog.setImageRedId3(fileUrl.getUrl());
            }
        });
        // 订阅检查版本
        mStates.logInRequest.getVersionBean().observe(this, versionBean -> {
            // Only non-null version results open the dialog.
            if (versionBean != null) {
                showVersionUpdateInfo(versionBean);
            }
        });
        // 订阅历史反馈
        mStates.feedbackRequest.gainFeedbackAll().observe(this, feedbackListBeans -> {
            // A new feedback dialog is built for each history list, so the reload after a saved
            // feedback reopens it with fresh data. The field always points at the latest dialog,
            // which the detail and upload observers use.
            contactCustomerServiceDialog = new ContactCustomerServiceDialog(this);
            contactCustomerServiceDialog.setOnClickListener(new ContactCustomerServiceDialog.ClickListener() {
                @Override
                public void uploadImage(int type) {
                    // Each type has its own launcher, so its result knows which of the three image
                    // slots to fill. Types outside 1 to 3 start nothing.
                    if (type == 1) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        imagePickerLauncher1.launch(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        imagePickerLauncher2.launch(intent);
                    } else if (type == 3) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        imagePickerLauncher3.launch(intent);
                    }
                }

                @Override
                public void commit(String imgUrl1, String imgUrl2, String imgUrl3) {
                    mStates.feedbackRequest.getSave(imgUrl1, imgUrl2, imgUrl3);
                }

                @Override
                public void getDetail(String id) {
                    mStates.feedbackRequest.getDetail(id);
                }
            });
            contactCustomerServiceDialog.show(feedbackListBeans);
        });
        // 订阅反馈保存
        mStates.feedbackRequest.gainSave().observe(this, s -> {
            if (s.equals("成功")) {
                // The current dialog closes first, because the reload below builds and shows a new
                // one.
                contactCustomerServiceDialog.dismiss();
                Toast.makeText(this, getString(R.string.other_2), Toast.LENGTH_SHORT).show();
                // 重新加载历史反馈记录
                mStates.feedbackRequest.getFeedbackAll();
            }
        });
        // 订阅创建会员订单
        mStates.requestMember.getCreateMapPackageOrder().observe(this, createMapPackageOrderBean -> {
            // The order's payInfo is itself a JSON string. Its pay method and total are passed on
            // as strings together with the order number.
            if (createMapPackageOrderBean != null && !StringUtil.isEmpty(createMapPackageOrderBean.getPayInfo())) {
                CreateMapPackageOrderDto createMapPackageOrderDto = new Gson().fromJson(createMapPackageOrderBean.getPayInfo(), CreateMapPackageOrderDto.class);
                mStates.requestMember.payOrder(createMapPackageOrderBean.getOrderNo(), createMapPackageOrderDto.getPayMethod() + "", createMapPackageOrderDto.getTotalPayMoney() + "");
            }
        });
        // 订阅调起支付
        mStates.requestMember.getPayOrder().observe(this, payOrderBean -> {
            if (payOrderBean != null) {
                Log.e("TAG", new Gson().toJson(payOrderBean));
                String code = payOrderBean.getCode();
                // Saved for ThreeSecondCountDown, which re-polls the order status with it.
                hexOrderNo = payOrderBean.getHexOrderNo();
                // Without a pay code nothing is shown and no status check starts.
                if (code != null && !code.isEmpty()) {
                    // 显示支付码
                    mBinding.vipView.showPay(code);
                    // 与服务器同步支付结果
                    mStates.requestMember.notifyOrder(payOrderBean.getHexOrderNo());
                }
            }
        });
        // 填充支付状态
        mStates.requestMember.getNotifyOrder().observe(this, notifyOrderBean -> {
            if (notifyOrderBean != null) {
                // Status 0 schedules another check three seconds later, and this repeats while the
                // status stays 0. Status 2 shows success and reloads user info three seconds
                // later. Statuses 1, 5 and 9 show failure, and any other value does nothing.
                if (notifyOrderBean.getStatus() == 0) {
                    notifyOrderType = 1;
                    startThreeSecondCountDown();
                } else if (notifyOrderBean.getStatus() == 2) {
                    notifyOrderType = 2;
                    startThreeSecondCountDown();
                    mBinding.vipView.showPayStatus(true);
                } else if (notifyOrderBean.getStatus() == 1 || notifyOrderBean.getStatus() == 5 || notifyOrderBean.getStatus() == 9) {
                    mBinding.vipView.showPayStatus(false);
                }
            }
        });
        // 订阅获取国籍
        mStates.poiRequest.gainNationalityList().observe(this, nationalityListBeans -> {
            // The fetched list is cached for changeNationality and sorted by Chinese or English
            // short name according to isGetLanguage. It is then shown with measuring mode turned
            // off.
            mStates.localSource.saveNationality(new Gson().toJson(nationalityListBeans));
            if (mStates.localSource.isGetLanguage(this)) {
                sortContactsByPinYinHeadChar(nationalityListBeans);
            } else {
                sortContactsByEnglishHeadChar(nationalityListBeans);
            }
            portHorizontalAdapter.setList(nationalityListBeans);
            mBinding.rangingCancel.setVisibility(View.GONE);
            mMapEvent.requestMeasure(false);
            mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
            mBinding.llNationality.setVisibility(View.VISIBLE);
        });
        // 订阅获取国籍
        mStates.poiRequest.gainNationalityListNov().observe(this, nationalityListBeans -> {
            // Called from uploadCollect on every resume; it only refreshes the cache.
            mStates.localSource.saveNationality(new Gson().toJson(nationalityListBeans));
        });
    }

    /**
     * Order number from the last pay response. ThreeSecondCountDown stops re-polling when it is
     * null or empty.
     */
    private String hexOrderNo;
    /**
     * Created on first use and reused for every later wait; onDestroy cancels it.
     */
    private ThreeSecondCountDown countDownTimer;
    private void startThreeSecondCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new ThreeSecondCountDown();
        }
        countDownTimer.start();
    }

    /**
     * Fires once, three seconds after start; the one-second ticks do nothing. onFinish acts on
     * notifyOrderType as set by the notify-order observer.
     */
    class ThreeSecondCountDown extends CountDownTimer {

        public ThreeSecondCountDown() {
            // 3000 ms in total with a 1000 ms tick interval.
            super(3000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Type 1 asks for the order status again, which can lead back here if the status is
            // still 0. Type 2 reloads user info through getUserInfoPost. Type 0 never starts the
            // timer.
            if (notifyOrderType == 1) {
                if (!StringUtil.isEmpty(hexOrderNo)) {
                    mStates.requestMember.notifyOrder(hexOrderNo);
                }
            } else if (notifyOrderType == 2) {
                mStates.logInRequest.getUserInfoPost();
            }
        }
    }

    /**
     * Stays 0 until the first order status arrives; it is set to 1 or 2 just before the timer
     * starts.
     */
    private int notifyOrderType = 0;

    private void showVersionUpdateInfo(VersionBean bean) {
        // A new dialog is shown each time, with only the description text of the version result.
        CurrentVersionDialog dialog = new CurrentVersionDialog(this);
        dialog.show(bean.getDescription());
    }

    /*画历史轨迹*/
    private void zoomBound(List<TrackLocation> trackLocations, boolean isReverse) {
        // A null list only shows a toast. Otherwise the map is fitted to all the points before any
        // reordering, so the fitted bounds are the same either way.
        if (trackLocations == null) {
            Toast.makeText(this, getString(R.string.other_10), Toast.LENGTH_SHORT).show();
        } else {
            List<LatLng> list = new ArrayList<>();
            for (TrackLocation trackLocation : trackLocations) {
                list.add(new LatLng(trackLocation.getLatitude(), trackLocation.getLongitude()));
            }
            mainHorizontalMapFragment.zoomBounds(list);
            //地图绘制实现
            if (isReverse) {
                // The reverse happens in place. When called from the track observer, the list held
                // in track is reversed too, so a route saved later through onSave keeps this
                // reversed order.
                Collections.reverse(trackLocations);
            }
            mainHorizontalMapFragment.drawHistoryRouteLayer(trackLocations);
        }
    }

    private void initMapFragment() {
        // When the fragment calls afterload, the view model is asked to update its layers.
        mainHorizontalMapFragment = MainHorizontalMapFragment.newInstance(new MainHorizontalMapFragment.MainHorizontalMapFragmentListener() {
            @Override
            public void afterload() {
                mMapEvent.upDateLayer();
            }
        });
        // The fragment is added to map_container with no tag and no back-stack entry.
        getSupportFragmentManager().beginTransaction().add(R.id.map_container, mainHorizontalMapFragment).commit();
    }

    private void setupLeftSidebar() {
        mBinding.leftSidebarView.setOnSidebarActionListener(new LeftSidebarView.OnSidebarActionListener() {
            @Override
            public void onSsClick() {
                // Opening the search panel leaves measuring mode, clears earlier results, shows
                // the list rather than a ship detail, and closes the trajectory and collection
                // panels. Closing it clears the trail, the ship, the search text and the
                // single-ship marker.
                if (mBinding.searchShipView.getVisibility() == View.GONE) {
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    mMapEvent.requestMeasure(false);
                    mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
                    mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss_t);
                    mBinding.searchShipView.setSearchShipList(null);
                    mBinding.searchShipView.setShipView(false);
                    if (mBinding.trajectoryView.getVisibility() == View.VISIBLE) {
                        mBinding.trajectoryView.setVisibility(View.GONE);
                    }
                    // 如果收藏视图是打开的，关闭它
                    if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                        mBinding.collectionView.setVisibility(View.GONE);
                    }
                    mBinding.searchShipView.setVisibility(View.VISIBLE);
                } else {
                    mMapEvent.requestClearShipTrail(true);
                    mMapEvent.requestClearShip(true);
                    mBinding.searchShipView.setSearchShipList(null);
                    mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss);
                    mBinding.searchShipView.clearSearchText();
                    mainHorizontalMapFragment.drawSingleShip(null);
                    mBinding.searchShipView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onZoomIn() {
                // Zoom in and out share one request; the boolean picks the direction.
                mMapEvent.requestZoomIn(true);
            }

            @Override
            public void onZoomOut() {
                mMapEvent.requestZoomIn(false);
            }

            @Override
            public void onCdClick(View view) {
                // The legend's own visibility is the toggle state, and the icon follows it.
                if (mBinding.mShipLegend.getVisibility() == View.VISIBLE) {
                    mBinding.mShipLegend.setVisibility(View.GONE);
                    mBinding.leftSidebarView.setIvCd(R.mipmap.icon_main_horizontal_cd);
                } else {
                    mBinding.mShipLegend.setVisibility(View.VISIBLE);
                    mBinding.leftSidebarView.setIvCd(R.mipmap.icon_main_horizontal_cd_t);
                }
            }

            @Override
            public void onCjClick() {
                // The visibility of the cancel control is the measuring flag. Before measuring
                // starts, any searched ship is cleared and the nationality, trajectory and
                // collection panels close.
                if (mBinding.rangingCancel.getVisibility() == View.VISIBLE) {
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    mMapEvent.requestMeasure(false);
                    mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
                } else {
                    mMapEvent.requestClearShipTrail(true);
                    mMapEvent.requestClearShip(true);
                    mBinding.searchShipView.setSearchShipList(null);
                    mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss);
                    mBinding.searchShipView.clearSearchText();
                    mainHorizontalMapFragment.drawSingleShip(null);
                    mBinding.searchShipView.setVisibility(View.GONE);
                    mBinding.llNationality.setVisibility(View.GONE);
                    // 如果轨迹视图是打开的，关闭它
                    if (mBinding.trajectoryView.getVisibility() == View.VISIBLE) {
                        mBinding.trajectoryView.setVisibility(View.GONE);
                    }
                    // 如果收藏视图是打开的，关闭它
                    if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                        mBinding.collectionView.setVisibility(View.GONE);
                    }
                    mBinding.rangingCancel.setVisibility(View.VISIBLE);
                    mMapEvent.requestMeasure(true);
                    mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj_t);
                }
            }

            @Override
            public void onQpClick() {
                // setFullScreen toggles the right sidebar, and the icon is then read back from
                // getFullScreen, where 0 selects the plain icon.
                mBinding.rightSidebarView.setFullScreen();
                if (mBinding.rightSidebarView.getFullScreen() == 0) {
                    mBinding.leftSidebarView.setIvQp(R.mipmap.icon_main_horizontal_qp);
                } else {
                    mBinding.leftSidebarView.setIvQp(R.mipmap.icon_main_horizontal_qp_t);
                }
            }

            @Override
            public void onJzClick() {
                // Cycle: -1 goes to 0; 0 goes to 1 only when a course is shown, otherwise it stays
                // 0 and a not-supported banner shows for three seconds; 1 goes back to 0. The new
                // mode returns through getMapDirectModeChange, and getValue starts at -1 so it is
                // set before any mode arrives.
                if (mStates.locationButtonState.getValue() == -1) {
                    mMapEvent.requestMapDirectModeChange(0);
                } else if (mStates.locationButtonState.getValue() == 0) {
                    if (!mBinding.rightSidebarView.getCog().equals("-")) {
                        mMapEvent.requestMapDirectModeChange(1);
                    } else {
                        mMapEvent.requestMapDirectModeChange(0);
                        mBinding.mapNotSupportRelative.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.mapNotSupportRelative.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                } else if (mStates.locationButtonState.getValue() == 1) {
                    mMapEvent.requestMapDirectModeChange(0);
                }
            }

            @Override
            public void onFyClick() {
                // Toggles the saved LANGUAGE between an empty value with an empty locale and
                // zh-rCN with the zh_CN locale. It then starts a new instance of this activity so
                // its resources load in the new locale.
                if (mStates.localSource.isGetLanguage(MainHorizontalActivity.this)) {
                    SPUtils.getInstance().put("LANGUAGE", "");
                    LanguageUtils.changeAppLanguage(MainHorizontalActivity.this, new Locale(""));
                    Intent intent = new Intent(MainHorizontalActivity.this, MainHorizontalActivity.class);
                    startActivity(intent);
                } else {
                    SPUtils.getInstance().put("LANGUAGE", "zh-rCN");
                    LanguageUtils.changeAppLanguage(MainHorizontalActivity.this, new Locale("zh", "CN"));
                    Intent intent = new Intent(MainHorizontalActivity.this, MainHorizontalActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onYhClick() {
                // Logged-out users get the login prompt. Otherwise the user panel toggles, and its
                // data is refilled from storage before it is shown.
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    if (mBinding.userView.getVisibility() == View.VISIBLE) {
                        mBinding.leftSidebarView.setIvYh(R.mipmap.icon_main_horizontal_yh);
                        mBinding.userView.setVisibility(View.GONE);
                    } else {
                        getUserMessage();
                        mBinding.leftSidebarView.setIvYh(R.mipmap.icon_main_horizontal_yh_h);
                        mBinding.userView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setupRightSidebar() {
        mBinding.rightSidebarView.setOnSidebarActionListener(new RightSidebarView.OnSidebarActionListener() {
            @Override
            public void onMapClick(int type) {
                // 切换地图类型
                mMapEvent.requestSelectMap(type);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCollectCurrentLocation() {
                // Collects the device's last AMap fix, converted to a geometry string by
                // LatLonUtil, with the chosen name and point type. The getAddPointSuccess observer
                // reports the result.
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    CollectionDialog collectionDialog = new CollectionDialog(MainHorizontalActivity.this);
                    collectionDialog.setOnClickListener(new CollectionDialog.ClickListener() {
                        @Override
                        public void confirm(String name, int type) {
                            AMapLocation location = LocationManager.getInstance().getLastLocation();
                            CollectEntry collectEntry = new CollectEntry();
                            collectEntry.setName(name);
                            collectEntry.setGeom(LatLonUtil.pointToGem(location.getLatitude(), location.getLongitude()));
                            collectEntry.setPointType(type);
                            mStates.collectRequest.addCollectPointByLocal(collectEntry);
                            collectionDialog.dismiss();
                        }

                    });
                    collectionDialog.show();
                }
            }

            @Override
            public void onShareCurrentLocation() {
                //登录判断
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    // 分享当前定位
                    RealUrlUtils.getInstance(MainHorizontalActivity.this).sharePoit();
                }
            }

            @Override
            public void onGreenShipSwitch(boolean enabled) {
                // These switches only write to the view model; the observers in initMapEvent store
                // the values and update the switches.
                mMapEvent.showGreen.setValue(enabled);
            }

            @Override
            public void onAisShipSwitch(boolean enabled) {
                mMapEvent.shipLocation.setValue(enabled);
            }

            @Override
            public void onShipWakeSwitch(boolean enabled) {
                mMapEvent.showShipTrail.setValue(enabled);
            }

            @Override
            public void onMyCollectSwitch(boolean enabled) {
                mMapEvent.showCollectPoint.setValue(enabled);
            }

            @Override
            public void onCJBuoySwitch(boolean enabled) {
                mMapEvent.showCJBuoy.setValue(enabled);
            }

            @Override
            public void onShipSwitch(boolean enabled) {
                mMapEvent.showFleet.setValue(enabled);
            }

            @Override
            public void onGaugingStationSwitch(boolean enabled) {
                mMapEvent.showWaterLevel.setValue(enabled);
            }

            @Override
            public void onLawInquiryClick() {
                // A new dialog is created on each opening, and the field lets the paging observers
                // reach it. The third getPagingList argument is 0 when isGetLanguage is true and 1
                // otherwise.
                regulationInquiryDialog = new RegulationInquiryDialog(MainHorizontalActivity.this);
                regulationInquiryDialog.setOnClickListener(new RegulationInquiryDialog.ClickListener() {
                    @Override
                    public void getList(int page, int type) {
                        if (mStates.localSource.isGetLanguage(MainHorizontalActivity.this)) {
                            mStates.request.getPagingList(page, type, 0, 0);
                        } else {
                            mStates.request.getPagingList(page, type, 1, 0);
                        }

                    }

                    @Override
                    public void getDetail(String id) {
                        mStates.request.getDetail(id);
                    }
                });
                regulationInquiryDialog.show();
            }

            @Override
            public void onPortInquiry() {
                startActivity(new Intent(MainHorizontalActivity.this, PortHorizontalActivity.class));
            }

            @Override
            public void onMapDownload() {
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    // Created once and kept, because download events and isMapList update it. Its
                    // listener is replaced on every opening.
                    if (mapDownDialog == null) {
                        mapDownDialog = new MapDownDialog(MainHorizontalActivity.this);
                    }
                    mapDownDialog.setOnClickListener(new MapDownDialog.ClickListener() {
                        @Override
                        public void onSuccess(NewMapInfo bean) {
                            // After a save or delete, the list is rebuilt by merging the last
                            // chart list with the maps saved now. A delete also flags the map for
                            // a refresh when the dialog closes.
                            mStates.response.saveMap(bean);
                            mapDownDialog.setList(MapVersionHelp.getMultipleMapsInfo(newMapInfos, mStates.response.getMaps()));
                        }

                        @Override
                        public void onDelete(NewMapInfo bean) {
                            mStates.response.deleteMap(bean.getKey());
                            mapDownDialog.setList(MapVersionHelp.getMultipleMapsInfo(newMapInfos, mStates.response.getMaps()));
                            mStates.localSource.saveMapUpate(true);
                        }

                        @Override
                        public void onXg() {
                            // onXg and click set up the same VIP flow. Closing the VIP dialog
                            // applies any pending map refresh, closes both dialogs and the
                            // collection panel, and opens the VIP view with the stored user and
                            // freshly requested packages.
                            if (hongKongVipDialog == null) {
                                hongKongVipDialog = new HongKongVipDialog(MainHorizontalActivity.this);
                            }
                            hongKongVipDialog.setOnClickListener(new HongKongVipDialog.MapSubmitDialogListener() {
                                @Override
                                public void cancel() {
                                    // 刷新最新海图
                                    if (mStates.localSource.getMapUpate()) {
                                        // Uses up the pending-refresh flag that deletes and
                                        // finished or cancelled downloads set, so the map
                                        // refreshes once however many changes came before.
                                        mStates.localSource.saveMapUpate(false);
                                        mainHorizontalMapFragment.refreshMap(true);
                                    }
                                    mapDownDialog.dismiss();
                                    hongKongVipDialog.dismiss();
                                    if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                                        mBinding.collectionView.setVisibility(View.GONE);
                                    }
                                    UserInfo info = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                                    mBinding.vipView.setUserInfo(info);
                                    mStates.requestMember.getMapPackages();
                                }
                            });
                            hongKongVipDialog.show();
                        }

                        @Override
                        public void click() {
                            if (hongKongVipDialog == null) {
                                hongKongVipDialog = new HongKongVipDialog(MainHorizontalActivity.this);
                            }
                            hongKongVipDialog.setOnClickListener(new HongKongVipDialog.MapSubmitDialogListener() {
                                @Override
                                public void cancel() {
                                    // 刷新最新海图
                                    if (mStates.localSource.getMapUpate()) {
                                        mStates.localSource.saveMapUpate(false);
                                        mainHorizontalMapFragment.refreshMap(true);
                                    }
                                    mapDownDialog.dismiss();
                                    hongKongVipDialog.dismiss();
                                    if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                                        mBinding.collectionView.setVisibility(View.GONE);
                                    }
                                    UserInfo info = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                                    mBinding.vipView.setUserInfo(info);
                                    mStates.requestMember.getMapPackages();
                                }
                            });
                            hongKongVipDialog.show();
                        }

                        @Override
                        public void close() {
                            // 刷新最新海图
                            if (mStates.localSource.getMapUpate()) {
                                mStates.localSource.saveMapUpate(false);
                                mainHorizontalMapFragment.refreshMap(true);
                            }
                            mapDownDialog.dismiss();
                        }

                        @Override
                        public void report() {
                            startActivity(new Intent(MainHorizontalActivity.this, ChartSubmissionHorizontalActivity.class));
                        }
                    });
                    // Uses the cached chart list when there is one. Only an empty cache triggers a
                    // fetch, and that fetch's observer fills the dialog.
                    if (StringUtil.isEmpty(mStates.localSource.getEcmapList())) {
                        mStates.response.getMap();
                    } else {
                        isMapList(new Gson().fromJson(mStates.localSource.getEcmapList(), new TypeToken<List<NewMapInfo>>() {
                        }.getType()));
                    }
                }
            }

            @Override
            public void onTrackSwitch() {
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    // Flips the reporting flag and mirrors it in GlobleContent. Turning it on
                    // shows a five-second banner. Turning it off hides the banner and offers,
                    // through TrackSwitchDialog, to open the trajectory panel.
                    isReport = !isReport;
                    GlobleContent.isReport = isReport;
                    if (isReport) {
                        mBinding.rightSidebarView.setTrackSwitchBackground(R.mipmap.icon_main_horizontal_right_ann_t);
                        trackSwitchVisibility();
                    } else {
                        mBinding.rightSidebarView.setTrackSwitchBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                        mBinding.trackSwitch.setVisibility(View.GONE);
                        if (trackSwitchDialog == null) {
                            trackSwitchDialog = new TrackSwitchDialog(MainHorizontalActivity.this);
                        }
                        trackSwitchDialog.setOnClickListener(new TrackSwitchDialog.ClickListener() {
                            @Override
                            public void confirm() {
                                trackSwitchDialog.dismiss();
                                if (!isLogin()) {
                                    showLoginDialog();
                                } else {
                                    // 点击其他控件关闭测距功能
                                    mBinding.rangingCancel.setVisibility(View.GONE);
                                    mMapEvent.requestMeasure(false);
                                    mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
                                    // 如果搜索视图是打开的，关闭它
                                    if (mBinding.searchShipView.getVisibility() == View.VISIBLE) {
                                        mainHorizontalMapFragment.drawSingleShip(null);
                                        mBinding.searchShipView.setVisibility(View.GONE);
                                        mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss);
                                    }
                                    // 如果收藏视图是打开的，关闭它
                                    if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                                        mBinding.collectionView.setVisibility(View.GONE);
                                    }
                                    // The trajectory panel is reset before each showing.
                                    mBinding.trajectoryView.reset();
                                    mBinding.trajectoryView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        trackSwitchDialog.show();
                    }
                }
            }

            @Override
            public void onTrackInquiry() {
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    // 点击其他控件关闭测距功能
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    mMapEvent.requestMeasure(false);
                    mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
                    // 如果搜索视图是打开的，关闭它
                    if (mBinding.searchShipView.getVisibility() == View.VISIBLE) {
                        mainHorizontalMapFragment.drawSingleShip(null);
                        mBinding.searchShipView.setVisibility(View.GONE);
                        mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss);
                    }
                    // 如果收藏视图是打开的，关闭它
                    if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                        mBinding.collectionView.setVisibility(View.GONE);
                    }
                    // The trajectory panel toggles, and it is reset each time it opens.
                    if (mBinding.trajectoryView.getVisibility() == View.VISIBLE) {
                        mBinding.trajectoryView.setVisibility(View.GONE);
                    } else {
                        mBinding.trajectoryView.reset();
                        mBinding.trajectoryView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onMyCollect() {
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    // 点击其他控件关闭测距功能
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    mMapEvent.requestMeasure(false);
                    mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
                    // 如果搜索视图是打开的，关闭它
                    if (mBinding.searchShipView.getVisibility() == View.VISIBLE) {
                        mainHorizontalMapFragment.drawSingleShip(null);
                        mBinding.searchShipView.setVisibility(View.GONE);
                        mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss);
                    }
                    // 如果轨迹视图是打开的，关闭它
                    if (mBinding.trajectoryView.getVisibility() == View.VISIBLE) {
                        mBinding.trajectoryView.setVisibility(View.GONE);
                    }
                    if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                        mBinding.collectionView.setVisibility(View.GONE);
                    } else {
                        // Loads data for the tab the collection view has selected (1 points, 2
                        // fleets and ships, 3 routes), so the panel opens with current data. Any
                        // other value loads nothing.
                        if (mBinding.collectionView.getRadioGroup() == 1) {
                            // 加载收藏点
                            mStates.collectRequest.getCollectPointByLocalList();
                        } else if (mBinding.collectionView.getRadioGroup() == 2) {
                            // 加载船舶
                            mStates.shipRepository.getFleetAndShipTreeGet();
                        } else if (mBinding.collectionView.getRadioGroup() == 3) {
                            // 加载航线
                            mStates.collectRequest.getCollectLineByLocalzx();
                        }
                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_t);
                        mBinding.collectionView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPointInfo() {
                // Needs an earlier map click or a picked collection point.
                if (mapClickLatLng != null) {
                    showPointInfoDialog(mapClickLatLng);
                }
            }

            @Override
            public void onNavigation() {
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(MainHorizontalActivity.this, NavigationHorizontalActivity.class));
                }
            }

            @Override
            public void onLoginDialog() {
                showLoginDialog();
            }
        });
    }

    private void setupTrackSwitch() {
        mBinding.trajectoryView.setTrajectoryViewListener(new TrajectoryView.OnTrajectoryListener() {
            @Override
            public void onSave() {
                // Saving needs a loaded track of at least two points. The line id is line_
                // followed by the current epoch milliseconds, the same value as the modify time.
                // The path is stored as JSON NavigationPoint pairs, which routeLatLonList reads
                // back.
                if (track != null && track.size() >= 2) {
                    SaveRouteDialog saveRouteDialog = new SaveRouteDialog(MainHorizontalActivity.this);
                    saveRouteDialog.setOnClickListener(new SaveRouteDialog.ClickListener() {
                        @Override
                        public void confirm(String name) {
                            long currentHours = System.currentTimeMillis();
                            HistoryCollectionLine historyCollectionLine = new HistoryCollectionLine();
                            historyCollectionLine.setLineId("line_" + currentHours);
                            historyCollectionLine.setModifyTime(currentHours);
                            historyCollectionLine.setName(name);
                            historyCollectionLine.setRemark("无");
                            List<NavigationPoint> list = new ArrayList<>();
                            for (TrackLocation bean : track) {
                                list.add(new NavigationPoint(bean.getLatitude(), bean.getLongitude()));
                            }
                            historyCollectionLine.setPath(new Gson().toJson(list));
                            mStates.collectRequest.addCollectLineByLocal(historyCollectionLine);
                            saveRouteDialog.dismiss();
                        }
                    });
                    saveRouteDialog.show();
                } else {
                    ToastUtils.getInstance().showLongToast(getString(R.string.other_8));
                }
            }

            @Override
            public void onClose() {
                // Set to an empty list rather than null, so a following onSave takes the toast
                // branch.
                track = new ArrayList<>();
                mainHorizontalMapFragment.clearHistoryRouteLayer();
                mBinding.trajectoryView.setVisibility(View.GONE);
            }

            // The result arrives in the getTrackLocationList observer, which draws it.
            @Override
            public void onQuery(long startTime, long endTime) {
                // 请求轨迹
                mStates.mapRequest.getHistoryRouteList(startTime, endTime);
            }
        });
    }

    private void setupCollect() {
        mBinding.collectionView.setOnCollectionViewListener(new CollectionView.OnCollectionViewListener() {
            @Override
            public void save() {
                // Saving only hides the panel and resets its sidebar button.
                mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                mBinding.collectionView.setVisibility(View.GONE);
            }

            @Override
            public void pointClick(CollectEntry entry) {
                // The geometry is WKT. getPOINTWktToJson turns it into a LatLng, which becomes the
                // clicked point, the map centre and the sidebar position.
                LatLng latLng = getPOINTWktToJson(entry.getGeom());
                mapClickLatLng = latLng;
                //地图单击位置改变
                mMapEvent.requestLongClick(setLatLng(mapClickLatLng));
                //地图中心位置改变
                mMapEvent.requestCenterLocation(setLatLng(mapClickLatLng));
                mBinding.rightSidebarView.setLocationXg(latLng);
            }

            @Override
            public void select(int index) {
                // Tab indexes match the ones the right sidebar reads through getRadioGroup.
                if (index == 1) {
                    // 加载标点
                    mStates.collectRequest.getCollectPointByLocalList();
                } else if (index == 2) {
                    // 加载船舶
                    mStates.shipRepository.getFleetAndShipTreeGet();
                } else if (index == 3) {
                    // 加载航线
                    mStates.collectRequest.getCollectLineByLocalzx();
                }
            }

            @Override
            public void pointDel(CollectEntry entry) {
                // Created once. The listener is replaced on each call, so confirm deletes the
                // entry just tapped; the getDeletePointSuccess observer dismisses the dialog.
                if (collectionPointDelDialog == null) {
                    collectionPointDelDialog = new CollectionPointDelDialog(MainHorizontalActivity.this);
                }
                collectionPointDelDialog.setOnClickListener(new CollectionPointDelDialog.CollectionPointDelDialogListener() {
                    @Override
                    public void confirm() {
                        mStates.collectRequest.deleteCollectPointByLocal(entry);
                    }
                });
                collectionPointDelDialog.show();
            }

            @Override
            public void pointEdit(CollectEntry entry) {
                // A new dialog each time, stored so the getUpdatePointSuccess observer can dismiss
                // it.
                editPointNameDialog = new EditPointNameDialog(MainHorizontalActivity.this);
                editPointNameDialog.setOnClickListener(new EditPointNameDialog.ClickListener() {
                    @Override
                    public void confirm(CollectEntry entry) {
                        mStates.collectRequest.updateCollectPointByLocal(entry);
                    }
                });
                editPointNameDialog.show(entry);
            }

            @Override
            public void routeClick(HistoryCollectionLine entry) {
                // The saved path JSON is turned back into LatLng points and passed to navigation
                // as JSON under the key line.
                List<LatLng> line = routeLatLonList(entry.getPath());
                startActivity(new Intent(MainHorizontalActivity.this, NavigationHorizontalActivity.class)
                        .putExtra("line", new Gson().toJson(line)));
            }

            @Override
            public void routeDel(HistoryCollectionLine entry) {
                if (collectionRouteDelDialog == null) {
                    collectionRouteDelDialog = new CollectionRouteDelDialog(MainHorizontalActivity.this);
                }
                collectionRouteDelDialog.setOnClickListener(new CollectionRouteDelDialog.CollectionPointDelDialogListener() {
                    @Override
                    public void confirm() {
                        mStates.collectRequest.deleteCollectLineByLocal(entry);
                    }
                });
                collectionRouteDelDialog.show();
            }

            @Override
            public void routeEdit(HistoryCollectionLine entry) {
                editRouteNameDialog = new EditRouteNameDialog(MainHorizontalActivity.this);
                editRouteNameDialog.setOnClickListener(new EditRouteNameDialog.ClickListener() {
                    @Override
                    public void confirm(HistoryCollectionLine line) {
                        mStates.collectRequest.updateCollectLineByLocal(line);
                    }
                });
                editRouteNameDialog.show(entry);
            }

            @Override
            public void newFleet() {
                // The three-argument saveOrEditGroup creates a fleet, while shipEdit passes the
                // group id as a fourth argument to edit one. The gainSaveShip observer dismisses
                // either dialog.
                newFleetDialog = new NewFleetDialog(MainHorizontalActivity.this);
                newFleetDialog.setNewFleetDialogListener(new NewFleetDialog.NewFleetDialogListener() {
                    @Override
                    public void onConfirm(String name, String color) {
                        mStates.shipRepository.saveOrEditGroup(color, name, "");
                    }
                });
                newFleetDialog.show();
            }

            @Override
            public void shipClick(SecondNode node) {
                // Opening a collected ship closes the panel, selects its MMSI on the map and
                // requests its detail through the Nov stream with the collected flag true.
                mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                mBinding.collectionView.setVisibility(View.GONE);
                mMapEvent.requesMmsiMapSelete(node.getMmsi());
                mMapEvent.requestShipMmsiNov(new MapShipClockBean(node.getMmsi(), true));
            }

            @Override
            public void shipEdit(CompanyNode entry) {
                editTheFleetDialog = new EditTheFleetDialog(MainHorizontalActivity.this);
                editTheFleetDialog.setNewFleetDialogListener(new EditTheFleetDialog.NewFleetDialogListener() {
                    @Override
                    public void onConfirm(String name, String color) {
                        mStates.shipRepository.saveOrEditGroup(color, name, "", entry.getGroupId());
                    }
                });
                editTheFleetDialog.show(entry.getGroupName(), entry.getColor());
            }

            @Override
            public void shipDel(SecondNode entry) {
                // Reused like the point delete dialog, with confirm rebound to the ship just
                // tapped.
                if (collectionShipDelDialog == null) {
                    collectionShipDelDialog = new CollectionShipDelDialog(MainHorizontalActivity.this);
                }
                collectionShipDelDialog.setOnClickListener(new CollectionShipDelDialog.CollectionPointDelDialogListener() {
                    @Override
                    public void confirm() {
                        mStates.shipRepository.cancelCollectShip(entry.getMmsi());
                    }
                });
                collectionShipDelDialog.show();
            }

        });
    }

    private void setupSearchShip() {
        mBinding.searchShipView.setSearchShipViewListener(new SearchShipView.onSearchShipViewListener() {

            @Override
            public void onQuery(long startTime, long endTime) {
                // The getRoutePointList observer closes the loading dialog. Start and end times
                // are sent as decimal strings.
                showDialog();
                mStates.shipRepository.getShipTrail(shiplist.getMmsi(), startTime + "", endTime + "");
            }

            @Override
            public void onAddShip() {
                newFleetDialog = new NewFleetDialog(MainHorizontalActivity.this);
                newFleetDialog.setNewFleetDialogListener(new NewFleetDialog.NewFleetDialogListener() {
                    @Override
                    public void onConfirm(String name, String color) {
                        mStates.shipRepository.saveOrEditGroup(color, name, "");
                    }
                });
                newFleetDialog.show();
            }

            // Uses the MMSI and both names from the last ship detail.
            @Override
            public void onAddShipToShipTeam(String groupId) {
                // 请求接口
                mStates.shipRepository.collectShipToGroup(groupId, shiplist.getMmsi(), shiplist.getCnname(), shiplist.getEnname());
            }

            @Override
            public void onExitShipTeam() {
                // 请求接口
                mStates.shipRepository.cancelCollectShip(shiplist.getMmsi());
            }

            @Override
            public void onSearch(String key) {
                // Fuzzy AIS search for page 1 with up to 1000 results.
                mStates.searchRequest.getFuzzyQueryAis(key, 1, 1000);
            }

            @Override
            public void onSearchClose() {
                // Same teardown as closing the search panel from the left sidebar.
                mMapEvent.requestClearShipTrail(true);
                mMapEvent.requestClearShip(true);
                mBinding.searchShipView.setSearchShipList(null);
                mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss);
                mBinding.searchShipView.clearSearchText();
                mainHorizontalMapFragment.drawSingleShip(null);
                mBinding.searchShipView.setVisibility(View.GONE);
            }

            @Override
            public void onSearchShipClick(String mmsi) {
                // 通过mmsi查找船舶
                mMapEvent.requestShipMmsiNov(new MapShipClockBean(mmsi, false));
            }

            @Override
            public void onLoginDialog() {
                showLoginDialog();
            }
        });
    }

    private void setupLogin() {
        mBinding.loginView.setOnLoginViewListener(new LoginView.onLoginViewListener() {
            @Override
            public void closeLoginView() {
                mBinding.loginView.setVisibility(View.GONE);
            }

            @Override
            public void login(String phone, String password) {
                mStates.logInRequest.loginByPwd(phone, password);
            }

            @Override
            public void getCode(String phone) {
                mStates.logInRequest.getCodePostZc(phone);
            }

            @Override
            public void register(String username, String phone, String captcha) {
                mStates.logInRequest.loginByCodePostZc(username, phone, captcha);
            }

            @Override
            public void modifyPassword(String email, String code, String password1, String password2) {
                mStates.logInRequest.forgetPasswordPost(email, code, password1);
            }

            @Override
            public void onServiceAgreementClick() {
                // Opens the web page activity with a title and one of the BasePath agreement
                // addresses.
                Intent intent = new Intent(MainHorizontalActivity.this, WebViewHorizontalActivity.class);
                intent.putExtra("name", getString(R.string.universal_9));
                intent.putExtra("url", BasePath.SERVICE_AGREEMENT);
                startActivity(intent);
            }

            @Override
            public void onPrivacyAgreementClick() {
                Intent intent = new Intent(MainHorizontalActivity.this, WebViewHorizontalActivity.class);
                intent.putExtra("name", getString(R.string.universal_10));
                intent.putExtra("url", BasePath.PRIVACY_AGREEMENT);
                startActivity(intent);
            }

        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setUserClick() {
        mBinding.userView.setOnUserViewListener(new UserView.onUserViewListener() {
            @Override
            public void onContactCustomerServiceClick() {
                if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                    mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                    mBinding.collectionView.setVisibility(View.GONE);
                }
                // The feedback dialog opens from the gainFeedbackAll observer once the history
                // arrives.
                mStates.feedbackRequest.getFeedbackAll();
            }

            @Override
            public void onBuyVipClick() {
                if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                    mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                    mBinding.collectionView.setVisibility(View.GONE);
                }
                // The VIP view is filled from the stored user now, and is shown only when the
                // gainMapPackages observer receives packages.
                UserInfo info = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                mBinding.vipView.setUserInfo(info);
                mStates.requestMember.getMapPackages();
            }

            @Override
            public void onMyCollectionClick() {
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    // 点击其他控件关闭测距功能
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    mMapEvent.requestMeasure(false);
                    mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
                    // 如果搜索视图是打开的，关闭它
                    if (mBinding.searchShipView.getVisibility() == View.VISIBLE) {
                        mainHorizontalMapFragment.drawSingleShip(null);
                        mBinding.searchShipView.setVisibility(View.GONE);
                        mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss);
                    }
                    // 如果轨迹视图是打开的，关闭它
                    if (mBinding.trajectoryView.getVisibility() == View.VISIBLE) {
                        mBinding.trajectoryView.setVisibility(View.GONE);
                    }
                    if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                        mBinding.collectionView.setVisibility(View.GONE);
                    } else {
                        if (mBinding.collectionView.getRadioGroup() == 1) {
                            // 加载标点
                            mStates.collectRequest.getCollectPointByLocalList();
                        } else if (mBinding.collectionView.getRadioGroup() == 2) {
                            // 加载船舶
                            mStates.shipRepository.getFleetAndShipTreeGet();
                        } else if (mBinding.collectionView.getRadioGroup() == 3) {
                            // 加载航线
                            mStates.collectRequest.getCollectLineByLocalzx();
                        }
                        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_t);
                        mBinding.collectionView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onUpdateClick() {
                mStates.logInRequest.updateContentPost();
            }

            @Override
            public void onDmsFormatClick() {
                LatitudeAndLongitudeFormatDialog dialog = new LatitudeAndLongitudeFormatDialog(MainHorizontalActivity.this);
                dialog.setOnClickListener(new LatitudeAndLongitudeFormatDialog.ClickListener() {
                    @Override
                    public void confirm(int type) {
                        if (type == 0) {
                            // Types 0, 1 and 2 map to edit_Lat_Lon_2, 3 and 4, the same mapping
                            // getUserMessage uses for the saved format.
                            mBinding.userView.setDms(getString(R.string.edit_Lat_Lon_2));
                        } else if (type == 1) {
                            mBinding.userView.setDms(getString(R.string.edit_Lat_Lon_3));
                        } else if (type == 2) {
                            mBinding.userView.setDms(getString(R.string.edit_Lat_Lon_4));
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onCollisionAvoidanceSafeDistanceClick() {
                new CollisionAvoidanceSafeDistanceDialog(MainHorizontalActivity.this).show();
            }

            @Override
            public void onChangePasswordClick() {
                changePasswordDialog = new ChangePasswordDialog(MainHorizontalActivity.this);
                changePasswordDialog.setOnClickListener(new ChangePasswordDialog.ClickListener() {
                    @Override
                    public void confirm(String password) {
                        HashMap<String, String> map = new HashMap<>();
                        // The new password is encoded with Des3Util before it is sent. The
                        // getUpdateUserInfoPassword observer then logs the user out locally.
                        map.put("password", Des3Util.encode(password, "DES3_KEY_PLACEHOLDER_24B"));
                        mStates.logInRequest.updateUserInfoPostPassword(map);
                    }
                });
                changePasswordDialog.show();
            }

            @Override
            public void onLogoutClick() {
                LogOutDialog dialog = new LogOutDialog(MainHorizontalActivity.this);
                dialog.setOnClickListener(new LogOutDialog.LogOutDialogListener() {
                    @Override
                    public void onLogOut() {
                        // This log-out is local only: clearing token and user makes isLogin false.
                        // Unlike the log_out bus event, it closes only the user panel.
                        mStates.localSource.saveToken("");
                        mStates.localSource.saveUser("");
                        mBinding.leftSidebarView.setIvYh(R.mipmap.icon_main_horizontal_yh);
                        mBinding.userView.setVisibility(View.GONE);
                        dialog.dismiss();
                        ToastUtils.getInstance().showLongToast(getString(R.string.horizontal_log_out_4));
                    }
                });
                dialog.show();
            }

            @Override
            public void onChangeEmailClick() {
                // This local variable shadows the field, so this dialog dismisses itself on
                // confirm. The gainUpdatePhone observer dismisses the dialog the member centre
                // stored in the field.
                ChangeEmailAddressDialog changeEmailAddressDialog = new ChangeEmailAddressDialog(MainHorizontalActivity.this);
                changeEmailAddressDialog.setOnClickListener(new ChangeEmailAddressDialog.ClickListener() {
                    @Override
                    public void getCode(String phone) {
                        mStates.logInRequest.getCodePostZc(phone);
                    }

                    @Override
                    public void confirm(String email, String captcha) {
                        changeEmailAddressDialog.dismiss();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("email", email);
                        map.put("verifyCode", captcha);
                        mStates.logInRequest.updateEmailPost(map);
                    }
                });
                changeEmailAddressDialog.show();
            }

            @Override
            public void onServiceAgreementClick() {
                Intent intent = new Intent(MainHorizontalActivity.this, WebViewHorizontalActivity.class);
                intent.putExtra("name", getString(R.string.universal_9));
                intent.putExtra("url", BasePath.SERVICE_AGREEMENT);
                startActivity(intent);
            }

            @Override
            public void onPrivacyAgreementClick() {
                Intent intent = new Intent(MainHorizontalActivity.this, WebViewHorizontalActivity.class);
                intent.putExtra("name", getString(R.string.universal_10));
                intent.putExtra("url", BasePath.PRIVACY_AGREEMENT);
                startActivity(intent);
            }

            @Override
            public void onChartExchangeClick() {
                initChartExchangeDialog();
            }

            @Override
            public void onEditUserInfoClick() {
                if (mBinding.collectionView.getVisibility() == View.VISIBLE) {
                    mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
                    mBinding.collectionView.setVisibility(View.GONE);
                }
                UserInfo info = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                // The stored user and the isGetLanguage flag are both passed to the member centre
                // before it is shown.
                mBinding.memberCenterView.editUserInfo(info, mStates.localSource.isGetLanguage(MainHorizontalActivity.this));
                mBinding.memberCenterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCloseClick() {
                mBinding.leftSidebarView.setIvYh(R.mipmap.icon_main_horizontal_yh);
                mBinding.userView.setVisibility(View.GONE);
            }


        });
    }

    private void setMemberCenterClick() {
        mBinding.memberCenterView.setOnMemberCenterViewListener(new MemberCenterView.onMemberCenterViewListener() {
            @Override
            public void back() {
                mBinding.memberCenterView.setVisibility(View.GONE);
            }

            @Override
            public void changeHead() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Avatar picks use imagePickerLauncher, whose upload carries no slot number and
                // ends in the getUploadUrl observer.
                imagePickerLauncher.launch(intent);
            }

            @Override
            public void changeName() {
                UserInfo info = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
                ChangeNameDialog changeNameDialog = new ChangeNameDialog(MainHorizontalActivity.this);
                changeNameDialog.setOnClickListener(new ChangeNameDialog.ClickListener() {
                    @Override
                    public void confirm(String name) {

                        // Only the changed field is sent, and the new name is shown at once
                        // without waiting for the server.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("nickname", name);
                        mStates.logInRequest.updateUserInfoPost(map);
                        mBinding.memberCenterView.setName(name);
                        changeNameDialog.dismiss();
                    }
                });
                changeNameDialog.show(info.getNickname());
            }

            @Override
            public void changeEmail() {
                changeEmailAddressDialog = new ChangeEmailAddressDialog(MainHorizontalActivity.this);
                changeEmailAddressDialog.setOnClickListener(new ChangeEmailAddressDialog.ClickListener() {
                    @Override
                    public void getCode(String phone) {
                        mStates.logInRequest.getCodePostZc(phone);
                    }

                    @Override
                    public void confirm(String email, String captcha) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("email", email);
                        map.put("verifyCode", captcha);
                        mStates.logInRequest.updateEmailPost(map);
                    }
                });
                changeEmailAddressDialog.show();
            }

            @Override
            public void changeAge(String age) {
                // Each profile change sends a one-entry map with just that field; sex is sent as
                // its decimal string.
                HashMap<String, String> map = new HashMap<>();
                map.put("ageRange", age);
                mStates.logInRequest.updateUserInfoPost(map);
            }

            @Override
            public void changeSex(int sex) {
                HashMap<String, String> map = new HashMap<>();
                map.put("sex", sex + "");
                mStates.logInRequest.updateUserInfoPost(map);
            }

            @Override
            public void changeJob(String job) {
                HashMap<String, String> map = new HashMap<>();
                map.put("job", job);
                mStates.logInRequest.updateUserInfoPost(map);
            }

            @Override
            public void changeNationality() {
                // Uses the cached list first. The network is asked only when nothing is cached,
                // and the gainNationalityList observer then shows the list.
                List<NationalityListBean> list = loadJsonFromAsset();
                if (list != null) {
                    if (mStates.localSource.isGetLanguage(MainHorizontalActivity.this)) {
                        sortContactsByPinYinHeadChar(list);
                    } else {
                        sortContactsByEnglishHeadChar(list);
                    }
                    portHorizontalAdapter.setList(list);
                    mBinding.rangingCancel.setVisibility(View.GONE);
                    mMapEvent.requestMeasure(false);
                    mBinding.leftSidebarView.setIvCj(R.mipmap.icon_main_horizontal_cj);
                    mBinding.llNationality.setVisibility(View.VISIBLE);
                } else {
                    mStates.poiRequest.getNationalityList();
                }

            }

            @Override
            public void closeNationality() {
                mBinding.llNationality.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public List<NationalityListBean> loadJsonFromAsset() {
        // Returns null rather than an empty list when nothing is cached; changeNationality uses
        // that null to decide on a network fetch.
        if (!StringUtil.isEmpty(mStates.localSource.getNationality())) {
            return new Gson().fromJson(mStates.localSource.getNationality(), new TypeToken<List<NationalityListBean>>() {
            }.getType());
        } else {
            return null;
        }
    }

    private void setVipClick() {
        mBinding.vipView.setOnUserViewListener(new VipView.onVipViewListener() {
            @Override
            public void back() {
                mBinding.vipView.setVisibility(View.GONE);
            }

            @Override
            public void createMapPackageOrder(HashMap<String, String> map) {
                mStates.requestMember.createMapPackageOrder(map);
            }

            @Override
            public void agreement() {
                Intent intent = new Intent(MainHorizontalActivity.this, WebViewHorizontalActivity.class);
                intent.putExtra("name", getString(R.string.vip_mine_13));
                intent.putExtra("url", BasePath.PURCHASE_AGREEMENT);
                startActivity(intent);
            }

            @Override
            public void record() {
                // A new dialog per opening. Its getList callback asks for pages, which the
                // gainMapPackageRecordList observer delivers back to it.
                subscriptionRecordDialog = new SubscriptionRecordDialog(MainHorizontalActivity.this);
                subscriptionRecordDialog.setOnClickListener(new SubscriptionRecordDialog.ClickListener() {
                    @Override
                    public void getList(int pageNum, int pageSize) {
                        mStates.requestMember.getMapPackageRecordList(pageNum, pageSize);
                    }
                });
                subscriptionRecordDialog.show();
            }
        });
    }

    private void initNationality() {
        mBinding.mSideBar.setOnTouchingLetterChangedListener(s -> {
            // The letter's position is found by scanning the adapter; -1 means no entry starts
            // with it, and then nothing scrolls. An offset of 0 puts the match at the top of the
            // list.
            int position = getPositionForSection(s.charAt(0));
            if (position != -1) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.mPortRecyclerView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        mBinding.mSideBar.setTextView(mBinding.tvSideDialog);
        portHorizontalAdapter = new PortHorizontalAdapter(new ArrayList<>(), this);
        mBinding.mPortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mPortRecyclerView.setAdapter(portHorizontalAdapter);
        portHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selection is stored as the position string and the whole list is redrawn.
                // The chosen country's code is saved to the profile, and its short name in the
                // current language is shown.
                portHorizontalAdapter.setSelected(position + "");
                portHorizontalAdapter.notifyDataSetChanged();
                if (mStates.localSource.isGetLanguage(MainHorizontalActivity.this)) {
                    mBinding.memberCenterView.setNationality(portHorizontalAdapter.getData().get(position).getCnShortName());
                } else {
                    mBinding.memberCenterView.setNationality(portHorizontalAdapter.getData().get(position).getEnShortName());
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("nationality", portHorizontalAdapter.getData().get(position).getCode());
                mStates.logInRequest.updateUserInfoPost(map);
                mBinding.llNationality.setVisibility(View.GONE);
            }
        });
    }

    // 排序
    public static void sortContactsByPinYinHeadChar(List<NationalityListBean> contacts) {
        // Null or empty lists are left alone. Sorting uses only the first letter from PinyinUtils,
        // and Collections.sort is stable, so entries sharing a letter keep their incoming order.
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        Collections.sort(contacts, new Comparator<NationalityListBean>() {
            @Override
            public int compare(NationalityListBean t1, NationalityListBean t2) {
                String pinyin1 = PinyinUtils.getPinyinFirstLetter(t1.getCnShortName());
                String pinyin2 = PinyinUtils.getPinyinFirstLetter(t2.getCnShortName());
                return pinyin1.compareTo(pinyin2);
            }
        });
    }

    public static void sortContactsByEnglishHeadChar(List<NationalityListBean> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        // Same first-letter ordering, applied to the English short names.
        Collections.sort(contacts, new Comparator<NationalityListBean>() {
            @Override
            public int compare(NationalityListBean t1, NationalityListBean t2) {
                String pinyin1 = PinyinUtils.getPinyinFirstLetter(t1.getEnShortName());
                String pinyin2 = PinyinUtils.getPinyinFirstLetter(t2.getEnShortName());
                return pinyin1.compareTo(pinyin2);
            }
        });
    }

    public int getPositionForSection(int section) {
        // Linear scan that returns the first entry whose uppercased first letter equals the
        // section character. It relies on the list being sorted by the same name so that match
        // starts the section, and returns -1 when nothing matches.
        for (int i = 0; i < portHorizontalAdapter.getData().size(); i++) {
            // 获取当前国籍名称的首个大写字母
            String sortStr = PinyinUtils.getPinyinFirstLetter(mStates.localSource.isGetLanguage(this)
                    ? portHorizontalAdapter.getData().get(i).getCnShortName()
                    : portHorizontalAdapter.getData().get(i).getEnShortName()).toUpperCase();
            // charAt(0) expects PinyinUtils to return at least one character for each name.
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    private List<LatLng> routeLatLonList(String route) {
        List<LatLng> list = new ArrayList<>();
        // The path JSON is a list of NavigationPoint lat/lon pairs, as onSave writes it.
        List<NavigationPoint> currentList = new Gson().fromJson(route, new TypeToken<List<NavigationPoint>>() {
        }.getType());
        for (int i = 0; i < currentList.size(); i++) {
            LatLng latLngBean = new LatLng();
            latLngBean.setLatitude(currentList.get(i).getLat());
            latLngBean.setLongitude(currentList.get(i).getLon());
            list.add(latLngBean);
        }
        return list;
    }

    // 海图兑换
    private void initChartExchangeDialog() {
        ChartExchangeHorizontalDialog dialog = new ChartExchangeHorizontalDialog(this);
        dialog.setOnChartExchangeListener(new ChartExchangeHorizontalDialog.ChartExchangeListener() {
            @Override
            public void mActivation(String epk) {
                // The entered code goes to getExchangeMap, whose observer opens the result dialog.
                mStates.mapRequest.getExchangeMap(epk);
            }
        });
        dialog.show();
    }

    private void initChartExchangeResultDialog(ExchangeMapBean bean) {
        ChartExchangeResultHorizontalDialog dialog = new ChartExchangeResultHorizontalDialog(this);
        dialog.setOnChartExchangeListener(new ChartExchangeResultHorizontalDialog.ChartExchangeListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void mActivation() {
                NewMapInfo mapInfo = convertToNewMapInfo(bean);
                // Starts an Aria download of the exchanged chart into the map folder under the
                // app's files directory, named after its area number with the .yhh extension.
                Aria.download(context)
                        .load(mapInfo.getKey())     //读取下载地址
                        .setFilePath(context.getFilesDir().getPath() + "/map/" + bean.getAreaNo() + ".yhh", true)
                        .ignoreCheckPermissions()
                        .create();
            }
        });
        // The remaining validity is the whole-day count from calculateRemainingDays for the end
        // date.
        dialog.show(bean.getName(), "剩余有效期：" + calculateRemainingDays(bean.getEndDate()) + "天");
    }

    private NewMapInfo convertToNewMapInfo(ExchangeMapBean exchangeBean) {
        NewMapInfo newMapInfo = new NewMapInfo();
        newMapInfo.setAreaNo(exchangeBean.getAreaNo());
        newMapInfo.setName(exchangeBean.getName());
        newMapInfo.setVersionNum(exchangeBean.getVersionNum());
        newMapInfo.setVersionTitle(exchangeBean.getVersionTitle());
        newMapInfo.setAllUrl(exchangeBean.getFileUrl());
        newMapInfo.setAllSize(exchangeBean.getTotalSize());
        newMapInfo.setAllMd5(exchangeBean.getFileMd5());
        // A missing vip value becomes false, and the download state is set to 2.
        newMapInfo.setVip(exchangeBean.getVip() != null ? exchangeBean.getVip() : false);
        newMapInfo.setDownLoadState(2);
        return newMapInfo;
    }

    /**
     * Whole days left, truncated toward zero: 36 hours left gives 1, 20 hours gives 0, and an end
     * date 36 hours in the past gives -1.
     */
    public long calculateRemainingDays(long endDateMillis) {
        long currentMillis = System.currentTimeMillis();
        long remainingMillis = endDateMillis - currentMillis;
        return remainingMillis / (1000L * 60L * 60L * 24L);
    }


    /**
     * 获取 Location 信息
     */
    private Location setLatLng(LatLng latLng) {
        // Wraps a LatLng in a Location with an empty provider name, which is the form the view
        // model's click and centre requests take.
        Location loc = new Location("");
        loc.setLatitude(latLng.getLatitude());
        loc.setLongitude(latLng.getLongitude());
        return loc;
    }

    private void showPointInfoDialog(LatLng location) {
        PointInformationDialog pointInformationDialog = new PointInformationDialog(this);
        pointInformationDialog.setOnClickListener(new PointInformationDialog.ClickListener() {
            @Override
            public void modifyLocation() {
                // Choosing a new position moves the clicked point and the map centre, updates the
                // sidebar text, and reopens this dialog for the new point.
                pointInformationDialog.dismiss();
                EditLatLonDialog editLatLonDialog = new EditLatLonDialog(MainHorizontalActivity.this);
                editLatLonDialog.setOnClickListener(new EditLatLonDialog.ClickListener() {
                    @Override
                    public void onConfirm(LatLng latlng) {
                        editLatLonDialog.dismiss();
                        mapClickLatLng = latlng;
                        //地图单击位置改变
                        mMapEvent.requestLongClick(setLatLng(mapClickLatLng));
                        //地图中心位置改变
                        mMapEvent.requestCenterLocation(setLatLng(mapClickLatLng));
                        //设置右侧自定义位置text
                        mBinding.rightSidebarView.setLocationXg(latlng);
                        showPointInfoDialog(mapClickLatLng);
                    }
                });
                editLatLonDialog.show(location);
            }

            @Override
            public void collect() {
                // Collects the dialog's point, not the device position that
                // onCollectCurrentLocation uses.
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    pointInformationDialog.dismiss();
                    CollectionDialog collectionDialog = new CollectionDialog(MainHorizontalActivity.this);
                    collectionDialog.setOnClickListener(new CollectionDialog.ClickListener() {

                        @Override
                        public void confirm(String name, int type) {
                            CollectEntry collectEntry = new CollectEntry();
                            collectEntry.setName(name);
                            collectEntry.setGeom(LatLonUtil.pointToGem(location.getLatitude(), location.getLongitude()));
                            collectEntry.setPointType(type);
                            mStates.collectRequest.addCollectPointByLocal(collectEntry);
                            collectionDialog.dismiss();
                        }
                    });
                    collectionDialog.show();
                }
            }

            @Override
            public void meteorology() {
                pointInformationDialog.dismiss();
                Intent intent = new Intent(MainHorizontalActivity.this, WeatherHorizontalActivity.class);
                // Weather and tide pages get the LatLng serialised as JSON under the key latLon.
                intent.putExtra("latLon", new Gson().toJson(location));
                startActivity(intent);
            }

            @Override
            public void tide() {
                pointInformationDialog.dismiss();
                Intent intent = new Intent(MainHorizontalActivity.this, TideHorizontalActivity.class);
                intent.putExtra("latLon", new Gson().toJson(location));
                startActivity(intent);
            }

            @Override
            public void goHere() {
                if (!isLogin()) {
                    showLoginDialog();
                } else {
                    pointInformationDialog.dismiss();
                    // Builds a two-point route from the device's last fix to this point for the
                    // navigation page.
                    List<LatLng> line = new ArrayList<>();
                    Location cLocation = LocationManager.getInstance().getLastLocation();
                    line.add(new LatLng(cLocation.getLatitude(), cLocation.getLongitude()));
                    line.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    startActivity(new Intent(MainHorizontalActivity.this, NavigationHorizontalActivity.class)
                            .putExtra("line", new Gson().toJson(line)));
                }
            }
        });
        pointInformationDialog.show(location);
    }

    public LatLng getPOINTWktToJson(String wkt){
        // Splits the WKT on the opening parenthesis, drops the last character and splits on a
        // single space: for example, "POINT(120.5 30.2)" gives "120.5 30.2)", then "120.5 30.2",
        // then longitude 120.5 and latitude 30.2. It expects the closing parenthesis last and
        // exactly one space between the two numbers.
        String latLon = wkt.split("\\(")[1];
        String lonLat = latLon.substring(0, latLon.length()-1);
        String[] latLons = lonLat.split(" ");
        LatLng latLng = new LatLng();
        latLng.setLatitude(Double.parseDouble(latLons[1]));
        latLng.setLongitude(Double.parseDouble(latLons[0]));
        return latLng;
    }

    public void setZoomLevel(int zoom){
        mBinding.leftSidebarView.setZoomLevel(zoom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language icon and the data refresh run on every resume; the hardware check runs only
        // until the IsSupport flag is saved.
        if (mStates.localSource.isGetLanguage(this)) {
            mBinding.leftSidebarView.setIvFy(R.mipmap.icon_main_horizontal_fy_t);
        } else {
            mBinding.leftSidebarView.setIvFy(R.mipmap.icon_main_horizontal_fy);
        }
        uploadCollect();
        if (!mStates.localSource.getIsSupport()) {
            checkLocationService();
        }
    }

    /**
     * 初始化数据
     */
    private void uploadCollect() {
        // Only logged-in users refresh the chart-list cache and upload collected lines and points
        // on the thread pool, with empty completion callbacks. The nationality cache is refreshed
        // for every user.
        if (isLogin()) {
            // 获取海图列表
            mStates.mapRequest.getMapNov();
            // 上传收藏的线
            ThreadPoolManager.newInstance().addExecuteTask(new UploadCollectLineRunnable(() -> {
            }));
            // 上传标点
            ThreadPoolManager.newInstance().addExecuteTask(new UploadCollectPointRunnable(() -> {
            }));
        }
        mStates.poiRequest.getNationalityListNov();
    }

    /**
     * The download callbacks update mapDownDialog only once the download panel has been opened: a
     * chart exchange can start a download before it.
     */
    void taskStart(DownloadTask task) {
        // Each download event passes the task entity to the dialog, so the dialog can update that
        // chart's row.
        Log.d(TAG, task.getTaskName() + ", " + "开始" + task.getState());
        if (mapDownDialog != null) mapDownDialog.updateState(task.getEntity());
    }

    void taskStop(DownloadTask task) {
        if (mapDownDialog != null) mapDownDialog.updateState(task.getEntity());
    }

    void taskComplete(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", 完成" + task.getState());
        // 海图更新
        if (mapDownDialog != null) mapDownDialog.updateState(task.getEntity());
        // Marks the map for a refresh the next time the download dialog closes.
        mStates.localSource.saveMapUpate(true);
    }

    void taskRunning(DownloadTask task) {
        // Progress goes to setProgress, while state changes go to updateState.
        Log.d(TAG, task.getTaskName() + ", " + task.getEntity().getPercent() + "," + task.getEntity().getCurrentProgress());
        if (mapDownDialog != null) mapDownDialog.setProgress(task.getEntity());
    }

    void taskFail(DownloadTask task) {

    }

    void taskCancel(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", 取消" + task.getState());
        // A cancelled download removes its saved map entry by task key, rebuilds the list and
        // marks the map for a refresh.
        mStates.response.deleteMap(task.getKey());
        if (mapDownDialog != null) mapDownDialog.setList(MapVersionHelp.getMultipleMapsInfo(newMapInfos, mStates.response.getMaps()));
        mStates.localSource.saveMapUpate(true);
    }

    void taskResume(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", " + task.getState());
        // 恢复
        if (mapDownDialog != null) mapDownDialog.updateState(task.getEntity());
    }

    /**
     * 初始化地图列表框及状态
     */
    private void isMapList(List<NewMapInfo> mapInfoList) {
        // Replaces newMapInfos, which the later rebuilds in onSuccess, onDelete and taskCancel
        // also use. mapDownDialog must already exist here, as it does on both paths that start
        // from onMapDownload.
        newMapInfos = mapInfoList;
        List<MultipleMapsInfo> list = MapVersionHelp.getMultipleMapsInfo(mapInfoList, mStates.response.getMaps());
        mapDownDialog.setList(list);
    }

    /**
     * 获取用户信息
     */
    @SuppressLint("NotifyDataSetChanged")
    private void getUserMessage() {
        // LATLON_FORMAT defaults to 1. Values 0, 1 and 2 pick edit_Lat_Lon_2, 3 and 4, and any
        // other value leaves the label unchanged.
        int latLonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        if (latLonFormat == 0) {
            mBinding.userView.setDms(getString(R.string.edit_Lat_Lon_2));
        } else if (latLonFormat == 1) {
            mBinding.userView.setDms(getString(R.string.edit_Lat_Lon_3));
        } else if (latLonFormat == 2) {
            mBinding.userView.setDms(getString(R.string.edit_Lat_Lon_4));
        }
        UserInfo info = new Gson().fromJson(mStates.localSource.getUser(), UserInfo.class);
        mBinding.userView.setUserInfo(info);
    }

    //登录判断
    private Boolean isLogin() {
        // Login is judged only by a non-empty stored user JSON; the token is not checked.
        return !StringUtil.isEmpty(mStates.localSource.getUser());
    }

    //显示登录
    private void showLoginDialog() {
        // The prompt's cancel callback is what opens the login view.
        NoLoginDialog noLoginDialog = new NoLoginDialog(this);
        noLoginDialog.setOnClickListener(new NoLoginDialog.NoLoginDialogListener() {
            @Override
            public void cancel() {
                noLoginDialog.dismiss();
                mBinding.loginView.setVisibility(View.VISIBLE);
            }
        });
        noLoginDialog.show();
    }

    /**
     * Launchers are registered as field initializers, during construction, which the Activity
     * Result API requires before the activity starts. This one uploads a new avatar.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri selectedImageUri = result.getData().getData();
                    mStates.logInRequest.uploadFile(selectedImageUri);
                }
            });

    /**
     * Slot launchers for the feedback dialog. Each passes its slot number to uploadFile, so the
     * matching getUploadUrl observer fills that slot.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher1 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri selectedImageUri = result.getData().getData();
                    mStates.logInRequest.uploadFile(selectedImageUri, 1);
                }
            });
    private final ActivityResultLauncher<Intent> imagePickerLauncher2 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri selectedImageUri = result.getData().getData();
                    mStates.logInRequest.uploadFile(selectedImageUri, 2);
                }
            });
    private final ActivityResultLauncher<Intent> imagePickerLauncher3 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri selectedImageUri = result.getData().getData();
                    mStates.logInRequest.uploadFile(selectedImageUri, 3);
                }
            });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate. The pay-status timer is also cancelled, so no re-poll
        // fires after the activity is destroyed.
        Aria.download(this).unRegister();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // 菜单关闭
    private void pageClosingMethod() {
        // 隐藏其他UI
        mainHorizontalMapFragment.drawSingleShip(null);
        // Closes every panel, clears the single-ship marker and resets the sidebar icons to their
        // off state.
        mBinding.searchShipView.setVisibility(View.GONE);
        mBinding.leftSidebarView.setIvSs(R.mipmap.icon_main_horizontal_ss);
        mBinding.memberCenterView.setVisibility(View.GONE);
        mBinding.vipView.setVisibility(View.GONE);
        mBinding.trajectoryView.setVisibility(View.GONE);
        mBinding.rightSidebarView.setCollectionBackground(R.mipmap.icon_main_horizontal_right_ann_f);
        mBinding.collectionView.setVisibility(View.GONE);

        mBinding.leftSidebarView.setIvYh(R.mipmap.icon_main_horizontal_yh);
        mBinding.userView.setVisibility(View.GONE);
    }

    private void trackSwitchVisibility() {
        // The track switch banner shows for five seconds and then hides.
        mBinding.trackSwitch.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.trackSwitch.setVisibility(View.GONE);
            }
        }, 5000);
    }


    private void checkLocationService() {
        // The flag is saved before the checks, so this hint is shown only once. Without GPS the
        // location banner shows, whether or not an orientation sensor exists; with GPS but no
        // sensor the direction banner shows; either banner hides after five seconds.
        if (mBinding == null) {
            return;
        }
        mStates.localSource.saveIsSupport(true);
        if (!LocationManager.getInstance().hasGps(this) && !LocationManager.getInstance().hasOrientationSensor(this)) {
            mBinding.mapNotSupportLocationRelative.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.mapNotSupportLocationRelative.setVisibility(View.GONE);
                }
            }, 5000);
        } else if (!LocationManager.getInstance().hasGps(this)) {
            mBinding.mapNotSupportLocationRelative.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.mapNotSupportLocationRelative.setVisibility(View.GONE);
                }
            }, 5000);
        } else if (!LocationManager.getInstance().hasOrientationSensor(this)) {
            mBinding.mapNotSupportDirectionRelative.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.mapNotSupportDirectionRelative.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

}
