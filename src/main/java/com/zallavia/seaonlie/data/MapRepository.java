/*
 * Combines asynchronous map requests (map list, map intention, optional map list, custom map
 * report and exchange) with direct calls on the local map info table. The request methods return
 * unsent builders bound to the application. The database methods call mapInfoDao() at once on the
 * caller's thread and return when that DAO call returns.
 */
package com.zallavia.seaonlie.data;

import cn.zallavia.android.databaselibrary.AppDatabase;
import cn.zallavia.android.databaselibrary.entity.MapInfoEntity;

import com.blankj.subutil.util.Utils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

import java.util.HashMap;
import java.util.List;

public class MapRepository {
    private final HTTP http;
    private AppDatabase appDatabase;

    /**
     * The database singleton and the shared HTTP instance are each fetched once here and reused by
     * every method.
     */
    public MapRepository() {
        this.appDatabase= AppDatabase.getInstance(Utils.getApp());
        this.http = HttpManager.getInstance().getHttp();
    }

    public AsyncHttpTask getMap(){
        return http.async("/map/prod/seamap/v1/get_list_all")
                .bind(Utils.getApp());
    }

    /**
     * Each entry of userMap becomes a body parameter.
     */
    public AsyncHttpTask getMapIntention(HashMap<String, String> userMap) {
        return http.async("/map/prod/seamap_intention/v1/save")
                .bind(Utils.getApp())
                .addBodyPara(userMap);
    }
    public AsyncHttpTask getOptionalMapList(){
        return http.async("/map/prod/custom_map_report/v1/get_optional_map_list")
                .bind(Utils.getApp());
    }
    public AsyncHttpTask getSaveNeedMap(String geom, String contact){
        return http.async("/map/prod/custom_map_report/v1/add")
                .bind(Utils.getApp())
                .addBodyPara("geom",geom)
                .addBodyPara("contact",contact);
    }
    public AsyncHttpTask getExchangeMap(String exchangeCode){
        return http.async("/map/prod/custom_map_report/v1/exchange")
                .bind(Utils.getApp())
                .addBodyPara("exchangeCode",exchangeCode);
    }

    public List<MapInfoEntity> getMapList() {
        return appDatabase.mapInfoDao().getAll();
    }

    public void saveMap(MapInfoEntity mapInfoEntity) {
        appDatabase.mapInfoDao().insert(mapInfoEntity);
    }

    public void deleteMap(MapInfoEntity mapInfoEntity) {
        appDatabase.mapInfoDao().delete(mapInfoEntity);
    }

    public void deleteMapByKey(String key) {
        appDatabase.mapInfoDao().deleteByKey(key);
    }

    /**
     * Passes the whole list to one DAO call instead of deleting keys one at a time.
     */
    public void deleteByAreaNums(List<String> areaNums) {
        appDatabase.mapInfoDao().deleteByAreaNums(areaNums);
    }
}
