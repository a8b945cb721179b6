/*
 * Runs a paged ship search on MMSI or IMO text through SearchRepository and publishes the decoded
 * page to ship, with isLoading true while the request is in flight.
 */
package com.zallavia.seaonlie.doamin;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zallavia.seaonlie.data.SearchRepository;
import com.zallavia.seaonlie.data.bean.ShipBean;
import com.caldalor.architecture.data.response.http.BasePage;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.ejlchina.okhttps.HttpResult;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.List;

public class SearchRequest extends BaseRequest implements DefaultLifecycleObserver {

    private final UnPeekLiveData<BasePage<List<ShipBean>>> ship = new UnPeekLiveData<>();
    SearchRepository repository;

    public SearchRequest() {
        repository = new SearchRepository();
    }

    public ProtectedUnPeekLiveData<BasePage<List<ShipBean>>> getShip() {
        return ship;
    }

    /**
     * pageNum and pageSize are passed to the repository unchanged.
     */
    public void getFuzzyQueryAis(String mmsiOrImo, int pageNum, int pageSize) {
        isLoading.setValue(true);
        repository.getFuzzyQueryAis(mmsiOrImo, pageNum, pageSize)
                .setOnResBody(body -> {
                    BaseResp<BasePage<List<ShipBean>>> baseResp = body.toBean(new TypeToken<BaseResp<BasePage<List<ShipBean>>>>(){}.getType());
                    // Only errorcode is checked here, so a response with errorcode 0 and a null
                    // result posts null to ship.
                    if (baseResp.getErrorcode() == 0){
                        ship.setValue(baseResp.getResult());
                    }
                })
                .setOnComplete(response -> isLoading.setValue(false))
                .get();
    }
}
