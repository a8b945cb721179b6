/*
 * Shows a map on which the user plots a polygon of up to four tapped points, and relays map state
 * to the rest of the app through the application-scoped MapShareViewModel. onAttach stores the
 * host activity, and onCreate then uses it to fetch the shared view model. Once the map is ready,
 * afterLoadMap creates the MapController and wires camera, click and zoom handling. An optional
 * MapFragmentListener given to newInstance is told when loading finishes and after each change in
 * point count. getPointList and withPlottingPolygonHelp act on the controller, so they need
 * afterLoadMap to have run.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.MapScaleInfo;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.basemap.ui.BaseMapFragment;
import com.caldalor.maplayer.Layer.MapController;
import com.kunminx.architecture.BaseApplication;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

public class ReportedMapFragment extends BaseMapFragment {

    private AppCompatActivity appCompatActivity;
    private MapShareViewModel mMapEvent;
    private MapController mapController;
    private MapFragmentListener mListener;

    public static ReportedMapFragment newInstance(MapFragmentListener mListener) {
        Bundle bundle = new Bundle();
        ReportedMapFragment fragment = new ReportedMapFragment();
        fragment.setArguments(bundle);
        // The listener is kept in a field rather than in the arguments bundle, so it exists only
        // on the instance created here.
        fragment.mListener = mListener;
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_reported_map;
    }

    @Override
    protected void beforeMapChange() {

    }

    @Override
    protected boolean useLocation() {
        return false;
    }

    @Override
    protected void afterLoadMap() {
        Location lastLocation = LocationManager.getInstance().getLastLocation();
        MapCameraUtil.zoomNow(mMap, lastLocation, 11.0);
        mapController = new MapController(mMap, mMapView, context);
        mMap.addOnCameraMoveListener(() -> {
            // Recomputed on every camera move: the meters per pixel at the target latitude, plus
            // the zoom truncated to an integer. For example, zoom 11.7 is sent as level 11.
            final double currentMetersPerPixel = mMap.getProjection().getMetersPerPixelAtLatitude(mMap.getCameraPosition().target.getLatitude());
            int scale = (int) mMap.getCameraPosition().zoom;
            mMapEvent.requestZoomLevel(new MapScaleInfo(scale, currentMetersPerPixel));
            // When the base class reports no ongoing move and direct mode 0, any camera move asks
            // for direct mode -1.
            if (!isMove && mDirectMode == 0) mMapEvent.requestMapDirectModeChange(-1);
        });

        mMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public boolean onMapClick(LatLng point) {
                // Taps add points only while fewer than 4 are held, so the fifth tap and later
                // ones are ignored. Returning false leaves the click unconsumed for other
                // listeners.
                if (mapController.getPoints() < 4) {
                    mapController.updatePlottingPolygonHelp(point);
                    if (mListener != null)
                        mListener.plottingPolygonPointCount(mapController.getPoints());
                }
                return false;
            }
        });

        initMapEvent();

        if (mListener != null)
            mListener.afterLoadMap();
    }


    public void withPlottingPolygonHelp() {
        mapController.withPlottingPolygonHelp();
        if (mListener != null)
            mListener.plottingPolygonPointCount(mapController.getPoints());
    }

    public List<LatLng> getPointList() {
        return mapController.getPointList();
    }

    private void initMapEvent() {
        // Observed with the view lifecycle owner, so the observer is dropped with the view. True
        // zooms in through MapCameraUtil and false zooms out.
        mMapEvent.isZoomIn().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) MapCameraUtil.zoomIn(mMap);
            else MapCameraUtil.zoomOut(mMap);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }


    private void initViewModel() {
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    /**
     * The application acts as the ViewModelStoreOwner, so every caller using that store gets one
     * shared instance. appCompatActivity is set in onAttach, which runs before onCreate.
     */
    protected <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(
                (BaseApplication) appCompatActivity.getApplicationContext()
        ).get(modelClass);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appCompatActivity = (AppCompatActivity) context;
    }


    public interface MapFragmentListener {
        void afterLoadMap();

        void plottingPolygonPointCount(int count);
    }

}
