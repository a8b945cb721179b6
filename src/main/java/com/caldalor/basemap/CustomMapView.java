/*
 * Extends the Mapbox map view to paint one bitmap per SimpleShipEntry at its projected screen
 * position, plus a red line, during dispatchDraw. bindMap supplies the MapboxMap whose projection
 * converts each entry's latitude and longitude to pixels, and until it is called dispatchDraw
 * draws nothing. refresh replaces the entry list, and the new entries appear on the next
 * dispatchDraw pass. init loads the bitmap and paint and registers a surface callback on the
 * render view that only logs.
 */
package com.caldalor.basemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;

import java.util.ArrayList;
import java.util.List;

public class CustomMapView extends MapView implements Runnable{

    private MapboxMap mMap;
    private Paint shipPaint;
    private Bitmap shipBit;
    private Context mContext;
    private List<SimpleShipEntry> list = new ArrayList<>();
    private Thread thread;
    private GLSurfaceView surfaceView;

    public CustomMapView(Context context) {
        super(context);
        init(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomMapView(Context context, MapboxMapOptions options) {
        super(context, options);
        init(context);
    }

    /**
     * mContext is set first because loadSource reads resources through it. The cast requires the
     * render view to be a GLSurfaceView; otherwise a ClassCastException is thrown.
     */
    private void init(Context context){
        mContext = context;

        loadSource();

        surfaceView = (GLSurfaceView) getRenderView();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder) {
                Log.d("tag","surfaceRedrawNeeded");
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d("tag","surfaceCreated");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.d("tag","surfaceChanged");

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d("tag","surfaceRedrawNeeded");
            }
        });
    }

    private void loadSource(){

        if (shipBit == null)
            shipBit = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_own_location);

        shipPaint = new Paint();
        shipPaint.setColor(Color.RED);
    }

    public void bindMap(MapboxMap mapboxMap) {
        mMap = mapboxMap;

        mMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Returning before super.dispatchDraw also skips drawing the view's children until a map
        // is bound.
        if (mMap == null)
            return;

        canvas.drawLine(-50,-50,200,200,shipPaint);

        // Each bitmap's top-left corner, not its center, sits at the projected point; for an entry
        // projected to (300, 500) the icon spans right and down from there. Drawing before
        // super.dispatchDraw lets child views paint over the icons.
        for (SimpleShipEntry entry : list){
            PointF pointF = mMap.getProjection().toScreenLocation(new LatLng(entry.getLat(), entry.getLon()));
            canvas.drawBitmap(shipBit,pointF.x,pointF.y,shipPaint);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Copies the entries into the view's own list, so later changes to the caller's list are not
     * seen; a null argument makes addAll throw.
     */
    public void refresh(List<SimpleShipEntry> aisEntryList) {
        list.clear();
        list.addAll(aisEntryList);
    }

    /**
     * Draws the same red line directly onto the render view's surface by locking its canvas and
     * posting it back; run calls this, so it can be handed to a thread.
     */
    private void drawLine() {
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        Canvas canvas = surfaceHolder.lockCanvas();

        canvas.drawLine(-50,-50,200,200,shipPaint);

        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void run() {
        drawLine();
    }
}
