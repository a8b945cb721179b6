/*
 * Bottom sheet offering three coordinate display formats, numbered 0, 1 and 2 in layout order.
 * Picking one saves the number under the "LATLON_FORMAT" key in the default SPUtils store and
 * passes it to the listener; LatLonDelDialog reads that key with 1 as its default. The sheet never
 * closes itself on a choice, so the listener must dismiss it, as LatLonDialog does. Otherwise only
 * the close icon or a touch outside closes it.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;

public class LatLonFormatSwitchDialog extends Dialog {

    private LatLonFormatSwitchDialogListener mListener;

    public LatLonFormatSwitchDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置页面窗口属性
        Window window = getWindow();
        // Clearing the decor background and, below, its padding lets the full-width layout sit
        // flush against the bottom and side edges.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        setContentView(R.layout.dialog_lat_lon_format_switch_item);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        /*关闭*/
        ImageView iv_quit = findViewById(R.id.iv_dialog_lat_lon_format_switch_item);
        /*类型*/
        TextView tv_0 = findViewById(R.id.tv_dialog_lat_lon_format_switch_item);
        TextView tv_1 = findViewById(R.id.tv_dialog_lat_lon_format_switch_item2);
        TextView tv_2 = findViewById(R.id.tv_dialog_lat_lon_format_switch_item3);

        iv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written only when a listener is set, so a sheet with no
                // listener changes nothing.
                if (mListener != null) {
                    int type = 0;
                    // Saved before the callback, so a listener that reads the preference sees the
                    // new value.
                    SPUtils.getInstance().put("LATLON_FORMAT", type);
                    mListener.onLatLonFormatSwitchDialogListener(type);
                }
            }
        });
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    int type = 1;
                    SPUtils.getInstance().put("LATLON_FORMAT", type);
                    mListener.onLatLonFormatSwitchDialogListener(type);
                }
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    int type = 2;
                    SPUtils.getInstance().put("LATLON_FORMAT", type);
                    mListener.onLatLonFormatSwitchDialogListener(type);
                }
            }
        });

    }


    /**
     * Keeps one listener; a later call replaces it.
     */
    public void setOnClickListener(LatLonFormatSwitchDialogListener listener) {
        this.mListener = listener;
    }

    public interface LatLonFormatSwitchDialogListener {
        void onLatLonFormatSwitchDialogListener(int type);

    }


}
