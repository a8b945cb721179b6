/*
 * Drives the on-screen navigation panel. It turns map and sensor LiveData events into text fields
 * in NavigationFragmentStates for data binding, and feeds each location fix to NavigationHelp,
 * whose listener callbacks update the time-to-go and distance text, speak prompts and draw or
 * clear the off-course guide line through MapShareViewModel. A route comes either from
 * MapShareViewModel.isRouteLineList or, in isNavigation, from the JSON saved in LocalSource. Both
 * paths reset NavigationHelp's route position, prepare the synthesizer and set isNavigation, and
 * they share the route list and the isPlaying flag. initView runs before initState and initEvent
 * register their observers, so mBinding and navigationHelp exist when callbacks arrive, and a
 * main-looper timer refreshes the clock and date labels every five seconds until the view is
 * destroyed.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import cn.zallavia.android.ttslibrary.TTSSettingHelp;
import cn.zallavia.android.ttslibrary.control.MySyntherizer;

import com.blankj.subutil.util.LunarUtil;
import com.blankj.utilcode.util.CommonUtil;
import com.blankj.utilcode.util.FormatHelp;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.FragmentNavigationBinding;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.domain.LiveDataBus;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.navigation.NavigationHelp;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NavigationFragment extends BaseFragment {

    /**
     * Millisecond constants for getTimeIntervalStr. They are boxed Integers, so each use unboxes
     * them; the largest, msPerDay, is 86,400,000, which fits in int range.
     */
    private static Integer msPerSecond = 1000;
    private static Integer msPerMinute = 60 * 1000;
    private static Integer msPerHour = 60 * 60 * 1000;
    private static Integer msPerDay = 24 * 60 * 60 * 1000;

    /**
     * Assigned in initView from getBinding(), and stays null until lazyInit has run.
     */
    private FragmentNavigationBinding mBinding;
    private NavigationFragmentStates mStates;
    private MapShareViewModel mMapEvent;
    /**
     * Kept so that showExitNaviDialog can dismiss a dialog that is still showing before it builds
     * a new one, and so that the button listeners can dismiss the current one.
     */
    private Dialog exitNaviDialog;

    private NavigationHelp navigationHelp;
    /**
     * Created lazily by initSynthesizer when a route starts, and released and reset to null when
     * the user confirms leaving navigation. speak, textNavigation and the speakState observer all
     * skip their work while it is null.
     */
    private MySyntherizer synthesizer;


    public static NavigationFragment newInstance() {
        Bundle args = new Bundle();
        NavigationFragment fragment = new NavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mStates = new NavigationFragmentStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Exposes mStates to the layout as vm and a ClickProxy as click, so layout expressions can
        // reach both of them.
        return new DataBindingConfig(R.layout.fragment_navigation, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // Setup runs from lazyInit. Each call to init starts another timer chain and registers the
        // observers again, so it is meant to run once.
        init();
    }

    public void init() {
        initView();
        initState();
        initEvent();
    }

    private void initView() {
        mBinding = ((FragmentNavigationBinding) getBinding());
        // Starts the clock loop. timeRunnable first runs after 100 ms and then reposts itself
        // every 5000 ms until onDestroyView removes it.
        mHandler.postDelayed(timeRunnable,100);

        navigationHelp =new NavigationHelp(new NavigationHelp.NavigationListener() {
            @Override
            public void moveShip(double dis, String disStr,boolean isOffCourse) {
                // dis feeds the time-to-go figure, and disStr is shown as it is.
                changeStrWhenMoveShip(dis,disStr);
            }

            @Override
            public void nextCourse(double resdeg) {

            }

            @Override
            public void onSpeak(String str) {
                // Speech and the text label share the same guard, so a prompt that arrives while
                // another is playing is neither spoken nor shown.
                speak(str);
                textNavigation(str);
            }

            @Override
            public void offCourse(boolean isOffCourse,int pos) {
                // Passing null clears the guide line. When the ship is off course, pos indexes
                // into the shared route to pick the point that is passed to the map.
                if(!isOffCourse){
                    mMapEvent.requestDrawOffGuideLine(null);
                }else{//偏航
                   LatLng offPoint= route.get(pos);
                    mMapEvent.requestDrawOffGuideLine(offPoint);
                }
            }


        }, getContext());
    }


    private void initSynthesizer() {
        if (synthesizer == null) {
            // handler receives start and finish events so that it can maintain isPlaying. The null
            // check keeps a single synthesizer across repeated route starts.
            synthesizer = TTSSettingHelp.getInstance(getContext()).initialTts(handler);
        }
    }


    private void speak(String str) {
        // isPlaying is set on SPEECH_START and cleared on SPEECH_FINISH, so a prompt that arrives
        // in the middle of an utterance is dropped, not queued.
        if (synthesizer != null && !isPlaying) {
            synthesizer.speak(str);
        }
    }

    private void textNavigation(final String str) {
        if (synthesizer != null && !isPlaying) {
            // Posting to the label runs the update on the UI thread, whichever thread delivered
            // the prompt.
            mBinding.tvBNaviVoiceInfo.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.tvBNaviVoiceInfo.setText(str);
                    mBinding.tvBNaviVoiceInfo.setFocusable(true);
                    mBinding.tvBNaviVoiceInfo.setFocusableInTouchMode(true);
                    mBinding.tvBNaviVoiceInfo.requestFocus();
                }
            });
        }
    }

    private void changeStrWhenMoveShip(double dis, String disStr) {
        // A zero distance skips the division and shows zero values with the navigation_ts_6 text.
        if (dis != 0) {
            // Time to go in ms: distance divided by the latest speedFloat gives seconds, which are
            // truncated to a whole number before multiplying by 1000. For example, dis 3704 and
            // speed 2 give 1852 s, which is 1,852,000 ms and shows as 30 minutes.
            Long ttg =Long.valueOf((long)((long)(dis/mStates.speedFloat.getValue())*1000d));

            StringBuilder builder = new StringBuilder();
            builder.append("TTG\t\t")
                    .append(getTimeIntervalStr(ttg))
                    .append("\nDTG\t\t").append(CommonUtil.seaMileToMeter(dis/1852d));
            mBinding.tvTime.setText(builder.toString());
            mBinding.tvChangeRemain.setText(disStr);
        } else {
            StringBuilder builder = new StringBuilder().append("0")
                    .append(getString(com.zallavia.normalsrc.R.string.navigation_11))
                    .append("0");
            mBinding.tvTime.setText(builder.toString());
            mBinding.tvChangeRemain.setText(getString(com.zallavia.normalsrc.R.string.navigation_ts_6));
        }
    }
    /**
     * Splits a millisecond span into whole days, hours and minutes, appending each non-zero part
     * with its unit string and dropping the seconds. For example, 90,000,000 ms gives 1 day, 1
     * hour and 0 minutes, so only the day and hour parts appear. A result under a minute becomes
     * navigation_ts_4, and a span of more than 10 days is replaced by navigation_ts_5.
     */
    public  String getTimeIntervalStr(long time) {
        Long diff = time;
        Long days = diff / msPerDay;
        Long hours = (diff - (days * msPerDay)) / msPerHour;
        Long minutes = (diff - (days * msPerDay) - (hours * msPerHour)) / msPerMinute;
        String result = "";
        if (days != 0L) {
            result = days + getString(com.zallavia.normalsrc.R.string.navigation_ts_1);
        }
        if (hours != 0L) {
            result += hours + getString(com.zallavia.normalsrc.R.string.navigation_10);
        }
        if (minutes != 0L) {
            result += minutes + getString(com.zallavia.normalsrc.R.string.navigation_ts_3);
        }
        if (StringUtils.isEmpty(result)){
            result =getString(com.zallavia.normalsrc.R.string.navigation_ts_4);
        }
        if (days>10){//超过10天
            result =getString(com.zallavia.normalsrc.R.string.navigation_ts_5);
        }
        return result;
    }

    private void initState() {
        // A value of 1 resumes the synthesizer and shows the voice label; any other value pauses
        // it and hides the label. Nothing happens until initSynthesizer has created the
        // synthesizer.
        mStates.speakState.observe(getViewLifecycleOwner(), integer -> {
            if (synthesizer != null) {
                if (integer == 1) {
                    synthesizer.resume();
                    mBinding.tvBNaviVoiceInfo.setVisibility(View.VISIBLE);
                } else {
                    synthesizer.pause();
                    mBinding.tvBNaviVoiceInfo.setVisibility(View.GONE);
                }
            }
        });

        // setBounds is required because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        mStates.locationButtonState.observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1) {
                mBinding.tvBNaviLocation.setText(com.zallavia.normalsrc.R.string.navigation_14);
                Drawable start = getResources().getDrawable(com.zallavia.normalsrc.R.mipmap.icon_location_ship_button);
                start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
                mBinding.tvBNaviLocation.setCompoundDrawables(null, start, null, null);
            } else {
                mBinding.tvBNaviLocation.setText(com.zallavia.normalsrc.R.string.navigation_8);
                Drawable start = getResources().getDrawable(com.zallavia.normalsrc.R.mipmap.icon_navigation_bxs);
                start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
                mBinding.tvBNaviLocation.setCompoundDrawables(null, start, null, null);
            }
        });

    }

    private void initEvent() {
        //地图位置改变
        mMapEvent.isLocationChanged().observe(this.getViewLifecycleOwner(), location -> {
            // The format setting is read on every update, so a changed setting applies from the
            // next fix.
            int latLonFormat = mStates.localSource.getLatLonFormat();
            mStates.lat.setValue(LatLonUtils.formatLat(location.getLatitude(), latLonFormat));
            mStates.lon.setValue(LatLonUtils.formatLon(location.getLongitude(), latLonFormat));
            // Converts m/s to knots: multiplying by 3.6 gives km/h, and dividing by 1.852 gives
            // knots. For example, 5 m/s becomes 18 km/h and about 9.72 kn before FormatHelp.scale
            // applies its scale of 1.
            mStates.speed.setValue(FormatHelp.scale(location.getSpeed() * 3.6 / 1.852, 1) + "Kn");
        });
        //轨迹偏转角
        mMapEvent.isLocationBearingChanged().observe(this.getViewLifecycleOwner(), bearing -> {
            mStates.bearing.setValue(FormatHelp.scale2(bearing, 2) + "°");
        });
        //手机偏转角
        LiveDataBus.get(LocationManager.SENSOE_ACTION, Float.class).observe(this.getViewLifecycleOwner(), aFloat -> {
            mStates.phoneBearing.setValue(FormatHelp.scale2(aFloat, 1) + "°");
        });
        //开始导航
        mMapEvent.isRouteLineList().observe(this.getViewLifecycleOwner(), list -> {
            // Replaces the route shared with the location observer and offCourse, then resets
            // NavigationHelp's route position, prepares speech and marks navigation as active.
            route = list;
            navigationHelp.setCurRoutePosition();

            initSynthesizer();
            mStates.isNavigation.set(true);
        });
        //定位改变
        LiveDataBus.get(LocationManager.LOCATION_ACTION, Location.class).observe(this.getViewLifecycleOwner(), location -> {

            // Runs on the UI thread because the body touches views and calls LiveData setValue,
            // which must run on the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The speed is stored before the navigation check, so the time-to-go computed
                    // from the next NavigationHelp callback divides by this fix's speed.
                    if(!mStates.isCentered.get()){
                        mMapEvent.requestZoomLocation(true);
                    }
                    //更新速度
                    mStates.speedFloat.setValue(location.getSpeed());
                    //如果不是导航中，不进行偏航和计算
                    if(!isNavigation()) return;
                    // isNavigation may just have reloaded the route from LocalSource. An empty
                    // list is skipped, so NavigationHelp only receives a route that has points.
                    if(route.isEmpty())return;
                    //偏航和距离计算
                    if (navigationHelp != null) {
                        // Results come back through the listener created in initView.
                        navigationHelp.calculationDis(location, route,false);
                    }
                }
            });


        });

    }

    /**
     * Receives synthesizer events. It is built with a callback and no explicit Looper, so it uses
     * the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MySyntherizer.INIT_SUCCESS:
                    break;
                case MySyntherizer.SPEECH_FINISH: {
                    // Clearing the flag lets speak and textNavigation act on the next prompt.
                    isPlaying = false;

                }
                break;
                case MySyntherizer.SPEECH_START: {
                    isPlaying = true;
                    // speak does not check speakState, so an utterance that starts while voice is
                    // off is paused at once and the label is hidden.
                    if (mStates.speakState.getValue() == 0) {
                        synthesizer.pause();
                        mBinding.tvBNaviVoiceInfo.setVisibility(View.GONE);
                    }
                }
            }
            return false;
        }
    });

    /**
     * Main-looper handler for the clock. The 10010 message, sent by timeRunnable, triggers
     * getTime.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==10010){
                getTime();
            }
        }
    };


    /**
     * Sends the refresh message, then reposts itself 5000 ms later. This loop stops only when
     * onDestroyView calls removeCallbacks.
     */
    private Runnable timeRunnable =new Runnable() {
        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what=10010;
            mHandler.sendMessage(msg);
            mHandler.postDelayed(this,5000);
        }
    };
    /**
     * Shared by the route observer, isNavigation, the location observer and offCourse. It starts
     * empty, so the empty check skips distance work until a route arrives.
     */
    private List<LatLng> route =new ArrayList<>();
    private boolean isPlaying = false;

    /**
     * 当前是否开启导航
     */
    public boolean isNavigation() {
        // Besides answering the question, this can restore state. If the flag is false but
        // LocalSource still holds a route as JSON, Gson parses it into LatLng points,
        // NavigationHelp's position is reset, speech is prepared and the flag is set, so later
        // calls return early. An empty saved string, which is what exiting writes, means there is
        // no navigation.
        if (mStates.isNavigation.get()) {
            return true;
        } else {
            if (StringUtil.isEmpty(mStates.localSource.getNavigation())) {
                return false;
            } else {
                route = new Gson().fromJson(mStates.localSource.getNavigation(),
                        new TypeToken<List<LatLng>>() {
                        }.getType());
                navigationHelp.setCurRoutePosition();

                initSynthesizer();
                mStates.isNavigation.set(true);
                return true;
            }
        }
    }


    private void showExitNaviDialog() {
        // Dismisses any dialog that is still showing before a new one replaces the reference.
        if (exitNaviDialog != null) {
            if (exitNaviDialog.isShowing()) {
                exitNaviDialog.dismiss();
            }
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.e_navi_dialog_exit_common, null);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);
        TextView titleTv = view.findViewById(R.id.title_tv);

        titleTv.setText(getString(com.zallavia.normalsrc.R.string.check_line_4));

        LinearLayout holderLayout = view.findViewById(R.id.ll_holder);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holderLayout.getLayoutParams();
        int screenWidth = ViewUtils.getScreenWidth(getContext());
        // The dialog holder spans the screen width minus 20 dp.
        linearParams.width = screenWidth - ViewUtils.dpToPx(20.0, getContext());
        holderLayout.setLayoutParams(linearParams);

        exitNaviDialog = new Dialog(getContext(), R.style.exit_style);
        exitNaviDialog.setContentView(view);
        exitNaviDialog.setCancelable(true);
        exitNaviDialog.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitNaviDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming tears navigation down. It clears the route and guide line on the map,
                // hides navigation, clears the flag and the saved route so that isNavigation does
                // not restore it, marks the map as centered, lets NavigationHelp speak its start
                // prompt again, and releases the synthesizer so that the next route start builds a
                // new one.
                exitNaviDialog.dismiss();
                mMapEvent.requestNotifyRoute(new ArrayList<>());
                mMapEvent.requestShowNavigation(false);
                mMapEvent.requestDrawOffGuideLine(null);
                mStates.isNavigation.set(false);
                mStates.localSource.saveNavigation("");
                mStates.isCentered.set(true);
                if (navigationHelp != null) {
                    navigationHelp.setStartNavSpeak(true);
                }

                if (synthesizer != null) {
                    synthesizer.release();
                    synthesizer = null;
                    isPlaying = false;
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // When voice is on, this resumes the synthesizer and shows the voice label each time the
        // fragment resumes.
        if (mStates.speakState.getValue() == 1 && synthesizer != null) {
            synthesizer.resume();
            mBinding.tvBNaviVoiceInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the clock loop so that getTime no longer writes to the destroyed view's binding.
        mHandler.removeCallbacks(timeRunnable);
    }

    /**
     * Bound to the layout as vm. The string fields show "-" until their first event, speedFloat,
     * speakState and locationButtonState start at 0, and navigation starts off and centered.
     */
    public static class NavigationFragmentStates extends StateHolder {
        public final MutableLiveData<String> lat = new MutableLiveData<>("-");
        public final MutableLiveData<String> lon = new MutableLiveData<>("-");
        public final MutableLiveData<String> speed = new MutableLiveData<>("-");
        public final MutableLiveData<Float> speedFloat = new MutableLiveData<>(0f);
        public final MutableLiveData<String> bearing = new MutableLiveData<>("-");
        public final MutableLiveData<String> phoneBearing = new MutableLiveData<>("-");
        public final State<Boolean> isNavigation = new State<>(false);
        public final State<Boolean> isCentered = new State<>(true);
        public final MutableLiveData<Integer> locationButtonState = new MutableLiveData<>(0);
        public final MutableLiveData<Integer> speakState = new MutableLiveData<>(0);
        /**
         * Supplies the lat/lon format, the language check and the saved route JSON.
         */
        public LocalSource localSource = new LocalSource();
    }

    public class ClickProxy {
        public void finalClick() {
            //退出导航
            showExitNaviDialog();
        }

        /**
         * Toggles centering and swaps the icon. Turning centering off also returns the location
         * button to state 0 with map mode 0, so state 1 is kept only while centered.
         */
        public void centered() {
            //居中
            mStates.isCentered.set(!mStates.isCentered.get());
            if (mStates.isCentered.get()) {
                Drawable start = getResources().getDrawable(com.zallavia.normalsrc.R.mipmap.icon_navigation_jzsd);
                mBinding.tvBNaviCentered.setCompoundDrawablesWithIntrinsicBounds(null, start, null, null);
            } else {
                Drawable start = getResources().getDrawable(com.zallavia.normalsrc.R.mipmap.icon_navigation_jzsd_dk);
                mBinding.tvBNaviCentered.setCompoundDrawablesWithIntrinsicBounds(null, start, null, null);
                if (mStates.locationButtonState.getValue() == 1) {
                    mMapEvent.requestMapDirectModeChange(0);
                    // Inside this check, the ternary always yields 0.
                    mStates.locationButtonState.setValue(mStates.locationButtonState.getValue() == 1 ? 0 : 1);
                }
            }
        }

        /**
         * Flips locationButtonState between 0 and 1 and requests the matching map mode; switching
         * to 1 is refused unless the map is centered. The initState observer then updates the
         * button's label and icon.
         */
        public void location() {
            //图标展示
            if (mStates.locationButtonState.getValue() == 0) {
                if (!mStates.isCentered.get()) return;
                mMapEvent.requestMapDirectModeChange(1);
                mStates.locationButtonState.setValue(mStates.locationButtonState.getValue() == 0 ? 1 : 0);
            } else {
                if (mStates.locationButtonState.getValue() == 1) {
                    mMapEvent.requestMapDirectModeChange(0);
                    mStates.locationButtonState.setValue(mStates.locationButtonState.getValue() == 0 ? 1 : 0);
                }
            }
        }

        public void controlSound() {
            // Toggles voice, and the speakState observer then resumes or pauses the synthesizer.
            // The spoken confirmation plays only if a synthesizer exists and nothing is currently
            // playing.
            if (mStates.speakState.getValue() == 0) {
                mStates.speakState.setValue(1);
                mBinding.ivBNaviDhbb.setBackgroundResource(com.zallavia.normalsrc.R.mipmap.icon_navigation_dhbb);
                mBinding.tvBNaviVoiceInfo.setVisibility(View.VISIBLE);
                speak("开始语音助航");
            } else {
                mStates.speakState.setValue(0);
                mBinding.ivBNaviDhbb.setBackgroundResource(com.zallavia.normalsrc.R.mipmap.icon_navigation_dhbb_gb);
                mBinding.tvBNaviVoiceInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes the clock, lunar date, Gregorian date and weekday labels. Hour and minute are
     * zero-padded, so 9:05 shows as 09:05, and the month is shifted by one because Calendar.MONTH
     * counts from 0.
     */
    public void getTime(){
        long currentTimeMillis = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String hours;
        if (hour <10){
            hours ="0"+hour;
        }else {
            hours =String.valueOf(hour);
        }

        int minute = calendar.get(Calendar.MINUTE);
        String minutes;
        if (minute<10){
            minutes ="0"+minute;
        }else {
            minutes =minute+"";
        }

        int Week = calendar.get(Calendar.DAY_OF_WEEK);

        // The lunar text comes from LunarUtil for a new Date, separately from the Calendar reading
        // above.
        String nongli = LunarUtil.byDateResultNongLi(new Date());

        mBinding.time.setText(hours + ":"+minutes);
        mBinding.lunarDate.setText("农历："+nongli);
        // A Chinese locale gets year, month and day with Chinese units. Other locales get the day,
        // the English month name and the year, joined by hyphens.
        if (mStates.localSource.isGetLanguage(getContext())){//中文
            mBinding.gregorianDate.setText(year + "年" + month + "月"+day+"日");
        }else {//外语
            mBinding.gregorianDate.setText(day + "-" + acquisitionMonth(month) + "-"+year);
        }

        mBinding.gregorianDateWeek.setText(acquisitionTime(Week));
    }
    /**
     * Maps 1 to 12 onto English month names; any other value yields an empty string.
     */
    public String acquisitionMonth(int month) {

        String monthText = "";
        if (month == 1) {
            monthText = "January";
        } else if (month == 2) {
            monthText = "February";
        } else if (month == 3) {
            monthText = "March";
        } else if (month == 4) {
            monthText = "April";
        } else if (month == 5) {
            monthText = "May";
        } else if (month == 6) {
            monthText = "June";
        } else if (month == 7) {
            monthText = "July";
        } else if (month == 8) {
            monthText = "August";
        } else if (month == 9) {
            monthText = "September";
        } else if (month == 10) {
            monthText = "October";
        } else if (month == 11) {
            monthText = "November";
        } else if (month == 12) {
            monthText = "December";
        }

        return monthText;
    }
    /**
     * Maps Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday, to a Chinese or
     * English weekday name based on LocalSource's language check. Values outside 1 to 7 give an
     * empty string.
     */
    public String acquisitionTime(int Week) {

        String weekText = "";

        if (Week == 1) {
            if (mStates.localSource.isGetLanguage(getContext())){//中文
                weekText = "星期日";
            }else {
                weekText = "Sunday";
            }

        } else if (Week == 2) {
            if (mStates.localSource.isGetLanguage(getContext())){//中文
                weekText = "星期一";
            }else {
                weekText = "Monday";
            }
        } else if (Week == 3) {
            if (mStates.localSource.isGetLanguage(getContext())){//中文
                weekText = "星期二";
            }else {
                weekText = "Tuesday";
            }
        } else if (Week == 4) {
            if (mStates.localSource.isGetLanguage(getContext())){//中文
                weekText = "星期三";
            }else {
                weekText = "Wednesday";
            }
        } else if (Week == 5) {
            if (mStates.localSource.isGetLanguage(getContext())){//中文
                weekText = "星期四";
            }else {
                weekText = "Thursday";
            }
        } else if (Week == 6) {
            if (mStates.localSource.isGetLanguage(getContext())){//中文
                weekText = "星期五";
            }else {
                weekText = "Friday";
            }
        } else if (Week == 7) {
            if (mStates.localSource.isGetLanguage(getContext())){//中文
                weekText = "星期六";
            }else {
                weekText = "Saturday";
            }
        }
        return weekText;
    }
}
