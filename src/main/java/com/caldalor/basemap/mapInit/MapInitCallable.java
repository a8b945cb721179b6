/*
 * As a Callable it can be handed to an executor, and the caller reads its Boolean result from the
 * Future. ASSET_DIRS fixes which folders are copied and in what order, and MapFileUtil supplies
 * both the target directory and the copy itself.
 */
package com.caldalor.basemap.mapInit;

import android.content.Context;

import com.caldalor.architecture.utils.Log;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 把 assets 中的地图资源（海图、样式、字体与精灵、S57 资源）复制到应用文件目录
 */
public class MapInitCallable implements Callable<Boolean> {

    private static final String[] ASSET_DIRS = {
            MapFileUtil.MAP, MapFileUtil.STYLE, MapFileUtil.MAP_CONFIG, MapFileUtil.S57
    };

    private final Context context;

    public MapInitCallable(Context context) {
        this.context = context;
    }

    /**
     * Each asset folder goes to the same name under the files directory, e.g. "style" to
     * <filesDir>/style. Copy failures are only logged by MapFileUtil, so this returns true once
     * every folder has been tried. Each folder is made first, so it exists even where the build
     * holds no such assets (downloaded charts go into <filesDir>/map).
     */
    @Override
    public Boolean call() {
        MapFileUtil fileUtil = MapFileUtil.getInstance();
        // init receives the context before getDiskCacheDir is read in the loop below.
        fileUtil.init(context);
        for (String dir : ASSET_DIRS) {
            // The mkdirs result is ignored, so a folder that already exists is not treated as an
            // error.
            new File(fileUtil.getDiskCacheDir(), dir).mkdirs();
            fileUtil.copyAssetsToCache(dir, fileUtil.getDiskCacheDir() + "/" + dir);
        }
        Log.d("sMapBox", "地图资源复制完成");
        return true;
    }
}
