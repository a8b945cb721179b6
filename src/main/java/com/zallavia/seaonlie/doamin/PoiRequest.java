/*
 * Fetches gauging-station, buoy, port, port-detail and nationality lists through PoiRepository,
 * and publishes each result into its own UnPeekLiveData, which callers read through the getters.
 * Every load method follows the same sequence: set isLoading to true, register a completion
 * callback that clears it, register a body callback that parses a BaseResp, then call get(). Five
 * of the seven loaders receive a KVEntry whose getV() rows are positional lists; they copy these
 * column by column into beans and turn null cells into empty strings. A non-zero errorcode or a
 * null result publishes nothing, so observers keep whatever value they last saw.
 */
package com.zallavia.seaonlie.doamin;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zallavia.seaonlie.data.PoiRepository;
import com.zallavia.seaonlie.data.bean.GreenPiontReq;
import com.zallavia.seaonlie.data.bean.NationalityListBean;
import com.zallavia.seaonlie.data.bean.PortDetailBean;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.caldalor.maplayer.Layer.base.PortPointBean;
import com.caldalor.maplayer.Layer.bean.AnchorListBean;
import com.caldalor.maplayer.Layer.bean.KVEntry;
import com.ejlchina.okhttps.HttpResult;
import com.ejlchina.okhttps.OnCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PoiRequest extends BaseRequest implements DefaultLifecycleObserver {

    /**
     * Each holder is written only by its matching load method, and only on a successful parse. Its
     * getter returns it as the ProtectedUnPeekLiveData supertype, and the setValue calls stay
     * inside this class.
     */
    private UnPeekLiveData<List<AnchorListBean>> gaugingStation = new UnPeekLiveData();
    /**
     * Filled by getCJBuoyList with the same eight-column row mapping that getGaugingStationList
     * uses.
     */
    private UnPeekLiveData<List<AnchorListBean>> cJBuoy = new UnPeekLiveData();
    /**
     * port and portGj are both filled from repository.getPortList, so the results of the two
     * separately issued calls are kept apart.
     */
    private UnPeekLiveData<List<PortPointBean>> port = new UnPeekLiveData();
    private UnPeekLiveData<List<PortPointBean>> portGj = new UnPeekLiveData();
    private UnPeekLiveData<List<PortDetailBean>> portDetail = new UnPeekLiveData();
    /**
     * nationalityList and nationalityListNov are both filled from repository.getNationalityList;
     * each is written only by its own load method.
     */
    private UnPeekLiveData<List<NationalityListBean>> nationalityList = new UnPeekLiveData();
    private UnPeekLiveData<List<NationalityListBean>> nationalityListNov = new UnPeekLiveData();

    /**
     * Created once in the constructor and shared by every load method.
     */
    PoiRepository repository;

    public PoiRequest() {
        repository = new PoiRepository();
    }

    public ProtectedUnPeekLiveData<List<AnchorListBean>> getGaugingStation() {
        return gaugingStation;
    }

    public ProtectedUnPeekLiveData<List<AnchorListBean>> getCJBuoy() {
        return cJBuoy;
    }

    public ProtectedUnPeekLiveData<List<PortPointBean>> getport() {
        return port;
    }

    public ProtectedUnPeekLiveData<List<PortPointBean>> getportGj() {
        return portGj;
    }

    public ProtectedUnPeekLiveData<List<PortDetailBean>> getPortDetailBean() {
        return portDetail;
    }

    public ProtectedUnPeekLiveData<List<NationalityListBean>> gainNationalityList() {
        return nationalityList;
    }

    public ProtectedUnPeekLiveData<List<NationalityListBean>> gainNationalityListNov() {
        return nationalityListNov;
    }

    /**
     * Requests the gauging-station list with no parameters. Each getV() row must hold at least
     * eight entries, read at indices 0 to 7. For example, a row starting ["7", null, "A", ...]
     * yields id "7", typeCode "" and name "A".
     */
    public void getGaugingStationList() {
        // Set before the request starts, and cleared by the setOnComplete handler when the call
        // completes, whatever the body contained.
        isLoading.setValue(true);
        // Both callbacks are chained onto the task before get() is called, so they are in place
        // when the request is sent.
        repository.getGaugingStationList()
                .setOnComplete(response -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body body) {
                        BaseResp<KVEntry> baseResp = body.toBean(new TypeToken<BaseResp<KVEntry>>() {}.getType());
                        // When errorcode is non-zero or result is null, gaugingStation is left
                        // untouched, and only the completion handler's isLoading reset takes
                        // effect.
                        if (baseResp.getErrorcode() == 0 && baseResp.getResult() != null) {
                            List<AnchorListBean> list = new ArrayList<>();
                            for (List<Object> item : baseResp.getResult().getV()) {
                                AnchorListBean bean = new AnchorListBean();
                                // The null check comes first, so toString runs only on present
                                // values and a missing cell becomes "" rather than a null field.
                                bean.setId(item.get(0) == null ? "" : item.get(0).toString());
                                bean.setTypeCode(item.get(1) == null ? "" : item.get(1).toString());
                                bean.setName(item.get(2) == null ? "" : item.get(2).toString());
                                bean.setGeom(item.get(3) == null ? "" : item.get(3).toString());
                                bean.setGeomType(item.get(4) == null ? "" : item.get(4).toString());
                                bean.setExtension(item.get(5) == null ? "" : item.get(5).toString());
                                bean.setCenterPoint(item.get(6) == null ? "" : item.get(6).toString());
                                bean.setExtension2(item.get(7) == null ? "" : item.get(7).toString());
                                list.add(bean);
                            }
                            gaugingStation.setValue(list);
                        }
                    }
                }).get();
    }

    /**
     * Sends the request bean as a map of its JSON fields. By default Gson omits null fields, so
     * they are absent from the map. Parsing into a raw Map turns numbers into Double, so an int
     * field holding 10 arrives in the map as 10.0.
     */
    public void getCJBuoyList(GreenPiontReq req) {
        //将req转为map
        Gson gson = new Gson();
        String jsonStr = gson.toJson(req);
        // The raw Map is passed straight to the repository without any further conversion of keys
        // or values.
        Map map = gson.fromJson(jsonStr, Map.class);
        isLoading.setValue(true);
        repository.getCJBuoyList(map)
                .setOnComplete(response -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body body) {
                        BaseResp<KVEntry> baseResp = body.toBean(new TypeToken<BaseResp<KVEntry>>() {}.getType());
                        // The parse and the error handling are identical to getGaugingStationList;
                        // only the target, cJBuoy, differs.
                        if (baseResp.getErrorcode() == 0 && baseResp.getResult() != null) {
                            List<AnchorListBean> list = new ArrayList<>();
                            for (List<Object> item : baseResp.getResult().getV()) {
                                AnchorListBean bean = new AnchorListBean();
                                bean.setId(item.get(0) == null ? "" : item.get(0).toString());
                                bean.setTypeCode(item.get(1) == null ? "" : item.get(1).toString());
                                bean.setName(item.get(2) == null ? "" : item.get(2).toString());
                                bean.setGeom(item.get(3) == null ? "" : item.get(3).toString());
                                bean.setGeomType(item.get(4) == null ? "" : item.get(4).toString());
                                bean.setExtension(item.get(5) == null ? "" : item.get(5).toString());
                                bean.setCenterPoint(item.get(6) == null ? "" : item.get(6).toString());
                                bean.setExtension2(item.get(7) == null ? "" : item.get(7).toString());
                                list.add(bean);
                            }
                            cJBuoy.setValue(list);
                        }
                    }
                }).get();
    }

    /**
     * Publishes the decoded list as it is, with no per-row mapping, because this response is typed
     * as List<NationalityListBean> rather than a KVEntry.
     */
    public void getNationalityList() {
        isLoading.setValue(true);
        repository.getNationalityList()
                .setOnComplete(response -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body body) {
                        BaseResp<List<NationalityListBean>> baseResp = body.toBean(new TypeToken<BaseResp<List<NationalityListBean>>>() {}.getType());
                        if (baseResp.getErrorcode() == 0 && baseResp.getResult() != null){
                            nationalityList.setValue(baseResp.getResult());
                        }
                    }
                }).get();
    }

    /**
     * Calls the same repository endpoint as getNationalityList but publishes to
     * nationalityListNov, so a load through one method never changes the other list.
     */
    public void getNationalityListNov() {
        isLoading.setValue(true);
        repository.getNationalityList()
                .setOnComplete(response -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body body) {
                        BaseResp<List<NationalityListBean>> baseResp = body.toBean(new TypeToken<BaseResp<List<NationalityListBean>>>() {}.getType());
                        if (baseResp.getErrorcode() == 0 && baseResp.getResult() != null){
                            nationalityListNov.setValue(baseResp.getResult());
                        }
                    }
                }).get();
    }

    /**
     * Loads ports using caller-supplied params. Rows use the same eight columns as the station
     * mapping plus index 9 for enName, so each row needs at least ten entries; index 8 is not
     * read.
     */
    public void getPortList(Map<String, String> params) {
        isLoading.setValue(true);
        repository.getPortList(params)
                .setOnComplete(response -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body body) {
                        BaseResp<KVEntry> baseResp = body.toBean(new TypeToken<BaseResp<KVEntry>>() {}.getType());
                        if(baseResp.getErrorcode() == 0&& baseResp.getResult() != null){
                            List<PortPointBean> list = new ArrayList<>();
                            for (List<Object> item : baseResp.getResult().getV()) {
                                PortPointBean bean = new PortPointBean();
                                bean.setId(item.get(0) == null ? "" : item.get(0).toString());
                                bean.setTypeCode(item.get(1) == null ? "" : item.get(1).toString());
                                bean.setName(item.get(2) == null ? "" : item.get(2).toString());
                                bean.setGeom(item.get(3) == null ? "" : item.get(3).toString());
                                bean.setGeomType(item.get(4) == null ? "" : item.get(4).toString());
                                bean.setExtension(item.get(5) == null ? "" : item.get(5).toString());
                                bean.setCenterPoint(item.get(6) == null ? "" : item.get(6).toString());
                                bean.setExtension2(item.get(7) == null ? "" : item.get(7).toString());
                                // Index 9 is read directly after index 7, skipping index 8.
                                bean.setEnName(item.get(9) == null ? "" : item.get(9).toString());
                                list.add(bean);
                            }
                            port.setValue(list);
                        }
                    }
                }).get();
    }

    /**
     * Uses the same request and row mapping as getPortList, but the list is written to portGj and
     * port is left unchanged.
     */
    public void getPortListGj(Map<String, String> params) {
        isLoading.setValue(true);
        repository.getPortList(params)
                .setOnComplete(response -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body body) {
                        BaseResp<KVEntry> baseResp = body.toBean(new TypeToken<BaseResp<KVEntry>>() {}.getType());
                        if(baseResp.getErrorcode() == 0&& baseResp.getResult() != null){
                            List<PortPointBean> list = new ArrayList<>();
                            for (List<Object> item : baseResp.getResult().getV()) {
                                PortPointBean bean = new PortPointBean();
                                bean.setId(item.get(0) == null ? "" : item.get(0).toString());
                                bean.setTypeCode(item.get(1) == null ? "" : item.get(1).toString());
                                bean.setName(item.get(2) == null ? "" : item.get(2).toString());
                                bean.setGeom(item.get(3) == null ? "" : item.get(3).toString());
                                bean.setGeomType(item.get(4) == null ? "" : item.get(4).toString());
                                bean.setExtension(item.get(5) == null ? "" : item.get(5).toString());
                                bean.setCenterPoint(item.get(6) == null ? "" : item.get(6).toString());
                                bean.setExtension2(item.get(7) == null ? "" : item.get(7).toString());
                                bean.setEnName(item.get(9) == null ? "" : item.get(9).toString());
                                list.add(bean);
                            }
                            portGj.setValue(list);
                        }
                    }
                }).get();
    }

    /**
     * Loads detail rows for a single port id. The column layout differs from the point lists:
     * there are seven entries, from index 0 (name) to index 6 (country), with radius at 3 and code
     * at 4, and every value is stored as a string.
     */
    public void getPortDetail(String portId){
        isLoading.setValue(true);
        repository.getPortDetail(portId)
                .setOnComplete(response -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body body) {
                        BaseResp<KVEntry> baseResp = body.toBean(new TypeToken<BaseResp<KVEntry>>() {}.getType());
                        // On a non-zero errorcode or a null result, portDetail keeps its previous
                        // value.
                        if(baseResp.getErrorcode() == 0 && baseResp.getResult() != null){
                            List<PortDetailBean> list = new ArrayList<>();
                            for (List<Object> item : baseResp.getResult().getV()) {
                                PortDetailBean bean = new PortDetailBean();
                                bean.setName(item.get(0) == null ? "" : item.get(0).toString());
                                bean.setGeom(item.get(1) == null ? "" : item.get(1).toString());
                                bean.setExtension(item.get(2) == null ? "" : item.get(2).toString());
                                bean.setRadius(item.get(3) == null ? "" : item.get(3).toString());
                                bean.setCode(item.get(4) == null ? "" : item.get(4).toString());
                                bean.setEnName(item.get(5) == null ? "" : item.get(5).toString());
                                bean.setCountry(item.get(6) == null ? "" : item.get(6).toString());
                                list.add(bean);
                            }
                            portDetail.setValue(list);
                        }
                    }
                }).get();

    }


}
