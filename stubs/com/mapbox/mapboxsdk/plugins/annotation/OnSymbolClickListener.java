// Stand-in for the annotation plugin's OnSymbolClickListener (not served here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener {
    boolean onAnnotationClick(Symbol t);
}
