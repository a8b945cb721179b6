/*
 * Builds unsent asynchronous requests for the collection sync endpoints, each bound to the
 * application, and callers add parameters, callbacks and the HTTP method. All of them share the
 * one HTTP instance taken from HttpManager.
 */
package com.zallavia.seaonlie.data;

import com.blankj.subutil.util.Utils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

public class CollectRepository {
    private final HTTP http;

    public CollectRepository() {
        this.http = HttpManager.getInstance().getHttp();
    }
    public AsyncHttpTask getPointAll(){
        return http.async("/collect/prod/offline/v1/get_point_all")
                .bind(Utils.getApp());
    }
    public AsyncHttpTask getRouteAll(){
        return http.async("/collect/prod/offline/v1/get_route_all")
                .bind(Utils.getApp());
    }

    /**
     * Targets the sync-status endpoint that UploadCollectPointRunnable polls with type and reqId
     * parameters.
     */
    public AsyncHttpTask getCollectPointList(){
        return http.async("/collect/prod/offline/v1/get_sync_status")
                .bind(Utils.getApp());
    }
    public AsyncHttpTask syncPoint(){
        return http.async("/collect/prod/offline/v1/sync_point")
                .bind(Utils.getApp());
    }
    public AsyncHttpTask syncRoute(){
        return http.async("/collect/prod/offline/v1/sync_route")
                .bind(Utils.getApp());
    }
}
