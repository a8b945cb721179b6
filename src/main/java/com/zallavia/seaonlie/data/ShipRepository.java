/*
 * Builds unsent asynchronous requests for AIS ship lookups, track history and the user's ship
 * groups, all on one HTTP client taken from the HttpManager singleton when the repository is
 * created. Lookups carry their values as URL parameters, while group and collection changes carry
 * them as body parameters, so the caller must send those with a method that has a body. Each
 * returned task is bound to the application object and does nothing until the caller starts it.
 */
package com.zallavia.seaonlie.data;

import com.blankj.subutil.util.Utils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

import java.util.Map;

public class ShipRepository {
    private final HTTP http = HttpManager.getInstance().getHttp();

    /**
     * Shares its name with SearchRepository.getFuzzyQueryAis but calls the range query endpoint;
     * every map entry becomes a URL parameter, so the map alone defines the query, and an empty
     * map sends no parameters.
     */
    public AsyncHttpTask getFuzzyQueryAis(Map<String, ?> map) {
        return http.async("ship/prod/ais/v1/query_ais_by_range").bind(Utils.getApp()).addUrlPara(map);
    }

    public AsyncHttpTask getShipDetail(String mmsi) {
        return http.async("ship/prod/ais/v1/query_ais_by_mmsi").bind(Utils.getApp())
                .addUrlPara("mmsi", mmsi);
    }

    public AsyncHttpTask getGroupByPage(int page, int pageSize) {
        return http.async("collect/prod/ship_manage/v1/get_group_by_page").bind(Utils.getApp())
                .addUrlPara("page", page).addUrlPara("pageSize", pageSize);
    }

    /**
     * Sends id along with the other fields; the three-argument overload below builds the same
     * request without an id parameter.
     */
    public AsyncHttpTask saveOrEditGroup(String color, String name, String remark, String id) {
        return http.async("collect/prod/ship_manage/v1/save_or_edit_group").bind(Utils.getApp())
                .addBodyPara("color", color).addBodyPara("name", name).addBodyPara("remark", remark)
                .addBodyPara("id", id);
    }

    public AsyncHttpTask saveOrEditGroup(String color, String name, String remark) {
        return http.async("collect/prod/ship_manage/v1/save_or_edit_group").bind(Utils.getApp())
                .addBodyPara("color", color).addBodyPara("name", name).addBodyPara("remark", remark);
    }

    /**
     * ids is a single String body parameter, so several groups have to be passed already joined
     * into one string.
     */
    public AsyncHttpTask deleteGroup(String ids) {
        return http.async("collect/prod/ship_manage/v1/batch_delete_group").bind(Utils.getApp())
                .addBodyPara("ids", ids);
    }

    public AsyncHttpTask collectShipToGroup(String groupId, String mmsi, String cnname, String enname) {
        return http.async("collect/prod/ship_manage/v1/save_ship_to_group").bind(Utils.getApp())
                .addBodyPara("groupId", groupId).addBodyPara("mmsi", mmsi).addBodyPara("cnname", cnname)
                .addBodyPara("enname", enname);
    }

    public AsyncHttpTask getShipList() {
        return http.async("collect/prod/ship_manage/v1/get_all_collected_ship").
                bind(Utils.getApp());
    }

    /**
     * startTime and endTime are sent as the given strings; no format conversion or ordering check
     * happens here.
     */
    public AsyncHttpTask getShipTrail(String mmsi, String startTime, String endTime) {
        return http.async("ship/prod/ais/v1/query_ship_tracks").
                bind(Utils.getApp()).addUrlPara("mmsi", mmsi).addUrlPara("startTime", startTime).
                addUrlPara("endTime", endTime);
    }

    /**
     * Unlike getGroupByPage, the paging values arrive as strings and are sent unchanged.
     */
    public AsyncHttpTask getShipListByGroupId(String groupId, String page, String pageSize) {
        return http.async("collect/prod/ship_manage/v1/get_group_ship_by_page").
                bind(Utils.getApp()).addUrlPara("groupId", groupId).addUrlPara("page", page)
                .addUrlPara("pageSize", pageSize);
    }

    public AsyncHttpTask cancelCollectShip(String mmsi) {
        return http.async("collect/prod/ship_manage/v1/cancel_collect_ship").
                bind(Utils.getApp()).addBodyPara("mmsi", mmsi);
    }

    public AsyncHttpTask userActive() {
        return http.async("/member/prod/user_info/v1/get_handshake").
                bind(Utils.getApp());
    }

    public AsyncHttpTask getFleetAndShipTreeGet(){
        return http.async("collect/prod/ship_manage/v1/getFleetShipTree").
                bind(Utils.getApp());
    }


}
