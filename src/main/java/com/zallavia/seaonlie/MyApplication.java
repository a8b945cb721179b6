/*
 * Application setup for location binding, SDK initialisation and screen adaptation. onCreate
 * always hands LocationStateManager the app context. Only when the stored "uminit" value is "1"
 * does it bind the location service, enable AutoSize multi-process support and run UMConfigure
 * pre-init and init. An AutoSize listener picks tablet or phone design sizes before each
 * adaptation. The foreground and background hooks reconnect location or remove requests only when
 * "AMPA_PRIVACY_AGREEN" is true.
 */
package com.zallavia.seaonlie;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.subutil.util.Utils;
import com.blankj.utilcode.util.SPUtils;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.locationlibrary.LocationStateManager;
import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.CustomBaseApplication;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.umeng.commonsdk.UMConfigure;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class MyApplication extends CustomBaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any connection call here or in intoForeground, since binding uses this
        // context.
        LocationStateManager.getInstance().init(Utils.getApp());
        // An absent key reads as "0", so the location binding and SDK setup below are skipped
        // until "1" is stored.
        String isUMPrivateInit = SPUtils.getInstance().getString("uminit", "0");
        if (isUMPrivateInit.equals("1")) {
            LocationStateManager.getInstance().connection();
            AutoSize.initCompatMultiProcess(this);
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", BasePath.CHANNEL);
            UMConfigure.setLogEnabled(false);
            UMConfigure.setProcessEvent(false);
            UMConfigure.setEncryptEnabled(true);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY",BasePath.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,"");
        }

        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Tablets adapt to a 1280x800 dp design based on height and use dialog style 3.
                // Phones adapt to 375x812 dp and use dialog style 0.
                if (isTablet()) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(1280).setDesignHeightInDp(800);
                    AutoSizeConfig.getInstance().setBaseOnWidth(false);
                    DialogConfig.setDialogStyle(3);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(812);
                    DialogConfig.setDialogStyle(0);
                }

            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }

    /**
     * 判断是否是平板
     * @return l
     */
    private boolean isTablet() {
        int screenLayout = Resources.getSystem().getConfiguration().screenLayout;
        // A screen layout size of LARGE or more counts as a tablet without measuring.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设备物理尺寸
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        //大于7尺寸则为Pad
        double screenInches = Math.sqrt(x + y);
        return screenInches >= 7.0;
    }

    @Override
    protected void intoForeground() {
        super.intoForeground();
        // The flag defaults to false, so without it nothing is reconnected.
        if (SPUtils.getInstance().getBoolean("AMPA_PRIVACY_AGREEN",false)) {
            LocationStateManager.getInstance().connection();

        }
    }


    @Override
    protected void intoBackGround() {
        super.intoBackGround();
        if (SPUtils.getInstance().getBoolean("AMPA_PRIVACY_AGREEN",false)) {
            // Going to the background removes location requests but keeps the service binding.
            LocationManager.getInstance().removeLocation();

        }
    }
}
