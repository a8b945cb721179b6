/*
 * Defines integer codes for the download, unzip and load stages of a map file, plus STATES, a
 * label table indexed by those codes.
 */
package com.zallavia.seaonlie.data.bean;

public class MapState {
    public static final int NONE = 0;
    public static final int DOWNLOADING = 1;
    public static final int FINISH = 2;
    public static final int FAIL = 3;
    public static final int DOWNLOAD_PAUSE = 4;
    public static final int DOWNLOAD_WAIT = 5;
    public static final int ZIP_WAIT = 6;
    public static final int ZIPPING = 7;
    public static final int ZIP_FINISH = 8;
    public static final int LOAD_WAIT = 9;
    public static final int LOADING = 10;
    public static final int UPDATE = 11;

    /**
     * The order must match the codes, so STATES[FAIL] is entry 3. A new code with no label here
     * makes the lookup throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] STATES = new String[]{"无状态", "下载中", "已下载", "下载失败", "暂停下载", "等待下载", "等待解压", "解压中", "解压完成", "等待加载", "加载中","更新"};
}
