/*
 * Drives a port inquiry panel with two modes chosen by a radio group, and each mode tells the
 * shared MapShareViewModel whether point inquiry is open. When the map posts a port id, PoiRequest
 * loads its detail, and setInformation fills a key-value list with code, formatted latitude and
 * longitude, and country, in localized or English form. The nationality list is fetched at start
 * and cached as JSON in LocalSource so English country names can be looked up later. Choosing a
 * country opens ChoiceNationalityActivity for a result; its name, id and WKT point go to the map,
 * and isResumedFromResult stops onResume from resetting the mode.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.KeyValueEntry2;
import com.zallavia.seaonlie.data.bean.PortDetailBean;
import com.zallavia.seaonlie.databinding.FragmentPortInquiryBinding;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.ui.adapter.PortPointAdapter;
import com.zallavia.seaonlie.ui.page.activity.ChoiceNationalityActivity;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;
import com.caldalor.architecture.ui.page.BaseFragment;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.bean.Point;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortInquiryFragment extends BaseFragment {

    private MapShareViewModel mMapEvent;
    private FragmentPortInquiryBinding mBinding;
    private PortInquiryFragmentStates mStates;
    private PortPointAdapter mAdapter;

    private String lat;
    private String lon;
    private boolean isResumedFromResult = false; // 标志位，用于判断是否是从 startActivityForResult 返回

    public static PortInquiryFragment newInstance() {
        Bundle args = new Bundle();
        PortInquiryFragment fragment = new PortInquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mStates = new PortInquiryFragmentStates();
        mMapEvent = getApplicationScopeViewModel(MapShareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_port_inquiry, BR.vm, mStates)
                .addBindingParam(BR.click, new PortInquiryFragment.ClickProxy());
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        init();
    }

    private void init() {
        // mBinding is assigned before the init steps because every later step and its callbacks
        // read it.
        mBinding = (FragmentPortInquiryBinding) getBinding();

        initView();
        initState();
        initEvent();

    }

    private void initView() {
        // This request fills the nationality cache that setInformation reads for English country
        // names.
        mStates.request.getNationalityList();

        initRadioGroup();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new PortPointAdapter(new ArrayList<>(), getContext());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.setAdapter(mAdapter);


    }

    private void initState() {
        mStates.request.gainNationalityList().observe(getViewLifecycleOwner(),list ->{
            // Stored as JSON text; setInformation later parses it with org.json and matches on
            // cnShortName.
            mStates.localSource.saveNationality(new Gson().toJson(list));

        });

        mStates.request.getPortDetailBean().observe(getViewLifecycleOwner(),list -> {
            // Only the first element is shown; a non-null but empty list would throw from get(0).
            if(list != null){
                setInformation(list.get(0));
            }
        });
    }

    private void initEvent() {

        // Every port id posted on the map view model starts a new detail request, whose result
        // arrives through the observer in initState.
        mMapEvent.getPortPointId().observe(getViewLifecycleOwner(),id -> {
            mStates.request.getPortDetail(id);
        });
    }


    private void initRadioGroup() {
        mBinding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id is ignored. Both branches hide the detail panel, and only
                // the rb1 branch resets the country label.
                if (i == R.id.rb1){ //点点询问
                    mBinding.ivPortInguiryWz.setVisibility(View.VISIBLE);
                    mBinding.rlCountry.setVisibility(View.GONE);
                    mMapEvent.requestPortInquiryOpen(true);
                    mBinding.llBottom.setVisibility(View.GONE);
                    mBinding.tvCountry.setText(getString(com.zallavia.normalsrc.R.string.port_inquiry_4));
                }else if(i == R.id.rb2){ //区域询问
                    mBinding.ivPortInguiryWz.setVisibility(View.GONE);
                    mBinding.rlCountry.setVisibility(View.VISIBLE);
                    mMapEvent.requestPortInquiryOpen(false);
                    mBinding.llBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setInformation(PortDetailBean detailBean) {
        mBinding.llBottom.setVisibility(View.VISIBLE);
        // isGetLanguage chooses between the localized and the English name; the same check later
        // decides how the country row is filled.
        if (mStates.localSource.isGetLanguage(getContext())) {
            mBinding.tvName.setText(detailBean.getName());
        } else {
            mBinding.tvName.setText(detailBean.getEnName());
        }

        // Without geometry both coordinates become empty and their rows show '--'; otherwise X is
        // taken as longitude and Y as latitude, so POINT(120.5 30.2) gives lat '30.2' and lon
        // '120.5'.
        if(detailBean.getGeom() == null){
            lat = "";
            lon = "";
        }else {
            Point point = getPOINTWktToJson(detailBean.getGeom());
            lat = String.valueOf(point.getY());
            lon = String.valueOf(point.getX());
        }


        List<KeyValueEntry2<String>> list = new ArrayList<>();
        String str = "--";
        list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.port_inquiry_6), StringUtil.isEmpty(detailBean.getCode())?str:detailBean.getCode()));
        // Coordinates are kept as strings and parsed again by getLatText and getLonText for
        // display formatting.
        list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_14),StringUtil.isEmpty(lat)?str:getLatText(lat)));
        list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_13),StringUtil.isEmpty(lon)?str:getLonText(lon)));

        if (mStates.localSource.isGetLanguage(getContext())) {
            list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.port_inquiry_9),!StringUtil.isEmpty(detailBean.getCountry())?detailBean.getCountry():str));
        } else{
            // English mode matches the stored country against cnShortName in the cached
            // nationality JSON and shows its enShortName. A cache that is not valid JSON ends in a
            // RuntimeException.
            String nationalityJson = mStates.localSource.getNationality();
            try {
                JSONArray jsonArray = new JSONArray(nationalityJson);
                String enString = getFieldValueFromJson(jsonArray, detailBean.getCountry(), "enShortName");
                list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.port_inquiry_9),!StringUtil.isEmpty(enString)?enString:str));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        mAdapter.setList(list);


    }


    /**
     * Scans the array in order and returns fieldNameToReturn from the first object whose
     * cnShortName equals cnShortNameValue; it returns null when nothing matches, including a null
     * value. An element that is not an object or lacks a needed key raises JSONException, rethrown
     * as RuntimeException.
     */
    public String getFieldValueFromJson(JSONArray jsonArray, String cnShortNameValue, String fieldNameToReturn) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            try {
                if (jsonObject.getString("cnShortName").equals(cnShortNameValue)) {
                    return jsonObject.getString(fieldNameToReturn);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }


    /**
     * Same parsing as the PointFragment version, but it fills a Point: the text after the first
     * '(' minus its last character is split on one space, the first number becomes X and the
     * second Y; bad input throws.
     */
    public Point getPOINTWktToJson(String wkt) {
        String[] parts = wkt.split("\\(");
        String coordinates = parts[1].substring(0, parts[1].length() - 1);
        String[] strings = coordinates.split(" ");

        com.caldalor.basemap.bean.Point point = new com.caldalor.basemap.bean.Point();
        point.setX(Double.parseDouble(strings[0]));
        point.setY(Double.parseDouble(strings[1]));

        return point;
    }

    public String getLatText(String str) {
        // The format code comes from the SPUtils key LATLON_FORMAT, with 1 as the default;
        // getLonText reads its code from LocalSource instead.
        int type = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLat(Double.parseDouble(str), type);
    }

    public String getLonText(String str) {
        int type = mStates.localSource.getLatLonFormat();
        return LatLonUtils.formatLon(Double.parseDouble(str), type);
    }

    /**
     * Identifies the nationality request in onActivityResult; results with any other code are
     * ignored there.
     */
    private static final int REQUEST_CODE = 1;

    public class ClickProxy {
        public void back() {
            // Clearing the flag makes the next onResume check rb1 again; the method then restores
            // the country label and tells the map to clear the route and close both inquiry
            // states.
            isResumedFromResult = false;
            mBinding.tvCountry.setText(getString(com.zallavia.normalsrc.R.string.port_inquiry_4));
            mMapEvent.requestClearRoute(true);
            mMapEvent.requestPortInquiry(false);
            mMapEvent.requestPortInquiryOpen(false);
        }

        public void choiceNationality() {
            // An open detail panel is hidden, and the map is told to close the port point, before
            // the nationality screen starts.
            if (mBinding.llBottom.getVisibility() == View.VISIBLE) {
                mMapEvent.requestClosePortPoint(true);
                mBinding.llBottom.setVisibility(View.GONE);
            }
            // 使用 Intent 跳转到 ChoiceNationalityActivity，并设置了 REQUEST_CODE 作为请求码
            Intent intent = new Intent(getContext(), ChoiceNationalityActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }

        public void close() {
            mMapEvent.requestClosePortPoint(true);
            mBinding.llBottom.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE with data is used; a cancelled pick leaves the flag
        // false, so the next onResume checks rb1 again.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            isResumedFromResult = true; // 设置标志位为 true

            String nationality = data.getStringExtra("nationality");
            String nationalityId = data.getStringExtra("nationalityId");
            String geom = data.getStringExtra("nationalityDw");

            mBinding.tvCountry.setText(nationality);
            // The geometry is sent only when present, but parseWktPointToLocation can still return
            // null for text without the 'POINT(' prefix, and that null is posted as is. The id is
            // posted whether or not a geometry came back.
            if(!StringUtil.isEmpty(geom)&&geom!=null){
                mMapEvent.requestNotifyRouteCdGk(parseWktPointToLocation(geom));
            }
            mMapEvent.requestNationalityId(nationalityId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onActivityResult runs before onResume, so the flag set there is seen here and cleared,
        // and the current mode and country label are kept.
        if (isResumedFromResult) {
            // 如果是从 startActivityForResult 回来的，
            // 则不执行 mBinding.rb1.setChecked(true);
            isResumedFromResult = false; // 重置标志位，防止以后再次进入 onResume 时受影响
        } else {
            // 如果不是从 startActivityForResult 返回的，
            // 则执行 mBinding.rb1.setChecked(true);
            mBinding.rb1.setChecked(true);
        }
    }

    public LatLng parseWktPointToLocation(String wkt) {
        // Requires the exact prefix 'POINT(' with no space. For example, 'POINT(120.5 30.2)'
        // becomes '120.5 30.2', giving longitude 120.5 and latitude 30.2. Any parse failure is
        // printed and returns null, the same as a missing prefix.
        if (wkt != null && wkt.startsWith("POINT(")) {
            try {
                // 去除 "POINT(" 和 ")" 并按空格分割经纬度
                wkt = wkt.replace("POINT(", "").replace(")", "").trim();
                String[] coords = wkt.split(" ");

                double lon = Double.parseDouble(coords[0]);
                double lat = Double.parseDouble(coords[1]);

                LatLng latLng = new LatLng();
                latLng.setLatitude(lat);
                latLng.setLongitude(lon);

                return latLng;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public static class PortInquiryFragmentStates extends StateHolder {
        /**
         * Each fragment instance gets its own PoiRequest and LocalSource, created with the holder
         * in initViewModel.
         */
        public final PoiRequest request = new PoiRequest();
        public LocalSource localSource = new LocalSource();
    }


}
