/*
 * Drives the map-package purchase screens: listing packages, reading purchase records, creating an
 * order, paying it and confirming it with the server. Each network method raises isLoading, parses
 * the reply with Gson into a BaseResp of the matching bean, and sets one private UnPeekLiveData
 * when the reply qualifies. The completion handler lowers isLoading whatever the outcome.
 * createOrder builds a parameter map whose type matches the argument of createMapPackageOrder, and
 * payOrder and notifyOrder both take an out_trade_no. Screens reach results only through the
 * read-only getters.
 */
package com.zallavia.seaonlie.doamin;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zallavia.seaonlie.data.MemberCenterRepository;
import com.zallavia.seaonlie.data.bean.CreateMapPackageOrderBean;
import com.zallavia.seaonlie.data.bean.MapPackageRecordListBean;
import com.zallavia.seaonlie.data.bean.MapPackagesBean;
import com.zallavia.seaonlie.data.bean.NotifyOrderBean;
import com.zallavia.seaonlie.data.bean.PayOrderBean;
import com.caldalor.architecture.data.response.http.BasePage;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.HashMap;
import java.util.List;

public class MemberCenterRequest extends BaseRequest implements DefaultLifecycleObserver {

    private final UnPeekLiveData<List<MapPackagesBean>> mapPackages = new UnPeekLiveData<>();

    private final UnPeekLiveData<MapPackageRecordListBean> mapPackageRecord = new UnPeekLiveData<>();

    private final UnPeekLiveData<BasePage<List<MapPackageRecordListBean>>> mapPackageRecordList = new UnPeekLiveData<>();

    private final UnPeekLiveData<CreateMapPackageOrderBean> createMapPackageOrder = new UnPeekLiveData<>();

    private final UnPeekLiveData<PayOrderBean> payOrder = new UnPeekLiveData<>();

    private final UnPeekLiveData<NotifyOrderBean> notifyOrder = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<List<MapPackagesBean>> gainMapPackages() {
        return mapPackages;
    }

    public ProtectedUnPeekLiveData<MapPackageRecordListBean> gainMapPackageRecord() {
        return mapPackageRecord;
    }

    public ProtectedUnPeekLiveData<BasePage<List<MapPackageRecordListBean>>> gainMapPackageRecordList() {
        return mapPackageRecordList;
    }

    public ProtectedUnPeekLiveData<CreateMapPackageOrderBean> getCreateMapPackageOrder() {
        return createMapPackageOrder;
    }

    public ProtectedUnPeekLiveData<PayOrderBean> getPayOrder() {
        return payOrder;
    }

    public ProtectedUnPeekLiveData<NotifyOrderBean> getNotifyOrder() {
        return notifyOrder;
    }

    /**
     * Created once per instance in the constructor and shared by every network method.
     */
    private final MemberCenterRepository repository;

    public MemberCenterRequest() {
        this.repository = new MemberCenterRepository();
    }

    /**
     * Posts only when errorcode is 0 and the result is non-null. Otherwise observers receive
     * nothing and only isLoading changes.
     */
    public void getMapPackages() {
        isLoading.setValue(true);
        repository.getMapPackages().setOnResBody(body -> {
            BaseResp<List<MapPackagesBean>> baseResp = body.toBean(new TypeToken< BaseResp<List<MapPackagesBean>>>() {}.getType());
            if(baseResp.getErrorcode()==0 && baseResp.getResult()!=null){
                mapPackages.setValue(baseResp.getResult());
            }
        }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).get();
    }

    /**
     * Fetches a single record bean with a GET, using the same errorcode-and-non-null check as
     * getMapPackages.
     */
    public void getMapPackageRecord() {
        isLoading.setValue(true);
        repository.getMapPackageRecord().setOnResBody(body -> {
            BaseResp<MapPackageRecordListBean> baseResp = body.toBean(new TypeToken<BaseResp<MapPackageRecordListBean>>() {}.getType());
            if(baseResp.getErrorcode()==0 && baseResp.getResult()!=null){
                mapPackageRecord.setValue(baseResp.getResult());
            }
        }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).get();
    }

    /**
     * pageNum and pageSize are passed to the repository unchanged. Only errorcode is checked, so a
     * successful reply without a result posts a null page.
     */
    public void getMapPackageRecordList(int pageNum, int pageSize) {
        isLoading.setValue(true);
        repository.getMapPackageRecordList(pageNum, pageSize).setOnResBody(body -> {
            BaseResp<BasePage<List<MapPackageRecordListBean>>> baseResp = body.toBean(new TypeToken<BaseResp<BasePage<List<MapPackageRecordListBean>>>>() {}.getType());
            if(baseResp.getErrorcode()==0){
                mapPackageRecordList.setValue(baseResp.getResult());
            }
        }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).get();
    }

    /**
     * Sent as a POST. The params map is the shape createOrder returns.
     */
    public void createMapPackageOrder(HashMap<String, String> params) {
        isLoading.setValue(true);
        repository.createMapPackageOrder(params).setOnResBody(body -> {
            BaseResp<CreateMapPackageOrderBean> baseResp = body.toBean(new TypeToken<BaseResp<CreateMapPackageOrderBean>>() {}.getType());
            if(baseResp.getErrorcode()==0 && baseResp.getResult()!=null){
                createMapPackageOrder.setValue(baseResp.getResult());
            }
        }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).post();
    }

    /**
     * The three strings go to the repository as given, and the call is sent as a POST.
     */
    public void payOrder(String out_trade_no, String trade_type, String authcode) {
        isLoading.setValue(true);
        repository.payOrder(out_trade_no, trade_type, authcode).setOnResBody(body -> {
            BaseResp<PayOrderBean> baseResp = body.toBean(new TypeToken<BaseResp<PayOrderBean>>() {}.getType());
            if(baseResp.getErrorcode()==0 && baseResp.getResult()!=null){
                payOrder.setValue(baseResp.getResult());
            }
        }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).post();
    }

    /**
     * Sent as a GET. As with the record list, only errorcode is checked, so a null result can be
     * posted.
     */
    public void notifyOrder(String out_trade_no) {
        isLoading.setValue(true);
        repository.notifyOrder(out_trade_no).setOnResBody(body -> {
            BaseResp<NotifyOrderBean> baseResp = body.toBean(new TypeToken<BaseResp<NotifyOrderBean>>() {}.getType());
            if(baseResp.getErrorcode()==0){
                notifyOrder.setValue(baseResp.getResult());
            }
        }).setOnComplete(state -> {
            isLoading.setValue(false);
        }).get();
    }

    /**
     * Builds the order map locally without any network call. PRICE fills both totalOrderMoney and
     * totalPayMoney, so the two totals are always equal: PRICE "9.9" gives "9.9" in both. total is
     * fixed at "1" and orderType at "6".
     */
    public HashMap<String, String> createOrder(String PRICE, String PAYMETHOD, String businessId, String businessName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("totalOrderMoney", PRICE);
        params.put("payMethod", PAYMETHOD);
        params.put("totalPayMoney", PRICE);
        params.put("total", "1");
        params.put("businessId", businessId);
        params.put("businessName", businessName);
        params.put("orderType", "6");
        return params;
    }
}
