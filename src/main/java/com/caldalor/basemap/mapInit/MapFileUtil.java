/*
 * Resolves where map resources live under the app's internal files directory, copies asset trees
 * there, and lists the .yhh map files to load. The singleton's context, set by init, is shared by
 * every method: before init the copy methods return silently and getDiskCacheDir returns an empty
 * string, so the path getters yield paths starting at the separator, such as "/map". getMapPaths
 * builds on getFiles, which puts the base sea-area file first, and admits a file named with
 * SC_1_00000024 only while updateMapXgList finds the stored user's HkEndDate not yet passed.
 */
package com.caldalor.basemap.mapInit;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.bean.UserInfo;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地图资源路径（地图瓦片、样式、字体、精灵、S57资源），均位于应用内部文件目录下
 */
public class MapFileUtil {
    public static final String MAP = "map";
    public static final String STYLE = "style";
    public static final String MAP_FONT = "mapconfig" + "/" + "fonts";
    public static final String MAP_SPRITE = "mapconfig" + "/" + "sprite" + "/" + "sprite";
    public static final String DUSK_MAP_SPRITE = "mapconfig" + "/" + "dusksprite" + "/" + "sprite";
    public static final String S57 = "s57resource";
    public static final String MAP_CONFIG = "mapconfig";
    /**
     * world 默认地图
     */
    public static final String WORLD_MAP = MAP + "/" + "world.yhh";

    private static final String[] MAP_NAMES = {"SC_1_00000000.yhh"};

    private static final MapFileUtil instance = new MapFileUtil();

    public static MapFileUtil getInstance() {
        return instance;
    }


    private Context context;

    /**
     * Must run before any copy or path call; the context stays in the singleton until init is
     * called again.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 检测和复制目录到缓存目录
     */
    public void copyAssetsToCache(String assetsPath, String cachePath) {
        if (context == null) {
            return;
        }
        try {
            // AssetManager.list returns the children of a directory and an empty array for a plain
            // file, which is how the recursion tells the two apart; e.g. "mapconfig" lists "fonts"
            // and recurses into "mapconfig/fonts" with the matching cache path.
            String[] fileNames = context.getAssets().list(assetsPath);
            if (fileNames.length > 0) {
                // 递归复制
                File file = new File(cachePath);
                // The directory is created before its children are copied, because copyFile opens
                // the target with FileOutputStream, which fails when the parent is missing.
                file.mkdirs();

                for (String fileName : fileNames) {
                    copyAssetsToCache(assetsPath + "/" + fileName, cachePath + "/" + fileName);
                }
            } else {
                // 复制文件
                copyFile(assetsPath, cachePath);
            }
        } catch (Exception e) {
            // A failure is only printed, so a copy stopped midway leaves a partial tree and the
            // caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 复制文件
     *
     * @param assetsFilePath 当前资源文件
     * @param strOutFileName 要复制到的目标文件
     */
    public void copyFile(String assetsFilePath, String strOutFileName) {
        if (context == null) {
            return;
        }
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(assetsFilePath);
            // FileOutputStream without append truncates, so an existing target is overwritten
            // rather than added to.
            out = new FileOutputStream(strOutFileName);

            byte[] buffer = new byte[1024];
            int read;
            // read returns the count actually filled, up to 1024, and -1 at end of stream; writing
            // only that count keeps a short final chunk from writing stale bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            out.flush();
            Log.d("sMapBox", "复制文件" + assetsFilePath + " --> " + strOutFileName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getDiskCacheDir() {
        if (context == null) {
            return "";
        }
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getFilesDir().getPath();
        } else {
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }

    public String getMapConfig() {
        return getDiskCacheDir() + File.separator + MAP_CONFIG;
    }

    public String getMapFontPath() {
        return getDiskCacheDir() + File.separator + MAP_FONT;
    }

    public String getMapSpritePath() {
        return getDiskCacheDir() + File.separator + MAP_SPRITE;
    }

    public String getDuskMapSpritePath() {
        return getDiskCacheDir() + File.separator + DUSK_MAP_SPRITE;
    }


    public String getS57Path() {
        return getDiskCacheDir() + File.separator + S57;
    }

    public String getStylePath() {
        return getDiskCacheDir() + File.separator + STYLE;
    }

    public String getMapPath() {
        return getDiskCacheDir() + File.separator + MAP;
    }

    public String getWorldMapPath() {
        return getDiskCacheDir() + File.separator + WORLD_MAP;
    }

    public List<String> getMapPaths() {
        List<String> mapPaths = new ArrayList<>();
        String mapPath = getMapPath();
        File[] files = getFiles();
        // Names come from getFiles and are joined to getMapPath, so the base file stays first in
        // the result.
        if (files != null && files.length > 0) {
            for (File file : files) {
                String filePath = mapPath + File.separator + file.getName();
                if (!mapPaths.contains(filePath)) {
                    // A file whose name contains SC_1_00000024 is kept only while updateMapXgList
                    // returns true; all others are kept unconditionally.
                    if (filePath.contains("SC_1_00000024")) {
                        if (updateMapXgList()) {
                            mapPaths.add(filePath);
                        }
                    } else {
                        mapPaths.add(filePath);
                    }
                }
            }
        }
        return mapPaths;
    }


    /**
     * 判断当前用户的 HkEndDate 是否尚未过期
     */
    private boolean updateMapXgList() {
        // Reads the "USER" JSON saved in the default SPUtils store; an empty or missing entry
        // means no user, so the result is false.
        if (StringUtil.isEmpty(SPUtils.getInstance().getString("USER"))) {
            return false;
        } else {
            boolean flag = false;
            UserInfo userInfo = new Gson().fromJson(SPUtils.getInstance().getString("USER"), UserInfo.class);
            long time = System.currentTimeMillis();
            // The check is inclusive: with HkEndDate 1000 and current time 1000 the result is
            // true, at 1001 false; a null end date counts as expired.
            if (userInfo.getHkEndDate() == null) {
                return false;
            } else if (time <= userInfo.getHkEndDate()) {
                flag = true;
            }
            return flag;
        }
    }

    public void removeFileByName(String fileName) {
        // The .yhh suffix is appended here, so callers pass the bare name; e.g. "a" removes a.yhh
        // in the map directory. The outcome is only logged, never returned.
        String filePath = getMapPath() + File.separator + fileName + ".yhh";

        File file = new File(filePath);
        // 检查文件是否存在
        if (file.exists()) {
            // 删除文件
            boolean deleted = file.delete();
            if (deleted) {
                Log.d("sMapBox", "文件删除成功");
            } else {
                Log.d("sMapBox", "文件删除失败");
            }
        } else {
            Log.d("sMapBox", "文件不存在");
        }
    }


    /**
     * 获取地图目录中的 yhh 文件，基础海区文件排在首位
     */
    public File[] getFiles() {
        File parentFile = new File(getMapPath() + File.separator);
        // First listing holds just the base sea-area file, under either of its two names.
        File[] outFiles = parentFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathName) {
                return "SC_1_00000000.yhh".equals(pathName.getName()) || "中国海区.yhh".equals(pathName.getName());
            }
        });

        File[] files = parentFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Second listing holds non-empty regular .yhh files, excluding world.yhh and both
                // base names so the base file is not listed twice.
                if (file == null || !file.isFile() || file.length() <= 0) {
                    return false;
                }
                final String fileName = file.getName();
                return fileName.endsWith(".yhh") && !"world.yhh".equals(fileName) && !"SC_1_00000000.yhh".equals(fileName) && !"中国海区.yhh".equals(fileName);
            }
        });
        // 目录不存在时 listFiles 返回 null
        if (outFiles == null) {
            outFiles = new File[0];
        }
        if (files == null) {
            files = new File[0];
        }
        List<File> tempList = new ArrayList<>(Arrays.asList(files));

        // Only the first base match goes to index 0; if both names exist the other is dropped, and
        // which comes first depends on listFiles order. Example: SC_1_00000000.yhh, a.yhh and
        // world.yhh on disk give [SC_1_00000000.yhh, a.yhh].
        if (outFiles.length >= 1) {
            tempList.add(0, outFiles[0]);
        }

        File[] result = new File[tempList.size()];
        return tempList.toArray(result);
    }

}
