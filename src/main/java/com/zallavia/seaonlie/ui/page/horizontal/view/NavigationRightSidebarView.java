/*
 * A right-hand panel for the navigation screen that inflates its own layout and shows a clock and
 * date, position, heading, speed and course, route distances and times, and a voice-prompt line.
 * Each constructor runs init, which binds the child views, attaches click and radio listeners, and
 * starts a main-thread loop that refreshes the clock every five seconds until the view is detached
 * or stopTimeUpdate is called. The host pushes display values in through the public setters and
 * receives user actions through the single OnSidebarActionListener. Taps made before a listener is
 * registered are dropped. Setters that tick checkboxes never call the listener, but setMapType
 * can.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.horizontal.util.TimeUtils;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.basemap.utils.LatLonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

/**
 * 航行页面右侧统一侧边栏组件
 */
public class NavigationRightSidebarView extends FrameLayout {
    
    // 顶部工具栏控件
    private LinearLayout ll_bottom;
    private TextView lunar_date;
    private TextView gregorian_date;
    private LocalSource localSource;
    private TextView time;
    /**
     * Created lazily on the main looper so that the clock runnable always touches views on the UI
     * thread.
     */
    private Handler timeHandler;
    /**
     * Holds the self-reposting clock task; stopTimeUpdate can only cancel the instance stored
     * here.
     */
    private Runnable timeRunnable;
    
    // 顶部状态信息控件
    private TextView tv_remaining_distance;
    private TextView tv_b_navi_voice_bearing;
    private TextView tv_b_navi_voice_distance;
    private TextView tv_b_navi_voice_distance_unit;
    private TextView textView_route_duration;
    private TextView tv_just_in_time;

    private TextView tv_channel_width;
    
    // 工具栏控件
    private RadioGroup radioGroup;
    private RadioGroup radioGroupMap;
    private LinearLayout ll1, ll2,ll3, ll4,ll_collection_point,ll_share_location;
    private CheckBox checkbox_dotted,checkbox_ais,checkbox_ship_wake, checkbox_collection_point, checkbox_yangtze_river_navigation_marks, checkbox_dotted_vessel, checkbox_water_level_station;
    
    // 语音相关控件
    private ImageView iv_b_navi_voice;
    private MyTextView tv_b_navi_voice_info;
    
    // 位置与航行信息控件
    private TextView tv_lat, tv_lon, tv_hdg, tv_sog, tv_cog;
    /**
     * Single receiver for every sidebar action; each callback site checks it for null, so events
     * fired while it is unset are lost.
     */
    private OnSidebarActionListener listener;

    /**
     * Callbacks are invoked on the UI thread from click and radio listeners; the boolean variants
     * receive the checkbox state after the tap has toggled it.
     */
    public interface OnSidebarActionListener {
        void onExitNavigation(); // 退出航行
        void onFullMap(); // 全图
        void onMapClick(int mapType);
        void onShipWakeSwitch(boolean isChecked); // 航迹
        void onCollectCurrentLocation(); // 收藏当前位置
        void onShareCurrentLocation(); // 分享位置
        void onCJBuoySwitch(boolean isChecked); // 长江航标
        void onShipSwitch(boolean isChecked); // 船舶
        void onGreenShipSwitch(boolean isChecked); // 绿船
        void onAisShipSwitch(boolean isChecked); // AIS船舶
        void onMyCollectSwitch(boolean isChecked); // 我的收藏
        void onGaugingStationSwitch(boolean isChecked); // 水位站
        void onSpeakSwitch(); // 语音播报
    }

    public NavigationRightSidebarView(Context context) {
        super(context);
        init(context);
    }

    public NavigationRightSidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationRightSidebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NavigationRightSidebarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this FrameLayout puts the inflated children in this view's own hierarchy,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.activity_navigation_right_sidebar_view, this, true);
        
        // 初始化LocalSource
        localSource = new LocalSource();
        
        // 初始化控件
        bindViews();
        // Must follow bindViews because both listener setup steps dereference the bound fields and
        // would throw a NullPointerException on any that is still null.
        setupListeners();
        initData();
        
        // 开始时间更新
        startTimeUpdate();
    }

    private void bindViews() {
        // 顶部工具栏控件
        ll_bottom = findViewById(R.id.ll_bottom);
        lunar_date = findViewById(R.id.lunar_date);
        gregorian_date = findViewById(R.id.gregorian_date);
        time = findViewById(R.id.time);

        tv_lat = findViewById(R.id.tv_lat);
        tv_lon = findViewById(R.id.tv_lon);
        tv_hdg = findViewById(R.id.tv_hdg);
        tv_sog = findViewById(R.id.tv_sog);
        tv_cog = findViewById(R.id.tv_cog);

        // 工具栏控件
        radioGroup = findViewById(R.id.radio_group);
        ll1 = findViewById(R.id.ll_1);

        radioGroupMap = findViewById(R.id.radio_group_map);
        ll2 = findViewById(R.id.ll_2);
        ll_collection_point = findViewById(R.id.ll_collection_point);
        ll_share_location = findViewById(R.id.ll_share_location);
        ll3 = findViewById(R.id.ll_3);
        checkbox_dotted = findViewById(R.id.checkbox_dotted);
        checkbox_ais = findViewById(R.id.checkbox_ais);
        checkbox_ship_wake = findViewById(R.id.checkbox_ship_wake);
        ll4 = findViewById(R.id.ll_4);
        checkbox_collection_point = findViewById(R.id.checkbox_collection_point);
        checkbox_yangtze_river_navigation_marks = findViewById(R.id.checkbox_yangtze_river_navigation_marks);
        checkbox_dotted_vessel = findViewById(R.id.checkbox_dotted_vessel);
        checkbox_water_level_station = findViewById(R.id.checkbox_water_level_station);

        
        // 顶部状态信息控件
        tv_remaining_distance = findViewById(R.id.tv_remaining_distance);
        tv_b_navi_voice_bearing = findViewById(R.id.tv_b_navi_voice_bearing);
        tv_b_navi_voice_distance = findViewById(R.id.tv_b_navi_voice_distance);
        tv_b_navi_voice_distance_unit = findViewById(R.id.tv_b_navi_voice_distance_unit);
        tv_channel_width = findViewById(R.id.tv_channel_width);
        textView_route_duration = findViewById(R.id.textView_route_duration);
        tv_just_in_time = findViewById(R.id.tv_just_in_time);


        tv_b_navi_voice_info = findViewById(R.id.tv_b_navi_voice_info);
        iv_b_navi_voice = findViewById(R.id.iv_b_navi_voice);
    }

    private void setupListeners() {

        // The exit and overview buttons are looked up here without being stored in fields, since
        // nothing else in the class touches them.
        findViewById(R.id.tv_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onExitNavigation();
            }
        });
        findViewById(R.id.tv_overview).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onFullMap();
            }
        });
        ll_collection_point.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onCollectCurrentLocation();
            }
        });
        ll_share_location.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onShareCurrentLocation();
            }
        });
        // OnClickListener rather than OnCheckedChangeListener is used for every checkbox, so only
        // user taps report a change; programmatic setChecked calls from the setXxxSwitch methods
        // stay silent. CompoundButton toggles before calling the click listener, so isChecked()
        // already reflects the new state.
        checkbox_dotted.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onGreenShipSwitch(checkbox_dotted.isChecked());
            }
        });
        checkbox_ais.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onAisShipSwitch(checkbox_ais.isChecked());
            }
        });
        checkbox_ship_wake.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onShipWakeSwitch(checkbox_ship_wake.isChecked());
            }
        });
        checkbox_collection_point.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onMyCollectSwitch(checkbox_collection_point.isChecked());
            }
        });
        checkbox_yangtze_river_navigation_marks.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onCJBuoySwitch(checkbox_yangtze_river_navigation_marks.isChecked());
            }
        });
        checkbox_dotted_vessel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onShipSwitch(checkbox_dotted_vessel.isChecked());
            }
        });
        checkbox_water_level_station.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onGaugingStationSwitch(checkbox_water_level_station.isChecked());
            }
        });

        iv_b_navi_voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSpeakSwitch();
            }
        });

    }

    private void initData() {
        // 初始化RadioGroup
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button1) {
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);
                    ll4.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_button2) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.GONE);
                    ll4.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_button3) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.VISIBLE);
                    ll4.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_button4) {
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);
                    ll4.setVisibility(View.VISIBLE);
                }
            }
        });
        
        // 初始化RadioGroupMap
        radioGroupMap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_map_1) {
                    if (listener != null) listener.onMapClick(1);
                } else if (checkedId == R.id.radio_button_map_2) {
                    if (listener != null) listener.onMapClick(2);
                } else if (checkedId == R.id.radio_button_map_3) {
                    if (listener != null) listener.onMapClick(0);
                }
            }
        });
    }
    
    /**
     * 开始时间更新
     */
    private void startTimeUpdate() {
        // Reuses an existing handler, but a new runnable replaces the stored one on every call.
        if (timeHandler == null) {
            timeHandler = new Handler(Looper.getMainLooper());
        }
        
        // The runnable reschedules itself after each update, forming an endless five-second loop
        // that only removeCallbacks in stopTimeUpdate ends.
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                updateTime();
                // 每隔5秒更新一次时间
                timeHandler.postDelayed(this, 5 * 1000);
            }
        };
        
        // 立即开始更新
        timeHandler.post(timeRunnable);
    }
    
    /**
     * 更新时间显示
     */
    private void updateTime() {

        // Fetches the hour-minute string, the lunar date and a Calendar day-of-week number, then
        // hands all three to setTime.
        String currentTime = TimeUtils.getInstance().getCurrentTimeHm();
        setTime(TimeUtils.getInstance().getTodayLunarDate(), TimeUtils.getInstance().getTodayDayOfWeek(), currentTime);
    }
    
    /**
     * 设置时间
     */
    public void setTime(String lunarDate, int gregorianDate, String time) {
        if (this.lunar_date != null) {
            this.lunar_date.setText(lunarDate);
        }

        if (this.gregorian_date != null) {
            // For example, on a Wednesday in March the 5th gives "3/5（Wednesday）" in English mode;
            // the full-width brackets are used in both languages.
            this.gregorian_date.setText(acquisitionTimeMonthDay() + "（" + acquisitionTime(gregorianDate) + "）");
        }

        if (this.time != null) {
            this.time.setText(time);
        }
    }


    /**
     * Builds an unpadded "month/day" string from the device clock and default time zone; for 5
     * March, MONTH is 2, plus 1 gives "3/5".
     */
    private String acquisitionTimeMonthDay() {
        long timestamp = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // 提取月和日的信息
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始计数，因此需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH); // 获取月中的第几天
        return month + "/" + day;
    }

    /**
     * Expects Calendar.SUNDAY (1) through Calendar.SATURDAY (7). Any other value returns an empty
     * string, leaving only the brackets in the date line. The Chinese name is chosen whenever
     * localSource.isGetLanguage returns true for this context.
     */
    public String acquisitionTime(int week) {
        switch (week) {
            case Calendar.SUNDAY:
                if (localSource.isGetLanguage(getContext())){
                    return "星期日";
                } else {
                    return "Sunday";
                }
            case Calendar.MONDAY:
                if (localSource.isGetLanguage(getContext())){
                    return "星期一";
                } else {
                    return "Monday";
                }
            case Calendar.TUESDAY:
                if (localSource.isGetLanguage(getContext())){
                    return "星期二";
                } else {
                    return "Tuesday";
                }
            case Calendar.WEDNESDAY:
                if (localSource.isGetLanguage(getContext())){
                    return "星期三";
                } else {
                    return "Wednesday";
                }
            case Calendar.THURSDAY:
                if (localSource.isGetLanguage(getContext())){
                    return "星期四";
                } else {
                    return "Thursday";
                }
            case Calendar.FRIDAY:
                if (localSource.isGetLanguage(getContext())){
                    return "星期五";
                } else {
                    return "Friday";
                }
            case Calendar.SATURDAY:
                if (localSource.isGetLanguage(getContext())){
                    return "星期六";
                } else {
                    return "Saturday";
                }
            default:
                return "";
        }
    }
    
    /**
     * 停止时间更新
     */
    public void stopTimeUpdate() {
        // Both null checks matter because a caller may invoke this before or after the loop
        // exists; it removes only the currently stored runnable.
        if (timeHandler != null && timeRunnable != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the clock loop when the view leaves the window, so the handler does not keep
        // posting work for a detached view.
        stopTimeUpdate();
    }

    /**
     * Toggles ll_bottom: GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE.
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
     * 获取全屏状态
     */
    public int getFullScreen() {
        // Returns the raw View visibility constant of ll_bottom, or VISIBLE when it was never
        // bound, so callers compare it against View.GONE or View.VISIBLE.
        return ll_bottom != null ? ll_bottom.getVisibility() : VISIBLE;
    }
    
    /**
     * 地图设置
     */
    public int getMapType() {
        // Reads the checked button directly: map_2 returns 1, map_3 returns 2, and map_1 or no
        // selection returns 0.
        if (radioGroupMap != null) {
            int id = radioGroupMap.getCheckedRadioButtonId();
            if (id == R.id.radio_button_map_2) {
                return 1;
            } else if (id == R.id.radio_button_map_3) {
                return 2;
            } else {
                return 0;
            }
        }
        return 0;
    }

    public void setMapType(int mapType) {
        if (radioGroupMap != null) {
            // check() fires the group's change listener when the selection changes, so 0, 1 and 2
            // here also reach onMapClick with the same code. Any other value is ignored and leaves
            // the current selection.
            switch (mapType) {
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
     * Like the six setters that follow, this only updates the checkbox; the listener is not
     * called, because the boxes report through click listeners.
     */
    public void setShipWakeSwitch(boolean mShipWake) {
        if (checkbox_ship_wake!= null){
            checkbox_ship_wake.setChecked(mShipWake);
        }
    }
    public void setGreenShipSwitch(boolean mGreenShip) {
        if (checkbox_dotted!= null){
            checkbox_dotted.setChecked(mGreenShip);
        }
    }
    public void setAisShipSwitch(boolean mAisShip) {
        if (checkbox_ais!= null){
            checkbox_ais.setChecked(mAisShip);
        }
    }
    public void setMyCollectSwitch(boolean mMyCollect) {
        if (checkbox_collection_point!= null){
            checkbox_collection_point.setChecked(mMyCollect);
        }
    }
    public void setCJBuoySwitch(boolean mCJBuoy) {
        if (checkbox_yangtze_river_navigation_marks!= null){
            checkbox_yangtze_river_navigation_marks.setChecked(mCJBuoy);
        }
    }
    public void setShipSwitch(boolean mShip) {
        if (checkbox_dotted_vessel!= null){
            checkbox_dotted_vessel.setChecked(mShip);
        }
    }
    public void setGaugingStationSwitch(boolean mGaugingStation) {
        if (checkbox_water_level_station!= null){
            checkbox_water_level_station.setChecked(mGaugingStation);
        }
    }

    /**
     * 设置航道宽度
     */
    public void setBandwidth(String bandwidth) {
        if (tv_channel_width != null) {
            tv_channel_width.setText(bandwidth);
        }
    }

    /**
     * 设置剩余距离
     */
    public void setRemainDistance(String distance) {
        if (tv_remaining_distance != null) {
            tv_remaining_distance.setText(distance);
        }
    }
    
    /**
     * 设置总体距离
     */
    public void setTotalDistance(String distance) {
        // Writes the given text as-is into tv_b_navi_voice_bearing.
        if (tv_b_navi_voice_bearing != null) {
            tv_b_navi_voice_bearing.setText(distance);
        }
    }
    
    /**
     * 设置距离下一个拐点距离
     */
    public void setNextTurnDistance(double distanceNextTurn) {
        // Below 1000 the value is shown as metres; from 1000 upward it is divided by 1852 and
        // shown as nautical miles. Negative input also takes the metre branch.
        if (distanceNextTurn < 1000.0) {
            if (tv_b_navi_voice_distance_unit != null) {
                tv_b_navi_voice_distance_unit.setText("m");
            }
            if (tv_b_navi_voice_distance != null) {
                // Rounds half-up to one decimal, so 999.96 displays as 1000.0 m.
                // BigDecimal.valueOf throws NumberFormatException for NaN or infinite input.
                tv_b_navi_voice_distance.setText("" + BigDecimal.valueOf(distanceNextTurn).setScale(1, RoundingMode.HALF_UP).doubleValue());
            }
        } else {
            // For example, 2778 / 1852 = 1.5, shown as 1.5 nm; exactly 1000 gives 0.5399…, shown
            // as 0.5 nm.
            double distance = distanceNextTurn / 1852.0;
            if (tv_b_navi_voice_distance_unit != null) {
                tv_b_navi_voice_distance_unit.setText("nm");
            }
            if (tv_b_navi_voice_distance != null) {
                tv_b_navi_voice_distance.setText("" + BigDecimal.valueOf(distance).setScale(1, RoundingMode.HALF_UP).doubleValue());
            }
        }
    }
    
    /**
     * 设置剩余时间
     */
    public void setRemainTime(String time) {
        if (tv_just_in_time != null) {
            tv_just_in_time.setText(time);
        }
    }
    
    /**
     * 设置航线时长
     */
    public void setNeedTime(String time) {
        if (textView_route_duration != null) {
            textView_route_duration.setText(time);
        }
    }

    
    /**
     * 设置播报信息
     */
    public void setSpeakInfo(final String speakInfo) {
        // Posting to the view's message queue makes this callable from a background thread. Unlike
        // the other setters, it does not null-check the view before use.
        tv_b_navi_voice_info.post(new Runnable() {
            @Override
            public void run() {
                tv_b_navi_voice_info.setText(speakInfo);
                // The text view is made focusable and then given focus each time new text arrives.
                tv_b_navi_voice_info.setFocusable(true);
                tv_b_navi_voice_info.setFocusableInTouchMode(true);
                tv_b_navi_voice_info.requestFocus();
            }
        });

    }

    /**
     * 界面跟随系统播报开关切换
     */
    public void setSpeakSwitch(int res) {
        if (iv_b_navi_voice != null) {
            // Replaces the button background with the given drawable resource id, so the caller
            // decides which icon represents the on or off state.
            iv_b_navi_voice.setBackgroundResource(res);
        }
    }


    /**
     * 设置位置
     */
    public void setLocation(Location mLocation) {
        // Reads the "LATLON_FORMAT" preference on every call, defaulting to 1, so a format change
        // takes effect at the next location update. The location must be non-null whenever either
        // text view is bound.
        int latLonFormatType = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        if (tv_lat != null) {
            tv_lat.setText(LatLonUtils.formatLat(mLocation.getLatitude(), latLonFormatType));
        }
        if (tv_lon != null) {
            tv_lon.setText(LatLonUtils.formatLon(mLocation.getLongitude(), latLonFormatType));
        }
    }

    /**
     * 设置航向
     */
    public void setHdg(String hdg) {
        if (tv_hdg != null) {
            tv_hdg.setText(hdg);
        }
    }

    /**
     * 设置航速
     */
    public void setSog(String sog) {
        if (tv_sog != null) {
            // The caller passes a bare number; the "kn" suffix is appended here with no space.
            tv_sog.setText(sog + "kn");
        }
    }

    /**
     * 设置对地航向
     */
    public void setCog(String cog) {
        if (tv_cog != null) {
            // A degree sign is appended, while setHdg shows its text unchanged.
            tv_cog.setText(cog + "°");
        }
    }

    /**
     * Replaces any earlier listener; passing null silently disables every callback.
     */
    public void setOnSidebarActionListener(OnSidebarActionListener listener) {
        this.listener = listener;
    }
}
