/*
 * Serves map and track data to screens through LiveData, fed from two sources: HTTP calls made
 * through MapRepository and the local AppDatabase. Each network method raises isLoading, registers
 * a body handler that parses the reply with Gson into a BaseResp and sets one private
 * UnPeekLiveData, registers a completion handler that lowers isLoading, and then sends the call
 * with get() or post(). Screens read results only through the ProtectedUnPeekLiveData getters.
 * Stored maps and saved route points are converted between entity and bean types by writing them
 * to JSON and reading that JSON back as the other type. Most route lists are thinned with
 * VacuateUtils.smokeDilute before they are posted.
 */
package com.zallavia.seaonlie.doamin;

import androidx.lifecycle.DefaultLifecycleObserver;

import cn.zallavia.android.databaselibrary.AppDatabase;
import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;
import cn.zallavia.android.databaselibrary.entity.MapInfoEntity;

import com.blankj.subutil.util.Utils;
import com.zallavia.seaonlie.data.MapRepository;
import com.zallavia.seaonlie.data.bean.ExchangeMapBean;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.data.bean.OptionalMapListBean;
import com.zallavia.seaonlie.util.VacuateUtils;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapRequest extends BaseRequest implements DefaultLifecycleObserver {

    private final UnPeekLiveData<List<NewMapInfo>> mapInfoList = new UnPeekLiveData<>();

    /**
     * Holds the same server list as mapInfoList but is set only by getMapNov, so observers of one
     * stream are not notified by calls that fill the other.
     */
    private final UnPeekLiveData<List<NewMapInfo>> mapInfoListNov = new UnPeekLiveData<>();

    private final UnPeekLiveData<String> mapIntention = new UnPeekLiveData<>();

    private final UnPeekLiveData<List<OptionalMapListBean>> optionalMapList = new UnPeekLiveData<>();

    private final UnPeekLiveData<String> saveNeedMap = new UnPeekLiveData<>();

    private final UnPeekLiveData<ExchangeMapBean> exchangeMap = new UnPeekLiveData<>();

    /**
     * Set by both getHistoryRouteList overloads, so an observer sees whichever overload ran last.
     */
    private UnPeekLiveData<List<TrackLocation>> trackLocationList = new UnPeekLiveData<>();

    /**
     * Each inner list is one short segment built by getManualTrack.
     */
    private UnPeekLiveData<List<List<TrackLocation>>> manualTrackList = new UnPeekLiveData<>();

    /**
     * The getters hand out the read-only ProtectedUnPeekLiveData type, so only this class can set
     * the values.
     */
    public ProtectedUnPeekLiveData<List<NewMapInfo>> getMapInfoList() {
        return mapInfoList;
    }

    public ProtectedUnPeekLiveData<List<NewMapInfo>> getMapInfoListNov() {
        return mapInfoListNov;
    }

    public ProtectedUnPeekLiveData<List<TrackLocation>> getTrackLocationList() {
        return trackLocationList;
    }

    public ProtectedUnPeekLiveData<List<List<TrackLocation>>> getManualTrackList() {
        return manualTrackList;
    }

    public ProtectedUnPeekLiveData<String> gainMapIntention() {
        return mapIntention;
    }

    public ProtectedUnPeekLiveData<List<OptionalMapListBean>> gainOptionalMapList() {
        return optionalMapList;
    }

    public ProtectedUnPeekLiveData<String> getSaveNeedMap() {
        return saveNeedMap;
    }

    public ProtectedUnPeekLiveData<ExchangeMapBean> getExchangeMap() {
        return exchangeMap;
    }

    /**
     * Obtained from the application context when the instance is built. getMapList,
     * saveHistoryRoute and the route methods use it directly, while saveMap, getMaps and the
     * delete methods go through the repository.
     */
    AppDatabase appDatabase = AppDatabase.getInstance(Utils.getApp());

    /**
     * The JSON round trip copies fields by matching JSON names, so any NewMapInfo field with no
     * counterpart in MapInfoEntity is dropped before saving.
     */
    public void saveMap(NewMapInfo info) {
        String s = new Gson().toJson(info);
        MapInfoEntity mapInfoEntity = new Gson().fromJson(s, MapInfoEntity.class);
        repository.saveMap(mapInfoEntity);
    }

    /**
     * This reverses saveMap by serializing the stored entities and reading them back as a new
     * ArrayList of NewMapInfo.
     */
    public ArrayList<NewMapInfo> getMaps() {
        List<MapInfoEntity> mapList = repository.getMapList();
        String s = new Gson().toJson(mapList);
        return new Gson().fromJson(s, new TypeToken<ArrayList<NewMapInfo>>() {
        }.getType());
    }

    public void deleteMap(String key){
        repository.deleteMapByKey(key);
    }

    public void deleteByAreaNums(List<String> codes){
        repository.deleteByAreaNums(codes);
    }

    MapRepository repository = new MapRepository();

    /**
     * A result is posted only when it is non-null. On a failed or empty reply nothing is posted,
     * but the completion handler still clears isLoading.
     */
    public void getMap() {
        isLoading.setValue(true);
        repository.getMap()
                .setOnResBody(httpResult -> {
                    BaseResp<List<NewMapInfo>> baseResp = httpResult.toBean(new TypeToken<BaseResp<List<NewMapInfo>>>() {
                    }.getType());
                    if (baseResp.getResult() != null) {
                        mapInfoList.setValue(baseResp.getResult());
                    }
                }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).get();
    }

    public void getMapNov() {
        isLoading.setValue(true);
        repository.getMap()
                .setOnResBody(httpResult -> {
                    BaseResp<List<NewMapInfo>> baseResp = httpResult.toBean(new TypeToken<BaseResp<List<NewMapInfo>>>() {
                    }.getType());
                    if (baseResp.getResult() != null) {
                        mapInfoListNov.setValue(baseResp.getResult());
                    }
                }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).get();
    }

    /**
     * Sends the map as a POST. On errorcode 0 it posts the reply's reason text, not a result
     * object.
     */
    public void getMapIntention(HashMap<String, String> map) {
        isLoading.setValue(true);
        repository.getMapIntention(map)
                .setOnResBody(httpResult -> {
                    BaseResp baseResp = httpResult.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        mapIntention.setValue(baseResp.getReason());
                    }
                }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).post();
    }

    public void getOptionalMapList() {
        isLoading.setValue(true);
        repository.getOptionalMapList()
                .setOnResBody(httpResult -> {
                    BaseResp<List<OptionalMapListBean>> baseResp = httpResult.toBean(new TypeToken<BaseResp<List<OptionalMapListBean>>>() {
                    }.getType());
                    if (baseResp.getResult() != null) {
                        optionalMapList.setValue(baseResp.getResult());
                    }
                }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).get();
    }

    /**
     * Submits geom and contact as a POST and, on errorcode 0, posts the reply's reason text.
     */
    public void getSaveNeedMap(String geom, String contact) {
        isLoading.setValue(true);
        repository.getSaveNeedMap(geom, contact)
                .setOnResBody(httpResult -> {
                    BaseResp baseResp = httpResult.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        saveNeedMap.setValue(baseResp.getReason());
                    }
                }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).post();
    }

    /**
     * Only errorcode is checked here, so a successful reply with no result posts null to
     * exchangeMap.
     */
    public void getExchangeMap(String exchangeCode) {
        isLoading.setValue(true);
        repository.getExchangeMap(exchangeCode)
                .setOnResBody(httpResult -> {
                    BaseResp<ExchangeMapBean> baseResp = httpResult.toBean(new TypeToken<BaseResp<ExchangeMapBean>>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        exchangeMap.setValue(baseResp.getResult());
                    }
                }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).post();
    }

    /**
     * Unlike getMaps, this returns the raw entities without conversion, read synchronously on the
     * calling thread.
     */
    public List<MapInfoEntity> getMapList() {
        return appDatabase.mapInfoDao().getAll();
    }

    public void saveHistoryRoute(HistoryRouteEntity historyRouteEntity) {
        appDatabase.historyRouteDao().insert(historyRouteEntity);
    }

    /**
     * Loading is raised and cleared within this single synchronous call. If the JSON conversion
     * throws, list stays the empty ArrayList and smokeDilute receives that empty list.
     */
    public void getHistoryRouteList(String phone) {
        isLoading.setValue(true);
        List<TrackLocation> list = new ArrayList<>();
        List<HistoryRouteEntity> entityList = appDatabase.historyRouteDao().getListByUser(phone);
        try {
            String s = new Gson().toJson(entityList);
            list = (new Gson()).fromJson(s, new TypeToken<List<TrackLocation>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        trackLocationList.setValue(VacuateUtils.smokeDilute(list));
        isLoading.setValue(false);
    }

    public void getHistoryRouteList(long startTime, long endTime) {
        isLoading.setValue(true);
        List<TrackLocation> list = new ArrayList<>();
        List<HistoryRouteEntity> entityList = appDatabase.historyRouteDao().getListBetweenTime(startTime, endTime);
        try {
            String s = new Gson().toJson(entityList);
            list = (new Gson()).fromJson(s, new TypeToken<List<TrackLocation>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // isLoading is cleared before either branch posts the track. The 86400000 threshold is 24
        // × 60 × 60 × 1000 ms.
        isLoading.setValue(false);
        // Ranges of one day or less are shown without thinning out the points
        if (endTime - startTime <= 86400000) {
            trackLocationList.setValue(list);
            return;
        }
        trackLocationList.setValue(VacuateUtils.smokeDilute(list));


    }

    /**
     * Splits the user's saved points into two-point segments by walking the list from its last
     * index back to index 0.
     */
    public void getManualTrack(String phone) {
        isLoading.setValue(true);
        List<TrackLocation> listTracks = new ArrayList<>();
        List<List<TrackLocation>> listAllTracks = new ArrayList<>();
        List<HistoryRouteEntity> entityList = appDatabase.historyRouteDao().getListByUser(phone);
        List<TrackLocation> list = new ArrayList<>();
        try {
            String s = new Gson().toJson(entityList);
            list = (new Gson()).fromJson(s, new TypeToken<List<TrackLocation>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        try {
            // With five points (indices 0–4) the loop visits 4, 3, 2, 1 and 0, giving segments
            // [4, 3] and [2, 1]; point 0 is left over.
            for (int i = list.size() - 1; i >= 0; i--) {
                // Because the walk runs backwards, each segment holds its points in reverse of
                // their stored order.
                listTracks.add(list.get(i));
                if (listTracks.size() >= 2) {
                    // Every two-point segment is passed through smokeDilute before it is stored,
                    // and a fresh list is then started for the next pair.
                    listTracks = VacuateUtils.smokeDilute(listTracks);
                    listAllTracks.add(listTracks);
                    listTracks = new ArrayList<>();
                }
            }
        } finally {
            if (listTracks.size() >= 2) {
                listAllTracks.add(listTracks);
            }
        }
        // With zero or one point, no pair ever forms, so an empty outer list is posted.
        manualTrackList.setValue(listAllTracks);
        isLoading.setValue(false);
    }
}
