/*
 * Holds fixed int ids, 0 through 6, one per name, with _all fixed at 0.
 */
package cn.zallavia.android.databaselibrary;

public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int click = 2;
    public static final int manager = 3;
    public static final int radioChangeListener = 4;
    public static final int share = 5;
    public static final int vm = 6;
}
