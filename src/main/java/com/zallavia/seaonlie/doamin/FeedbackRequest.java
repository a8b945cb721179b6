/*
 * Wraps the feedback screen's network calls: listing common problems, listing past feedback,
 * submitting feedback, loading one feedback's detail, and uploading a file by path or by Uri. Each
 * public request method follows the same sequence: set isLoading to true, call the matching
 * FeedbackRepository method, parse the response body into a BaseResp with a Gson TypeToken, push
 * the result into one LiveData only when errorcode is 0, and clear isLoading in the completion
 * callback. Each result has a private mutable UnPeekLiveData field and a getter that returns it as
 * a ProtectedUnPeekLiveData.
 */
package com.zallavia.seaonlie.doamin;

import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.zallavia.seaonlie.data.FeedbackRepository;
import com.zallavia.seaonlie.data.bean.CommonProblemBean;
import com.zallavia.seaonlie.data.bean.FeedbackDetailBean;
import com.zallavia.seaonlie.data.bean.HistoricalFeedbackBean;
import com.zallavia.seaonlie.data.bean.UrlEntry;
import com.caldalor.architecture.data.response.http.BaseResp;
import com.caldalor.architecture.domain.request.BaseRequest;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Des 意见反馈页面接口请求
 **/
public class FeedbackRequest extends BaseRequest implements DefaultLifecycleObserver {

    //常见问题列表
    private final UnPeekLiveData<List<CommonProblemBean>> commonProblem = new UnPeekLiveData<>();

    /**
     * Returns the field typed as ProtectedUnPeekLiveData; setValue is called on it only by
     * getAll's response handler.
     */
    public ProtectedUnPeekLiveData<List<CommonProblemBean>> getCommonProblem() {
        return commonProblem;
    }

    /**
     * Holds the past-feedback list; getFeedbackAll sets it to an empty list rather than leaving it
     * unset when the server returns no result.
     */
    private final UnPeekLiveData<List<HistoricalFeedbackBean>> feedbackall = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<List<HistoricalFeedbackBean>> gainFeedbackAll() {
        return feedbackall;
    }

    //提交反馈结果
    private final UnPeekLiveData<String> save = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<String> gainSave() {
        return save;
    }

    private final UnPeekLiveData<FeedbackDetailBean> detail = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<FeedbackDetailBean> getDetail() {
        return detail;
    }


    /**
     * One repository instance is shared by every request method in this class.
     */
    FeedbackRepository repository = new FeedbackRepository();

    /**
     * 常见问题
     */
    public void getAll() {
        // isLoading goes true before the request starts and is set back to false only by the
        // setOnComplete callback below.
        isLoading.setValue(true);
        repository.getAll()
                .setOnResBody(result -> {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // CommonProblemBean elements rather than untyped maps.
                    BaseResp<List<CommonProblemBean>> commonProblemBean = result.toBean(new TypeToken<BaseResp<List<CommonProblemBean>>>() {
                    }.getType());
                    // Both a null result and a nonzero errorcode leave commonProblem unchanged, so
                    // observers get no value in either case.
                    if (commonProblemBean.getResult() != null) {
                        if (commonProblemBean.getErrorcode() == 0) {
                            commonProblem.setValue(commonProblemBean.getResult());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .get();
    }

    /**
     * 历史反馈
     */
    public void getFeedbackAll() {
        isLoading.setValue(true);
        repository.getFeedbackAll()
                .setOnResBody(result -> {
                    BaseResp<List<HistoricalFeedbackBean>> baseResp = result.toBean(new TypeToken<BaseResp<List<HistoricalFeedbackBean>>>() {
                    }.getType());
                    // With errorcode 0 but a null result, observers receive an empty list; a
                    // nonzero errorcode emits nothing.
                    if (baseResp.getErrorcode() == 0) {
                        if (baseResp.getResult() != null) {
                            feedbackall.setValue(baseResp.getResult());
                        } else {
                            feedbackall.setValue(new ArrayList<>());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .get();
    }

    /**
     * 提交反馈
     */
    public void getSave(String imgUrls, String problemContent, String problemType) {
        isLoading.setValue(true);
        // Submitting goes out with post(), while the list and detail reads use get().
        repository.getSave(imgUrls,problemContent,problemType)
                .setOnResBody(result -> {
                    // Parsed as a raw BaseResp because only errorcode and reason are read.
                    BaseResp baseResp = result.toBean(new TypeToken<BaseResp>() {
                    }.getType());
                    if (baseResp.getErrorcode() == 0) {
                        // Observers get the server's reason text, not a data object, as the sign
                        // that submission succeeded.
                        save.setValue(baseResp.getReason());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }

    /**
     * 反馈详情
     */
    public void getDetail(String id) {
        isLoading.setValue(true);
        repository.getDetail(id)
                .setOnResBody(result -> {
                    BaseResp<FeedbackDetailBean> baseResp = result.toBean(new TypeToken<BaseResp<FeedbackDetailBean>>() {
                    }.getType());
                    // Checks for a null result before the errorcode; either failing check means
                    // detail gets no new value.
                    if (baseResp.getResult() != null) {
                        if (baseResp.getErrorcode() == 0) {
                            detail.setValue(baseResp.getResult());
                        }
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .get();
    }

    /**
     * Both uploadFile overloads write to this one field, so a single observer sees the results of
     * both.
     */
    private UnPeekLiveData<UrlEntry> uploadUrl = new UnPeekLiveData<>();

    public ProtectedUnPeekLiveData<UrlEntry> getUploadUrl() {
        return uploadUrl;
    }

    public void uploadFile(String filePath) {

        isLoading.setValue(true);
        repository.uploadFile(filePath)
                .setOnResBody(result -> {
                    BaseResp<UrlEntry> urlEntryBaseResp = result.toBean(new TypeToken<BaseResp<UrlEntry>>() {
                    }.getType());
                    // Publishes the server's UrlEntry unchanged; unlike the Uri overload, no image
                    // is attached.
                    if (urlEntryBaseResp.getErrorcode() == 0) {
                        uploadUrl.setValue(urlEntryBaseResp.getResult());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }


    public void uploadFile(Uri uri) {

        isLoading.setValue(true);
        repository.uploadFile(uri)
                .setOnResBody(result -> {
                    BaseResp<UrlEntry> urlEntryBaseResp = result.toBean(new TypeToken<BaseResp<UrlEntry>>() {
                    }.getType());
                    if (urlEntryBaseResp.getErrorcode() == 0) {
                        // Attaches the source Uri to the returned entry before publishing it, so
                        // the observer gets the local image together with its uploaded URL.
                        urlEntryBaseResp.getResult().setImage(uri);
                        uploadUrl.setValue(urlEntryBaseResp.getResult());
                    }
                })
                .setOnComplete(v -> isLoading.setValue(false))
                .post();
    }
}
