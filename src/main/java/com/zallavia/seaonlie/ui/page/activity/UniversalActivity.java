/*
 * Drives a settings page whose bound click handlers open the lat/lon format picker, sub-pages,
 * agreement web pages, a login-gated password change and logout, and a chart exchange flow. In
 * that flow an entered code goes to MapRequest, and its observed reply opens a result dialog;
 * confirming that dialog starts an Aria download and records the map in currentDownloadingMap.
 * Download outcomes come back through the listener proxy to taskComplete, taskFail or taskCancel,
 * which match or clear that record, and a match saves the map and closes the dialog. Aria
 * registration in onCreate and removal in onDestroy bound the time in which those callbacks reach
 * this page.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.BR;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.data.bean.ExchangeMapBean;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.databinding.ActivityUniversalBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.ChartExchangeDialog;
import com.zallavia.seaonlie.widget.ChartExchangeResultDialog;
import com.zallavia.seaonlie.widget.LatLonFormatSwitchDialog;
import com.zallavia.seaonlie.widget.LogInDialog;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.ui.page.BaseActivity;
import com.caldalor.architecture.ui.page.StateHolder;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.StringUtil;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class UniversalActivity extends BaseActivity {

    private final static String TAG = "UniversalActivity";

    private UniversalActivityStates mStates;
    private ActivityUniversalBinding mBinding;


    /**
     * Holds the latest result dialog; each exchange reply replaces it, and taskComplete dismisses
     * whichever one is current.
     */
    private ChartExchangeResultDialog chartExchangeResultDialog;
    /**
     * The one map whose download is awaited. It is set when the result dialog is confirmed and
     * cleared on complete, fail or cancel, so a newer confirmation replaces an older one and the
     * older task's completion no longer matches.
     */
    private NewMapInfo currentDownloadingMap;


    @Override
    protected int statusBarColor() {
        return Color.parseColor("#F6F7F8");
    }

    @Override
    protected boolean fitScreen() {
        return false;
    }

    @Override
    protected void initViewModel() {
        mStates = new UniversalActivityStates();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Passes mStates to the layout as vm, so this depends on initViewModel having already
        // created it; the ClickProxy becomes click, and the layout's handlers call its methods.
        return new DataBindingConfig(R.layout.activity_universal, BR.vm, mStates)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /**
     * @des 点击事件与实体
     */
    public class ClickProxy {

        public void back() {
            finish();
        }

        public void cutLl() {
            LatLonFormatSwitchDialog dialog = new LatLonFormatSwitchDialog(UniversalActivity.this);
            dialog.setOnClickListener(new LatLonFormatSwitchDialog.LatLonFormatSwitchDialogListener() {
                @Override
                public void onLatLonFormatSwitchDialogListener(int i) {
                    // Only positions 0 to 2 change the label, and any other value leaves it as it
                    // is; the dialog is dismissed in every case. onResume later derives the label
                    // again from localSource.getLatLonFormat().
                    switch (i) {
                        case 0:
                            mBinding.mineJtText.setText(getString(com.zallavia.normalsrc.R.string.lat_lon_format_2));
                            break;

                        case 1:
                            mBinding.mineJtText.setText(getString(com.zallavia.normalsrc.R.string.lat_lon_format_3));
                            break;

                        case 2:
                            mBinding.mineJtText.setText(getString(com.zallavia.normalsrc.R.string.lat_lon_format_4));
                            break;
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        public void collisionPreventation() {
            Intent intent = new Intent(UniversalActivity.this, CollisionPreventationActivity.class);
            startActivity(intent);
        }

        public void changePassword() {
            // An empty stored user counts as logged out, so a login dialog is shown instead and
            // only its onLogin opens LogInActivity; the password page is reached only when a user
            // is stored.
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {

                LogInDialog dialog = new LogInDialog(UniversalActivity.this);
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(UniversalActivity.this, LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                Intent intent = new Intent(UniversalActivity.this, ChangePasswordActivity.class);
                startActivity(intent);

            }
        }

        public void logout() {
            // Uses the same login gate as changePassword; when a user is stored, the logout
            // confirmation dialog opens instead.
            if (StringUtil.isEmpty(mStates.localSource.getUser())) {

                LogInDialog dialog = new LogInDialog(UniversalActivity.this);
                dialog.setOnClickListener(new LogInDialog.LogInDialogDialogListener() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(UniversalActivity.this, LogInActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            } else {
                showSimpleDialog();
            }
        }

        public void serviceAgreement() {
            Intent intent = new Intent(UniversalActivity.this, WebViewActivity.class);
            // Passes the page title under the name extra and the address under the url extra;
            // PrivacyAgreement uses the same keys with its own values.
            intent.putExtra("name", getString(com.zallavia.normalsrc.R.string.universal_9));
            intent.putExtra("url", BasePath.SERVICE_AGREEMENT);
            startActivity(intent);
        }

        public void PrivacyAgreement() {
            Intent intent = new Intent(UniversalActivity.this, WebViewActivity.class);
            intent.putExtra("name", getString(com.zallavia.normalsrc.R.string.universal_10));
            intent.putExtra("url", BasePath.PRIVACY_AGREEMENT);
            startActivity(intent);
        }

        public void ChartExchange() {
            initChartExchangeDialog();
        }

    }

    /**
     * @des 页面内所需数据
     */
    public static class UniversalActivityStates extends StateHolder {

        public LocalSource localSource = new LocalSource();
        public LogInRequest request = new LogInRequest();
        public MapRequest mapResponse = new MapRequest();


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

        // 使用 Aria 进行下载
        Aria.download(this).register(); // 注册下载监听器

    }


    private void init() {
        // The cast assumes the binding was inflated from R.layout.activity_universal as set in
        // getDataBindingConfig; initView and initState run only after mBinding is set.
        mBinding = (ActivityUniversalBinding) getBinding();
        initView();
        initState();
    }

    private void initState() {
        // Only the exact reply "成功" clears the session, by storing an empty token and an empty
        // user, which makes the login gates in changePassword and logout apply again.
        mStates.request.gainLogout().observe(this, s -> {
            if (s.equals("成功")) {
                mStates.localSource.saveToken("");
                mStates.localSource.saveUser("");
            }
        });

        // 监听海图响应数据
        mStates.mapResponse.getExchangeMap().observe(this, exchangeMapBean -> {
            // A null reply is ignored, and each non-null reply builds a new result dialog.
            if (exchangeMapBean != null) {
                initChartExchangeResultDialog(exchangeMapBean);
            }
        });
    }

    private void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The format is re-read on every resume so the label follows the stored value; for
        // example, 1 shows lat_lon_format_3, and values outside 0 to 2 leave the text unchanged.
        int format = mStates.localSource.getLatLonFormat();

        switch (format) {
            case 0:
                mBinding.mineJtText.setText(getString(com.zallavia.normalsrc.R.string.lat_lon_format_2));
                break;

            case 1:
                mBinding.mineJtText.setText(getString(com.zallavia.normalsrc.R.string.lat_lon_format_3));
                break;

            case 2:
                mBinding.mineJtText.setText(getString(com.zallavia.normalsrc.R.string.lat_lon_format_4));
                break;
        }
    }

    private void initChartExchangeDialog() {
        // Each call builds a new dialog. The entered code is only handed to mapResponse, and the
        // reply arrives through the exchangeMap observer set up in initState.
        ChartExchangeDialog dialog = new ChartExchangeDialog(UniversalActivity.this);
        dialog.setOnChartExchangeListener(new ChartExchangeDialog.ChartExchangeListener() {
            @Override
            public void mActivation(String code) {
                mStates.mapResponse.getExchangeMap(code);
            }
        });
        dialog.show();
    }

    public void initChartExchangeResultDialog(ExchangeMapBean exchangeMapBean) {
        chartExchangeResultDialog = new ChartExchangeResultDialog(UniversalActivity.this);
        chartExchangeResultDialog.setOnChartExchangeListener(new ChartExchangeResultDialog.ChartExchangeListener() {
            @Override
            public void mActivation() {

                // Stored before the download starts so that taskComplete can match the finished
                // task's key against it.
                currentDownloadingMap = convertToNewMapInfo(exchangeMapBean);

                // 使用 Aria 发起下载请求
                Aria.download(context)
                        .load(currentDownloadingMap.getKey()) // 使用生成的 Key
                        .setFilePath(context.getFilesDir().getPath() + "/map/" + exchangeMapBean.getAreaNo() + ".yhh", true) // 设置文件路径
                        .ignoreCheckPermissions() // 自行处理存取权限
                        .create(); // 开始下载
            }
        });
        // The subtitle shows the whole days remaining until getEndDate, which
        // calculateRemainingDays treats as epoch milliseconds.
        chartExchangeResultDialog.show(exchangeMapBean.getName(), "剩余有效期：" + calculateRemainingDays(exchangeMapBean.getEndDate()) + "天");
    }

    // 数据转换方法
    private NewMapInfo convertToNewMapInfo(ExchangeMapBean newMap) {
        NewMapInfo newMapInfo = new NewMapInfo();
        newMapInfo.setAreaNo(newMap.getAreaNo());
        newMapInfo.setName(newMap.getName());
        newMapInfo.setVersionNum(newMap.getVersionNum());
        newMapInfo.setVersionTitle(newMap.getVersionTitle());
        newMapInfo.setAllUrl(newMap.getFileUrl());
        newMapInfo.setAllSize(newMap.getTotalSize());
        newMapInfo.setAllMd5(newMap.getFileMd5());
        // A null vip becomes false instead of being passed on.
        newMapInfo.setVip(newMap.getVip() != null ? newMap.getVip() : false);
        // The download state is set to 2 when the dialog is confirmed, before the file arrives;
        // taskComplete saves this same object without changing it.
        newMapInfo.setDownLoadState(2);

        return newMapInfo;
    }

    /**
     * Returns whole days between now and endTimeTimestamp, in milliseconds. Division truncates
     * toward zero, so 1.5 days left gives 1 (129,600,000 / 86,400,000), and anything under a day
     * either way, including half a day past the end, gives 0. Further past the end the result is
     * negative.
     */
    public long calculateRemainingDays(long endTimeTimestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        long millisInDay = 24L * 60 * 60 * 1000; // 一天的毫秒数
        return (endTimeTimestamp - currentTimeMillis) / millisInDay;
    }

    @Override
    protected void onDestroy() {
        // Once the listener is unregistered, task callbacks no longer reach taskComplete, so a
        // download that finishes later is not saved by this page.
        super.onDestroy();
        // 取消 Aria 注册
        Aria.download(this).unRegister();
    }

    private void showSimpleDialog() {
        // The dialog is rebuilt on every logout tap, and the findViewById calls expect
        // R.layout.user_dialog_logout to hold both buttons and the checkbox.
        Dialog dialog = new Dialog(UniversalActivity.this);
        dialog.setContentView(R.layout.user_dialog_logout);
        Button cancelButton = dialog.findViewById(R.id.user_logout_exit);

        cancelButton.setOnClickListener(v -> dialog.dismiss());
        CheckBox user_dialog_checkbox = dialog.findViewById(R.id.user_dialog_checkbox);
        Button logoutButton = dialog.findViewById(R.id.user_logout);

        logoutButton.setOnClickListener(v -> {
            // Logout is posted only when the checkbox is ticked; otherwise the other_11 toast
            // shows and the dialog stays open. The session itself is cleared later, in the
            // gainLogout observer.
            if (user_dialog_checkbox.isChecked()) {
                mStates.request.logoutPost();
                dialog.dismiss();
            } else {
                Toast.makeText(context, getString(com.zallavia.normalsrc.R.string.other_11), Toast.LENGTH_SHORT).show();
            }

        });
        dialog.show();
    }

    /**
     * 下载完成
     */
    void taskComplete(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", 下载完成");

        // Only the task that matches the tracked map is handled. Other tasks, and any completion
        // after the record was cleared, are only logged.
        if (currentDownloadingMap != null && task.getKey().equals(currentDownloadingMap.getKey())) {
            // 保存海图到数据库
            mStates.mapResponse.saveMap(currentDownloadingMap);
            Log.d(TAG, "海图已保存到数据库: " + currentDownloadingMap.getName());
            // Cleared right after saving, so a repeated completion for the same key cannot save
            // the map twice.
            currentDownloadingMap = null; // 清除标记

            // Records in localSource that a chart was added; within these pages the flag is set to
            // true only here.
            mStates.localSource.saveMapUpate(true);

            // 提示下载结果
            ToastUtils.getInstance().showLongToast(getString(com.zallavia.normalsrc.R.string.chart_exchange_10));

            // 更新UI
            chartExchangeResultDialog.dismiss();
        }
    }

    /**
     * 下载失败
     */
    void taskFail(DownloadTask task) {
        // Dropping the record means a later completion for this key is ignored; the result dialog
        // is left open.
        Log.d(TAG, task.getTaskName() + ", 下载失败");
        currentDownloadingMap = null; // 清除标记
    }

    /**
     * 取消下载
     */
    void taskCancel(DownloadTask task) {
        // Handled the same way as a failure: only the record is cleared.
        Log.d(TAG, task.getTaskName() + ", 下载取消");
        currentDownloadingMap = null; // 清除标记
    }

}
