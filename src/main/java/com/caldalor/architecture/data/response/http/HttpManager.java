/*
 * Builds one shared OkHttps client, reached through getInstance, that adds session and device
 * headers to each request, binds each task to an LCObserver on the main thread, and post-processes
 * responses. Tasks tagged LOADING share one ProgressDialog counted by loadings: a preprocessor
 * shows it and the complete listener hides it. The response listener parses each successful body
 * as a BaseResp, shows server error reasons as localized toasts through showMsg, and on codes 401
 * or 1006 clears the stored session and posts to the log_out bus. Callbacks and UI work go through
 * mainHandler on the main looper.
 */
package com.caldalor.architecture.data.response.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.blankj.subutil.util.SystemUtil;
import com.blankj.subutil.util.ToastUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zallavia.normalsrc.R;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.domain.LiveDataBus;
import com.ejlchina.okhttps.GsonMsgConvertor;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.HttpTask;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpManager {

    /**
     * Number of LOADING-tagged tasks still in flight; the dialog is dismissed only when this drops
     * to zero or below, so overlapping requests keep one dialog open.
     */
    private final AtomicInteger loadings = new AtomicInteger(0);
    private final HTTP http;

    /**
     * Created lazily in showLoading from the first task's context and reset to null on dismissal,
     * so the next burst of loading tasks builds a new dialog with the then-current context.
     */
    private ProgressDialog loading = null;
    /**
     * Main-looper handler used as the callback executor and for UI work posted from the
     * preprocessors and listeners.
     */
    Handler mainHandler;

    private HttpManager() {

        // Adds headers to every outgoing request: the token read from preferences under key TOKNE,
        // the device IP, the app version, the channel, and a reqId made of the current millis
        // followed by a UUID, so each request carries its own id.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(
                        chain.request().newBuilder()
                                .addHeader("token", SPUtils.getInstance().getString("TOKNE"))
                                .addHeader("ip", NetworkUtils.getIPAddress(true))
                                .addHeader("source", "android")
                                .addHeader("version", SystemUtil.getVersionName())
                                .addHeader("reqId", System.currentTimeMillis() + SystemUtil.getUUID())
                                .addHeader("appNum", "10")
                                .addHeader("channel", BasePath.CHANNEL)
                                .build()
                );
            }
        };

        mainHandler = new Handler(Looper.getMainLooper());

        // Task callbacks are dispatched by posting to mainHandler, so success and failure handlers
        // can touch views.
        http = HTTP.builder()
                .baseUrl(BasePath.BASE_URL)
                .bodyType("json")
                .callbackExecutor(runnable -> mainHandler.post(runnable))
                .addPreprocessor(chain -> {
                    HttpTask<?> task = chain.getTask();
                    // The dialog is shown before chain.proceed, so the counter is raised before
                    // the request can finish and reach hideLoading.
                    if (task.isTagged(Tags.LOADING)) {
                        showLoading(context(task));
                    }
                    chain.proceed();
                })
                .addPreprocessor(chain -> {
                    HttpTask<?> task = chain.getTask();
                    // Whatever the caller bound, such as an activity or fragment, is wrapped in an
                    // LCObserver; the original stays reachable through its bound field, which
                    // context() unwraps. The binding itself is posted to the main thread.
                    Object bound = task.getBound();
                    mainHandler.post(() -> task.bind(new LCObserver(task, bound)));
                    chain.proceed();
                })
                .responseListener((task, result) -> {
                    if (result.isSuccessful()) {
                        // OTHER_URL tasks skip BaseResp parsing and return true at once, so their
                        // own response callback runs on any successful body.
                        if (task.isTagged(Tags.OTHER_URL)) {
                            return true;
                        }
                        BaseResp resp;
                        try {
                            // cache() keeps the body readable so the task's own callback can parse
                            // it again after this check; a body that cannot be read as a BaseResp
                            // makes the listener return false.
                            resp = result.getBody().cache().toBean(BaseResp.class);
                        } catch (Exception e) {
                            return false;
                        }
                        // Codes 0 and 1025 skip all error handling and fall through to return
                        // true.
                        if (resp.getErrorcode() != 0 && resp.getErrorcode() != 1025) {
                            // Any other code except 401 and 1006 shows its reason. For example,
                            // code 500 on a task with no tags is toasted and returns false, so the
                            // task's callback does not run unless the task is tagged
                            // UN_NEED_INTERCEPT.
                            if (resp.getErrorcode() != 401 && resp.getErrorcode() != 1006) {
                                if (!task.isTagged(Tags.UN_TOAST))

                                    showMsg(task, resp.getReason());

                                if (!task.isTagged(Tags.UN_NEED_SHOW_ERRO))

                                    showMsgToUser(task, resp.getReason());

                                return task.isTagged(Tags.UN_NEED_INTERCEPT);
                            }

                            // Login expired: clear the stored session and notify listeners
                            SPUtils.getInstance().remove("TOKNE");
                            SPUtils.getInstance().remove("USER");
                            LiveDataBus.get("log_out").post("");
                        }

                        // Reached for codes 0 and 1025 and after the session is cleared, so the
                        // task's callback still runs in both cases.
                        return true;
                    } else {
                        // HTTP results that are not successful stop here without any toast.
                        return false;
                    }
                })
                .completeListener((task, state) -> {
                    // The LCObserver bound in the second preprocessor is unbound on the main
                    // thread once the task ends, whatever its final state.
                    Object bound = task.getBound();
                    if (bound instanceof LCObserver) {
                        mainHandler.post(() ->
                                ((LCObserver) bound).unbind()
                        );

                    }
                    // Only EXCEPTION produces a user message; canceled and answered tasks need
                    // nothing here.
                    switch (state) {
                        case EXCEPTION:
                            showMsgToUser(task, "接口请求异常");
                            break;
                        case CANCELED:
                            break;
                        case RESPONSED:
                            break;
                    }
                    // Pairs with the increment in the LOADING preprocessor; both check the same
                    // tag, so the counter stays balanced.
                    if (task.isTagged(Tags.LOADING)) {
                        hideLoading();
                    }
                    return true;
                })
                .exceptionListener((task, error) -> {
                    return true;
                })
                .addMsgConvertor(new GsonMsgConvertor())
                .config(cfg -> {
                    cfg.addInterceptor(headerInterceptor);
                    // Body logging is added only when BasePath.isLogDebug is set. It is added
                    // after the header interceptor, so the logged requests already carry the added
                    // headers.
                    if (BasePath.isLogDebug) {
                        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        cfg.addInterceptor(logInterceptor);
                    }
                })
                .build();

    }

    /**
     * Holder idiom: class initialization runs once on the first getInstance call, so concurrent
     * first calls still get a single instance without locking.
     */
    private static class SingletonHolder {
        private final static HttpManager INSTANCE = new HttpManager();
    }

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public HTTP getHttp() {
        return http;
    }

    /**
     * Resolves a Context from the task's bound object. An LCObserver is unwrapped first; then a
     * Context is returned directly, or a Fragment yields its activity, which can be null when
     * detached. Anything else, including no binding, yields null, and callers skip UI work.
     */
    private Context context(HttpTask<?> task) {
        Object bound = task.getBound();
        if (bound instanceof LCObserver) {
            bound = ((LCObserver) bound).bound;
        }
        if (bound instanceof Context) {
            return (Context) bound;
        }
        if (bound instanceof Fragment) {
            return ((Fragment) bound).getActivity();
        }
        return null;
    }

    // Currently posts nothing to the user; kept as a hook for error display
    private void showMsgToUser(HttpTask<?> task, String msg) {
        Context context = context(task);
        if (context != null) {
            mainHandler.post(() -> {
                    }
            );
        }
    }

    /**
     * Only the first call creates the dialog, so it uses the first LOADING task's context; later
     * calls show the same dialog again and raise the count.
     */
    private void showLoading(Context context) {
        if (loading == null) {
            loading = new ProgressDialog(context);
            loading.setMessage("正在加载，请稍等...");
        }
        loadings.incrementAndGet();
        loading.show();
    }

    private void hideLoading() {
        // For example, with two loading tasks the counter goes from 2 to 1 and the dialog stays;
        // it then goes from 1 to 0, the dialog is dismissed and the field cleared.
        if (loadings.decrementAndGet() <= 0) {
            if (loading != null) {
                loading.dismiss();
                loading = null;
            }
        }
    }

    /**
     * Applies the saved LANGUAGE preference to the context's resources, so the getString calls
     * that follow in showMsg resolve in that language. zh-rCN and zh-rTW become zh with a region;
     * any other value is used as a bare language code.
     */
    public void setLocale(HttpTask<?> task) {
        Context context = context(task);
        if (context != null) {
            String language = SPUtils.getInstance().getString("LANGUAGE", "");
            Locale locale;
            if (language.equals("zh-rCN")) {
                locale = new Locale("zh", "CN");
            } else if (language.equals("zh-rTW")) {
                locale = new Locale("zh", "TW");
            } else {
                locale = new Locale(language);
            }
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, dm);
        }
    }

    /**
     * Maps a known server reason string to a localized string resource and toasts it on the main
     * thread. Reasons not in the list produce no toast, and a null message or a missing context
     * does nothing.
     */
    public void showMsg(HttpTask<?> task, String msg) {
        Context context = context(task);
        if (context != null && msg != null) {
            // The locale is set before posting, so the resources are already configured when the
            // posted lambda reads them.
            setLocale(task);
            mainHandler.post(() -> {
                        if (msg.equals("登录失效,请重新登录")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_1));
                        } else if (msg.equals("版本信息不存在")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_2));
                        } else if (msg.equals("参数信息错误")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_3));
                        } else if (msg.equals("服务处理失败")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_4));
                        } else if (msg.equals("记录不存在")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_5));
                        } else if (msg.equals("同步数据为空")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_6));
                        } else if (msg.equals("请勿重复提交同步收藏点数据请求")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_7));
                        } else if (msg.equals("请勿重复提交同步航线数据请求")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_8));
                        } else if (msg.equals("请勿重复请求")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_9));
                        } else if (msg.equals("会员容量信息不存在")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_10));
                        } else if (msg.equals("名称重复")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_11));
                        } else if (msg.equals("不允许此操作")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_12));
                        } else if (msg.equals("请求数超过限制")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_13));
                        } else if (msg.equals("mmsi对应船舶不存在")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_14));
                        } else if (msg.equals("船队不存在")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_15));
                        } else if (msg.equals("mmsi不允许更改")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_16));
                        } else if (msg.equals("此手机号已被绑定")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_17));
                        } else if (msg.equals("为保证您的账号安全,请更改密码")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_18));
                        } else if (msg.equals("请勿频繁请求")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_19));
                        } else if (msg.equals("该用户已被禁止登录")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_20));
                        } else if (msg.equals("手机号已注册，请用账号密码登陆！")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_21));
                        } else if (msg.equals("用户名或密码不正确")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_22));
                        } else if (msg.equals("密码错误")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_23));
                        } else if (msg.equals("对不起,您还未设置密码")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_24));
                        } else if (msg.equals("两次密码不一致")) {
                            // This reason reuses a change-password string rather than an error_
                            // resource.
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.change_password_7));
                        } else if (msg.equals("签名验证失败")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_26));
                        } else if (msg.equals("验证码发送过于频繁")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_27));
                        } else if (msg.equals("密码不符合规则,长度最低8位,最多20位,必须包含大小写,数字")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_28));
                        } else if (msg.equals("用户不存在")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_29));
                        } else if (msg.equals("验证码无效或过期")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_30));
                        } else if (msg.equals("兑换码不存在")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_31));
                        } else if (msg.equals("海图不存在")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_32));
                        } else if (msg.equals("兑换码已被兑换")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_33));
                        } else if (msg.equals("超过24小时未兑换，兑换码已过期")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_34));
                        } else if (msg.equals("不在兑换期限内")) {
                            ToastUtils.getInstance().showShortToast(context.getString(R.string.error_35));
                        }
                    }
            );
        }
    }

}
