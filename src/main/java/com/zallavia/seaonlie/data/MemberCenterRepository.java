/*
 * Prepares asynchronous requests for map packages and their orders: listing packages, reading the
 * latest and paged order records, creating and paying an order, and fetching its pay result. Each
 * builder is bound to the application and returned unsent. All share the HTTP instance from
 * HttpManager.
 */
package com.zallavia.seaonlie.data;

import com.blankj.subutil.util.Utils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

import java.util.HashMap;

public class MemberCenterRepository {
    private final HTTP http;

    public MemberCenterRepository() {
        this.http = HttpManager.getInstance().getHttp();
    }
    /**
     * Filters with packageChannel 0 and packageLabel 6 on every call, sent as string URL
     * parameters.
     */
    public AsyncHttpTask getMapPackages() {
        return http.async("/marketing/prod/package/v2/get_map_packages")
                .bind(Utils.getApp())
                .addUrlPara("packageChannel", "0")
                .addUrlPara("packageLabel", "6");
    }
    public AsyncHttpTask getMapPackageRecord() {
        return http.async("/pay/prod/order/get_latest_package_order")
                .bind(Utils.getApp());
    }
    public AsyncHttpTask getMapPackageRecordList(int page, int size) {
        return http.async("/pay/prod/order/get_package_order_list")
                .bind(Utils.getApp())
                .addUrlPara("page", page)
                .addUrlPara("pageSize", size);
    }

    /**
     * setBodyPara sets the whole map as the body instead of adding keys one by one.
     */
    public AsyncHttpTask createMapPackageOrder(HashMap<String,String> map) {
        return http.async("/pay/prod/order/v1/create_package_order")
                .bind(Utils.getApp())
                .setBodyPara(map);
    }
    public AsyncHttpTask payOrder(String orderNo,String payType,String orderMoney){
        return http.async("/pay/prod/order/pay_for_order")
                .bind(Utils.getApp())
                .addBodyPara("orderNo", orderNo)
                .addBodyPara("payType", payType)
                .addBodyPara("orderMoney", orderMoney);
    }
    /**
     * Queries get_pay_result, with orderNo as a URL parameter.
     */
    public AsyncHttpTask notifyOrder(String orderNo){
        return http.async("/pay/prod/order/get_pay_result")
                .bind(Utils.getApp())
                .addUrlPara("orderNo",orderNo);
    }

}
