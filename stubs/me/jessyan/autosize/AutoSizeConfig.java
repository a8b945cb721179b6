// Stand-in for AndroidAutoSize's AutoSizeConfig (not served here): keeps the design size and,
// once initialised, adapts every created activity so that the design width (or height) in dp
// fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application mApplication;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private boolean isBaseOnWidth = true;
    private onAdaptListener mOnAdaptListener;
    /** Ratio of font size to density at start, so the user's font scale is kept. */
    private float mInitFontScale = 1f;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Registers the activity callbacks once; later calls are ignored. */
    AutoSizeConfig init(Application application) {
        if (mApplication != null) {
            return this;
        }
        // Unlike the real library, nothing is read from the manifest meta-data here. The design
        // width and height stay 0 until setDesignWidthInDp or setDesignHeightInDp is called.
        mApplication = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        if (metrics.density > 0) {
            mInitFontScale = metrics.scaledDensity / metrics.density;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Again here, so a configuration change (rotation) is adapted too
                adapt(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
        return this;
    }

    private void adapt(Activity activity) {
        if (mOnAdaptListener != null) {
            mOnAdaptListener.onAdaptBefore(activity, activity);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int designSize = isBaseOnWidth ? mDesignWidthInDp : mDesignHeightInDp;
        int screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        // With no design size set, this stub leaves the activity unscaled without a word. The real
        // library rejects a missing design size with an exception.
        if (designSize > 0 && screenSize > 0) {
            float density = (float) screenSize / designSize;
            apply(metrics, density);
            apply(mApplication.getResources().getDisplayMetrics(), density);
        }
        if (mOnAdaptListener != null) {
            mOnAdaptListener.onAdaptAfter(activity, activity);
        }
    }

    private void apply(DisplayMetrics metrics, float density) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * mInitFontScale;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        mOnAdaptListener = onAdaptListener;
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        mDesignHeightInDp = designHeightInDp;
        return this;
    }

    /** true: the design width fills the screen width; false: the design height fills its height. */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        isBaseOnWidth = baseOnWidth;
        return this;
    }
}
