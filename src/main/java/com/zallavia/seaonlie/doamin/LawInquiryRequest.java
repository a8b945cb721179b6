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

    public ProtectedUnPeekLiveData<BasePage<List<PagingListBean>>> gainPagingList() {
        return pagingList;
    }

    //详情
    private UnPeekLiveData<PagingDetailBean> pagingDetailData = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<PagingDetailBean> gainPagingDetailData() {
        return pagingDetailData;
    }

    LawInquiryRepository repository = new LawInquiryRepository();

    public void getPagingList(int page, int pageSize, int languageType, int timeSort) {
        isLoading.setValue(true);
        repository.getPagingList(page, pageSize, languageType, timeSort)
                .setOnComplete(v -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body result) {
                        BaseResp<BasePage<KVEntry>> listBean = result.toBean(new TypeToken<BaseResp<BasePage<KVEntry>>>() {
                        }.getType());
                        if (listBean.getErrorcode() == 0) {
                            if (listBean.getResult() != null) {
                                List<PagingListBean> list = new ArrayList<>();
                                // 每行按列顺序：id、标题、发布日期、发布单位、来源地址
                                for (List<Object> o : listBean.getResult().getData().getV()) {
                                    PagingListBean bean = new PagingListBean();
                                    bean.setId(o.get(0) == null ? "" : o.get(0).toString());
                                    bean.setTitle(o.get(1) == null ? "" : o.get(1).toString());
                                    bean.setPublishDate(o.get(2) == null ? "" : o.get(2).toString());
                                    bean.setPublishUnitName(o.get(3) == null ? "" : o.get(3).toString());
                                    bean.setSourceUrl(o.get(4) == null ? "" : o.get(4).toString());
                                    list.add(bean);
                                }
                                BasePage<List<PagingListBean>> page = new BasePage<>();
                                page.setData(list);
                                page.setTotal(listBean.getResult().getTotal());
                                pagingList.setValue(page);
                            }
                        }
                    }
                })
                .get();
    }

    public void getDetail(String id) {
        isLoading.setValue(true);
        repository.getDetail(id)
                .setOnComplete(v -> isLoading.setValue(false))
                .setOnResBody(new OnCallback<HttpResult.Body>() {
                    @Override
                    public void on(HttpResult.Body result) {
                        BaseResp<KVEntry> listBean = result.toBean(new TypeToken<BaseResp<KVEntry>>() {
                        }.getType());
                        if (listBean.getErrorcode() == 0) {
                            PagingDetailBean bean = new PagingDetailBean();
                            bean.setStartTime(listBean.getResult().getV().get(0).get(0) == null ? "" : listBean.getResult().getV().get(0).get(0).toString());
                            bean.setEndTime(listBean.getResult().getV().get(0).get(1) == null ? "" : listBean.getResult().getV().get(0).get(1).toString());
                            bean.setPublishUnitName(listBean.getResult().getV().get(0).get(2) == null ? "" : listBean.getResult().getV().get(0).get(2).toString());
                            bean.setTitle(listBean.getResult().getV().get(0).get(3) == null ? "" : listBean.getResult().getV().get(0).get(3).toString());
                            bean.setContent(listBean.getResult().getV().get(0).get(4) == null ? "" : listBean.getResult().getV().get(0).get(4).toString());
                            bean.setPath(listBean.getResult().getV().get(0).get(5) == null ? "" : listBean.getResult().getV().get(0).get(5).toString());
                            bean.setSourceUrl(listBean.getResult().getV().get(0).get(6) == null ? "" : listBean.getResult().getV().get(0).get(6).toString());
                            bean.setPublishDate(listBean.getResult().getV().get(0).get(7) == null ? "" : listBean.getResult().getV().get(0).get(7).toString());
                            pagingDetailData.setValue(bean);
                        }
                    }

                })
                .get();
    }
}
