/*
 * Connects the ship screens to ShipRepository. Each public method starts one repository call and
 * parses the response body with Gson into a BaseResp of the expected type. Most methods then
 * publish the result into one of the UnPeekLiveData fields only when errorcode is 0, and the
 * getters hand those fields out. Row-shaped results, which are KVEntry rows of positional cells,
 * are mapped column by column into SimpleShipEntry, JFleetShip or TrackPointBean, while paged and
 * tree results are published as parsed. Every request clears the inherited isLoading flag on
 * completion, but only getFuzzyQueryAis and getFleetAndShipTreeGet set it to true first.
 */
package com.zallavia.seaonlie.doamin;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zallavia.seaonlie.data.ShipRepository;
import com.zallavia.seaonlie.data.bean.FleetAndShipTreeGetBean;
import com.zallavia.seaonlie.data.bean.GreenPiontReq;
import com.zallavia.seaonlie.data.bean.GroupByPageBean;
import com.zallavia.seaonlie.data.bean.ShipListByGroupIdBean;
import com.zallavia.seaonlie.data.bean.ShipV1Bean;
import com.caldalor.architecture.data.response.http.BasePage;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.maplayer.Layer.bean.JFleetShip;
import com.caldalor.maplayer.Layer.bean.KVEntry;
import com.caldalor.maplayer.Layer.bean.TrackPointBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 船舶相关
 */
public class ShipRequest extends BaseRequest implements DefaultLifecycleObserver {
    /**
     * ship and shipCd both carry the same ship detail response. Which one is filled depends on
     * whether getShipDetail or getShipDetailCd made the request, so two observers can tell their
     * results apart.
     */
    private final UnPeekLiveData<ShipV1Bean> ship = new UnPeekLiveData();
    private final UnPeekLiveData<ShipV1Bean> shipCd = new UnPeekLiveData();
    private final UnPeekLiveData<BasePage<List<GroupByPageBean>>> groupByPage = new UnPeekLiveData();
    /**
     * Receives the server's reason text from both saveOrEditGroup overloads.
     */
    private final UnPeekLiveData<String> saveShip = new UnPeekLiveData();
    private final UnPeekLiveData<String> deleteGroup = new UnPeekLiveData();
    private final UnPeekLiveData<String> collectShipToGroup = new UnPeekLiveData();
    private final UnPeekLiveData<List<TrackPointBean>> routePointList = new UnPeekLiveData();
    private final UnPeekLiveData<BasePage<List<ShipListByGroupIdBean>>> shipListByGroupId = new UnPeekLiveData();
    /**
     * Despite its name, this is filled by cancelCollectShip with the reason text of a successful
     * cancel.
     */
    private final UnPeekLiveData<String> detailShip = new UnPeekLiveData();
    private final UnPeekLiveData<List<FleetAndShipTreeGetBean>> fleetAndShipTreeGet = new UnPeekLiveData();
    /**
     * Holds the ships built by getFuzzyQueryAis, one SimpleShipEntry per result row.
     */
    private UnPeekLiveData<List<SimpleShipEntry>> detailShipList = new UnPeekLiveData();
    /**
     * Holds the ships built by getShipList, one JFleetShip per result row.
     */
    private UnPeekLiveData<List<JFleetShip>> allFleetShip = new UnPeekLiveData();

    /**
     * Built once in the constructor and shared by every request method of this instance.
     */
    ShipRepository repository;

    public ShipRequest() {
        repository = new ShipRepository();
    }

    /**
     * The getters return the fields under the ProtectedUnPeekLiveData type, so callers observe the
     * fields while posting stays inside this class.
     */
    public ProtectedUnPeekLiveData<List<SimpleShipEntry>> getDetailShipList() {
        return detailShipList;
    }

    public ProtectedUnPeekLiveData<ShipV1Bean> getShip() {
        return ship;
    }

    public ProtectedUnPeekLiveData<ShipV1Bean> getShipCd() {
        return shipCd;
    }

    public ProtectedUnPeekLiveData<BasePage<List<GroupByPageBean>>> getGroupByPage() {
        return groupByPage;
    }

    public ProtectedUnPeekLiveData<String> gainSaveShip() {
        return saveShip;
    }

    public ProtectedUnPeekLiveData<String> gainDeleteGroup() {
        return deleteGroup;
    }

    public ProtectedUnPeekLiveData<String> gainCollectShipToGroup() {
        return collectShipToGroup;
    }

    public ProtectedUnPeekLiveData<List<JFleetShip>> getAllFleetShip() {
        return allFleetShip;
    }

    public ProtectedUnPeekLiveData<List<TrackPointBean>> getRoutePointList() {
        return routePointList;
    }

    public ProtectedUnPeekLiveData<BasePage<List<ShipListByGroupIdBean>>> gainShipListByGroupId() {
        return shipListByGroupId;
    }

    public ProtectedUnPeekLiveData<String> gainDetailShip() {
        return detailShip;
    }

    public ProtectedUnPeekLiveData<List<FleetAndShipTreeGetBean>> gainFleetAndShipTreeGet() {
        return fleetAndShipTreeGet;
    }

    /**
     * Searches ships with the fields of greenPiontReq as query parameters. It publishes one
     * SimpleShipEntry per returned row, or an empty list when the call succeeds with no result.
     */
    public void getFuzzyQueryAis(GreenPiontReq greenPiontReq) {
        isLoading.setValue(true);
        // 将 greenPiontReq 对象转换为 Map
        Gson gson = new Gson();
        // The JSON round trip turns the bean into a map keyed by its serialized field names. Gson
        // leaves out null fields by default and reads numbers back as Double, so an int field of 5
        // reaches the repository as 5.0.
        String json = gson.toJson(greenPiontReq);
        Map<String, Object> map = gson.fromJson(json, Map.class);
        repository.getFuzzyQueryAis(map)
                .setOnResBody(result -> {
                    BaseResp<KVEntry> resp = result.toBean(new TypeToken<BaseResp<KVEntry>>() {
                    }.getType());
                    // On a nonzero errorcode nothing is published, and detailShipList keeps its
                    // previous value.
                    if (resp.getErrorcode() == 0) {
                        List<SimpleShipEntry> allAisPoints = new ArrayList<>();
                        if (resp.getResult() != null) {
                            // Each row is a list of cells read by position. Cells 3, 13 to 16, 21
                            // to 23 and 26 are not read.
                            for (List<Object> vs : resp.getResult().getV()) {
                                SimpleShipEntry simpleShipBean = new SimpleShipEntry();
                                // A null cell becomes "" for text fields and 0 for numeric fields.
                                // Numeric cells are parsed from their toString form, so a Double
                                // 12.5 is read from "12.5".
                                simpleShipBean.setMmsi(vs.get(0) == null ? "" : vs.get(0).toString());
                                simpleShipBean.setTrueHeadOverGround(vs.get(1) == null ? 0 : Double.parseDouble(vs.get(1).toString()));
                                simpleShipBean.setCourseOverGround(vs.get(2) == null ? 0 : Double.parseDouble(vs.get(2).toString()));
                                simpleShipBean.setUpdateTime(vs.get(4) == null ? "" : vs.get(4).toString());
                                simpleShipBean.setSpeedOverGround(vs.get(5) == null ? 0 : Double.parseDouble(vs.get(5).toString()));
                                simpleShipBean.setLocation(vs.get(6) == null ? "" : vs.get(6).toString());
                                simpleShipBean.setEnName(vs.get(7) == null ? "" : vs.get(7).toString());
                                simpleShipBean.setCnName(vs.get(8) == null ? "" : vs.get(8).toString());
                                // Integer cells are read through toInt, so a decimal form such
                                // as "12.0" still gives 12.
                                simpleShipBean.setTypeId(vs.get(9) == null ? 0 : toInt(vs.get(9).toString()));
                                simpleShipBean.setLength(vs.get(10) == null ? 0 : toInt(vs.get(10).toString()));
                                simpleShipBean.setWidth(vs.get(11) == null ? 0 : toInt(vs.get(11).toString()));
                                simpleShipBean.setDelayState(vs.get(12) == null ? 0 : toInt(vs.get(12).toString()));
                                simpleShipBean.setToBow(vs.get(17) == null ? 0 : toInt(vs.get(17).toString()));
                                simpleShipBean.setToStern(vs.get(18) == null ? 0 : toInt(vs.get(18).toString()));
                                simpleShipBean.setToStarboard(vs.get(19) == null ? 0 : toInt(vs.get(19).toString()));
                                simpleShipBean.setToPort(vs.get(20) == null ? 0 : toInt(vs.get(20).toString()));
                                simpleShipBean.setCstatus(vs.get(24) == null ? 0 : toInt(vs.get(24).toString()));
                                simpleShipBean.setNetMark(vs.get(25) == null ? 0 : toInt(vs.get(25).toString()));
                                simpleShipBean.setOffLineTime(vs.get(27) == null ? 0 : toInt(vs.get(27).toString()));
                                allAisPoints.add(simpleShipBean);
                            }
                        }
                        // Runs whenever errorcode is 0, so a success with a null result still
                        // publishes an empty list.
                        detailShipList.setValue(allAisPoints);
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }


    /**
     * Publishes to ship only when errorcode is 0 and the result is not null. A failed or empty
     * response leaves ship unchanged.
     */
    public void getShipDetail(String mmsi) {
        repository.getShipDetail(mmsi)
                .setOnResBody(result -> {
                    BaseResp<ShipV1Bean> baseResp = result.toBean(new TypeToken<BaseResp<ShipV1Bean>>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getResult() != null && baseResp.getErrorcode() == 0) {
                        ship.setValue(baseResp.getResult());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }

    /**
     * Sends the same request as getShipDetail but publishes to shipCd, so the caller's observer
     * does not react to the other method's result.
     */
    public void getShipDetailCd(String mmsi) {
        repository.getShipDetail(mmsi)
                .setOnResBody(result -> {
                    BaseResp<ShipV1Bean> baseResp = result.toBean(new TypeToken<BaseResp<ShipV1Bean>>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getResult() != null && baseResp.getErrorcode() == 0) {
                        shipCd.setValue(baseResp.getResult());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }

    /**
     * The cast truncates toward zero, so "12.7" gives 12 and "-3.9" gives -3. Values beyond the
     * int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE, and non-numeric text throws
     * NumberFormatException.
     */
    public int toInt(String s) {
        return (int) Double.parseDouble(s);
    }


    /**
     * 收藏分组列表
     */
    public void getGroupByPage(int pageNum, int pageSize) {
        // Publishes the parsed page as it is whenever errorcode is 0, which includes a null
        // result.
        repository.getGroupByPage(pageNum, pageSize)
                .setOnResBody(result -> {
                    BaseResp<BasePage<List<GroupByPageBean>>> baseResp = result.toBean(new TypeToken<BaseResp<BasePage<List<GroupByPageBean>>>>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getErrorcode() == 0) {
                        groupByPage.setValue(baseResp.getResult());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }


    /**
     * 收藏分组保存或编辑
     *
     * @param color  分组颜色
     * @param name   分组名称
     * @param remark 分组备注
     * @param id     分组ID
     */
    public void saveOrEditGroup(String color, String name, String remark, String id) {
        // Passes id along with the group fields; the three-argument overload below omits it. On
        // success the reason text goes to saveShip.
        repository.saveOrEditGroup(color, name, remark, id)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getErrorcode() == 0) {
                        saveShip.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .post();
    }

    /**
     * 编辑分组
     *
     * @param color  分组颜色
     * @param name   分组名称
     * @param remark 分组备注
     */
    public void saveOrEditGroup(String color, String name, String remark) {
        // Shares saveShip with the four-argument overload, so an observer of gainSaveShip cannot
        // tell which overload produced a value.
        repository.saveOrEditGroup(color, name, remark)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getErrorcode() == 0) {
                        saveShip.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .post();
    }

    /**
     * Sent as a POST. On errorcode 0 the reason text goes to deleteGroup, and a failure publishes
     * nothing.
     */
    public void deleteGroup(String groupId) {
        repository.deleteGroup(groupId)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getErrorcode() == 0) {
                        deleteGroup.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .post();
    }

    /**
     * 收藏分组下收藏船舶
     *
     * @param groupId 组ID
     * @param mmsi    船舶mmsi
     * @param cnname  船舶中文名称
     * @param enname  船舶英文名称
     */
    public void collectShipToGroup(String groupId, String mmsi, String cnname, String enname) {
        // Sent as a POST. Only a successful response publishes, and it publishes the reason text
        // rather than any group or ship data.
        repository.collectShipToGroup(groupId, mmsi, cnname, enname)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getErrorcode() == 0) {
                        collectShipToGroup.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .post();
    }

    /**
     * 获取所有船舶
     */
    public void getShipList() {
        // Unlike getFuzzyQueryAis, this also checks getV for null before iterating. Any success
        // still publishes a list, possibly an empty one.
        repository.getShipList()
                .setOnResBody(result -> {
                    BaseResp<KVEntry> resp = result.toBean(new TypeToken<BaseResp<KVEntry>>() {
                    }.getType());
                    if (resp.getErrorcode() == 0) {
                        List<JFleetShip> fleetShips = new ArrayList<>();
                        if (resp.getResult() != null && resp.getResult().getV() != null) {
                            for (List<Object> vs : resp.getResult().getV()) {
                                JFleetShip fleetShip = new JFleetShip();
                                // Cell 0 is parsed as a long id, and cells 3 and 4 are not read.
                                // Coordinates and course default to 0 and the colour to "" when
                                // their cells are null.
                                fleetShip.setId(vs.get(0) == null ? 0 : Long.parseLong(vs.get(0).toString()));
                                fleetShip.setMmsi(vs.get(1) == null ? "" : vs.get(1).toString());
                                fleetShip.setName(vs.get(2) == null ? "" : vs.get(2).toString());
                                fleetShip.setLon(vs.get(5) == null ? 0 : Double.parseDouble(vs.get(5).toString()));
                                fleetShip.setLat(vs.get(6) == null ? 0 : Double.parseDouble(vs.get(6).toString()));
                                fleetShip.setCog(vs.get(7) == null ? 0 : Double.parseDouble(vs.get(7).toString()));
                                fleetShip.setColor(vs.get(8) == null ? "" : vs.get(8).toString());
                                fleetShips.add(fleetShip);
                            }
                        }
                        allFleetShip.setValue(fleetShips);
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }

    /**
     * 船舶轨迹，少于两个点时发布空列表
     *
     * @param mmsi      船舶mmsi
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void getShipTrail(String mmsi, String startTime, String endTime) {
        // A nonzero errorcode also takes the else branch, so every response publishes a list, and
        // failures show up as an empty track.
        repository.getShipTrail(mmsi, startTime, endTime)
                .setOnResBody(result -> {
                    BaseResp<KVEntry> resp = result.toBean(new TypeToken<BaseResp<KVEntry>>() {
                    }.getType());
                    if (resp.getErrorcode() == 0 && resp.getResult() != null && resp.getResult().getV() != null && resp.getResult().getV().size() >= 2) {
                        List<TrackPointBean> routePointBeanList = new ArrayList<>();
                        for (List<Object> vs2 : resp.getResult().getV()) {
                            TrackPointBean routePointBean = new TrackPointBean();
                            // The trace index stays a string; a null cell becomes "0" rather than
                            // "".
                            routePointBean.setTraceIndex(vs2.get(0) == null ? "0" : vs2.get(0).toString());
                            routePointBean.setCourseOverGround(vs2.get(1) == null ? 0 : Double.parseDouble(vs2.get(1).toString()));
                            routePointBean.setSpeedOverGround(vs2.get(2) == null ? 0 : Double.parseDouble(vs2.get(2).toString()));
                            routePointBean.setLon(vs2.get(3) == null ? 0 : Double.parseDouble(vs2.get(3).toString()));
                            routePointBean.setLat(vs2.get(4) == null ? 0 : Double.parseDouble(vs2.get(4).toString()));
                            routePointBean.setTime(vs2.get(5) == null ? "" : vs2.get(5).toString());
                            routePointBeanList.add(routePointBean);
                        }
                        routePointList.setValue(routePointBeanList);
                    } else {
                        routePointList.setValue(new ArrayList<>());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }

    /**
     * @param groupId  组ID
     * @param pageNum  当前页
     * @param pageSize 每页大小
     */
    public void getShipListByGroupId(String groupId, String pageNum, String pageSize) {
        // The page number and page size are passed as strings. A successful response publishes the
        // parsed page, including a null result.
        repository.getShipListByGroupId(groupId, pageNum, pageSize)
                .setOnResBody(result -> {
                    BaseResp<BasePage<List<ShipListByGroupIdBean>>> baseResp = result.toBean(new TypeToken<BaseResp<BasePage<List<ShipListByGroupIdBean>>>>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getErrorcode() == 0) {
                        shipListByGroupId.setValue(baseResp.getResult());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }

    /**
     * 取消收藏船舶
     *
     * @param shipId 船舶ID
     */
    public void cancelCollectShip(String shipId) {
        // Cancels a favourite by ship id over POST. The reason text goes to detailShip on
        // errorcode 0.
        repository.cancelCollectShip(shipId)
                .setOnResBody(result -> {
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    //若请求成功
                    if (baseResp.getErrorcode() == 0) {
                        detailShip.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .post();
    }

    /**
     * 更新用户活跃状态
     */
    public void userActive() {
        // The response body is ignored, so the only effect on this object is clearing isLoading
        // when the call completes.
        repository.userActive()
                .setOnResBody(result -> {
                })
                .setOnComplete(state -> isLoading.setValue(false))
                .get();
    }

    /**
     * 船队树查询
     */
    public void getFleetAndShipTreeGet() {
        // Raises isLoading before the call, and the completion callback lowers it again. A nonzero
        // errorcode publishes nothing, while a success with a null or empty result publishes a new
        // empty list, so observers always get a non-null list on success.
        isLoading.setValue(true);
        repository.getFleetAndShipTreeGet().setOnComplete(state -> isLoading.setValue(false)).setOnResBody(result -> {
            BaseResp<List<FleetAndShipTreeGetBean>> resp = result.toBean(new TypeToken<BaseResp<List<FleetAndShipTreeGetBean>>>() {
            }.getType());
            if (resp.getErrorcode() == 0) {
                if (resp.getResult() != null && resp.getResult().size() > 0) {
                    fleetAndShipTreeGet.setValue(resp.getResult());
                } else {
                    fleetAndShipTreeGet.setValue(new ArrayList<>());
                }
            }
        }).get();
    }
}
