/*
 * Reads and writes collected lines and points in the local AppDatabase for the current user and
 * publishes the outcomes through UnPeekLiveData. Outside callers get these only as read-only
 * ProtectedUnPeekLiveData. Each public operation first resolves the user id from stored user JSON.
 * With no id, queries return null and writes do nothing, without signalling any result. Records
 * move between UI beans and database entities by a Gson round trip, so only fields with matching
 * JSON names carry over. Add, update and delete all call insert and differ only in the type code
 * stamped on the entity: 2, 1 or 0.
 */
package com.zallavia.seaonlie.doamin;

import androidx.lifecycle.DefaultLifecycleObserver;

import cn.zallavia.android.databaselibrary.AppDatabase;
import cn.zallavia.android.databaselibrary.entity.CollectLineEntry;
import cn.zallavia.android.databaselibrary.entity.CollectPointEntry;

import com.blankj.subutil.util.Utils;
import com.zallavia.seaonlie.data.CollectRepository;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Request 负责从数据仓库获取原始数据，或对原始数据进行映射、转换等加工操作，以满足 ViewModel 页面功能渲染需求。
 */
public class CollectRequest extends BaseRequest implements DefaultLifecycleObserver {

    /**
     * 数据仓库
     */
    CollectRepository collectRepository = new CollectRepository();

    /**
     * Gets the shared database instance once per request object, using the application context.
     */
    private AppDatabase appDatabase = AppDatabase.getInstance(Utils.getApp());

    /**
     * 数据功能暴露的结果数据，使用 `liveData` 进行承载
     * 需要多个变量时且不需要关联，可以多个 `liveData`，需要关联的状态使用一个`UIState`
     */
    private final UnPeekLiveData<Boolean> addPointSuccess = new UnPeekLiveData<>();

    private final UnPeekLiveData<Boolean> updatePointSuccess = new UnPeekLiveData<>();

    private final UnPeekLiveData<Boolean> deletePointSuccess = new UnPeekLiveData<>();


    /**
     * Both line queries publish to this one stream, so observers see the result of whichever ran
     * last.
     */
    private UnPeekLiveData<List<HistoryCollectionLine>> showLineList = new UnPeekLiveData<>();
    private UnPeekLiveData<Boolean> addRouteSuccess = new UnPeekLiveData<>();
    private UnPeekLiveData<Boolean> updateRouteSuccess = new UnPeekLiveData<>();
    private UnPeekLiveData<Boolean> deleteLineSuccess = new UnPeekLiveData<>();

    /**
     * Shared by all three point-query methods; the latest query's list replaces the previous one.
     */
    private UnPeekLiveData<List<CollectEntry>> showPointList = new UnPeekLiveData<>();


    /**
     * Returns the read-only type, so outside callers can observe but not post values.
     */
    public ProtectedUnPeekLiveData<List<HistoryCollectionLine>> getShowLineList() {
        return showLineList;
    }

    public ProtectedUnPeekLiveData<Boolean> getAddRouteSuccess() {
        return addRouteSuccess;
    }

    public ProtectedUnPeekLiveData<Boolean> getUpdateRouteSuccess() {
        return updateRouteSuccess;
    }

    public ProtectedUnPeekLiveData<Boolean> getDeleteRouteSuccess() {
        return deleteLineSuccess;
    }

    public ProtectedUnPeekLiveData<List<CollectEntry>> getShowPointList() {
        return showPointList;
    }

    public ProtectedUnPeekLiveData<Boolean> getAddPointSuccess() {
        return addPointSuccess;
    }

    public ProtectedUnPeekLiveData<Boolean> getUpdatePointSuccess() {
        return updatePointSuccess;
    }

    public ProtectedUnPeekLiveData<Boolean> getDeletePointSuccess() {
        return deletePointSuccess;
    }

    /**
     * Holds the stored user JSON read by getUserId and receives the point-change times saved after
     * each point write.
     */
    LocalSource mapLocalSource = new LocalSource();

    /**
     * Parses the stored user JSON on every call and returns its id. With nothing stored, the
     * result is the empty string, which every caller treats as "no user".
     */
    public String getUserId() {
        String id = "";
        if (!StringUtil.isEmpty(mapLocalSource.getUser())) {
            id = new Gson().fromJson(mapLocalSource.getUser(), UserInfo.class).getId();
        }
        return id;
    }


    /**
     * Returns null when there is no user. Otherwise it returns a list, empty if the DAO gives
     * none, and also publishes that same list to showLineList.
     */
    public List<HistoryCollectionLine> getCollectLineByLocalzx() {
        if (StringUtil.isEmpty(getUserId())) {
            return null;
        }
        String userId = getUserId();
        List<CollectLineEntry> list = appDatabase.collectLineDao().getCollectLineListzx(userId);
        List<HistoryCollectionLine> resultlist = new ArrayList<>();
        if (list != null) {
            for (CollectLineEntry collectLineEntry : list) {
                // The round trip serializes the entity and parses it as the bean. Fields with no
                // same-named counterpart in the bean are dropped.
                String json = new Gson().toJson(collectLineEntry);
                HistoryCollectionLine historyCollectionLine = new Gson().fromJson(json, HistoryCollectionLine.class);
                resultlist.add(historyCollectionLine);
            }
        }
        showLineList.setValue(resultlist);
        return resultlist;
    }

    /**
     * Same as the method above, but uses the DAO's getCollectLineListdx query.
     */
    public List<HistoryCollectionLine> getCollectLineByLocaldx() {
        if (StringUtil.isEmpty(getUserId())) {
            return null;
        }
        String userId = getUserId();
        List<CollectLineEntry> list = appDatabase.collectLineDao().getCollectLineListdx(userId);
        List<HistoryCollectionLine> resultlist = new ArrayList<>();
        if (list != null) {
            for (CollectLineEntry collectLineEntry : list) {
                String json = new Gson().toJson(collectLineEntry);
                HistoryCollectionLine historyCollectionLine = new Gson().fromJson(json, HistoryCollectionLine.class);
                resultlist.add(historyCollectionLine);
            }
        }
        showLineList.setValue(resultlist);
        return resultlist;
    }

    /**
     * Stamps type 2, the current time, the user and a new client id. With no user, nothing is
     * stored and addRouteSuccess is not set.
     */
    public void addCollectLineByLocal(HistoryCollectionLine historyCollectionLine) {
        if (!StringUtil.isEmpty(getUserId())) {
            String userId = getUserId();
            String json = new Gson().toJson(historyCollectionLine);
            CollectLineEntry collectLineEntry = new Gson().fromJson(json, CollectLineEntry.class);
            collectLineEntry.setType(2);
            collectLineEntry.setUpdateDate(System.currentTimeMillis());
            collectLineEntry.setUserId(userId);
            // A UUID string has 36 characters including 4 dashes. Removing the dashes leaves a
            // 32-character hex id.
            collectLineEntry.setClientId(UUID.randomUUID().toString().replaceAll("-",""));
            appDatabase.collectLineDao().insert(collectLineEntry);
            addRouteSuccess.setValue(true);
        }
    }

    /**
     * Unlike add, this keeps whatever client id the bean carries and only stamps type 1, the time
     * and the user.
     */
    public void updateCollectLineByLocal(HistoryCollectionLine historyCollectionLine) {
        if (!StringUtil.isEmpty(getUserId())) {
            String userId = getUserId();
            String json = new Gson().toJson(historyCollectionLine);
            CollectLineEntry collectLineEntry = new Gson().fromJson(json, CollectLineEntry.class);
            collectLineEntry.setType(1);
            collectLineEntry.setUpdateDate(System.currentTimeMillis());
            collectLineEntry.setUserId(userId);
            appDatabase.collectLineDao().insert(collectLineEntry);
            updateRouteSuccess.setValue(true);
        }
    }

    /**
     * Deletion is another insert, with type 0. The stored row is marked as deleted rather than
     * removed here.
     */
    public void deleteCollectLineByLocal(HistoryCollectionLine historyCollectionLine) {
        if (!StringUtil.isEmpty(getUserId())) {
            String json = new Gson().toJson(historyCollectionLine);
            CollectLineEntry collectLineEntry = new Gson().fromJson(json, CollectLineEntry.class);
            collectLineEntry.setType(0);
            collectLineEntry.setUpdateDate(System.currentTimeMillis());
            collectLineEntry.setUserId(getUserId());
            appDatabase.collectLineDao().insert(collectLineEntry);
            deleteLineSuccess.setValue(true);
        }
    }

    /**
     * type picks the DAO query; only 0, 1, 3 and 4 have a case. Any other value, for example 2,
     * leaves list null, so an empty list is published and returned instead of null.
     */
    public List<CollectEntry> getCollectPointByLocalListZX(int type) {
        if (!StringUtil.isEmpty(getUserId())) {
            String userId = getUserId();
            List<CollectPointEntry> list = null;
            switch (type) {
                case 1:
                    list = appDatabase.collectPointDao().getCollectPointListzx1(userId);
                    break;
                case 3:
                    list = appDatabase.collectPointDao().getCollectPointListzx3(userId);
                    break;
                case 4:
                    list = appDatabase.collectPointDao().getCollectPointListzx4(userId);
                    break;
                case 0:
                    list = appDatabase.collectPointDao().getCollectPointListzx(userId);
                    break;
            }

            List<CollectEntry> collectEntries = new ArrayList<>();
            if (list != null) {
                for (CollectPointEntry collectPointEntry : list) {
                    String json = new Gson().toJson(collectPointEntry);
                    CollectEntry collectEntry = new Gson().fromJson(json, CollectEntry.class);
                    collectEntries.add(collectEntry);
                }
            }
            showPointList.setValue(collectEntries);
            return collectEntries;
        } else {
            return null;
        }

    }

    /**
     * Same shape as getCollectPointByLocalListZX, but uses the dx family of DAO queries.
     */
    public List<CollectEntry> getCollectPointByLocalListDX(int type) {
        if (!StringUtil.isEmpty(getUserId())) {
            String userId = getUserId();
            List<CollectPointEntry> list = null;
            switch (type) {
                case 1:
                    list = appDatabase.collectPointDao().getCollectPointListdx1(userId);
                    break;
                case 3:
                    list = appDatabase.collectPointDao().getCollectPointListdx3(userId);
                    break;
                case 4:
                    list = appDatabase.collectPointDao().getCollectPointListdx4(userId);
                    break;
                case 0:
                    list = appDatabase.collectPointDao().getCollectPointListdx(userId);
                    break;
            }

            // A null DAO result, or an unmatched type, becomes an empty list, so observers always
            // get a non-null value.
            List<CollectEntry> collectEntries = new ArrayList<>();
            if (list != null) {
                for (CollectPointEntry collectPointEntry : list) {
                    String json = new Gson().toJson(collectPointEntry);
                    CollectEntry collectEntry = new Gson().fromJson(json, CollectEntry.class);
                    collectEntries.add(collectEntry);
                }
            }
            showPointList.setValue(collectEntries);
            return collectEntries;
        } else {
            return null;
        }

    }


    /**
     * Loads all of the user's points with no type filter and publishes them to the same
     * showPointList.
     */
    public List<CollectEntry> getCollectPointByLocalList() {
        if (!StringUtil.isEmpty(getUserId())) {
            String userId = getUserId();
            List<CollectPointEntry> list = appDatabase.collectPointDao().getCollectPointList(userId);
            List<CollectEntry> collectEntries = new ArrayList<>();
            if (list != null) {
                for (CollectPointEntry collectPointEntry : list) {
                    String json = new Gson().toJson(collectPointEntry);
                    CollectEntry collectEntry = new Gson().fromJson(json, CollectEntry.class);
                    collectEntries.add(collectEntry);
                }
            }
            showPointList.setValue(collectEntries);
            return collectEntries;
        } else {
            return null;
        }

    }

    /**
     * Both the create and update dates come from a single clock reading, so a new point has equal
     * timestamps.
     */
    public void addCollectPointByLocal(CollectEntry collectEntry) {
        if (!StringUtil.isEmpty(getUserId())) {
            String userId = getUserId();
            String json = new Gson().toJson(collectEntry);
            CollectPointEntry collectPointEntry = new Gson().fromJson(json, CollectPointEntry.class);
            collectPointEntry.setType(2);
            collectPointEntry.setClientId(UUID.randomUUID().toString().replaceAll("-",""));
            long currentTimeMillis = System.currentTimeMillis();
            collectPointEntry.setUpdateDate(currentTimeMillis);
            collectPointEntry.setCreateDate(currentTimeMillis);
            collectPointEntry.setUserId(userId);
            appDatabase.collectPointDao().insert(collectPointEntry);
            addPointSuccess.setValue(true);
            // Saves the same timestamp that was written to the entity, after the insert and the
            // success signal.
            mapLocalSource.saveUploadCollectPointTime(currentTimeMillis);
        }
    }


    /**
     * Sets only the update date, so the create date is whatever the bean carried through the Gson
     * round trip.
     */
    public void updateCollectPointByLocal(CollectEntry collectEntry) {
        if (!StringUtil.isEmpty(getUserId())) {
            String userId = getUserId();
            String json = new Gson().toJson(collectEntry);
            CollectPointEntry collectPointEntry = new Gson().fromJson(json, CollectPointEntry.class);
            collectPointEntry.setType(1);
            long currentTimeMillis = System.currentTimeMillis();
            collectPointEntry.setUpdateDate(currentTimeMillis);
            collectPointEntry.setUserId(userId);
            appDatabase.collectPointDao().insert(collectPointEntry);
            updatePointSuccess.setValue(true);
            mapLocalSource.saveUploadCollectPointTime(currentTimeMillis);
        }
    }


    /**
     * Uses the same insert-with-code pattern, with type 0. It also saves the time, as add and
     * update do.
     */
    public void deleteCollectPointByLocal(CollectEntry collectEntry) {
        if (!StringUtil.isEmpty(getUserId())) {
            String json = new Gson().toJson(collectEntry);
            CollectPointEntry collectPointEntry = new Gson().fromJson(json, CollectPointEntry.class);
            collectPointEntry.setType(0);

            long currentTimeMillis = System.currentTimeMillis();
            collectPointEntry.setUpdateDate(currentTimeMillis);
            collectPointEntry.setUserId(getUserId());
            appDatabase.collectPointDao().insert(collectPointEntry);
            deletePointSuccess.setValue(true);
            mapLocalSource.saveUploadCollectPointTime(currentTimeMillis);
        }
    }

}
