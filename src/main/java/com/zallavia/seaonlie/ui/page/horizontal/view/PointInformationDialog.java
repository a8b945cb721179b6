/*
 * Shows a map point's coordinates and forwards five actions on that point to a ClickListener.
 * onCreate inflates the layout and binds one listener method to each action button. show(LatLng)
 * shows the dialog first, which runs onCreate on the first call, and only then writes the
 * formatted latitude and longitude. Buttons pressed with no listener set do nothing, and only
 * close dismisses the dialog.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.LatLonUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class PointInformationDialog extends Dialog {
    public PointInformationDialog(Context context) {
        super(context);
    }

    public PointInformationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PointInformationDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        // 去掉Dialog默认的padding
        win.getDecorView().setBackground(null);
        // 设置宽高
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);

        // Must come before initView, since every findViewById there depends on this layout.
        setContentView(R.layout.dialog_point_information);
        setCanceledOnTouchOutside(true); // 外部点击取消
        initView();
    }


    private TextView point_information_location;
    private void initView() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        point_information_location = findViewById(R.id.point_information_location);
        // mListener is read at click time, so the listener may be attached after the dialog is
        // shown.
        findViewById(R.id.point_information_xgwz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.modifyLocation();
            }
        });

        findViewById(R.id.point_information_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.collect();
            }
        });

        findViewById(R.id.point_information_meteorology).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.meteorology();
            }
        });

        findViewById(R.id.point_information_tide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.tide();
            }
        });

        findViewById(R.id.point_information_go_here).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.goHere();
            }
        });
    }
    private LatLng location;
    /**
     * super.show() must come before setText: point_information_location is only found in onCreate,
     * which the first show triggers. Reversing the order would hit a null view on first use.
     */
    public void show(LatLng location) {
        super.show();
        this.location = location;
        // The format comes from the "LATLON_FORMAT" preference, defaulting to 1. The same value
        // goes to both the latitude and longitude formatters, whose outputs are joined by a space.
        int format = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        point_information_location.setText(LatLonUtils.formatLat(location.getLatitude(),format) + " " + LatLonUtils
                .formatLon(location.getLongitude(),format));
    }
    /**
     * Overwrites the coordinate text with any string. It needs the dialog to have been shown once,
     * because before onCreate the view field is still null.
     */
    public void setLocation(String location){
        point_information_location.setText(location);
    }

    private ClickListener mListener;

    public void setOnClickListener(ClickListener listener) {
        mListener = listener;
    }

    /**
     * Registered through setOnClickListener; each method matches one button bound in initView.
     */
    public interface ClickListener {
//        修改位置
        void modifyLocation();
//        收藏
        void collect();
//        气象
        void meteorology();
//        潮汐
        void tide();
//        去这里
        void goHere();
    }
}
