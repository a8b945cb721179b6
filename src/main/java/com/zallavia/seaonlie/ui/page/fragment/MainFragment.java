/*
 * Drives the home overlay drawn over the map. It shows live position, speed and heading, a clock
 * with lunar and calendar dates, and a panel for a tapped point that can be edited, saved, routed
 * to, or used for weather and tide lookups. MapShareViewModel is application-scoped and carries
 * the traffic both ways: its LiveData observers update this fragment's views, and ClickProxy
 * handlers send requests back through its request* methods. Setup happens in lazyInit. initView
 * must assign mBinding before initMapEvent registers observers that write into it. Several actions
 * first check for a stored user and show a login dialog instead.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.subutil.util.LunarUtil;
import com.blankj.utilcode.util.FormatHelp;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MainAdapterBean;
import com.zallavia.seaonlie.databinding.FragmentMainBinding;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.ui.adapter.MainAdapter;
import com.zallavia.seaonlie.ui.page.activity.ChartDownloadActivity;
import com.zallavia.seaonlie.ui.page.activity.LawInquiryActivity;
import com.zallavia.seaonlie.ui.page.activity.LogInActivity;
import com.zallavia.seaonlie.ui.page.activity.SearchActivity;
import com.zallavia.seaonlie.ui.page.activity.TideActivity;
import com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity;
import com.zallavia.seaonlie.ui.page.activity.WeatherActivity;
import com.zallavia.seaonlie.util.GlobleContent;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.widget.CollectionPointDialog;
import com.zallavia.seaonlie.widget.CrosswiseNovDialog;
import com.zallavia.seaonlie.widget.LogInDialog;
import com.zallavia.seaonlie.widget.TrackLayerDialog;
import com.caldalor.architecture.domain.LiveDataBus;
import com.caldalor.architecture.domain.LiveDataBusConstants;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.ShareInfo;
import com.caldalor.basemap.utils.LatLonUtil;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MainFragment extends BaseFragment {

    /**
     * Set in initView from getBinding(); every observer and click handler that touches a view goes
     * through it.
     */
    private FragmentMainBinding mBinding;
    /**
     * Per-fragment state and repository holder; its LiveData fields are bound to the layout as
     * BR.vm.
     */
    private MainFragmentStates mStates;
    /**
     * Application-scoped view model shared with the map side; state pushed into it here is seen by
     * the map, and its events drive this fragment.
     */
    private MapShareViewModel mMapEvent;
    /**
     * Last point received from the map's getLatLng stream. collectPoint, modification, weather,
     * tide and go read it, so they rely on a point having been tapped first.
     */
    private LatLng pointLatLng;

    /**
     * Builds the fragment with an empty argument bundle; nothing is read back from it.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        // mStates must exist before getDataBindingConfig passes it to the binding as the vm
        // variable.
        mStates = new MainFragmentStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the states as vm and a ClickProxy as click, so layout click attributes call the
        // ClickProxy methods below.
        return new DataBindingConfig(R.layout.fragment_main, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // All view setup and observer registration is deferred to lazyInit rather than done at
        // view creation.
        init();
    }

    public void init(){
        // Order matters: initView assigns mBinding, which the map observers registered in
        // initMapEvent write into.
        initView();
        initState();
        initMapEvent();
    }

    private void initView(){
        mBinding = (FragmentMainBinding) getBinding();
        // Starts the clock loop shortly after the view is ready; timeRunnable then reschedules
        // itself every five seconds until onDestroyView removes it.
        mHandler.postDelayed(timeRunnable, 100);
        initRecyclerView();
    }

    private void initState() {
        // Shows a short toast only on a true result from adding a collect point locally; false is
        // ignored.
        mStates.collectRequest.getAddPointSuccess().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                Toast.makeText(mActivity, getString(com.zallavia.normalsrc.R.string.other_3), Toast.LENGTH_SHORT).show();
            }
        });
        // Caches the map info list fetched by mapRequest.getMap() in onResume as a JSON string
        // through LocalSource.
        mStates.mapRequest.getMapInfoList().observe(getViewLifecycleOwner(), mapInfoEntities -> {
            mStates.localSource.saveEcmapList(new Gson().toJson(mapInfoEntities));
        });
        // Stores the nationality list requested on every onResume as JSON, so the cached copy is
        // refreshed each time the fragment resumes.
        mStates.poiRequest.gainNationalityListNov().observe(this, nationalityBeans -> mStates.localSource.saveNationality(new Gson().toJson(nationalityBeans)));
    }

    private void initMapEvent(){
        // Mirrors the map's zoom level into the zoom label as plain text.
        mMapEvent.getZoomLevel().observe(getViewLifecycleOwner(), mapScaleInfo -> {
            mBinding.tvZoom.setText(mapScaleInfo.getZoom() + "");
        });

        // True shows the search bar, both bottom bars and the company label and sets the normal
        // full-screen icon; false hides them all and swaps the icon.
        mMapEvent.isFullScreen.observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean){
                mBinding.llSearch.setVisibility(View.VISIBLE);
                mBinding.llBottom.setVisibility(View.VISIBLE);
                mBinding.llBottomShip.setVisibility(View.VISIBLE);
                mBinding.tvCompany.setVisibility(View.VISIBLE);
                mBinding.ivFullScreen.setBackgroundResource(com.zallavia.normalsrc.R.mipmap.icon_main_qp);

            }else {
                mBinding.llSearch.setVisibility(View.GONE);
                mBinding.llBottom.setVisibility(View.GONE);
                mBinding.llBottomShip.setVisibility(View.GONE);
                mBinding.tvCompany.setVisibility(View.GONE);
                mBinding.ivFullScreen.setBackgroundResource(com.zallavia.normalsrc.R.mipmap.icon_main_qp_tc_nov);
            }
        });

        // A tapped map point is remembered in pointLatLng, formatted into the latitude and
        // longitude labels, and the point information panel is shown.
        mMapEvent.getLatLng().observe(getViewLifecycleOwner(), latLng -> {
            pointLatLng = latLng;
            mBinding.latitude.setText(getLatText(latLng));
            mBinding.longitude.setText(getLonText(latLng));
            mBinding.rlPointInformation.setVisibility(View.VISIBLE);

        });
        // Formats the device position with the user's stored coordinate format and converts GPS
        // speed for display.
        mMapEvent.isLocationChanged().observe(getViewLifecycleOwner(), location -> {
            int latlonFormat = mStates.localSource.getLatLonFormat();
            mStates.lat.setValue(LatLonUtils.formatLat(location.getLatitude(), latlonFormat));
            mStates.lon.setValue(LatLonUtils.formatLon(location.getLongitude(), latlonFormat));
            // Location.getSpeed() is in metres per second; multiplying by 3.6 gives km/h and
            // dividing by 1.852 gives knots, e.g. 5 m/s becomes 18 km/h and then about 9.72 knots.
            double value = location.getSpeed() * 3.6 / 1.852;
            mStates.speed.setValue(FormatHelp.scale(value, 1) + "Kn");
        });
        // Course bearing from the map side, shown with a degree sign using a scale argument of 2.
        mMapEvent.isLocationBearingChanged().observe(getViewLifecycleOwner(), aDouble -> {
            mStates.bearing.setValue(FormatHelp.scale2(aDouble, 2) + "°");
        });
        // The phone's sensor heading arrives through the LiveDataBus channel named by
        // LocationManager.SENSOE_ACTION and is shown as phoneBearing with one decimal place.
        LiveDataBus.get(LocationManager.SENSOE_ACTION, Float.class).observe(getViewLifecycleOwner(), aFloat -> {
            mStates.phoneBearing.setValue(FormatHelp.scale2(aFloat.floatValue(), 1) + "°");
        });
        // Picks the location button icon: 1 shows the ship-line mode icon, while 0 and any other
        // value, including the initial -1, show the normal icon.
        mStates.locationButtonState.observe(getViewLifecycleOwner(), integer -> {
            switch (integer) {
                default:
                    //正常定位
                    Glide.with(getContext()).load(com.zallavia.normalsrc.R.mipmap.icon_main_jz).into(mBinding.ivLocation);
                    break;
                case 0:
                    Glide.with(getContext()).load(com.zallavia.normalsrc.R.mipmap.icon_main_jz).into(mBinding.ivLocation);
                    break;
                case 1:
                    //船线模式定位
                    Glide.with(getContext()).load(com.zallavia.normalsrc.R.mipmap.icon_location_ship_button).into(mBinding.ivLocation);
                    break;
            }
        });
        // The button state is never set directly by the click; it follows whatever mode the map
        // reports back here.
        mMapEvent.getMapDirectModeChange().observe(getViewLifecycleOwner(), integer -> mStates.locationButtonState.setValue(integer));
        // Ship legend bar visibility follows the map's layer-shown flag.
        mMapEvent.isLayerShow.observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean) {
                mBinding.llBottomShip.setVisibility(View.VISIBLE);
            }else {
                mBinding.llBottomShip.setVisibility(View.GONE);
            }
        });
        // Tapping a ship, or its detail entry in the next observer, requests the guide line and
        // hides both point panels so they don't overlap the ship view.
        mMapEvent.isShipClick().observe(getViewLifecycleOwner(), s -> {
            mMapEvent.requestDrawGuideLine(true);
            mBinding.rlPointInformation.setVisibility(View.INVISIBLE);
            mBinding.rlPointInformationXg.setVisibility(View.INVISIBLE);
        });
        mMapEvent.isShipCdClick().observe(getViewLifecycleOwner(), s -> {
            mMapEvent.requestDrawGuideLine(true);
            mBinding.rlPointInformation.setVisibility(View.INVISIBLE);
            mBinding.rlPointInformationXg.setVisibility(View.INVISIBLE);
        });
        // A shared location becomes a two-point route from the device's last known fix to the
        // shared point. It assumes both a last location and at least one shared point exist.
        LiveDataBus.get(LiveDataBusConstants.LOCATION_SHARE, ShareInfo.class).observe(getViewLifecycleOwner(), shareInfo -> {
            ArrayList<LatLng> line = new ArrayList<>();
            Location lastLocation = LocationManager.getInstance().getLastLocation();
            LatLng point = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            line.add(point);
            // Only the first shared point is used. Its x is taken as longitude and y as latitude,
            // hence new LatLng(y, x).
            double x = shareInfo.getPointList().get(0).getX();
            double y = shareInfo.getPointList().get(0).getY();
            point = new LatLng(y, x);
            line.add(point);
            mMapEvent.requestNotifyRouteOpen(true);
            mMapEvent.requestNotifyRoutePointList(line);
        });
        // Company label visibility follows the map's flag, in addition to the full-screen toggle
        // above.
        mMapEvent.isShowChinaBook().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                mBinding.tvCompany.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvCompany.setVisibility(View.GONE);
            }
        });
    }
    public String getLatText(LatLng latLng) {
        // Reads the format from SPUtils key "LATLON_FORMAT", defaulting to 1, while getLonText
        // reads it through LocalSource.
        int latlonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLat(latLng.getLatitude(), latlonFormat);
    }

    public String getLonText(LatLng latLng) {
        int latlonFormat = mStates.localSource.getLatLonFormat();
        return LatLonUtils.formatLon(latLng.getLongitude(), latlonFormat);
    }

    /**
     * Fills the legend strip with five fixed entries, each a label string and icon resource, laid
     * out horizontally.
     */
    private void initRecyclerView(){
        ArrayList<MainAdapterBean> list = new ArrayList<>();
        list.add(new MainAdapterBean(getString(com.zallavia.normalsrc.R.string.legend_1), com.zallavia.normalsrc.R.mipmap.icon_main_ship_layout_merchart));
        list.add(new MainAdapterBean(getString(com.zallavia.normalsrc.R.string.legend_2), com.zallavia.normalsrc.R.mipmap.icon_main_ship_layout_fishing));
        list.add(new MainAdapterBean(getString(com.zallavia.normalsrc.R.string.legend_3), com.zallavia.normalsrc.R.mipmap.icon_main_ship_layout_net_monitor));
        list.add(new MainAdapterBean(getString(com.zallavia.normalsrc.R.string.legend_4), com.zallavia.normalsrc.R.mipmap.icon_main_ship_layout_virtual_buoys));
        list.add(new MainAdapterBean(getString(com.zallavia.normalsrc.R.string.legend_5), com.zallavia.normalsrc.R.mipmap.icon_main_ship_layout_anchored));
        MainAdapter mainAdapter = new MainAdapter(list, getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.mRecyclerView.setLayoutManager(layoutManager);
        mBinding.mRecyclerView.setAdapter(mainAdapter);
        // Disabling nested scrolling keeps the horizontal legend from passing scroll gestures to
        // an enclosing scrolling parent.
        mBinding.mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Opens the save-point dialog prefilled with the tapped point and an empty name. Saving builds
     * a CollectEntry and stores it locally, and the result is reported by the addPointSuccess
     * observer in initState.
     */
    public void collectPoint(){
        CollectionPointDialog dialog = new CollectionPointDialog(getContext());
        dialog.setOnCollectPointListener(new CollectionPointDialog.CollectPointListener() {
            @Override
            public void savePoint(double lon, double lat, String name, int type) {
                CollectEntry point = new CollectEntry();
                point.setName(name);
                // pointToGem takes latitude first, while the listener receives lon before lat, so
                // the argument order is swapped here on purpose.
                point.setGeom(LatLonUtil.pointToGem(lat, lon));
                point.setPointType(type);
                mStates.collectRequest.addCollectPointByLocal(point);
                dialog.dismiss();
            }
        });
        dialog.show();
        // setData is called after show(), with longitude before latitude as the dialog expects.
        dialog.setData(pointLatLng.getLongitude(), pointLatLng.getLatitude(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a stored token, user info is refreshed on every resume.
        if (!StringUtil.isEmpty(mStates.localSource.getToken())) {
            mStates.request.getUserInfoPost();
        }
        // Reapplies the stored coordinate format to both edit fields, since it may have changed
        // while the fragment was paused.
        int index = mStates.localSource.getLatLonFormat();
        mBinding.mLatTv.setType(index);
        mBinding.mLonTv.setType(index);
        // Logged out: collect points and fleet are switched off on the shared map model. Logged
        // in: the map list is fetched and later cached by the observer in initState.
        if (StringUtil.isEmpty(mStates.localSource.getToken())) {
            //未登录
            mMapEvent.showCollectPoint.setValue(false);
            mMapEvent.showFleet.setValue(false);
        } else {
            mStates.mapRequest.getMap();
        }
        // Requested on every resume regardless of login; the result lands in the nationality
        // observer.
        mStates.poiRequest.getNationalityListNov();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the five-second clock loop so it no longer reaches a view that is gone.
        mHandler.removeCallbacks(timeRunnable);
    }

    /**
     * Runs on the main looper, so getTime may touch views directly. Only messages with what 10010,
     * the code sent by timeRunnable, trigger a refresh.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // This local code must match the what value set in timeRunnable, or the clock never
            // updates.
            int LOG_TIME = 10010;
            if (msg.what == LOG_TIME) {
                getTime();
            }
        }
    };
    /**
     * Each run posts one refresh message and reposts itself after 5000 ms, giving a refresh
     * roughly every five seconds.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Message.obtain reuses a pooled message instead of allocating a new one every tick.
            Message message = Message.obtain();
            message.what = 10010;
            mHandler.sendMessage(message);
            mHandler.postDelayed(this, 5 * 1000);
        }
    };

    /**
     * Builds the clock, lunar date, calendar date and weekday texts from the current time. Hours
     * and minutes are zero-padded, e.g. 9 and 5 become "09:05".
     */
    public void getTime(){
        long timeLong = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeLong);
        int years = calendar.get(Calendar.YEAR);
        int months = calendar.get(Calendar.MONTH) + 1;
        int days = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        String mHours = "";
        int minutes = calendar.get(Calendar.MINUTE);
        String mMinutes = "";
        // This holds Calendar.DAY_OF_WEEK, which runs 1 for Sunday to 7 for Saturday, as
        // acquisitionTime expects.
        int seconds = calendar.get(Calendar.DAY_OF_WEEK);

        // The Calendar month is zero-based, so one is added above; hours and minutes below ten get
        // a leading zero here.
        if (hours < 10) {
            mHours = "0" + hours;
        } else {
            mHours = String.valueOf(hours);
        }
        if (minutes < 10) {
            mMinutes = "0" + minutes;
        } else {
            mMinutes = String.valueOf(minutes);
        }

        // The lunar text is computed from a fresh Date rather than the calendar above, and is
        // shown behind a fixed Chinese prefix.
        String lunarDate = LunarUtil.byDateResultNongLi(new Date());

        mBinding.time.setText(mHours + ":" + mMinutes);

        mBinding.lunarDate.setText("农历：" + lunarDate);

        // Chinese locale uses a year-month-day layout with Chinese unit characters; otherwise day,
        // English month name and year are joined with hyphens.
        if (mStates.localSource.isGetLanguage(getContext())) {
            //中文
            mBinding.gregorianDate.setText(years + "年" + months + "月" + days + "日");
        } else {
            //英文
            String monthName = acquisitionMonth(months);
            mBinding.gregorianDate.setText(days + "-" + monthName + "-" + years);
        }
        // The weekday text is localised inside acquisitionTime using the same language check.
        String times = acquisitionTime(seconds);
        mBinding.gregorianDateWeek.setText(times);
    }

    /**
     * Maps a one-based month number to its English name; anything outside 1 to 12 returns an empty
     * string.
     */
    public String acquisitionMonth(int months) {
        switch (months) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";
        }
        return "";
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value (1 is Sunday, 7 is Saturday) to a Chinese or English
     * weekday name, checking the language on each call; other values return an empty string.
     */
    public String acquisitionTime(int times) {
        switch (times) {
            case 1:
                if (mStates.localSource.isGetLanguage(getContext())) {
                    return "星期日";
                } else {
                    return "Sunday";
                }
            case 2:
                if (mStates.localSource.isGetLanguage(getContext())) {
                    return "星期一";
                } else {
                    return "Monday";
                }
            case 3:
                if (mStates.localSource.isGetLanguage(getContext())) {
                    return "星期二";
                } else {
                    return "Tuesday";
                }
            case 4:
                if (mStates.localSource.isGetLanguage(getContext())) {
                    return "星期三";
                } else {
                    return "Wednesday";
                }
            case 5:
                if (mStates.localSource.isGetLanguage(getContext())) {
                    return "星期四";
                } else {
                    return "Thursday";
                }
            case 6:
                if (mStates.localSource.isGetLanguage(getContext())) {
                    return "星期五";
                } else {
                    return "Friday";
                }
            case 7:
                if (mStates.localSource.isGetLanguage(getContext())) {
                    return "星期六";
                } else {
                    return "Saturday";
                }
        }
        return "";
    }

    /**
     * Local on/off state of track recording, flipped by courseWriter and copied to
     * GlobleContent.isReport so other code can read it.
     */
    private boolean isReport = false;
    /**
     * Created on the first stop of recording and reused afterwards.
     */
    private TrackLayerDialog trackLayerDialog;

    private String[] permissions = new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE};
    private String message = "为了提供以下服务，我们需要您的授权：" + '\n' +
            "- 读取外部存储：以便访问您保存的文件，如加载图片、视频等。" +  '\n' +
            "我们承诺仅在必要时使用这些权限，以确保您能享受完整的服务体验。";
    /**
     * Click targets bound as BR.click. MobclickAgent.onEvent calls record an analytics event under
     * the given key before the action runs.
     */
    public class ClickProxy {
        public void search() {
            MobclickAgent.onEvent(getContext(),"HOME-SOUSUOKUANG");
            Intent intent = new Intent(getContext(), SearchActivity.class);
            startActivity(intent);
        }

        public void layerClick() {
            // Toggles the map layer only if READ_PHONE_STATE is granted; otherwise it opens this
            // app's system settings page so the user can grant it there.
            if (XXPermissions.isGranted(getApplicationContext(), Permission.READ_PHONE_STATE)) {
                // The Boolean is unboxed, so isLayer must already hold a value; the new value is
                // both stored and sent with requestLayer.
                mMapEvent.isLayer.setValue(!mMapEvent.isLayer.getValue());
                mMapEvent.requestLayer(mMapEvent.isLayer.getValue());
            }else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getContext().getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        }

        /**
         * Starts measure mode and forces isFullScreen to false. The observer in initMapEvent then
         * hides the search and bottom bars while measuring.
         */
        public void ranging() {
            MobclickAgent.onEvent(getContext(),"HOME-CEJU");
            mMapEvent.requestMeasure(true);
            mMapEvent.isFullScreen.setValue(false);
            mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
        }
        /**
         * Opens chart download for a stored user. Without one it shows the login dialog, whose
         * button opens LogInActivity, and stops; several handlers below repeat this check.
         */
        public void chartDownload() {
            MobclickAgent.onEvent(getContext(),"HOME-HAITUXIAZAI-RUKOU");
            // This and the other gates check getUser(), while onResume checks getToken().
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return;
            }
            Intent intent = new Intent(getContext(), ChartDownloadActivity.class);
            startActivity(intent);
        }

        public void portInquiry() {
            MobclickAgent.onEvent(getContext(),"HOME-GANGKOUCHAXUN");

            mMapEvent.requestPortInquiry(true);
        }

        public void trajectoryQuery() {
            MobclickAgent.onEvent(getContext(),"HOME-GUIJICHAXUN-RUKOU");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return;
            }
            Intent intent = new Intent(getContext(), TrajectoryQueryActivity.class);
            startActivity(intent);

        }

        public void lawInquiry() {
            MobclickAgent.onEvent(getContext(), "HOME-FAGUICHAXUN");
            Intent intent = new Intent(getContext(), LawInquiryActivity.class);
            startActivity(intent);
        }

        /**
         * Requires a user, then toggles track recording. Starting tints the label blue and shows
         * the recording banner; stopping restores the dark colour, hides the banner and offers a
         * dialog that opens trajectory query.
         */
        public void courseWriter() {
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return;
            }
            // Flip the local flag first, then mirror it globally, so both copies agree before the
            // branch below reads it.
            isReport = !isReport;
            GlobleContent.isReport = isReport;
            if (isReport) {
                MobclickAgent.onEvent(getContext(), "HOME-GUIJIJILU");
                mBinding.tvCourseWriter.setTextColor(Color.parseColor("#006BFF"));
                mBinding.mineTopCourse.setVisibility(View.VISIBLE);
            } else {
                MobclickAgent.onEvent(getContext(), "HOME-JIESHUGUIJIJILU");
                mBinding.tvCourseWriter.setTextColor(Color.parseColor("#ff0a0b0d"));
                mBinding.mineTopCourse.setVisibility(View.GONE);
                // The listener is set again on every stop, replacing the earlier one on the reused
                // dialog.
                if (trackLayerDialog == null) trackLayerDialog = new TrackLayerDialog(getContext());
                trackLayerDialog.setOnClickListener(new TrackLayerDialog.TrackLayerDialogListener() {
                    @Override
                    public void onTrackLayerDialogListener() {
                        Intent intent = new Intent(getContext(), TrajectoryQueryActivity.class);
                        startActivity(intent);
                    }
                });
                trackLayerDialog.show();
            }
        }

        public void location() {
            if (mStates.locationButtonState.getValue() == -1) {
                mMapEvent.requestMapDirectModeChange(0);
            } else if (mStates.locationButtonState.getValue() == 0) {
                mMapEvent.requestMapDirectModeChange(1);
            } else if (mStates.locationButtonState.getValue() == 1) {
                mMapEvent.requestMapDirectModeChange(0);
            }
        }

        /**
         * Flips isFullScreen and sends the new value to the map. It assumes the flag already holds
         * a value, since the Boolean is unboxed.
         */
        public void fullScreen() {
            mMapEvent.isFullScreen.setValue(!mMapEvent.isFullScreen.getValue());
            mMapEvent.requestFullScreen(mMapEvent.isFullScreen.getValue());
        }

        /**
         * The same request carries both directions: true zooms in and false zooms out.
         */
        public void add() {
            mMapEvent.requestZoomIn(true);
        }

        public void subtract() {
            mMapEvent.requestZoomIn(false);
        }

        /**
         * Closes the point panel and requests the guide line, the same pair of calls used when a
         * ship is tapped.
         */
        public void quit() {
            mMapEvent.requestDrawGuideLine(true);
            mBinding.rlPointInformation.setVisibility(View.INVISIBLE);
        }

        /**
         * Leaves the edit panel and returns to the read-only point panel without applying edits.
         */
        public void quitXg() {
            mBinding.rlPointInformation.setVisibility(View.VISIBLE);
            mBinding.rlPointInformationXg.setVisibility(View.INVISIBLE);
        }

        /**
         * Swaps to the edit panel and loads the tapped point into the coordinate editors. The
         * no-argument setText calls clear old input before the new values and the current format
         * type are applied.
         */
        public void modification() {
            mBinding.rlPointInformation.setVisibility(View.INVISIBLE);
            mBinding.rlPointInformationXg.setVisibility(View.VISIBLE);
            int index = mStates.localSource.getLatLonFormat();
            mBinding.mLatTv.setText();
            mBinding.mLonTv.setText();
            mBinding.mLatTv.setText((pointLatLng.getLatitude()));
            mBinding.mLonTv.setText((pointLatLng.getLongitude()));
            mBinding.mLatTv.setType(index);
            mBinding.mLonTv.setType(index);
        }

        /**
         * Same panel swap as quitXg: discards edits and shows the read-only panel again.
         */
        public void cancel() {
            mBinding.rlPointInformation.setVisibility(View.VISIBLE);
            mBinding.rlPointInformationXg.setVisibility(View.INVISIBLE);
        }

        /**
         * Applies edited coordinates: updates the panel labels, returns to the read-only view and
         * sends the point to the map with requestLatLng.
         */
        public void confirm() {
            // A real value of exactly 0 on either axis counts as not entered; a toast is shown and
            // nothing is applied.
            if (mBinding.mLatTv.getRealValue() == 0 || mBinding.mLonTv.getRealValue() == 0) {
                Toast.makeText(mActivity, getContext().getString(com.zallavia.normalsrc.R.string.other_28), Toast.LENGTH_SHORT).show();
                return;
            }
            // LatLng takes latitude first, so the latitude editor's value goes first.
            LatLng latLng = new LatLng(mBinding.mLatTv.getRealValue(), mBinding.mLonTv.getRealValue());
            mBinding.latitude.setText(getLatText(latLng));
            mBinding.longitude.setText(getLonText(latLng));
            mBinding.rlPointInformation.setVisibility(View.VISIBLE);
            mBinding.rlPointInformationXg.setVisibility(View.INVISIBLE);
            mMapEvent.requestLatLng(latLng);
        }

        /**
         * Requires a user, then opens the save-point dialog for the tapped point.
         */
        public void collectionPoint(){
            MobclickAgent.onEvent(getContext(),"HOME-SHOUCANG");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return;
            }
            collectPoint();
        }

        /**
         * Requires a user, then opens the weather screen with the tapped point passed as Gson JSON
         * under the extra key latLon.
         */
        public void weather(){
            MobclickAgent.onEvent(getContext(),"HOME-QIXIANG");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return;
            }
            Intent intent = new Intent(getContext(), WeatherActivity.class);
            intent.putExtra("latLon",new Gson().toJson(pointLatLng));
            startActivity(intent);
        }

        /**
         * Same login gate and latLon JSON extra as weather, but opens the tide screen.
         */
        public void tide(){
            MobclickAgent.onEvent(getContext(),"HOME-CHAOXI");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return;
            }
            Intent intent = new Intent(getContext(), TideActivity.class);
            intent.putExtra("latLon",new Gson().toJson(pointLatLng));
            startActivity(intent);
        }

        /**
         * Requires a user, then draws a route from the device's last known fix to the tapped
         * point. Both a last location and pointLatLng must exist.
         */
        public void go(){
            MobclickAgent.onEvent(getContext(),"HOME-QUZHELI");
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                return;
            }



            // Route drawing is switched on before the point list is sent, matching the order used
            // for shared locations.
            mMapEvent.requestDrawGuideLine(true);
            mMapEvent.requestNotifyRouteOpen(true);
            mBinding.rlPointInformation.setVisibility(View.INVISIBLE);
            mBinding.rlPointInformationXg.setVisibility(View.INVISIBLE);
            // The route always has exactly two points: the current fix first, then the selected
            // point.
            ArrayList<LatLng> line = new ArrayList<>();
            Location lastLocation = LocationManager.getInstance().getLastLocation();
            LatLng point = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            line.add(point);
            point = new LatLng(pointLatLng.getLatitude(), pointLatLng.getLongitude());
            line.add(point);
            mMapEvent.requestNotifyRoutePointList(line);

        }

        /**
         * Opens a new CrosswiseNovDialog on every tap; nothing else here reads or keeps it.
         */
        public void cut(){
           new CrosswiseNovDialog(getContext()).show();
        }

    }

    /**
     * Holds display LiveData bound to the layout and the request and storage objects this fragment
     * calls. It is created once per fragment in initViewModel.
     */
    public static class MainFragmentStates extends StateHolder {
        /**
         * All display strings start as "-" and stay that way until the first location, bearing or
         * sensor update arrives.
         */
        public final MutableLiveData<String> lat = new MutableLiveData<>("-");
        public final MutableLiveData<String> lon = new MutableLiveData<>("-");
        public final MutableLiveData<String> speed = new MutableLiveData<>("-");
        public final MutableLiveData<String> bearing = new MutableLiveData<>("-");
        public final MutableLiveData<String> phoneBearing = new MutableLiveData<>("-");
        /**
         * -1 means no mode has been reported yet; it shows the normal icon and location() treats
         * it like ship-line mode, moving to 0.
         */
        public final MutableLiveData<Integer> locationButtonState = new MutableLiveData<>(-1);
        public LocalSource localSource;
        public CollectRequest collectRequest;
        public ShipRequest shipRequest;
        public MapRequest mapRequest;
        public LogInRequest request;
        public PoiRequest poiRequest;

        /**
         * Each holder creates its own request objects, so their LiveData results are observed only
         * through this fragment's states.
         */
        public MainFragmentStates() {
            localSource = new LocalSource();
            collectRequest = new CollectRequest();
            shipRequest = new ShipRequest();
            mapRequest = new MapRequest();
            request = new LogInRequest();
            poiRequest = new PoiRequest();
        }
    }



}
