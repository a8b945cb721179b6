/*
 * Syncs a user's collected lines with the server in stages on a dedicated HandlerThread. run sets
 * up the HTTP client, database, local source and thread, then posts upload there. upload sends
 * locally pending lines and, on success, polls the sync status for its reqId every 2 s until
 * status 2, an error or three minutes. On status 2, downloadData replaces the user's local lines
 * with the server copy, then updateMemberInfo refreshes the stored user and token, quits the
 * thread and notifies the listener. needLoop is shared by all stages so the download is queued at
 * most once per instance.
 */
package com.zallavia.seaonlie.collection;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.zallavia.android.databaselibrary.AppDatabase;
import cn.zallavia.android.databaselibrary.entity.CollectLineEntry;

import com.blankj.subutil.util.SystemUtil;
import com.blankj.subutil.util.Utils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.data.bean.UploadCollectLineBean;
import com.zallavia.seaonlie.data.bean.UploadCollectSyncBean;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.data.response.http.HttpManager;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.StringUtil;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.HttpResult;
import com.ejlchina.okhttps.internal.HttpException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UploadCollectLineRunnable implements Runnable {

    private static final String TAG = "收藏";
    private static final int DOWNLOADDATA = 1;
    private Handler handler;
    private Handler mHandler;
    /**
     * True until the download is queued or polling is ended; each path that queues the download or
     * stops checks and then clears it.
     */
    private boolean needLoop = true;
    private HTTP http;
    private Gson gson;
    /**
     * Holds the millisecond time polling started, used by the three-minute limit.
     */
    private long loopCount = 0L;
    private HandlerThread handlerThread;
    private String requestId;
    private AppDatabase appDatabase;
    private OnCompleteListener onCompleteListener;
    private LocalSource localSource;


    public UploadCollectLineRunnable(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Reads the stored user JSON each time; returns "" when none is stored. Requires localSource,
     * which run creates.
     */
    public String getUserId() {
        if (!StringUtil.isEmpty(localSource.getUser())) {
            Gson gson = new Gson();
            UserInfo user = gson.fromJson(localSource.getUser(), UserInfo.class);
            return user.getId();
        }
        return "";
    }

    @Override
    public void run() {
        // Without a network nothing is created, so no sync happens and onComplete is never called.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        http = HttpManager.getInstance().getHttp();
        appDatabase = AppDatabase.getInstance(Utils.getApp());
        localSource = new LocalSource();
        gson = new Gson();
        handlerThread = new HandlerThread("UploadCollectLineRunnable");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        // 新建任务：
        mHandler.post(this::upload);
    }

    private void upload() {
        // Created inside upload, which runs on the HandlerThread, so this Handler uses that
        // thread's looper and the blocking download runs off the main thread. Message 0 triggers a
        // status poll; DOWNLOADDATA runs the download, waits one second, then refreshes member
        // info.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what != DOWNLOADDATA) {
                    canLoadData();
                } else {
                    downloadData();
                    try {
                        Thread.sleep(1000);
                        updateMemberInfo();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // With no stored user nothing is uploaded and the sync ends at once.
        if (StringUtil.isEmpty(getUserId())) {
            clear();
            return;
        }
        // On success the first poll runs after 1 s. On failure the thread is cleared only while
        // needLoop is true; if the download was already queued, it and the member refresh still
        // run.
        boolean uploaded = uploadData();
        Log.d(TAG, "线:" + (uploaded ? "上传完成" : "上传失败"));
        if (uploaded) {
            Log.d(TAG, "线:" + "开始轮询");
            loopCount = System.currentTimeMillis();
            handler.postDelayed(canLoadDataRunnable, 1000);
        } else if (needLoop) {
            clear();
        }
    }

    private boolean uploadData() {
        List<CollectLineEntry> uploadList = appDatabase.collectLineDao().getCollectLineListWithOperation(getUserId());
        // With nothing pending, the download is queued at once and needLoop is cleared. The
        // request below is still sent with that null or empty list, and if it succeeds polling
        // runs only once, because the repost needs needLoop.
        if (uploadList == null || uploadList.isEmpty()) {
            if (needLoop) {
                handler.sendEmptyMessage(DOWNLOADDATA);
                needLoop = false;
            }
        } else {
            for (CollectLineEntry collectLineEntry : uploadList) {
                // A line whose clientId equals its collectNo gets a fresh 32-character dashless
                // UUID as clientId, and for type 2 the collectNo is also cleared before upload.
                if (collectLineEntry.getClientId() != null && collectLineEntry.getCollectNo() != null && collectLineEntry.getCollectNo().equals(collectLineEntry.getClientId())) {
                    collectLineEntry.setClientId(UUID.randomUUID().toString().replaceAll("-", ""));

                    if (collectLineEntry.getType() == 2) {
                        collectLineEntry.setCollectNo(null);
                    }
                }
            }
        }
        Log.d(TAG, "线:" + "开始上传数据");
        // Built from "1", the current millis and SystemUtil.getUUID(). canLoadData sends it to
        // poll the status of this upload.
        requestId = "1" + System.currentTimeMillis() + SystemUtil.getUUID();
        UploadCollectLineBean uploadCollectLineBean = new UploadCollectLineBean();
        uploadCollectLineBean.setRouteList(uploadList);
        uploadCollectLineBean.setReqId(requestId);
        Log.d(TAG, "线:" + "生成reqID:" + requestId);
        HttpResult collectionInfoResult;
        try {
            collectionInfoResult = http.sync("/collect/prod/offline/v1/sync_route")
                    .bind(Utils.getApp())
                    .tag("UN_MAIN_THREAD")
                    .setBodyPara(uploadCollectLineBean)
                    .post();
        } catch (HttpException e) {
            Log.d("Test", "网络连接超时");
            return false;
        }
        // Timeout, network error and exception states all count as failure. Any other state goes
        // on to body parsing, where a parse failure or a non-zero errorcode also fails.
        if (collectionInfoResult.getState() == HttpResult.State.TIMEOUT) {
            return false;
        }
        if (collectionInfoResult.getState() == HttpResult.State.NETWORK_ERROR) {
            return false;
        }
        if (collectionInfoResult.getState() == HttpResult.State.EXCEPTION) {
            return false;
        }
        BaseResp<Object> baseResp;
        try {
            baseResp = collectionInfoResult.getBody().toBean(new TypeToken<BaseResp<Object>>() {
            }.getType());
        } catch (Exception e) {
            return false;
        }
        if (baseResp.getErrorcode() != 0) {
            return false;
        }
        Log.d(TAG, "线:" + "上传完成");
        return true;
    }

    private void downloadData() {
        HttpResult allCollectionInfoResult;
        Log.d(TAG, "线:" + "开始同步数据");
        try {
            allCollectionInfoResult = http.sync("/collect/prod/offline/v1/get_route_all")
                    .bind(Utils.getApp())
                    .tag("UN_MAIN_THREAD")
                    .get();
        } catch (HttpException e) {
            return;
        }
        // Every failure returns before the delete, so local lines stay untouched unless a result
        // list was parsed.
        if (allCollectionInfoResult.getState() == HttpResult.State.TIMEOUT) {
            return;
        }
        if (allCollectionInfoResult.getState() == HttpResult.State.NETWORK_ERROR) {
            return;
        }
        if (allCollectionInfoResult.getState() == HttpResult.State.EXCEPTION) {
            return;
        }

        BaseResp<List<HistoryCollectionLine>> baseResp;
        try {
            baseResp = allCollectionInfoResult.getBody().toBean(new TypeToken<BaseResp<List<HistoryCollectionLine>>>() {
            }.getType());
        } catch (Exception e) {
            return;
        }
        List<HistoryCollectionLine> list = null;
        if (baseResp != null && baseResp.getErrorcode() == 0 && baseResp.getResult() != null) {
            list = new ArrayList<>();
            list.addAll(baseResp.getResult());
        }
        if (list == null) {
            return;
        }
        String userId = getUserId();
        // A successful response with an empty list deletes all the user's lines and inserts none.
        appDatabase.collectLineDao().deleteByUserId(userId);

        for (HistoryCollectionLine collectionLine : list) {
            // Lines without updateDate are skipped; later lines are still inserted.
            if (collectionLine.getUpdateDate() == null) {
                continue;
            }
            String json = gson.toJson(collectionLine);
            // The JSON round trip copies fields with matching names from the server bean onto the
            // entity. Each row is then given type -1 and the current user id.
            CollectLineEntry collectLineEntry = gson.fromJson(json, CollectLineEntry.class);
            collectLineEntry.setType(-1);
            collectLineEntry.setUserId(userId);
            // Server rows without a clientId get a fresh dashless UUID.
            if (collectionLine.getClientId() == null) {
                collectLineEntry.setClientId(UUID.randomUUID().toString().replaceAll("-", ""));
            }
            appDatabase.collectLineDao().insert(collectLineEntry);
        }
        Log.d(TAG, "线:" + "同步数据完成");
    }

    /**
     * Runs on handler. Each run queues a poll (message 0) and reschedules itself every 2 s while
     * needLoop is true.
     */
    private Runnable canLoadDataRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
            if (needLoop) {
                handler.postDelayed(this, 2000);
            }
        }
    };

    private void canLoadData() {
        Log.d(TAG, "线:" + "轮询数据，reqId" + requestId);
        // The response callback runs asynchronously. The three-minute check is made only on
        // errorcode-0 responses, and a non-zero errorcode ends the sync unless the download was
        // already queued.
        http.async("/collect/prod/offline/v1/get_sync_status")
                .bind(Utils.getApp())
                .tag("UN_MAIN_THREAD")
                .addUrlPara("type", 2)
                .addUrlPara("reqId", requestId)
                .setOnResBody(body -> {
                    BaseResp<UploadCollectSyncBean> baseResp = body.toBean(new TypeToken<BaseResp<UploadCollectSyncBean>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        // Past three minutes polling stops and the sync ends without a download.
                        if (isMoreThanThreeMinutes(loopCount) && needLoop) {
                            Log.d(TAG, "点:" + "轮询接口出错，轮询结束");
                            needLoop = false;
                            clear();
                            return;
                        }
                        if (baseResp.getResult() != null) {
                            if (baseResp.getResult().getStatus() == 2) {
                                Log.d(TAG, "点:" + "轮询结束");
                                if (!needLoop) {
                                    return;
                                }
                                // Status 2 queues the download. The needLoop check above keeps a
                                // late second status-2 response from queuing it again.
                                handler.sendEmptyMessage(DOWNLOADDATA);
                                needLoop = false;
                            }
                        }
                    } else if (needLoop) {
                        Log.d(TAG, "线:" + "轮询接口出错，轮询结束");
                        needLoop = false;
                        clear();
                    }
                }).get();
    }

    private void updateMemberInfo() {
        http.async("/member/prod/user_info/v1/get_info_by_token")
                .bind(Utils.getApp())
                .tag("UN_MAIN_THREAD")
                .setOnResBody(body -> {
                    BaseResp<UserInfo> baseResp = body.toBean(new TypeToken<BaseResp<UserInfo>>() {
                    }.getType());

                    if (baseResp.getErrorcode() == 0) {
                        localSource.saveToken(baseResp.getResult().getToken());
                        Gson gson = new Gson();
                        localSource.saveUser(gson.toJson(baseResp.getResult()));
                    } else {
                        needLoop = false;
                    }
                })
                .get();
        // The request above is asynchronous, so the thread is quit and the listener notified
        // before the member response arrives.
        clear();
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    public boolean isMoreThanThreeMinutes(long givenTime) {
        long currentTime = System.currentTimeMillis();
        // 180000 ms; the comparison is strict, so exactly three minutes does not count.
        long threeMinutesInMillis = 3 * 60 * 1000;  // 三分钟的毫秒数
        return currentTime - givenTime > threeMinutesInMillis;
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * quit stops the looper and drops its queued messages; removeCallbacksAndMessages also drops
     * pending polls. A repeated call skips the quit, because handlerThread is then null.
     */
    public void clear() {
        if (handlerThread != null) {
            // 退出线程，因为不需要再使用，避免内存泄漏
            handlerThread.quit();
            handlerThread = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }
}
