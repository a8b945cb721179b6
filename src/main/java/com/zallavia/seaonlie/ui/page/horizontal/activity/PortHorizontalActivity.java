/*
 * Drives a landscape port lookup screen made of a country list, a map fragment and a port detail
 * panel, switched by a two-button radio group. The country list comes from JSON cached in
 * LocalSource, or from PoiRequest when nothing is cached, and is sorted by the first letter of the
 * Chinese or English short name depending on the language setting; a side letter bar scrolls it.
 * Tapping a country centres the map on its capital and posts the country code through the
 * application-scoped MapHorizontalViewModel. A port id coming back through that view model
 * triggers a detail request, and the first result fills the detail panel.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.subutil.util.PinyinUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.KeyValueEntry2;
import com.zallavia.seaonlie.data.bean.NationalityListBean;
import com.zallavia.seaonlie.data.bean.PortDetailBean;
import com.zallavia.seaonlie.databinding.ActivityPortHorizontalBinding;
import com.zallavia.seaonlie.doamin.PoiRequest;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.PortHorizontalAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.PortPointAdapter;
import com.zallavia.seaonlie.ui.page.horizontal.fragment.PortHorizontalMapFragment;
import com.zallavia.seaonlie.ui.page.horizontal.viewModel.MapHorizontalViewModel;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.ui.page.BaseHorizontalActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.basemap.bean.Point;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortHorizontalActivity extends BaseHorizontalActivity {
    private PortHorizontalActivityStates mStates;
    private ActivityPortHorizontalBinding mBinding;
    private MapHorizontalViewModel mMapEvent;
    /**
     * Holds the key/value rows of the port detail panel, rebuilt on each setInformation call.
     */
    private PortPointAdapter mAdapter;
    /**
     * Holds the country list; its selection is a row index kept as a string, and "-1" matches no
     * row.
     */
    private PortHorizontalAdapter portHorizontalAdapter;
    /**
     * 按中文排序国家
     *
     * @param contacts
     */
    public static void sortContactsByPinYinHeadChar(List<NationalityListBean> contacts) {
        // A null or empty list is left as is.
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        // 升序排序
        Collections.sort(contacts, new Comparator<NationalityListBean>() {
            @Override
            public int compare(NationalityListBean o1, NationalityListBean o2) {
                // Keys are the strings from PinyinUtils.getPinyinFirstLetter; Collections.sort is
                // stable, so countries with the same initial keep their incoming order.
                return PinyinUtils.getPinyinFirstLetter(o1.getCnShortName()).
                        compareTo(PinyinUtils.getPinyinFirstLetter(o2.getCnShortName()));
            }
        });
    }

    /**
     * 按英文排序国家
     *
     * @param contacts
     */
    public static void sortContactsByEnglishHeadChar(List<NationalityListBean> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        // 升序排序
        Collections.sort(contacts, new Comparator<NationalityListBean>() {

            @Override
            public int compare(NationalityListBean o1, NationalityListBean o2) {
                // The same helper is applied to the English short name, and getPositionForSection
                // uses that same key, so side bar jumps land on the sorted groups.
                return PinyinUtils.getPinyinFirstLetter(o1.getEnShortName()).
                        compareTo(PinyinUtils.getPinyinFirstLetter(o2.getEnShortName()));
            }
        });
    }

    @Override
    protected void initViewModel() {
        mStates = getActivityScopeViewModel(PortHorizontalActivityStates.class);
        // Application scope means map events posted here go to the one shared instance, not a
        // per-screen copy.
        mMapEvent = getApplicationScopeViewModel(MapHorizontalViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // ClickProxy is bound as click so the layout can call close and Gkclose.
        return new DataBindingConfig(R.layout.activity_port_horizontal, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarVisibility(this,false);
        BarUtils.setNavBarVisibility(this,false);
        init();
    }

    private void init() {
        // The binding is created by the base class during super.onCreate, which is why init runs
        // after it.
        mBinding = (ActivityPortHorizontalBinding) getBinding();
        // initView must come before initState, because initState pushes data into
        // portHorizontalAdapter, which initRecyclerView creates.
        initView();
        initState();
        initMapEvent();
    }

    private void initView() {
        initRecyclerView();
        initMapFragment();
        mBinding.mSideBar.setOnTouchingLetterChangedListener(letter -> {
            //滚动列表
            int i = getPositionForSection(letter.charAt(0));
            // -1 means no country starts with the touched letter, so the list does not move.
            if (i != -1) {
                LinearLayoutManager manager = (LinearLayoutManager) mBinding.mPortRecyclerView.getLayoutManager();
                // Offset 0 puts the first matching country at the top of the list.
                manager.scrollToPositionWithOffset(i, 0);
            }
        });
        mBinding.mSideBar.setTextView(mBinding.tvSideDialog);
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.radio_nearby_port){
                    // Nearby mode clears the country highlight, hides the country and detail
                    // panels, and shows the function bar.
                    portHorizontalAdapter.setSelected("-1");
                    portHorizontalAdapter.notifyDataSetChanged();
                    mMapEvent.requestClearPort(true);
                    mBinding.llByCountry.setVisibility(View.GONE);
                    // The inquiry flag is true only in nearby mode; the by-country branch posts
                    // false.
                    mMapEvent.requestPortInquiryOpen(true);
                    mBinding.llFunction.setVisibility(View.VISIBLE);
                    mBinding.llGk.setVisibility(View.GONE);
                }else if (checkedId==R.id.radio_by_country){
                    mMapEvent.requestClearPort(true);
                    mBinding.llByCountry.setVisibility(View.VISIBLE);
                    mMapEvent.requestPortInquiryOpen(false);
                    mBinding.llFunction.setVisibility(View.GONE);
                    mBinding.llGk.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initMapFragment() {
        PortHorizontalMapFragment fragment = PortHorizontalMapFragment.newInstance(new PortHorizontalMapFragment.PortHorizontalMapFragmentListener() {
            @Override
            public void afterload() {

            }
        });
        // The fragment's afterload callback is empty, so nothing here waits for the map to load.
        getSupportFragmentManager().beginTransaction().add(R.id.map_container,fragment).commit();
    }

    private void initRecyclerView() {
//        初始化国家列表
        portHorizontalAdapter = new PortHorizontalAdapter(new ArrayList<>(), this);
        mBinding.mPortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mPortRecyclerView.setAdapter(portHorizontalAdapter);
        portHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
//                设置选择效果
                portHorizontalAdapter.setSelected(i+"");
                portHorizontalAdapter.notifyDataSetChanged();
//                设置地图居中
                if (!StringUtil.isEmpty(portHorizontalAdapter.getData().get(i).getCapitalPosition())){
                    mMapEvent.requestCenterLocation(getPOINTWktToJsonLocation(portHorizontalAdapter.getData().get(i).getCapitalPosition()));
                }
//                    通知展示对应港口
                mMapEvent.requestNationalityId(portHorizontalAdapter.getData().get(i).getCode());
            }
        });
//        初始化港口信息的RecyclerView
        mAdapter = new PortPointAdapter(new ArrayList<>(), this);
        // The second list shows the detail rows built by setInformation.
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.mRecyclerView.setAdapter(mAdapter);
    }

    private void initState() {
        // Gets the cached countries, or null when nothing is cached.
        List<NationalityListBean> list = loadJsonFromAsset();
        if (list!=null){
                if (mStates.localSource.isGetLanguage(this)){
                    //              中文排序
                    PortHorizontalActivity.sortContactsByPinYinHeadChar(list);
                }else {
                    //              英文排序
                    PortHorizontalActivity.sortContactsByEnglishHeadChar(list);
                }
            // A cached list is sorted and shown at once, and no network request is made.
            portHorizontalAdapter.setList(list);
        }else {
//            请求国家列表
            mStates.poiRequest.getNationalityList();
        }
//        监听国家列表
        mStates.poiRequest.gainNationalityList().observe(this, nationalityListBeans -> {
            // The list is saved before it is sorted in place, so the cache keeps arrival order;
            // setInformation later reads this cache to find English country names.
            mStates.localSource.saveNationality(new Gson().toJson(nationalityListBeans));
            if (mStates.localSource.isGetLanguage(this)){
//              中文排序
                PortHorizontalActivity.sortContactsByPinYinHeadChar(nationalityListBeans);
            }else {
//              英文排序
                PortHorizontalActivity.sortContactsByEnglishHeadChar(nationalityListBeans);
            }
            portHorizontalAdapter.setList(nationalityListBeans);
        });
        mStates.request.getPortDetailBean().observe(this, data -> {
            // Only the first element of a non-null result is shown.
            if (data!=null) setInformation(data.get(0));
        });
    }


    public List<NationalityListBean> loadJsonFromAsset() {
        // An empty or missing cache returns null, which makes initState request the list.
        if (!StringUtil.isEmpty(mStates.localSource.getNationality())){
            return new Gson().fromJson(mStates.localSource.getNationality(), new TypeToken<List<NationalityListBean>>() {
            }.getType());
        }else {
            return null;
        }

    }

    /**
     * Section is a character code. For example, touching "C" passes 67, which matches the first
     * row whose upper-cased initial is 'C'; because the list is sorted by the same key, that row
     * is the top of the C group.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < portHorizontalAdapter.getData().size(); i++) {
            String sortStr = PinyinUtils.getPinyinFirstLetter(mStates.localSource.isGetLanguage(this) ?
                    portHorizontalAdapter.getData().get(i).getCnShortName() : portHorizontalAdapter.getData().get(i).getEnShortName())
                    .toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // Returned when no row matches.
        return -1;
    }

    private void initMapEvent() {
        mMapEvent.getPortPointId().observe(this, s -> {
            // A port id picked on the map is sent to mStates.request, and the observer in
            // initState turns the result into setInformation.
            mStates.request.getPortDetail(s);
        });
    }

    private void setInformation(PortDetailBean bean) {
        // Showing details hides the country panel; Gkclose decides what reappears.
        mBinding.llByCountry.setVisibility(View.GONE);
        mBinding.llGk.setVisibility(View.VISIBLE);
        if (mStates.localSource.isGetLanguage(this)){
            mBinding.tvName.setText(bean.getName());
        }else {
            mBinding.tvName.setText(bean.getEnName());
        }
        String pointLat, pointLon;

        // A port without geometry shows "--" for both coordinates.
        if ((bean.getGeom() == null)) {
            pointLat = "";
            pointLon = "";
        } else {
            Point point = getPOINTWktToJson(bean.getGeom());
            // WKT puts longitude first, so X becomes longitude and Y becomes latitude.
            pointLat = String.valueOf(point.getY());
            pointLon = String.valueOf(point.getX());
        }


        // Rows are code, latitude, longitude and country, each shown as "--" when empty.
        List<KeyValueEntry2<String>> list = new ArrayList<>();
        list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.port_inquiry_6), StringUtil.isEmpty(bean.getCode()) ? "--" : bean.getCode()));
        list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_14), StringUtil.isEmpty(pointLat) ? "--" : getLatText(pointLat)));
        list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.ship_information_13), StringUtil.isEmpty(pointLon) ? "--" : getLonText(pointLon)));

        if (mStates.localSource.isGetLanguage(this)) {
            list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.port_inquiry_9), !StringUtil.isEmpty(bean.getCountry()) ? bean.getCountry() : "--"));
        } else {
            // In English mode, bean.getCountry is matched against each cached entry's cnShortName,
            // and that entry's enShortName is shown; when nothing matches, the row shows "--".
            String nationality = mStates.localSource.getNationality();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(nationality);
                String originValue = getFieldValueFromJson(jsonArray, bean.getCountry(), "enShortName");
                list.add(new KeyValueEntry2(getString(com.zallavia.normalsrc.R.string.port_inquiry_9), !StringUtil.isEmpty(originValue) ? originValue : "--"));
            } catch (JSONException e) {
                // Unparseable cached JSON is rethrown as an unchecked exception.
                throw new RuntimeException(e);
            }

        }
        mAdapter.setList(list);

    }

    /**
     * 设置纬度格式
     *
     * @param str
     */
    public String getLatText(String str) {
        // The latitude format code is read from SPUtils key "LATLON_FORMAT", defaulting to 1, and
        // passed to LatLonUtils.formatLat.
        int i = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLat(Double.parseDouble(str), i);
    }

    /**
     * 设置经度格式
     */
    public String getLonText(String str) {
        // The longitude format code comes from LocalSource.getLatLonFormat.
        int i = mStates.localSource.getLatLonFormat();
        return LatLonUtils.formatLon(Double.parseDouble(str), i);
    }

    //    解析国家信息
    public String getFieldValueFromJson(JSONArray jsonArray, String nameToFind, String fieldToLookFor) {
        // Linear scan where the first entry whose cnShortName equals nameToFind wins; it returns
        // null if none match, and a missing key is rethrown unchecked.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            try {
                if (jsonObject.getString("cnShortName").equals(nameToFind)) {
                    return jsonObject.getString(fieldToLookFor);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    /**
     * @param pointName Point 的 wkt 格式
     */
    public Point getPOINTWktToJson(String pointName) {
        // Example: "POINT(121.5 31.2)" splits at "(" to give "121.5 31.2)", then drops the last
        // character and splits on the space, so x = 121.5 and y = 31.2.
        String str = pointName.split("\\(")[1];
        str = str.substring(0, str.length() - 1);
        String[] arr = str.split(" ");
        Point point = new Point();
        point.setX(Double.parseDouble(arr[0]));
        point.setY(Double.parseDouble(arr[1]));
        return point;
    }

    public Location getPOINTWktToJsonLocation(String pointName) {
        String str = pointName.split("\\(")[1];
        str = str.substring(0, str.length() - 1);
        String[] arr = str.split(" ");
        Location location = new Location("");
        // Same parsing as getPOINTWktToJson: the second number is latitude and the first is
        // longitude.
        location.setLatitude(Double.parseDouble(arr[1]));
        location.setLongitude(Double.parseDouble(arr[0]));
        return location;
    }


    /**
     * 页面数据管理类
     */
    public static class PortHorizontalActivityStates extends StateHolder {
        //        港口点
        public final PoiRequest request = new PoiRequest();
        /**
         * Supplies the language check, the cached country JSON and the coordinate format.
         */
        public LocalSource localSource = new LocalSource();
        /**
         * Separate from request: this instance loads the country list, while request loads port
         * details.
         */
        public PoiRequest poiRequest = new PoiRequest();

    }

    public class ClickProxy {
        public void close() {
            finish();
        }

        public void Gkclose() {
            // In nearby mode, closing details just hides them; in by-country mode the country
            // panel is shown again.
            if (mBinding.radioNearbyPort.isChecked()) {
                mBinding.llGk.setVisibility(View.GONE);
            } else {
                mBinding.llByCountry.setVisibility(View.VISIBLE);
                mBinding.llGk.setVisibility(View.GONE);
            }

        }

    }

}
