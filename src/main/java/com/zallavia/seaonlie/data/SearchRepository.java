/*
 * Builds an unsent, paged fuzzy AIS search request on the shared HTTP client, with keyword, page
 * and pageSize passed unchanged as URL parameters; the caller starts the returned task.
 */
package com.zallavia.seaonlie.data;

import com.blankj.subutil.util.Utils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

public class SearchRepository {
    private final HTTP http = HttpManager.getInstance().getHttp();

    public AsyncHttpTask getFuzzyQueryAis(String keyword, int page, int pageSize) {
        return http.async("ship/prod/ais/v1/fuzzy_query_ais").bind(Utils.getApp()).addUrlPara("keyword",
                keyword).addUrlPara("page", page).addUrlPara("pageSize", pageSize);
    }
}
