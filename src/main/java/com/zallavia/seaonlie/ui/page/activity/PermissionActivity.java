/*
 * Acts as the launch gate. It applies the saved language to this activity's resources, then on the
 * first run shows a dialog that must be clicked before continuing. After that it waits 3 s and
 * routes to a main or login screen. The "uminit" preference records that the dialog was accepted,
 * so later launches skip it. The route depends on a tablet check, based on screen size class or
 * physical diagonal, and on the stored IS_VISITOR flag.
 */
package com.zallavia.seaonlie.ui.page.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivity;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.PermissioDailog;

import java.util.Locale;

public class PermissionActivity extends AppCompatActivity {

    private LocalSource localSource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localSource = new LocalSource();
        init();
    }

    private void init() {
        setLocale();
        initView();
    }

    private void initView() {
        // A missing key reads as "0", so a fresh install shows the dialog. Once the dialog click
        // stores "1", later launches go straight to the delayed navigation.
        if (SPUtils.getInstance().getString("uminit", "0").equals("0")) {
            showPermissionDialog();
        } else {
            initViewXXPermissions();
        }
    }

    private void showPermissionDialog() {
        PermissioDailog permissioDailog = new PermissioDailog(this);
        permissioDailog.show();
        permissioDailog.setOnclickListener(new PermissioDailog.ClickListener() {
            @Override
            public void click() {
                permissioDailog.dismiss();
                SPUtils.getInstance().put("uminit", "1");
                initViewXXPermissions();
            }
        });
    }

    private void initViewXXPermissions() {
        // Navigates 3 s later without holding the main thread, unless the screen is leaving by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) {
                goActivity();
            }
        }, 3000);
    }

    public void setLocale(){
        String language = localSource.getLanguage(); // 读取保存的语言设置
        // A null or empty saved value keeps the current system locale and skips the resource
        // update.
        if (TextUtils.isEmpty(language)){
            return;
        }

        // 根据读取的语言设置创建locale
        Locale  locale = parseLocale(language);
        // 更新应用程序和系统资源的locale配置
        updateLocaleConfiguration(locale);
    }

    private Locale parseLocale(String language) {
        // The two Chinese variants become a language plus a region; any other value is used as a
        // bare language, e.g. "en" gives Locale("en") with no country.
        switch (language) {
            case "zh-rCN":
                return new Locale("zh", "CN");
            case "zh-rTW":
                return new Locale("zh", "TW");
            default:
                return new Locale(language);
        }
    }

    private void updateLocaleConfiguration(Locale locale) {
        // Sets the JVM default locale and rewrites this activity's Resources configuration in
        // place, so strings loaded afterwards use the chosen locale.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        getApplicationContext().createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    private void goActivity() {
        // The support flag is reset to false before every route, whichever screen is opened next.
        localSource.saveIsSupport(false);
        // Tablets always go to MainHorizontalActivity. On phones, the visitor flag picks
        // MainActivity when true and LoginSelectionActivity otherwise, including when the flag was
        // never stored, because getBoolean then returns false.
        if (SPUtils.getInstance().getBoolean("IS_VISITOR")) {
            if (isTablet()){
                startActivity(new Intent(this, MainHorizontalActivity.class));
                finish();
            }else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            if (isTablet()){
                startActivity(new Intent(this, MainHorizontalActivity.class));
                finish();
            }else {
                startActivity(new Intent(this, LoginSelectionActivity.class));
                finish();
            }
        }
    }

    private boolean isTablet() {
        // 检查屏幕尺寸
        int screenSize = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        }

        // 检查屏幕对角线长度
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Physical inches per axis are pixels divided by dpi. For example, 1080 x 2340 px at 400
        // dpi gives 2.7 x 5.85 in, a diagonal of about 6.44 in, so that screen stays under the 7
        // in cutoff.
        double widthInches = metrics.widthPixels / metrics.xdpi;
        double heightInches = metrics.heightPixels / metrics.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        if (diagonalInches >= 7) {
            return true;
        }

        return false;
    }
}
