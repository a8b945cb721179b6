// Stand-in for the annotation plugin's OnSymbolLongClickListener (not served here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolLongClickListener {
    boolean onAnnotationLongClick(Symbol t);
}
