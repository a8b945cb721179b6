/*
 * A map fragment that, once the map has loaded, turns on the location component, draws a fixed red
 * line, adds a draggable airplane symbol and passes map clicks to an optional listener. The base
 * class drives it through the overridden hooks: setContentView supplies the layout, useLocation
 * opts in to location, and afterLoadMap runs the map setup. onCreateView wires ten buttons that
 * switch the location camera mode and render mode. forceLocationUpdate copies each forced fix into
 * three text views after the base class has handled it.
 */
package com.caldalor.basemap.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.caldalor.basemap.R;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolDragListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 对地图基类的简单实现
 */
public class SimpleMapFragment extends BaseMapFragment {
    /**
     * Style image key for the airplane icon; the symbol options below use the literal "airport",
     * so the two must stay equal.
     */
    private static final String ID_ICON_AIRPORT = "airport";
    /**
     * Optional; both uses check for null, so a fragment built without newInstance simply skips the
     * callbacks.
     */
    private SimpleMapFragmentListener mListener;
    private SymbolManager symbolManager;

    /**
     * Stores the listener in a field rather than in the fragment arguments; it may be null.
     */
    public static SimpleMapFragment newInstance(SimpleMapFragmentListener listener) {
        SimpleMapFragment simpleHexMapFragment = new SimpleMapFragment();
        simpleHexMapFragment.mListener = listener;
        return simpleHexMapFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.basemap_simple_fragment;
    }

    @Override
    protected boolean useLocation() {
        return true;
    }

    @Override
    protected void beforeMapChange() {

    }

    @Override
    protected void afterLoadMap() {
        // Location is enabled against the map's current style before any layer is added.
        enableLocationComponent(mMap.getStyle());

        //画线
        GeoJsonSource geoJsonSource = new GeoJsonSource("source-id");
        //3. 定义线条的样式
        LineLayer lineLayer = new LineLayer("layer-id", geoJsonSource.getId());
        lineLayer.setProperties(PropertyFactory.lineColor("#ff0000"));//设置颜色为红色
        //4. 设置线条的点-横纵坐标，这里应该可以设置多个点
        Point beginPoint = Point.fromLngLat(-122.447244, 37.769145);
        // The source is given a two-point LineString, so the red line runs from (-122.447244,
        // 37.769145) to (122, 32); Point.fromLngLat takes longitude first.
        Point endPoint = Point.fromLngLat(122, 32);
        //集合：Point,这里应该设置多个Point
        List<Point> points = new ArrayList<>();
        points.add(beginPoint);
        points.add(endPoint);
        //5. 线条关联点集合
        geoJsonSource.setGeoJson(LineString.fromLngLats(points));
        //6. 添加线条到地图
        mMap.getStyle().addSource(geoJsonSource);
        // The layer draws from the source with id "source-id", which is added just above.
        mMap.getStyle().addLayer(lineLayer);


        // The listener gets the map after the line is drawn, but before click handling and the
        // symbol are set up.
        if (mListener != null) {
            mListener.afterLoadMap(mMap);
        }
        mMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public boolean onMapClick(LatLng point) {
                if (mListener != null) {
                    mListener.mapClick(point);
                }
                // Returning false leaves the click unconsumed, so other click listeners on the map
                // still receive it.
                return false;
            }
        });
        //飞机图标
        addAirplaneImageToStyle(mMap.getStyle());
        // The airplane image is added to the style first, so the symbol's icon name "airport"
        // resolves against it; the tolerance sets how much the manager's GeoJSON source simplifies
        // geometry.
        GeoJsonOptions geoJsonOptions = new GeoJsonOptions().withTolerance(0.4f);

        symbolManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), null, geoJsonOptions);
        // All three drag callbacks are empty, so nothing reacts when a drag starts, moves or ends.
        symbolManager.addDragListener(new OnSymbolDragListener() {
            //移动中调用
            @Override
            public void onAnnotationDrag(Symbol symbol) {

            }

            //放下的时候调用
            @Override
            public void onAnnotationDragFinished(Symbol symbol) {

            }

            // 拖拽开始
            @Override
            public void onAnnotationDragStarted(Symbol symbol) {

            }
        });

        // One draggable airplane symbol at latitude 6.687337, longitude 0.381457, drawn at 1.3
        // times the image size; the sort key 10 orders it among other symbols in this manager.
        SymbolOptions symbolOptions = new SymbolOptions();
        symbolOptions.withLatLng(new LatLng(6.687337, 0.381457));
        symbolOptions.withIconImage("airport");
        symbolOptions.withIconSize(1.3f);//icon大小
        symbolOptions.withSymbolSortKey(10.0f);
        symbolOptions.withDraggable(true);//是否支持拖拽
        symbolManager.create(symbolOptions);
    }

    // 添加图标
    private void addAirplaneImageToStyle(Style loadedMapStyle) {
        // Registers the drawable as a bitmap under ID_ICON_AIRPORT; the true flag marks it as an
        // SDF image, which lets style properties set the icon's colour.
        loadedMapStyle.addImage(ID_ICON_AIRPORT,//key
                BitmapUtils.getBitmapFromDrawable(this.getResources().getDrawable(R.drawable.ic_airplanemode_active_black_24dp)),
                true);//value
    }

    /**
     * Callbacks to the host: afterLoadMap receives the ready map after the line is drawn, and
     * mapClick receives each clicked coordinate.
     */
    public interface SimpleMapFragmentListener {
        void afterLoadMap(MapboxMap map);

        void mapClick(LatLng point);
    }

    /**
     * Assigned in init; forceLocationUpdate writes latitude, longitude and provider into the first
     * three, and buttons one to seven write the camera mode name into the fourth.
     */
    TextView mTvLat;
    TextView mTvLon;
    TextView mTvLy;
    TextView mTvCameraMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init reads mRootView, so it runs only after the base class has built the view here.
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return mRootView;
    }

    private void init() {
        // findViewById returns null for any id missing from the layout, and the setOnClickListener
        // calls below would then throw.
        Button mButton1 = mRootView.findViewById(R.id.mButton1);
        Button mButton2 = mRootView.findViewById(R.id.mButton2);
        Button mButton3 = mRootView.findViewById(R.id.mButton3);
        Button mButton4 = mRootView.findViewById(R.id.mButton4);
        Button mButton5 = mRootView.findViewById(R.id.mButton5);
        Button mButton6 = mRootView.findViewById(R.id.mButton6);
        Button mButton7 = mRootView.findViewById(R.id.mButton7);
        Button mButton8 = mRootView.findViewById(R.id.mButton8);
        Button mButton9 = mRootView.findViewById(R.id.mButton9);
        Button mButton10 = mRootView.findViewById(R.id.mButton10);

        mTvLat = mRootView.findViewById(R.id.mTvLat);
        mTvLon = mRootView.findViewById(R.id.mTvLon);
        mTvLy = mRootView.findViewById(R.id.mTvLy);
        mTvCameraMode = mRootView.findViewById(R.id.mTvCameraMode);

        // Buttons one to seven each set a location camera mode and show its name, so the label
        // reflects only the last of these pressed.
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCameraMode(CameraMode.NONE);
                mTvCameraMode.setText("NONE");
            }
        });
        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCameraMode(CameraMode.NONE_COMPASS);
                mTvCameraMode.setText("NONE_COMPASS");

            }
        });
        mButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCameraMode(CameraMode.NONE_GPS);
                mTvCameraMode.setText("NONE_GPS");

            }
        });
        mButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCameraMode(CameraMode.TRACKING);
                mTvCameraMode.setText("TRACKING");
            }
        });
        mButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCameraMode(CameraMode.TRACKING_COMPASS);
                mTvCameraMode.setText("TRACKING_COMPASS");

            }
        });
        mButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCameraMode(CameraMode.TRACKING_GPS);
                mTvCameraMode.setText("TRACKING_GPS");

            }
        });
        mButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCameraMode(CameraMode.TRACKING_GPS_NORTH);
                mTvCameraMode.setText("TRACKING_GPS_NORTH");

            }
        });
        mButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buttons eight to ten change how the location is rendered and leave the
                // camera-mode label unchanged.
                setRenderMode(RenderMode.NORMAL);
            }
        });
        mButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRenderMode(RenderMode.COMPASS);
            }
        });
        mButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRenderMode(RenderMode.GPS);
            }
        });

    }

    @Override
    public void forceLocationUpdate(Location location) {
        // The labels are updated after the base class handles the location; location must be
        // non-null and init must already have run, or these calls throw.
        super.forceLocationUpdate(location);
        mTvLat.setText("纬度：" + location.getLatitude());
        mTvLon.setText("经度：" + location.getLongitude());
        mTvLy.setText("来源：" + location.getProvider());
    }
}
