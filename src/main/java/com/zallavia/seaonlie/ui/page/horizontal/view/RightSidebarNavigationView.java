/*
 * A landscape sidebar panel that inflates its own layout, binds the info text views and the button
 * containers, and forwards each tap to one optional OnSidebarActionListener. The host pushes
 * position, heading, speed, course, destination, distance and route width in through setters that
 * skip views the layout lacks. A main-thread Handler loop refreshes the lunar date, month/day with
 * weekday, and time every five seconds. The loop starts in the constructor and runs until
 * stopTimeUpdate, which onDetachedFromWindow calls. Latitude and longitude text use a format code
 * read from SPUtils under "LATLON_FORMAT".
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.ui.page.horizontal.util.TimeUtils;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.basemap.utils.LatLonUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Calendar;

/**
 * 横屏右侧侧边栏导航视图
 */
public class RightSidebarNavigationView extends FrameLayout {

    /**
     * Used only by acquisitionTime; a true result from isGetLanguage selects the Chinese weekday
     * names, otherwise English.
     */
    private LocalSource localSource;
    /**
     * The handler and the self-rescheduling runnable are kept as fields so that stopTimeUpdate can
     * remove exactly the runnable that was posted.
     */
    private Handler timeHandler;
    private Runnable timeRunnable;
    
    // 信息栏
    private LinearLayout ll_bottom;
    private TextView lunar_date, gregorian_date, time;
    private TextView tv_lat, tv_lon, tv_hdg, tv_sog, tv_cog;
    private TextView tv_destination_coordinate_lat, tv_destination_coordinate_lon;
    private TextView tv_total_distance, tv_route_width;
    private LinearLayout ll_lat_lon, ll_route_width, ll_route_list, ll_reference_collections;
    
    // 事件监听器
    private OnSidebarActionListener listener;

    /**
     * Has one callback per sidebar button; onRouteWidth fires from two different views, the
     * ll_route_width container and the iv_route_width icon.
     */
    public interface OnSidebarActionListener {
        void onUndo();
        void onSwitch();
        void onSave();
        void onLatLon();
        void onRouteWidth();
        void onRouteList();
        void onReferenceCollections();
        void onSimulate();
        void onNavigation();
        void onExit();
    }

    public RightSidebarNavigationView(Context context) {
        super(context);
        init(context);
    }

    public RightSidebarNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RightSidebarNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RightSidebarNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setOnSidebarActionListener(OnSidebarActionListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化视图
     *
     * @param context 上下文
     */
    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout; every
        // findViewById in bindViews and setupListeners depends on this having run first.
        LayoutInflater.from(context).inflate(R.layout.activity_navigation_horizontal_right, this, true);
        
        // The order matters: setupListeners calls setOnClickListener on fields that bindViews
        // assigns and would throw on null fields, and the first timer run needs localSource for
        // weekday names.
        localSource = new LocalSource();
        bindViews();
        setupListeners();
        
        // 启动时间更新定时器
        startTimeUpdate();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        // 信息栏
        ll_bottom = findViewById(R.id.ll_bottom);
        // findViewById returns null for an id missing from the layout, which is why each setter
        // below checks its field before use.
        lunar_date = findViewById(R.id.lunar_date);
        gregorian_date = findViewById(R.id.gregorian_date);
        time = findViewById(R.id.time);
        tv_lat = findViewById(R.id.tv_lat);
        tv_lon = findViewById(R.id.tv_lon);
        tv_hdg = findViewById(R.id.tv_hdg);
        tv_sog = findViewById(R.id.tv_sog);
        tv_cog = findViewById(R.id.tv_cog);
        tv_destination_coordinate_lat = findViewById(R.id.tv_destination_coordinate_lat);
        tv_destination_coordinate_lon = findViewById(R.id.tv_destination_coordinate_lon);
        tv_total_distance = findViewById(R.id.tv_total_distance);
        tv_route_width = findViewById(R.id.tv_route_width);
        
        // 功能按钮容器
        ll_lat_lon = findViewById(R.id.ll_lat_lon);
        ll_route_width = findViewById(R.id.ll_route_width);
        ll_route_list = findViewById(R.id.ll_route_list);
        ll_reference_collections = findViewById(R.id.ll_reference_collections);
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        // 撤销按钮
        findViewById(R.id.ll_undo).setOnClickListener(v -> {
            // The listener is read at tap time, so taps before setOnSidebarActionListener, or
            // after it is given null, are ignored, and the listener can be replaced at any time.
            if (listener != null) {
                listener.onUndo();
            }
        });
        
        // 切换按钮
        findViewById(R.id.ll_switch).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSwitch();
            }
        });
        
        // 保存按钮
        findViewById(R.id.ll_save).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSave();
            }
        });
        
        // 经纬度按钮
        ll_lat_lon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLatLon();
            }
        });
        
        // 航道宽度按钮
        ll_route_width.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRouteWidth();
            }
        });
        
        // 航线列表按钮
        ll_route_list.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRouteList();
            }
        });
        
        // 参考集合按钮
        ll_reference_collections.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReferenceCollections();
            }
        });
        
        // 航道宽度图标
        findViewById(R.id.iv_route_width).setOnClickListener(v -> {
            // Same callback as the ll_route_width container, so a tap on either view reaches the
            // host the same way.
            if (listener != null) {
                listener.onRouteWidth();
            }
        });
        
        // 模拟、导航、退出按钮
        findViewById(R.id.tv_simulate).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSimulate();
            }
        });
        
        findViewById(R.id.tv_start).setOnClickListener(v -> {
            if (listener != null) {
                listener.onNavigation();
            }
        });
        
        findViewById(R.id.tv_exit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onExit();
            }
        });
    }

    /**
     * 设置经纬度背景颜色
     */
    public void setLatLonBackground(int color) {
        // A color is an ARGB int, applied as a flat background; nothing is done if the container
        // is absent from the layout.
        if (ll_lat_lon != null) {
            ll_lat_lon.setBackgroundColor(color);
        }
    }
    
    /**
     * 设置航道宽度背景颜色
     */
    public void setRouteWidthBackground(int color) {
        if (ll_route_width != null) {
            ll_route_width.setBackgroundColor(color);
        }
    }
    
    /**
     * 设置航线列表背景颜色
     */
    public void setRouteListBackground(int color) {
        if (ll_route_list != null) {
            ll_route_list.setBackgroundColor(color);
        }
    }
    
    /**
     * 设置参考集合背景颜色
     */
    public void setReferenceCollectionsBackground(int color) {
        if (ll_reference_collections != null) {
            ll_reference_collections.setBackgroundColor(color);
        }
    }
    
    /**
     * 切换底部信息栏的显示与隐藏
     */
    public void setFullScreen() {
        // This works as a toggle, not a setter: GONE becomes VISIBLE, and VISIBLE or INVISIBLE
        // becomes GONE, so two calls restore a visible bar.
        if (ll_bottom != null) {
            if (ll_bottom.getVisibility() == GONE) {
                ll_bottom.setVisibility(VISIBLE);
            } else {
                ll_bottom.setVisibility(GONE);
            }
        }
    }
    
    /**
     * 获取底部信息栏的可见性
     */
    public int getFullScreen() {
        // Returns a View visibility constant; a missing bar reports VISIBLE, so callers treat it
        // as shown.
        return ll_bottom != null ? ll_bottom.getVisibility() : VISIBLE;
    }
    
    /**
     * 设置时间和日期
     */
    public void setTime(String lunarDate, int dayOfWeek, String currentTime) {
        if (lunar_date != null) {
            lunar_date.setText(lunarDate);
        }
        
        if (gregorian_date != null) {
            // Month and day come from the system clock at call time, while the weekday comes from
            // the argument, e.g. March 7 with dayOfWeek 6 in Chinese gives "3/7（星期五）" with
            // full-width parentheses.
            gregorian_date.setText(acquisitionTimeMonthDay() + "（" + acquisitionTime(dayOfWeek) + "）");
        }
        
        if (time != null) {
            time.setText(currentTime);
        }
    }
    
    private String acquisitionTimeMonthDay() {
        long current = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(current);
        // Calendar.MONTH is zero-based, hence +1; there is no zero padding, so January 5 is "1/5".
        return (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DAY_OF_MONTH);
    }
    
    /**
     * dayOfWeek uses Calendar numbering, with 1 for Sunday through 7 for Saturday; any other value
     * returns an empty string, leaving empty parentheses in the date text.
     */
    public String acquisitionTime(int dayOfWeek) {
        String time = "";
        if (dayOfWeek == 1) {
            time = localSource.isGetLanguage(getContext()) ? "星期日" : "Sunday";
        } else if (dayOfWeek == 2) {
            time = localSource.isGetLanguage(getContext()) ? "星期一" : "Monday";
        } else if (dayOfWeek == 3) {
            time = localSource.isGetLanguage(getContext()) ? "星期二" : "Tuesday";
        } else if (dayOfWeek == 4) {
            time = localSource.isGetLanguage(getContext()) ? "星期三" : "Wednesday";
        } else if (dayOfWeek == 5) {
            time = localSource.isGetLanguage(getContext()) ? "星期四" : "Thursday";
        } else if (dayOfWeek == 6) {
            time = localSource.isGetLanguage(getContext()) ? "星期五" : "Friday";
        } else if (dayOfWeek == 7) {
            time = localSource.isGetLanguage(getContext()) ? "星期六" : "Saturday";
        }
        return time;
    }
    
    /**
     * 设置位置信息
     */
    public void setLocation(Location location) {
        // The format code is read from the default SPUtils store on every call, with 1 when unset.
        // location is dereferenced whenever the matching view exists, so it must not be null.
        int val = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        if (tv_lat != null) {
            tv_lat.setText(LatLonUtils.formatLat(location.getLatitude(), val));
        }
        if (tv_lon != null) {
            tv_lon.setText(LatLonUtils.formatLon(location.getLongitude(), val));
        }
    }
    
    /**
     * 设置目的地坐标
     */
    public void setLocationCoordinate(LatLng updatePos) {
        // Uses the same format code as setLocation so current and destination coordinates read
        // alike; updatePos must be non-null whenever either destination view exists.
        int val = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        if (tv_destination_coordinate_lat != null) {
            tv_destination_coordinate_lat.setText(LatLonUtils.formatLat(updatePos.getLatitude(), val));
        }
        if (tv_destination_coordinate_lon != null) {
            tv_destination_coordinate_lon.setText(LatLonUtils.formatLon(updatePos.getLongitude(), val));
        }
    }
    
    /**
     * 设置艏向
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
            // The unit is appended here, so callers pass a bare number: "12.5" displays as
            // "12.5kn".
            tv_sog.setText(sog + "kn");
        }
    }
    
    /**
     * 获取当前航向
     */
    public String getCog() {
        // Returns the displayed text, including the "°" that setCog appends, e.g. "87°"; "-" is
        // returned only when the view is missing.
        return tv_cog != null ? tv_cog.getText().toString() : "-";
    }
    
    /**
     * 设置航向
     */
    public void setCog(String cog) {
        if (tv_cog != null) {
            // The degree sign is appended here, so callers pass a bare number, e.g. "87" displays
            // as "87°".
            tv_cog.setText(cog + "°");
        }
    }
    
    /**
     * 设置总距离
     */
    public void setTotalDistance(String distance) {
        if (tv_total_distance != null) {
            tv_total_distance.setText(distance);
        }
    }
    
    /**
     * 设置航道宽度
     */
    public void setRouteWidth(String routeWidth) {
        if (tv_route_width != null) {
            tv_route_width.setText(routeWidth);
        }
    }
    
    /**
     * 启动时间更新定时器
     */
    private void startTimeUpdate() {
        if (timeHandler == null) {
            // Bound to the main looper so that updateTime always touches views on the UI thread,
            // whichever thread built the view.
            timeHandler = new Handler(Looper.getMainLooper());
        }
        
        // Each run refreshes the display and then reschedules itself 5000 ms later, so the loop
        // continues until removeCallbacks drops the pending post.
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                updateTime();
                timeHandler.postDelayed(this, 5000); // 每5秒更新一次
            }
        };
        
        // post queues the first run instead of calling it, so the first refresh happens on a later
        // main-loop pass, after the constructor returns.
        timeHandler.post(timeRunnable);
    }
    
    /**
     * 更新时间显示
     */
    private void updateTime() {
        // TimeUtils supplies the time, lunar date and weekday; the numeric month/day part is
        // computed separately inside setTime.
        String time = TimeUtils.getInstance().getCurrentTimeHm();
        String lunarDate = TimeUtils.getInstance().getTodayLunarDate();
        int dayOfWeek = TimeUtils.getInstance().getTodayDayOfWeek();
        
        setTime(lunarDate, dayOfWeek, time);
    }
    
    /**
     * 停止时间更新
     */
    public void stopTimeUpdate() {
        // startTimeUpdate is private and called only from init, so once stopped the clock stays
        // frozen for the rest of this instance's life, even if the view is attached again.
        if (timeHandler != null && timeRunnable != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending runnable on detach stops a view that is no longer shown from being
        // updated every five seconds by the main-looper Handler.
        stopTimeUpdate();
    }
}
