/*
 * Shows a SimpleMapFragment in the mMapFrameLayout container and forwards the fragment's
 * map-loaded and click callbacks to onMapLoaded and doClick, which subclasses can override. The
 * default onMapLoaded starts the frame-rate display in mFreshRate.
 */
package com.caldalor.basemap.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.caldalor.basemap.R;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class SimpleMapActivity extends AppCompatActivity {
    private static final String TAG = "SimpleMapActivity";

    protected SimpleMapFragment mapFragment;
    private TextView mFreshRate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basemap_simple_activity);

        init();
    }


    private void init(){
        initMapFragment();
        mFreshRate = findViewById(R.id.mFreshRate);
    }

    private void initMapFragment() {
        mapFragment = SimpleMapFragment.newInstance(new SimpleMapFragment.SimpleMapFragmentListener() {
            @Override
            public void afterLoadMap(MapboxMap map) {
                onMapLoaded(map);
            }

            @Override
            public void mapClick(LatLng latLng) {
                doClick(latLng);
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mMapFrameLayout, mapFragment)
                .commit();
    }

    /**
     * A subclass that overrides this without calling super loses the frame-rate display.
     */
    protected void onMapLoaded(MapboxMap map){
        //实现自己的逻辑  这个地图可以使用了
        mapFragment.showScreenRefreshRate(mFreshRate);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * By default clicks on the map are ignored; subclasses override this to react to them.
     */
    protected void doClick(LatLng latLng){}

}
