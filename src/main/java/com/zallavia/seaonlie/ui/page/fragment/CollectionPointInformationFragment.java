/*
 * Shows one collection point picked on the map: its name, its formatted coordinates and a label
 * giving its collection state. A logged-in user can add or delete the point, open weather or tide
 * for it, or draw a route to it from the current location. The point arrives through the
 * application-scoped MapShareViewModel's isShowCollectPointInfo LiveData, or, if that has not
 * delivered one, from JSON stored under "COLLECT_POINT_INFOR". The label text is the only record
 * of state: if it equals coverage_6 the action adds the point, and if it equals
 * point_information_6 the action deletes it. Closing, deleting and routing each post the same
 * three map requests, which hide this panel and re-enable map clicks.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.databinding.FragmentCollectionPointInformationBinding;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.ui.page.activity.LogInActivity;
import com.zallavia.seaonlie.ui.page.activity.TideActivity;
import com.zallavia.seaonlie.ui.page.activity.WeatherActivity;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.zallavia.seaonlie.widget.CollectionPointDialog;
import com.zallavia.seaonlie.widget.LogInDialog;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.utils.LatLonUtil;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;

public class CollectionPointInformationFragment extends BaseFragment {

    private CollectionPointInformationFragmentStates mStates;
    private FragmentCollectionPointInformationBinding mBinding;
    private MapShareViewModel mMapEvent;
    private CollectionPointDialog dialog;
    /**
     * Parsed from the entry's WKT geometry; weather, tide, routing and the add dialog all read it.
     */
    private LatLng pointLatLng;
    private CollectEntry collectEntry;
    /**
     * Becomes true once the shared LiveData has delivered a point; until then, initState falls
     * back to the stored JSON.
     */
    private Boolean isClosed = false;

    /**
     * The argument bundle stays empty because the point is supplied through the shared view model
     * or preferences, not through arguments.
     */
    public static CollectionPointInformationFragment newInstance() {
        Bundle args = new Bundle();
        CollectionPointInformationFragment fragment = new CollectionPointInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mStates = new CollectionPointInformationFragmentStates();
        // This view model is application-scoped, so requests that map screens post here reach this
        // fragment, and the close and route requests posted here reach them.
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);


    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_collection_point_information, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /** Set up with its view, not on the first visit: the point to show is sent as the page opens. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public void init() {
        initView();
        initState();

    }

    private void initView() {
        mBinding = (FragmentCollectionPointInformationBinding) getBinding();

    }

    private void initState() {
        mMapEvent.isShowCollectPointInfo().observe(getViewLifecycleOwner(), new Observer<CollectEntry>() {
            @Override
            public void onChanged(CollectEntry collectEntry) {
                // Null posts are ignored, so the last point shown stays on screen.
                if (collectEntry != null) {
                    isClosed = true;
                    CollectionPointInformationFragment.this.collectEntry = collectEntry;
                    mBinding.mtextName.setText(collectEntry.getName());
                    pointLatLng = getPOINTWktToJson(collectEntry.getGeom());
                    mBinding.mtextLonLat.setText(getLatText(pointLatLng) + getLonText(pointLatLng));
                    // Every point delivered this way is labelled point_information_6, so the
                    // collect action will delete it, not add it.
                    mBinding.mtextCollectionPoint.setText(getContext().getString(com.zallavia.normalsrc.R.string.point_information_6));
                }
            }
        });
        mStates.collectRequest.getAddPointSuccess().observe(getViewLifecycleOwner(),new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The dialog exists here because addCollectPointByLocal is called only from the
                // dialog's savePoint listener. The label then flips between the two strings, so
                // the next tap takes the opposite action.
                if (aBoolean) {
                    dialog.dismiss();
                    if (mBinding.mtextCollectionPoint.getText().toString().equals(getContext().getString(com.zallavia.normalsrc.R.string.coverage_6))) {
                        mBinding.mtextCollectionPoint.setText(getContext().getString(com.zallavia.normalsrc.R.string.point_information_6));
                    } else if (mBinding.mtextCollectionPoint.getText().toString().equals(getContext().getString(com.zallavia.normalsrc.R.string.point_information_6))) {
                        mBinding.mtextCollectionPoint.setText(getContext().getString(com.zallavia.normalsrc.R.string.coverage_6));
                    }
                    Toast.makeText(getContext(), getString(com.zallavia.normalsrc.R.string.other_3),Toast.LENGTH_SHORT).show();
                }

            }
        });

        mStates.collectRequest.getDeletePointSuccess().observe(getViewLifecycleOwner(),new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // A successful delete closes the panel in the same way as close().
                    mMapEvent.requestClosePortPoint(true);
                    mMapEvent.requestShowPointInfo(false);
                    mMapEvent.requestIsMapClick(true);
                }
            }
        });

        // Restores a point handed over through preferences when no event has marked one as shown.
        if (!isClosed) {
            if (!StringUtil.isEmpty(SPUtils.getInstance().getString("COLLECT_POINT_INFOR"))) {
                CollectEntry collectEntry = new Gson().fromJson(SPUtils.getInstance().getString("COLLECT_POINT_INFOR"),CollectEntry.class);
                this.collectEntry = collectEntry;
                mBinding.mtextName.setText(collectEntry.getName());
                pointLatLng = getPOINTWktToJson(collectEntry.getGeom());
                mBinding.mtextLonLat.setText(getLatText(pointLatLng) + getLonText(pointLatLng));
                mBinding.mtextCollectionPoint.setText(getContext().getString(com.zallavia.normalsrc.R.string.point_information_6));
                // The key is cleared after reading so that a later opening does not show the same
                // point again.
                SPUtils.getInstance().put("COLLECT_POINT_INFOR","");
            }
        }
    }

    /**
     * Reads WKT of the form "POINT(lon lat)": it takes the text after the first "(", drops its
     * last character and splits it on a single space. For example, "POINT(120.5 30.25)" becomes
     * "120.5 30.25", giving longitude 120.5 and latitude 30.25, because the first value is the
     * longitude.
     */
    public LatLng getPOINTWktToJson(String wkt) {
        String strArray = wkt.split("\\(")[1];
        strArray = strArray.substring(0, strArray.length() - 1);
        String[] pointValue = strArray.split(" ");
        LatLng latLng = new LatLng();
        latLng.setLatitude(Double.parseDouble(pointValue[1]));
        latLng.setLongitude(Double.parseDouble(pointValue[0]));
        return latLng;
    }

    public String getLatText(LatLng latLng) {
        // The display format code is read from "LATLON_FORMAT" on every call, with 1 as the
        // default. getLonText uses the same key.
        int latLonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLat(latLng.getLatitude(), latLonFormat);
    }

    public String getLonText(LatLng latLng) {
        int latLonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLon(latLng.getLongitude(), latLonFormat);
    }

    /**
     * The dialog and its listener are created once and reused on later taps. A save only starts
     * the add request, and the dialog is dismissed later by the getAddPointSuccess observer.
     */
    public void collectPoint() {
        if (dialog == null) {
            dialog = new CollectionPointDialog(getContext());
            dialog.setOnCollectPointListener(new CollectionPointDialog.CollectPointListener() {
                @Override
                public void savePoint(double longitude, double latitude, String name, int type) {
                    CollectEntry collectEntry = new CollectEntry();
                    collectEntry.setName(name);
                    // pointToGem takes the latitude first, which is the reverse of the order
                    // savePoint received them in.
                    collectEntry.setGeom(LatLonUtil.pointToGem(latitude, longitude));
                    collectEntry.setPointType(type);
                    mStates.collectRequest.addCollectPointByLocal(collectEntry);
                    // The name is shown at once, before the add request reports success.
                    mBinding.mtextName.setText(name);

                }
            });
        }
        dialog.show();
        // An uncollected point fills in its coordinates with an empty name. A collected one passes
        // zero coordinates together with its saved name and type.
        if (mBinding.mtextCollectionPoint.getText().toString().equals(getContext().getString(com.zallavia.normalsrc.R.string.coverage_6))) {
            dialog.setData(pointLatLng.getLongitude(), pointLatLng.getLatitude(),"");
        } else if (mBinding.mtextCollectionPoint.getText().toString().equals(getContext().getString(com.zallavia.normalsrc.R.string.point_information_6))) {
            dialog.setData(0.0, 0.0, collectEntry.getName(),collectEntry.getPointType().intValue());
        }
    }

    public static class CollectionPointInformationFragmentStates extends StateHolder {
        public LocalSource localSource = new LocalSource();
        public CollectRequest collectRequest = new CollectRequest();
    }

    public class ClickProxy {
        public void close() {
            mMapEvent.requestClosePortPoint(true);
            mMapEvent.requestShowPointInfo(false);
            mMapEvent.requestIsMapClick(true);
        }

        public void collectionPoint() {
            // Each action repeats this check: with no stored user, a LogInDialog is shown, and its
            // login button opens LogInActivity instead of running the action.
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                // The label decides the action: coverage_6 opens the add dialog,
                // point_information_6 deletes the current entry.
                if (mBinding.mtextCollectionPoint.getText().toString().equals(getContext().getString(com.zallavia.normalsrc.R.string.coverage_6))) {
                    collectPoint();

                } else if (mBinding.mtextCollectionPoint.getText().toString().equals(getContext().getString(com.zallavia.normalsrc.R.string.point_information_6))) {
                    mStates.collectRequest.deleteCollectPointByLocal(collectEntry);
                }
            }

        }

        public void weather() {
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                Intent intent = new Intent(getContext(), WeatherActivity.class);
                // The point is sent as Gson JSON of the LatLng under the "latLon" key; tide()
                // passes it the same way.
                intent.putExtra("latLon", new Gson().toJson(pointLatLng));
                startActivity(intent);
            }

        }

        public void tide() {
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                Intent intent = new Intent(getContext(), TideActivity.class);
                intent.putExtra("latLon", new Gson().toJson(pointLatLng));
                startActivity(intent);
            }
        }

        public void go() {
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {
                LogInDialog dialog = new LogInDialog(getContext());
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getContext(), LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                // The panel closes before the route is requested, so the route is shown on the map
                // without this panel.
                mMapEvent.requestClosePortPoint(true);
                mMapEvent.requestShowPointInfo(false);
                mMapEvent.requestIsMapClick(true);
                // The list holds two points in order: the last known device location as the start,
                // then this point as the destination.
                ArrayList<LatLng> data = new ArrayList<>();
                Location currPoint = LocationManager.getInstance().getLastLocation();
                data.add(new LatLng(currPoint.getLatitude(), currPoint.getLongitude()));
                data.add(new LatLng(pointLatLng.getLatitude(), pointLatLng.getLongitude()));
                // The route-open flag is posted before the point list.
                mMapEvent.requestNotifyRouteOpen(true);
                mMapEvent.requestNotifyRoutePointList(data);
            }
        }

    }
}
