// Stand-in for the map renderer's MapView (not served here): a plain FrameLayout holding an empty
// GLSurfaceView as render view. It owns one MapboxMap, hands it to getMapAsync callers on the main
// thread, and turns touches into map clicks, long clicks, annotation drags and camera pans.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final MapboxMap mapboxMap;
    private final View renderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private boolean destroyed;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private long downTime;
    private boolean moving;
    private boolean dragging;

    public MapView(@NonNull Context context) {
        this(context, (MapboxMapOptions) null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapboxMap = new MapboxMap(this, null);
        renderView = createRenderView(context);
    }

    public MapView(@NonNull Context context, @Nullable MapboxMapOptions options) {
        super(context);
        mapboxMap = new MapboxMap(this, options);
        renderView = createRenderView(context);
    }

    private View createRenderView(Context context) {
        GLSurfaceView surfaceView = new GLSurfaceView(context);
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        return surfaceView;
    }

    @NonNull
    public View getRenderView() {
        return renderView;
    }

    /** The map is handed over on the main thread, after the current work, as the renderer does. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        // Once its map exists, the Mapbox SDK calls the callback synchronously. This stub always
        // posts it, even when the map is long ready.
        pendingCallbacks.add(callback);
        mainHandler.post(() -> {
            if (destroyed || !pendingCallbacks.remove(callback)) return;
            callback.onMapReady(mapboxMap);
        });
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // ---- lifecycle ----

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * onStart through onSaveInstanceState do nothing here, and onCreate ignores its bundle. In the
     * Mapbox SDK these start, pause and stop rendering, and save and restore map state.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
    }

    // ---- gestures ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                downTime = event.getEventTime();
                moving = false;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moving) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.hypot(x - downX, y - downY) <= slop) return true;
                    moving = true;
                    dragging = mapboxMap.startDrag(new PointF(downX, downY));
                    if (!dragging && mapboxMap.getUiSettings().isScrollGesturesEnabled()) {
                        mapboxMap.notifyMoveStarted(MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE);
                    }
                }
                if (dragging) {
                    mapboxMap.drag(new PointF(x, y));
                } else if (mapboxMap.getUiSettings().isScrollGesturesEnabled()) {
                    mapboxMap.scrollBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    mapboxMap.endDrag();
                } else if (moving) {
                    if (mapboxMap.getUiSettings().isScrollGesturesEnabled()) mapboxMap.notifyIdle();
                } else if (event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                    mapboxMap.performMapLongClick(new PointF(x, y));
                } else {
                    mapboxMap.performMapClick(new PointF(x, y));
                }
                moving = false;
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) mapboxMap.endDrag();
                moving = false;
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
