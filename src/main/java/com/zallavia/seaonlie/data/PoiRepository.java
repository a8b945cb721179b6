/*
 * Builds unsent asynchronous requests for sea points of interest, nation data and port details on
 * the HTTP client held by the HttpManager singleton. Each method only configures an AsyncHttpTask
 * bound to the application object. The caller must start the task and handle the response.
 */
package com.zallavia.seaonlie.data;

import com.blankj.subutil.util.Utils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

import java.util.Map;

public class PoiRepository {
    private final HTTP http = HttpManager.getInstance().getHttp();

    public AsyncHttpTask getGaugingStationList() {
        return http.async("poi/prod/sea_poi/v1/get_infos").bind(Utils.getApp()).addUrlPara("typeCode", "000744");
    }

    public AsyncHttpTask getCJBuoyList(Map<String, String> map) {
        // The fixed typeCode is added first, then every entry of the caller's map is appended as a
        // URL parameter, so the map supplies the range filter.
        return http.async("poi/prod/sea_poi/v1/get_infos_by_range").bind(Utils.getApp()).addUrlPara("typeCode", "000512")
                .addUrlPara(map);
    }

    public AsyncHttpTask getNationalityList() {
        return http.async("ship/prod/nation_info/v1/get_all").bind(Utils.getApp());
    }

    /**
     * Uses the same endpoint as getGaugingStationList but with a different fixed typeCode,
     * followed by the caller's extra parameters.
     */
    public AsyncHttpTask getPortList(Map<String, String> map) {
        return http.async("poi/prod/sea_poi/v1/get_infos").bind(Utils.getApp())
                .addUrlPara("typeCode", "000749").addUrlPara(map);
    }

    public AsyncHttpTask getPortDetail(String id) {
        return http.async("/poi/prod/sea_poi/v1/get_detail_by_id")
                .bind(Utils.getApp()).addUrlPara("id", id);
    }
}
