/*
 * Prepares asynchronous requests for common problems, for feedback listing, detail and saving, and
 * for image upload. Each request is bound to the application and left for the caller to send. All
 * of them use the shared HTTP instance from HttpManager.
 */
package com.zallavia.seaonlie.data;

import android.net.Uri;

import com.blankj.subutil.util.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.internal.AsyncHttpTask;

public class FeedbackRepository {
    private final HTTP http;

    public FeedbackRepository() {
        this.http = HttpManager.getInstance().getHttp();
    }
    public AsyncHttpTask getAll(){
        return http.async("app/prod/commom_problem/v1/get_all")
                .bind(Utils.getApp());
    }
    public AsyncHttpTask getFeedbackAll(){
        return http.async("app/prod/fk/v1/get_all")
                .bind(Utils.getApp());
    }

    /**
     * Sends the three values as body parameters exactly as given, with no checks.
     */
    public AsyncHttpTask getSave(String imgUrls,String problemContent, String problemType){
        return http.async("app/prod/fk/v1/save")
                .bind(Utils.getApp())
                .addBodyPara("imgUrls", imgUrls)
                .addBodyPara("problemContent", problemContent)
                .addBodyPara("problemType", problemType);
    }
    public AsyncHttpTask getDetail(String id){
        return http.async("app/prod/fk/v1/get_detail")
                .bind(Utils.getApp())
                .addUrlPara("id",id);
    }
    public AsyncHttpTask uploadFile(String path){
        return http.async("/app/prod/file_manage/v1/upload_file")
                .bind(Utils.getApp())
                .addFilePara("file",path)
                .addBodyPara("type", 1);
    }
    /**
     * Reads the whole content at uri into memory while building the request. It uploads that
     * content under the fixed file name image.jpg, with type 1 like the path overload.
     */
    public AsyncHttpTask uploadFile(Uri uri){
        byte[] data = UriUtils.uri2Bytes(uri);
        return http.async("/app/prod/file_manage/v1/upload_file")
                .bind(Utils.getApp())
                .addFilePara("file","image.jpg",data)
                .addBodyPara("type", 1);
    }

}
