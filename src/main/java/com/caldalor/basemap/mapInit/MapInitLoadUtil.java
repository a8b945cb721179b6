/*
 * Decides whether map resources were already prepared from a boolean flag in private
 * SharedPreferences, and if not runs MapInitCallable on a new single-thread executor, blocking the
 * caller until its Boolean result arrives. initLoad never sets the flag; saveLoadState does, and
 * nothing here clears it.
 */
package com.caldalor.basemap.mapInit;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldalor.architecture.utils.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

/**
 * 加载地图资源（地图图标，样式，字体，符号等相关）
 */
public class MapInitLoadUtil {

    private static final String spName = "MAP_SharedPreferences";

    private static final String MapFileInit = "NewMapFileInit";

    private static final String OPEN_FIRST_TIME = "OPEN_FIRST_TIME";

    public static boolean initLoad(Context context) throws ExecutionException, InterruptedException {
        if (getLoadState(context)) {
            return true;
        } else {
            //等待完成
            Log.d("sMapBox", "等待数据赋值数据到sd卡:");
            // get() blocks the calling thread; an exception thrown by the callable surfaces as
            // ExecutionException.
            return Executors.newSingleThreadExecutor().submit(new MapInitCallable(context)).get();
        }
    }


    public static void saveLoadState(Context context) {
        SharedPreferences.Editor editor
                = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(MapFileInit, true);
        editor.apply();
    }

    private static boolean getLoadState(Context context) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE)
                .getBoolean(MapFileInit, false);
    }

}
