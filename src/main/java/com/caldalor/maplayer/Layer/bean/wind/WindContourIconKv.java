/*
 * Groups two KVEntry tables, windicon and windarea, each carrying its own key list and value rows;
 * either may be null until set.
 */
package com.caldalor.maplayer.Layer.bean.wind;

import com.caldalor.maplayer.Layer.bean.KVEntry;

public class WindContourIconKv {
    private KVEntry windicon;
    private KVEntry windarea;

    public KVEntry getWindicon() {
        return windicon;
    }

    public void setWindicon(KVEntry windicon) {
        this.windicon = windicon;
    }

    public KVEntry getWindarea() {
        return windarea;
    }

    public void setWindarea(KVEntry windarea) {
        this.windarea = windarea;
    }

}
