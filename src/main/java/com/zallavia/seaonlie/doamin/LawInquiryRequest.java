/*
 * Loads paged lists and single records of regulations through LawInquiryRepository and converts
 * the server's table form into beans. Responses arrive as a KVEntry whose getV gives rows, and
 * each row is a List of Object whose cells are read by position. The list path copies five cells
 * per row into PagingListBean objects and wraps them in a new BasePage along with the server's
 * total. The detail path reads eight cells of the first row into a PagingDetailBean. Both calls
 * raise isLoading before sending and clear it in setOnComplete.
 */
package com.zallavia.seaonlie.doamin;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zallavia.seaonlie.data.LawInquiryRepository;
import com.zallavia.seaonlie.data.bean.PagingDetailBean;
import com.zallavia.seaonlie.data.bean.PagingListBean;
import com.caldalor.architecture.data.response.http.BasePage;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.caldalor.maplayer.Layer.bean.KVEntry;
import com.ejlchina.okhttps.HttpResult;
import com.ejlchina.okhttps.OnCallback;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Des 法规查询接口请求
 **/
public class LawInquiryRequest extends BaseRequest implements DefaultLifecycleObserver {

    //分页列表
    private UnPeekLiveData<BasePage<List<PagingListBean>>> pagingList = new UnPeekLiveData<>();

    /**
     * Each published BasePage holds the converted bean list as data and the total reported by the
     * server for the query.
     */
    public ProtectedUnPeekLiveData<BasePage<List<PagingListBean>>> gainPagingList() {
        return pagingList;
    }

    //详情
    private UnPeekLiveData<PagingDetailBean> pagingDetailData = new UnPeekLiveData<>();

    /**
     * Filled only by getDetail after a response with errorcode 0.
     */
    public ProtectedUnPeekLiveData<PagingDetailBean> gainPagingDetailData() {
        return pagingDetailData;
    }

    /**
     * Builds the GET requests; its results are consumed by the two methods below.
     */
    LawInquiryRepository repository = new LawInquiryRepository();

    /**
     * Passes page, pageSize, languageType and timeSort through to the repository unchanged, sends
     * the request by GET, and publishes one converted page.
     */
    public void getPagingList(int page, int pageSize, int languageType, int timeSort) {
        isLoading.setValue(true);
        repository.getPagingList(page, pageSize, languageType, timeSort)
                .setOnComplete(v -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body result) {
                        // Parsed as BasePage of KVEntry, not as beans, because each record comes
                        // back as an array of cells that only has meaning by position.
                        BaseResp<BasePage<KVEntry>> baseResp = result.toBean(new TypeToken<BaseResp<BasePage<KVEntry>>>() {
                        }.getType());
                        // Requires errorcode 0 and a non-null result; otherwise pagingList is not
                        // updated and observers keep the previous page.
                        if (baseResp.getErrorcode() == 0) {
                            if (baseResp.getResult() != null) {
                                List<PagingListBean> list = new ArrayList<>();
                                // 每行按列顺序：id、标题、发布日期、发布单位、来源地址
                                for (List<Object> row : baseResp.getResult().getData().getV()) {
                                    // Each row must hold at least five cells or get(4) throws; a
                                    // null cell becomes "" so the setters never receive null.
                                    PagingListBean bean = new PagingListBean();
                                    // Under Gson's default handling of Object, a JSON number cell
                                    // arrives as a Double, so an id of 12 would become the string
                                    // "12.0".
                                    bean.setId(row.get(0) == null ? "" : row.get(0).toString());
                                    bean.setTitle(row.get(1) == null ? "" : row.get(1).toString());
                                    bean.setPublishDate(row.get(2) == null ? "" : row.get(2).toString());
                                    bean.setPublishUnitName(row.get(3) == null ? "" : row.get(3).toString());
                                    bean.setSourceUrl(row.get(4) == null ? "" : row.get(4).toString());
                                    list.add(bean);
                                }
                                // A new page is built because the data type changes from KVEntry
                                // to a bean list; only data and total are copied, and any other
                                // BasePage fields keep their defaults.
                                BasePage<List<PagingListBean>> page = new BasePage<>();
                                page.setData(list);
                                page.setTotal(baseResp.getResult().getTotal());
                                pagingList.setValue(page);
                            }
                        }
                    }
                })
                .get();
    }

    /**
     * Fetches one record by id with GET and maps the cells of the first row, in order: start time,
     * end time, publishing unit, title, content, path, source address, publish date.
     */
    public void getDetail(String id) {
        isLoading.setValue(true);
        repository.getDetail(id)
                .setOnComplete(v -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body result) {
                        BaseResp<KVEntry> baseResp = result.toBean(new TypeToken<BaseResp<KVEntry>>() {
                        }.getType());
                        // Only errorcode is checked, so a success response is expected to carry a
                        // result whose first row has at least eight cells.
                        if (baseResp.getErrorcode() == 0) {
                            PagingDetailBean bean = new PagingDetailBean();
                            // Each cell follows the same rule as the list path: null becomes "",
                            // and anything else becomes its toString text.
                            bean.setStartTime(baseResp.getResult().getV().get(0).get(0) == null ? "" : baseResp.getResult().getV().get(0).get(0).toString());
                            bean.setEndTime(baseResp.getResult().getV().get(0).get(1) == null ? "" : baseResp.getResult().getV().get(0).get(1).toString());
                            bean.setPublishUnitName(baseResp.getResult().getV().get(0).get(2) == null ? "" : baseResp.getResult().getV().get(0).get(2).toString());
                            bean.setTitle(baseResp.getResult().getV().get(0).get(3) == null ? "" : baseResp.getResult().getV().get(0).get(3).toString());
                            bean.setContent(baseResp.getResult().getV().get(0).get(4) == null ? "" : baseResp.getResult().getV().get(0).get(4).toString());
                            bean.setPath(baseResp.getResult().getV().get(0).get(5) == null ? "" : baseResp.getResult().getV().get(0).get(5).toString());
                            bean.setSourceUrl(baseResp.getResult().getV().get(0).get(6) == null ? "" : baseResp.getResult().getV().get(0).get(6).toString());
                            bean.setPublishDate(baseResp.getResult().getV().get(0).get(7) == null ? "" : baseResp.getResult().getV().get(0).get(7).toString());
                            pagingDetailData.setValue(bean);
                        }
                    }

                })
                .get();
    }
}
