/*
 * Recentres a Mapbox map at intervals on the location supplied by subclasses, and pauses while the
 * camera moves. startResetLocation stores the map and the delay, posts a task that repeats itself,
 * and hooks camera listeners that cancel the task when movement starts and post it again when the
 * camera goes idle. As a lifecycle observer it cancels the task on pause, posts it again on resume
 * and clears the handler on destroy.
 */
package com.caldalor.basemap.utils;

import android.location.Location;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.MapCameraUtil;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public abstract class BaseMapController implements DefaultLifecycleObserver {

    private static final String TAG = "BaseMapController";

    private ResetLocationTask resetLocationTask = null;

    private MapboxMap mapboxMap;

    private static final int REST_LOCATION_FLAG = 1;

    // 复位的延迟时间
    private long resetTime;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds this
     * controller; each flag message asks MapCameraUtil.zoomOwn to move the map to getLocation().
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REST_LOCATION_FLAG) {
                Log.d(TAG, "复位");
                MapCameraUtil.zoomOwn(mapboxMap, getLocation());
            }
        }
    };

    /**
     * 抽象方法，取得定位数据
     */
    protected abstract Location getLocation();


    /**
     * resetTime is in milliseconds and is unboxed, so null throws NullPointerException; with 5000,
     * the first recentre fires 5 s after this call and again 5 s after each camera idle.
     */
    public void startResetLocation(Long resetTime, MapboxMap mapboxMap) {

        this.resetTime = resetTime;
        this.mapboxMap = mapboxMap;

        resetLocationTask = new ResetLocationTask(resetTime);
        mHandler.postDelayed(resetLocationTask, resetTime);

        mapboxMap.addOnCameraMoveStartedListener(new MapboxMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                //地图开始移动
                mHandler.removeCallbacks(resetLocationTask);
            }
        });

        mapboxMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                //地图移动结束
                mHandler.postDelayed(resetLocationTask, resetTime);

            }
        });
    }


    @Override
    public void onResume(LifecycleOwner owner) {
        // Does nothing until startResetLocation has created the task.
        if (resetLocationTask != null) {
            mHandler.postDelayed(resetLocationTask, resetTime);
        }

    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (resetLocationTask != null) {
            mHandler.removeCallbacks(resetLocationTask);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // A null token removes every pending task and message, including the repeating reset.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void destroy() {
    }

    private class ResetLocationTask implements Runnable {
        private final long resetTime;

        public ResetLocationTask(long resetTime) {
            this.resetTime = resetTime;
        }

        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = REST_LOCATION_FLAG;
            mHandler.sendMessage(message);
            // Posting itself again keeps the recentre repeating every resetTime until a camera
            // move, a pause or destroy removes it.
            mHandler.postDelayed(this, resetTime);
        }
    }
}
