// Stand-in for the annotation plugin's OnFillClickListener (not served here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnFillClickListener {
    boolean onAnnotationClick(Fill t);
}
