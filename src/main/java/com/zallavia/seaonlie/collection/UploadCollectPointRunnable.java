/*
 * Pushes the signed-in user's pending local collection points to the server, polls until the
 * server reports that upload as processed, then replaces the user's local points with the server's
 * full list and refreshes the stored user info. run() checks connectivity and starts a private
 * HandlerThread. upload() runs on that thread and creates handler on the same looper, so the
 * polling messages, the download and the member refresh all run one after another on that thread.
 * The shared fields requestId, loopCount and needLoop link the upload, the polling and the final
 * download. clear() quits the thread and drops all queued work.
 */
package com.zallavia.seaonlie.collection;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.zallavia.android.databaselibrary.AppDatabase;
import cn.zallavia.android.databaselibrary.entity.CollectPointEntry;

import com.blankj.subutil.util.SystemUtil;
import com.blankj.subutil.util.Utils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zallavia.seaonlie.data.bean.UploadCollectPointBean;
import com.zallavia.seaonlie.data.bean.UploadCollectSyncBean;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.HttpResult;
import com.ejlchina.okhttps.internal.HttpException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UploadCollectPointRunnable implements Runnable {

    private static final String TAG = "收藏";
    /**
     * Message code that triggers the download and member refresh; any other what value, such as
     * the 0 sent by canLoadDataRunnable, triggers one status poll.
     */
    private static final int DOWNLOADDATA = 1;
    private HTTP http;
    private Handler mHandler;
    private AppDatabase appDatabase;
    private HandlerThread handlerThread;
    private LocalSource localSource;
    private Gson gson;
    /**
     * Stays true while polling may continue; it is checked before DOWNLOADDATA is sent, so a
     * second status-2 reply does not schedule the download again.
     */
    private boolean needLoop=true;
    /**
     * Holds the wall-clock time polling started, not a count; isMoreThanThreeMinutes measures from
     * it.
     */
    private long loopCount=0;
    /**
     * Identifier of the latest upload, sent back by every status poll so the server reports on
     * that upload.
     */
    private String requestId;
    /**
     * Handler on the worker thread's looper, created in upload(); mHandler is used only to post
     * upload() itself.
     */
    private Handler handler;
    private OnCompleteListener onCompleteListener;
    public interface OnCompleteListener {
        void onComplete();
    }
    public UploadCollectPointRunnable(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
    /**
     * Parses the stored user JSON and returns its id, or an empty string when nothing is stored;
     * localSource is only set in run(), so this must not be called before run().
     */
    public String getUserId(){
        if (!StringUtil.isEmpty(localSource.getUser())){
            Gson gson = new Gson();
            UserInfo userInfo = gson.fromJson(localSource.getUser(), UserInfo.class);
            return userInfo.getId();
        }
        return "";
    }

    @Override
    public void run() {
        // With no connection nothing is started, so no thread exists and the listener is never
        // called.
        if (!NetworkUtils.isConnected()){
            return;
        }
        http = HttpManager.getInstance().getHttp();
        appDatabase=AppDatabase.getInstance(Utils.getApp());
        localSource=new LocalSource();
        gson=new Gson();
        handlerThread=new HandlerThread("UploadCollectPointRunnable");
        handlerThread.start();
        mHandler=new Handler(handlerThread.getLooper());
        mHandler.post(this::upload);
    }

    private void upload(){
        // The no-argument Handler binds to the current thread's looper, which is the worker thread
        // because upload() was posted through mHandler.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
               if (msg.what==DOWNLOADDATA){
                   downloadData();
                   try {
                       // downloadData blocks on its request, so this pause starts only after the
                       // download has finished.
                       Thread.sleep(1000);
                       updateMemberInfo();
                   } catch (InterruptedException e) {
                       e.printStackTrace();
                   }
               }else {
                   canLoadData();
               }
            }
        };
        if (!StringUtil.isEmpty(getUserId())){
            boolean uploaded = uploadData();
            Log.d(TAG,"点:"+(uploaded?"上传完成":"上传失败"));
            if (uploaded){
                Log.d(TAG,"点:"+"开始轮询");
                // Polling starts one second from now and repeats every two seconds; the
                // three-minute cutoff counts from this moment, allowing about 90 polls.
                loopCount=System.currentTimeMillis();
                handler.postDelayed(canLoadDataRunnable, 1000);
            }else if (needLoop){
                // A failed upload with polling still wanted tears the thread down without a
                // download. If uploadData already queued the download for an empty list, needLoop
                // is false and the thread stays alive to process it.
                clear();
            }
        }else {
            clear();
        }
    }
    /**
     * Returns true only when the request completed, the body parsed and errorcode is 0; a
     * transport failure, an unparsable body or a non-zero errorcode yields false.
     */
    private boolean uploadData(){
        //CollectNo与ClientId相同时重新生成ClientId
        List<CollectPointEntry> uploadList = appDatabase.collectPointDao().getCollectPointListWithOperation(getUserId());
        if (uploadList==null||uploadList.isEmpty()){
            if (needLoop){
                //不需要上传点
                handler.sendEmptyMessage(DOWNLOADDATA);
                needLoop=false;
            }
        }else {
            for (CollectPointEntry item : uploadList) {
                // A point whose collectNo equals its clientId gets a fresh 32-character hex
                // clientId, and a type 2 point also has its collectNo cleared; these changes are
                // made on the objects sent in this request.
                if (item.getClientId() != null && item.getCollectNo() != null && item.getCollectNo().equals(item.getClientId())) {
                    item.setClientId(UUID.randomUUID().toString().replaceAll("-", ""));
                    if (item.getType() == 2) {//上传时先设置为null
                        item.setCollectNo(null);
                    }
                }
            }
        }
        //上传点
        Log.d(TAG,"点:"+"开始上传数据");
        // The id is a 0, the current millisecond time and SystemUtil.getUUID(); canLoadData sends
        // it back as reqId.
        requestId = "0"+System.currentTimeMillis()+ SystemUtil.getUUID();
        UploadCollectPointBean uploadBean=new UploadCollectPointBean();
        uploadBean.setPointList(uploadList);
        uploadBean.setReqId(requestId);
        Log.d(TAG,"点:"+"生成reqID:"+requestId);
        HttpResult result;
        try {
            // Synchronous call that blocks the worker thread until the server answers or the
            // request fails.
            result = http.sync("/collect/prod/offline/v1/sync_point")
                    .bind(Utils.getApp())
                    .tag("UN_MAIN_THREAD")
                    .setBodyPara(uploadBean)
                    .post();
        } catch (HttpException e) {
            Log.d("Test","网络连接超时");
            return false;
        }

        if (result.getState() == HttpResult.State.TIMEOUT) {
            Log.d("Test","网络连接超时");
            return false;
        }else if (result.getState() == HttpResult.State.NETWORK_ERROR) {
            return false;
        }else if (result.getState() == HttpResult.State.EXCEPTION) {
            return false;
        }
        BaseResp baseResp=null;
        try {
            baseResp=result.getBody().toBean(new TypeToken<BaseResp<Object>>() {}.getType());
        }catch (Exception ignore){
            return false;
        }
        if (baseResp.getErrorcode()!=0){
            return false;
        }
        Log.d(TAG,"点:"+"上传完成");
        return true;
    }
    /**
     * Returns before anything local is deleted on a transport or parse failure, a non-zero
     * errorcode or a null result.
     */
    private void downloadData(){
        //下载点
        Log.d(TAG,"点:"+"开始同步数据");
        HttpResult pointResult;
        try {
            pointResult = http.sync("/collect/prod/offline/v1/get_point_all")
                    .bind(Utils.getApp())
                    .tag("UN_MAIN_THREAD")
                    .get();
        } catch (HttpException e) {
            return;
        }
        if (pointResult.getState() == HttpResult.State.TIMEOUT) {
            return;
        }else if (pointResult.getState() == HttpResult.State.NETWORK_ERROR) {
            return;
        }else if (pointResult.getState() == HttpResult.State.EXCEPTION) {
            return;
        }
        List<CollectEntry> pointList=null;
        BaseResp<List<CollectEntry>> baseRespPoint;
        try {
            baseRespPoint = pointResult.getBody().toBean(new TypeToken<BaseResp<List<CollectEntry>>>() {
            }.getType());
        }catch (Exception ignore){
            return;
        }
        if (baseRespPoint!=null&&baseRespPoint.getErrorcode()==0){
            if (baseRespPoint.getResult()!=null){
                pointList = new ArrayList<>();
                pointList.addAll(baseRespPoint.getResult());
            }
        }
        if (pointList==null){
            return;
        }
        String userId = getUserId();
        // Deletion happens only after a list was received; an empty list leaves the user with no
        // local points and saves a sync time of 0.
        appDatabase.collectPointDao().deleteByUserId(userId);
        long maxUpdateTs=0L;
        for (CollectEntry item:pointList){
            // Skipping here drops only this item; the rest are still inserted and the sync time is
            // saved.
            if (item.getUpdateDate()==null){//防止时间为空导致服务崩溃
                continue;
            }
            // Tracks the newest updateDate among inserted items: for dates 100, 250 and null, two
            // rows are inserted and 250 is saved.
            if (maxUpdateTs<item.getUpdateDate()){
                maxUpdateTs=item.getUpdateDate();
            }
            // The JSON round trip copies fields with matching names from the server item into the
            // database entity.
            String itemStr = gson.toJson(item);
            CollectPointEntry collectPointEntry = gson.fromJson(itemStr, CollectPointEntry.class);
            collectPointEntry.setType(-1);
            collectPointEntry.setUserId(userId);
            if (collectPointEntry.getClientId()==null){
                collectPointEntry.setClientId(UUID.randomUUID().toString().replaceAll("-", ""));
            }
            appDatabase.collectPointDao().insert(collectPointEntry);
        }
        localSource.saveUploadCollectPointTime(maxUpdateTs);
        Log.d(TAG,"点:"+"同步数据完成");
    }
    private void canLoadData(){
        Log.d(TAG,"点:"+"轮询数据，reqId"+requestId);
        http.async("/collect/prod/offline/v1/get_sync_status")
                .bind(Utils.getApp())
                .tag("UN_MAIN_THREAD")
                .addUrlPara("type",1)
                .addUrlPara("reqId",requestId)
                .setOnResBody((body) -> {
                    BaseResp<UploadCollectSyncBean> resp = body.toBean(new TypeToken<BaseResp<UploadCollectSyncBean>>() {}.getType());
                    if (resp.getErrorcode() == 0) {
                        //超过3分钟则结束轮询
                        if (isMoreThanThreeMinutes(loopCount)){
                            Log.d(TAG,"点:"+"轮询接口出错，轮询结束");
                            if (needLoop){
                                clear();
                            }
                            needLoop=false;
                        }
                        if (resp.getResult()!=null){
                            UploadCollectSyncBean uploadCollectSyncBean = resp.getResult();
                            // Status 2 ends polling and queues the download; setting needLoop
                            // false stops canLoadDataRunnable from rescheduling itself.
                            if (uploadCollectSyncBean.getStatus() == 2) {
                                Log.d(TAG,"点:"+"轮询结束");
                                if (!needLoop){
                                    return;
                                }
                                handler.sendEmptyMessage(DOWNLOADDATA);
                                needLoop=false;
                            }
                        }
                    }else {
                        // A non-zero errorcode ends polling and tears the worker down without a
                        // download.
                        Log.d(TAG,"点:"+"轮询接口出错，轮询结束");
                        if (needLoop){
                            clear();
                        }
                        needLoop=false;
                    }
                })
                .get();
    }
    /**
     * Each run queues one status poll and reschedules itself two seconds later while needLoop
     * holds; clear() removes it from the queue.
     */
    private Runnable canLoadDataRunnable=new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
            if (needLoop){
                handler.postDelayed(this,2000);
            }
        }
    };
    /**
     * Strictly greater: a start 180000 ms ago gives false, and 180001 ms gives true.
     */
    public  boolean isMoreThanThreeMinutes(long startTimestamp) {
        long currentTimestamp = System.currentTimeMillis();
        long elapsedTime = currentTimestamp - startTimestamp; // 毫秒为单位
        long threeMinutesInMillis = 3 * 60 * 1000; // 3分钟的毫秒数

        return elapsedTime > threeMinutesInMillis;
    }
    /**
     * The request is asynchronous, so clear() and the listener run as soon as it is issued, not
     * after its reply. A success saves the new token and the user JSON; a failure only sets
     * needLoop to false.
     */
    private void updateMemberInfo(){

        http.async("/member/prod/user_info/v1/get_info_by_token")
                .bind(Utils.getApp())
                .tag("UN_MAIN_THREAD")
                .setOnResBody((body) -> {
                    BaseResp<UserInfo> resp = body.toBean(new TypeToken<BaseResp<UserInfo>>() {}.getType());
                    if (resp.getErrorcode() == 0) {
                        localSource.saveToken(resp.getResult().getToken());
                        localSource.saveUser(new Gson().toJson(resp.getResult()));
                    } else {
                        needLoop = false;
                    }
                })
                .get();
        clear();
        if (onCompleteListener!=null) {
            onCompleteListener.onComplete();
        }
    }
    /**
     * Safe to call more than once: the thread is quit only while handlerThread is set, and
     * removing every callback and message cancels pending polls and any queued download.
     */
    public void clear() {
        if (handlerThread!=null) {
            handlerThread.quit();
            handlerThread=null;
        }
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
