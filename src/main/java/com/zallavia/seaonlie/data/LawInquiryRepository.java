/*
 * Prepares asynchronous requests for a paged maritime law list and for a single law's detail. Each
 * is bound to the application and left for the caller to send.
 */
package com.zallavia.seaonlie.data;

import com.blankj.subutil.util.Utils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

public class LawInquiryRepository {
    private final HTTP http;

    public LawInquiryRepository() {
        this.http = HttpManager.getInstance().getHttp();
    }
    /**
     * All four arguments go into the URL query unchanged; nothing checks the range of page or
     * pageSize.
     */
    public AsyncHttpTask getPagingList(int page, int pageSize, int languageType,int timeSort) {
        return http.async("/safenav/prod/maritime_law/v1/paging_list")
                .bind(Utils.getApp())
                .addUrlPara("page",page)
                .addUrlPara("pageSize",pageSize)
                .addUrlPara("languageType",languageType)
                .addUrlPara("timeSort",timeSort);
    }

    public AsyncHttpTask getDetail(String id) {
        return http.async("safenav/prod/maritime_law/v1/get_detail")
                .bind(Utils.getApp())
                .addUrlPara("id",id);
    }
}
