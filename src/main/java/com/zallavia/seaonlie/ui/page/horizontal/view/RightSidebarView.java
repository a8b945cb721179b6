/*
 * Shows the right-hand sidebar. It inflates its layout into itself, looks up the child views once,
 * and turns clicks on panels, checkboxes and the map-style radio group into calls on one
 * OnSidebarActionListener. Callers push navigation values (position, heading, speed, course, a
 * second position) in through the setters, which write formatted text into the bound TextViews. A
 * main-looper Handler reruns a Runnable every five seconds to refresh the lunar date, the
 * month/day with weekday, and the clock, until the view is detached. Two layer checkboxes check
 * for a stored login user; when none is stored they ask for the login dialog instead of switching.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.horizontal.util.TimeUtils;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Calendar;

public class RightSidebarView extends FrameLayout {

    /**
     * The only receiver of sidebar events. While it is null, every click and checked change is
     * ignored, and a later setter call replaces it.
     */
    private OnSidebarActionListener listener;

    private TextView lunar_date;
    private TextView gregorian_date;

    private TextView time;

    private TextView tv_lat, tv_lon, tv_hdg, tv_sog, tv_cog;

    private RelativeLayout iv_xgwz;
    private TextView tv_lon_xg;
    private TextView tv_lat_xg;
    private RadioGroup radioGroup;

    private LinearLayout ll1, ll2, ll3, ll4;

    private LinearLayout ll_htxz;
    private LinearLayout ll_gjcx;
    private LinearLayout ll_qxcx;
    private LinearLayout ll_fgcx;
    private LinearLayout ll_jlgj;
    private LinearLayout ll_mysc;
    private LinearLayout ll_dh;
    private LinearLayout ll_bottom;

    private LinearLayout ll_collection_point;
    private LinearLayout ll_share_location;

    /**
     * Created lazily on the main looper in startTimeUpdate, so the clock Runnable always runs on
     * the UI thread.
     */
    private Handler timeHandler;

    private RadioGroup radioGroupMap;

    private CheckBox checkbox_dotted, checkbox_ais, checkbox_ship_wake, checkbox_collection_point, checkbox_yangtze_river_navigation_marks, checkbox_dotted_vessel, checkbox_water_level_station;

    /**
     * Kept so that stopTimeUpdate can remove exactly the self-reposting clock task.
     */
    private Runnable timeRunnable;

    private LocalSource localSource;

    public RightSidebarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RightSidebarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RightSidebarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RightSidebarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * These callbacks fire from this view's click and checked-change handlers on the main thread.
     * The boolean switches receive the checkbox state after the tap has already toggled it.
     */
    public interface OnSidebarActionListener {
        void onPointInfo();

        // 地图下载
        void onMapDownload();

        // 轨迹查询
        void onTrackInquiry();

        void onPortInquiry();

        // 法规查询
        void onLawInquiryClick();

        // 我的收藏
        void onMyCollect();

        // 导航
        void onNavigation();

        // 收藏当前位置
        void onCollectCurrentLocation();

        // 共享当前位置
        void onShareCurrentLocation();

        // 绿点船位开关
        void onGreenShipSwitch(boolean isChecked);

        // AIS船位开关
        void onAisShipSwitch(boolean isChecked);

        // 船舶航迹开关
        void onShipWakeSwitch(boolean isChecked);

        // 我的收藏开关
        void onMyCollectSwitch(boolean isChecked);

        // 长江航标开关
        void onCJBuoySwitch(boolean isChecked);

        // 虚点船位开关
        void onShipSwitch(boolean isChecked);

        // 验潮站开关
        void onGaugingStationSwitch(boolean isChecked);

        // 轨迹追踪
        void onTrackSwitch();

        // 地图样式
        void onMapClick(int mapClick);

        // 弹出登录dialog
        void onLoginDialog();
    }

    public void setOnSidebarActionListener(OnSidebarActionListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        // Inflation must come first, because bindViews looks the children up inside this view.
        // setupListeners and initData then dereference those children without null checks, so the
        // layout has to contain every referenced id.
        LayoutInflater.from(context).inflate(R.layout.activity_main_horizontal_right, this, true);
        localSource = new LocalSource();

        bindViews();
        setupListeners();
        initData();
        // Clock updates start only here, once per construction, and onDetachedFromWindow stops
        // them.
        startTimeUpdate();
    }

    private void bindViews() {

        lunar_date = findViewById(R.id.lunar_date);
        gregorian_date = findViewById(R.id.gregorian_date);

        time = findViewById(R.id.time);
        tv_lat = findViewById(R.id.tv_lat);
        tv_lon = findViewById(R.id.tv_lon);
        tv_hdg = findViewById(R.id.tv_hdg);
        tv_sog = findViewById(R.id.tv_sog);
        tv_cog = findViewById(R.id.tv_cog);

        iv_xgwz = findViewById(R.id.iv_xgwz);
        tv_lon_xg = findViewById(R.id.tv_lon_xg);
        tv_lat_xg = findViewById(R.id.tv_lat_xg);
        radioGroup = findViewById(R.id.radio_group);

        ll1 = findViewById(R.id.ll_1);
        ll2 = findViewById(R.id.ll_2);
        ll3 = findViewById(R.id.ll_3);
        ll4 = findViewById(R.id.ll_4);

        ll_htxz = findViewById(R.id.ll_htxz);
        ll_gjcx = findViewById(R.id.ll_gjcx);
        ll_qxcx = findViewById(R.id.ll_qxcx);
        ll_fgcx = findViewById(R.id.ll_fgcx);
        ll_jlgj = findViewById(R.id.ll_jlgj);
        ll_mysc = findViewById(R.id.ll_mysc);
        ll_dh = findViewById(R.id.ll_dh);
        ll_bottom = findViewById(R.id.ll_bottom);

        ll_collection_point = findViewById(R.id.ll_collection_point);
        ll_share_location = findViewById(R.id.ll_share_location);

        radioGroupMap = findViewById(R.id.radio_group_map);

        checkbox_dotted = findViewById(R.id.checkbox_dotted);
        checkbox_ais = findViewById(R.id.checkbox_ais);
        checkbox_ship_wake = findViewById(R.id.checkbox_ship_wake);
        checkbox_collection_point = findViewById(R.id.checkbox_collection_point);
        checkbox_yangtze_river_navigation_marks = findViewById(R.id.checkbox_yangtze_river_navigation_marks);
        checkbox_dotted_vessel = findViewById(R.id.checkbox_dotted_vessel);
        checkbox_water_level_station = findViewById(R.id.checkbox_water_level_station);
    }


    /**
     * The int is a weekday number as consumed by acquisitionTime, where 1 is Sunday through 7
     * Saturday. The month/day shown beside it is read from the system clock here, not passed in.
     * For example, a weekday of 2 yields Monday or 星期一 inside full-width parentheses after the
     * month/day.
     */
    public void setTime(String lunar, int gregorian, String timeStr) {
        if (lunar_date != null) {
            lunar_date.setText(lunar);
        }
        if (gregorian_date != null) {
            gregorian_date.setText(acquisitionTimeMonthDay() + "（" + acquisitionTime(gregorian) + "）");
        }
        if (time != null) {
            time.setText(timeStr);
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1, so the first month (index 0) prints as 1.
     * Neither the month nor the day is zero-padded.
     */
    private String acquisitionTimeMonthDay() {
        long milliseconds = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setLocation(Location location) {
        // The latitude/longitude format is read from the SPUtils key LATLON_FORMAT on every call,
        // defaulting to 1, so a changed setting shows from the next fix. The location is
        // dereferenced even when the views are missing, so it must not be null.
        int locationFormatType = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        if (tv_lat != null) {
            tv_lat.setText(LatLonUtils.formatLat(location.getLatitude(), locationFormatType));
        }
        if (tv_lon != null) {
            tv_lon.setText(LatLonUtils.formatLon(location.getLongitude(), locationFormatType));
        }
    }

    public void setHdg(String hdg) {
        if (tv_hdg != null) {
            tv_hdg.setText(hdg);
        }
    }

    public void setSog(String sog) {
        if (tv_sog != null) {
            // The unit suffix is added here, so callers pass a bare number string; for example,
            // "5.2" shows as "5.2kn".
            tv_sog.setText(sog + "kn");
        }
    }

    /**
     * Returns the displayed text including the degree sign added by setCog, so setCog("120") makes
     * this return "120°". It returns "-" when the view was not found.
     */
    public String getCog() {
        return tv_cog != null ? tv_cog.getText().toString() : "-";
    }

    public void setCog(String cog) {
        if (tv_cog != null) {
            tv_cog.setText(cog + "°");
        }
    }

    /**
     * Uses the same formatting rule as setLocation, but for the second pair of coordinate fields.
     * latLng must be non-null.
     */
    public void setLocationXg(LatLng latLng) {
        int locationFormatType = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        if (tv_lat_xg != null) {
            tv_lat_xg.setText(LatLonUtils.formatLat(latLng.getLatitude(), locationFormatType));
        }
        if (tv_lon_xg != null) {
            tv_lon_xg.setText(LatLonUtils.formatLon(latLng.getLongitude(), locationFormatType));
        }
    }

    /**
     * Toggles the bottom panel: GONE becomes VISIBLE, and any other state, INVISIBLE included,
     * becomes GONE.
     */
    public void setFullScreen() {
        if (ll_bottom != null) {
            if (ll_bottom.getVisibility() == GONE) {
                ll_bottom.setVisibility(VISIBLE);
            } else {
                ll_bottom.setVisibility(GONE);
            }
        }
    }

    /**
     * Reports the bottom panel's visibility constant, or VISIBLE when the panel is absent, so
     * callers can read which state setFullScreen left it in.
     */
    public int getFullScreen() {
        return ll_bottom != null ? ll_bottom.getVisibility() : VISIBLE;
    }


    public void setTrackSwitchBackground(int resId) {
        if (ll_jlgj != null) {
            ll_jlgj.setBackgroundResource(resId);
        }
    }

    public void setCollectionBackground(int resId) {
        if (ll_mysc != null) {
            ll_mysc.setBackgroundResource(resId);
        }
    }

    /**
     * Each handler checks for a listener at click time, so a listener registered after
     * construction still receives events.
     */
    private void setupListeners() {
        iv_xgwz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPointInfo();
                }
            }
        });

        ll_htxz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMapDownload();
                }
            }
        });

        ll_gjcx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTrackInquiry();
                }
            }
        });

        ll_qxcx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPortInquiry();
                }
            }
        });

        ll_fgcx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLawInquiryClick();
                }
            }
        });

        ll_jlgj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTrackSwitch();
                }
            }
        });

        ll_mysc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMyCollect();
                }
            }
        });

        ll_dh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNavigation();
                }
            }
        });

        ll_collection_point.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCollectCurrentLocation();
                }
            }
        });

        ll_share_location.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareCurrentLocation();
                }
            }
        });


        // These are click listeners, not checked-change listeners, so only user taps reach the
        // listener. The programmatic setters further down change the boxes without any callback.
        checkbox_dotted.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGreenShipSwitch(checkbox_dotted.isChecked());
                }
            }
        });

        checkbox_ais.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAisShipSwitch(checkbox_ais.isChecked());
                }
            }
        });

        checkbox_ship_wake.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShipWakeSwitch(checkbox_ship_wake.isChecked());
                }
            }
        });

        checkbox_collection_point.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored login user, the tap is undone and the login dialog is requested
                // instead of the switch. This happens only when a listener is set.
                if (!isLogin()) {
                    if (listener != null) {
                        checkbox_collection_point.setChecked(false);
                        listener.onLoginDialog();
                    }
                } else {
                    if (listener != null) {
                        listener.onMyCollectSwitch(checkbox_collection_point.isChecked());
                    }
                }
            }
        });

        checkbox_yangtze_river_navigation_marks.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCJBuoySwitch(checkbox_yangtze_river_navigation_marks.isChecked());
                }
            }
        });

        checkbox_dotted_vessel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    if (listener != null) {
                        checkbox_dotted_vessel.setChecked(false);
                        listener.onLoginDialog();
                    }
                } else {
                    if (listener != null) {
                        listener.onShipSwitch(checkbox_dotted_vessel.isChecked());
                    }
                }
            }
        });

        checkbox_water_level_station.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGaugingStationSwitch(checkbox_water_level_station.isChecked());
                }
            }
        });
    }

    /**
     * Despite its name, this only installs the two radio-group listeners. The panel visibility and
     * map style set in the layout remain until the first change.
     */
    private void initData() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows exactly one of the four content panels for the checked tab. An unmatched
                // id leaves all four as they were.
                if (checkedId == R.id.radio_button1) {
                    ll1.setVisibility(VISIBLE);
                    ll2.setVisibility(GONE);
                    ll3.setVisibility(GONE);
                    ll4.setVisibility(GONE);
                } else if (checkedId == R.id.radio_button2) {
                    ll1.setVisibility(GONE);
                    ll2.setVisibility(VISIBLE);
                    ll3.setVisibility(GONE);
                    ll4.setVisibility(GONE);
                } else if (checkedId == R.id.radio_button3) {
                    ll1.setVisibility(GONE);
                    ll2.setVisibility(GONE);
                    ll3.setVisibility(VISIBLE);
                    ll4.setVisibility(GONE);
                } else if (checkedId == R.id.radio_button4) {
                    ll1.setVisibility(GONE);
                    ll2.setVisibility(GONE);
                    ll3.setVisibility(GONE);
                    ll4.setVisibility(VISIBLE);
                }
            }
        });
        // Reports the map style as 1, 2 and 0 for buttons 1, 2 and 3. setMapType uses the same
        // numbering, and its check call triggers this callback whenever the checked button
        // changes.
        radioGroupMap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_map_1) {
                    if (listener != null) {
                        listener.onMapClick(1);
                    }
                } else if (checkedId == R.id.radio_button_map_2) {
                    if (listener != null) {
                        listener.onMapClick(2);
                    }
                } else if (checkedId == R.id.radio_button_map_3) {
                    if (listener != null) {
                        listener.onMapClick(0);
                    }
                }

            }
        });

    }

    /**
     * The Runnable reposts itself after each run, so the clock keeps refreshing until
     * stopTimeUpdate removes it.
     */
    private void startTimeUpdate() {
        if (timeHandler == null) {
            timeHandler = new Handler(Looper.getMainLooper());
        }

        timeRunnable = new Runnable() {
            @Override
            public void run() {
                updateTime();
                timeHandler.postDelayed(this, 5 * 1000);  // 每5秒更新一次
            }
        };

        // post queues the first refresh for the next main-loop pass instead of waiting five
        // seconds.
        timeHandler.post(timeRunnable);  // 启动时更新一次
    }

    private void updateTime() {
        // Each refresh takes the lunar date, weekday number and hour-minute string from TimeUtils
        // and hands them to setTime.
        String currentTime = TimeUtils.getInstance().getCurrentTimeHm();

        setTime(TimeUtils.getInstance().getTodayLunarDate(), TimeUtils.getInstance().getTodayDayOfWeek(), currentTime);
    }

    public void stopTimeUpdate() {
        if (timeHandler != null && timeRunnable != null) {
            timeHandler.removeCallbacks(timeRunnable);  // removeCallbacks方法来移除Runnable对象
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending callback keeps the Handler from running the task, and from holding
        // this view, after the view leaves the window.
        stopTimeUpdate();
    }

    /**
     * Maps buttons 1, 2 and 3 to 0, 1 and 2. It returns 0 when no button is checked or the group
     * is missing.
     */
    public int getMapType() {
        if (radioGroupMap != null) {
            int type = radioGroupMap.getCheckedRadioButtonId();
            if (type == R.id.radio_button_map_1) {
                return 0;
            } else if (type == R.id.radio_button_map_2) {
                return 1;
            } else if (type == R.id.radio_button_map_3) {
                return 2;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Checks button 3, 1 or 2 for type 0, 1 or 2. Any other value leaves the selection unchanged.
     */
    public void setMapType(int type) {
        if (radioGroupMap != null) {
            switch (type) {
                case 0:
                    radioGroupMap.check(R.id.radio_button_map_3);
                    break;
                case 1:
                    radioGroupMap.check(R.id.radio_button_map_1);
                    break;
                case 2:
                    radioGroupMap.check(R.id.radio_button_map_2);
                    break;
            }
        }
    }

    /**
     * setChecked does not fire the click listeners, so these setters sync the boxes from the
     * caller's state without echoing a callback.
     */
    public void setGreenShipSwitch(boolean isChecked) {
        if (checkbox_dotted != null) {
            checkbox_dotted.setChecked(isChecked);
        }
    }

    public void setAisShipSwitch(boolean isChecked) {
        if (checkbox_ais != null) {
            checkbox_ais.setChecked(isChecked);
        }
    }

    public void setShipWakeSwitch(boolean isChecked) {
        if (checkbox_ship_wake != null) {
            checkbox_ship_wake.setChecked(isChecked);
        }
    }

    public void setMyCollectSwitch(boolean isChecked) {
        if (checkbox_collection_point != null) {
            checkbox_collection_point.setChecked(isChecked);
        }
    }

    public void setCJBuoySwitch(boolean isChecked) {
        if (checkbox_yangtze_river_navigation_marks != null) {
            checkbox_yangtze_river_navigation_marks.setChecked(isChecked);
        }
    }

    public void setShipSwitch(boolean isChecked) {
        if (checkbox_dotted_vessel != null) {
            checkbox_dotted_vessel.setChecked(isChecked);
        }
    }

    public void setGaugingStationSwitch(boolean isChecked) {
        if (checkbox_water_level_station != null) {
            checkbox_water_level_station.setChecked(isChecked);
        }
    }

    /**
     * Turns a Calendar-style weekday (1 Sunday through 7 Saturday) into its name. The name is
     * Chinese when LocalSource.isGetLanguage returns true and English otherwise. Any other number
     * yields an empty string; for example, 4 gives Wednesday or 星期三.
     */
    public String acquisitionTime(int time) {
        String times = "";
        if (time == 1) {
            if (localSource.isGetLanguage(getContext())) {
                times = "星期日";
            } else {
                times = "Sunday";
            }
        } else if (time == 2) {
            if (localSource.isGetLanguage(getContext())) {
                times = "星期一";
            } else {
                times = "Monday";
            }
        } else if (time == 3) {
            if (localSource.isGetLanguage(getContext())) {
                times = "星期二";
            } else {
                times = "Tuesday";
            }
        } else if (time == 4) {
            if (localSource.isGetLanguage(getContext())) {
                times = "星期三";
            } else {
                times = "Wednesday";
            }
        } else if (time == 5) {
            if (localSource.isGetLanguage(getContext())) {
                times = "星期四";
            } else {
                times = "Thursday";
            }
        } else if (time == 6) {
            if (localSource.isGetLanguage(getContext())) {
                times = "星期五";
            } else {
                times = "Friday";
            }
        } else if (time == 7) {
            if (localSource.isGetLanguage(getContext())) {
                times = "星期六";
            } else {
                times = "Saturday";
            }
        }
        return times;
    }


    /**
     * Counts as logged in when the SPUtils string stored under USER is non-empty. It is read fresh
     * on every tap, so logging in takes effect without rebuilding the view.
     */
    private Boolean isLogin() {
        String loginuser = SPUtils.getInstance().getString("USER");
        if (StringUtil.isEmpty(loginuser)) {
            return false;
        } else {
            return true;
        }
    }

}
