/*
 * Collects a fleet name and a color, then hands both to a listener when confirm is pressed.
 * onCreate inflates the layout and initView wires the name field, a color swatch, close and
 * confirm. The chosen color is kept as a "#RRGGBB" string in color, replaced each time setColor's
 * picker reports a pick. Confirm refuses an empty name with a toast and never dismisses the
 * dialog, so closing after a valid confirm is left to the listener.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;
import com.github.gzuliyujiang.colorpicker.ColorPicker;
import com.github.gzuliyujiang.colorpicker.OnColorPickedListener;
import com.github.gzuliyujiang.dialog.DialogLog;

import java.util.Locale;

public class NewFleetDialog extends Dialog {

    /**
     * Kept for setColor's Activity cast; a Dialog's getContext() returns its theme-wrapped
     * context, which would fail that cast.
     */
    private Context context;
    public NewFleetDialog(Context context) {
        super(context);
        this.context = context;
    }

    public NewFleetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected NewFleetDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    private EditText et_collection_ship;
    private View collection_ship;
    /**
     * Sent to the listener unchanged when the user never opens the picker.
     */
    private String color = "#FF9F19";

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

        // Must come before initView, whose findViewById calls need the inflated layout.
        setContentView(R.layout.dialog_new_fleet);
        setCanceledOnTouchOutside(true); // 外部点击取消
        initView();
    }

    private void initView() {
        et_collection_ship = findViewById(R.id.et_collection_ship);
        collection_ship = findViewById(R.id.collection_ship);
        collection_ship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // An empty name shows a toast and returns before the listener is reached.
            if (StringUtil.isEmpty(et_collection_ship.getText().toString())){
                ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.add_ship_5));
                return;
            }
            // With no listener set, a valid confirm does nothing.
            if (mListener != null)
                mListener.onConfirm(et_collection_ship.getText().toString(),color);
        });
    }

    private NewFleetDialogListener mListener;
    public interface NewFleetDialogListener {
        void onConfirm(String input,String colorStr);
    }
    public void setNewFleetDialogListener(NewFleetDialogListener listener) {
        mListener = listener;
    }

    public void setColor(){
        // Requires the dialog to have been built with an Activity context; any other Context
        // throws ClassCastException here.
        ColorPicker picker = new ColorPicker((Activity) context);
        picker.setOnColorPickListener(new OnColorPickedListener() {
            @Override
            public void onColorPicked(final int pickedColor) {
                // Alpha is dropped: a pick of 0xFF0A0B0C gives "0a0b0c", then "#0A0B0C".
                color = "#"+toHexString( pickedColor,false).toUpperCase(Locale.PRC);
                // The swatch is painted from the stored string, so it matches what confirm will
                // send.
                collection_ship.setBackgroundColor(Color.parseColor(color));

            }

        });
        picker.show();
    }

    /**
     * Left-pads each channel to two hex digits, because Integer.toHexString drops leading zeros
     * (10 gives "a"). Output is lowercase with no "#"; when includeAlpha is false the alpha digits
     * are still computed, but only logged.
     */
    public static String toHexString(int color, boolean includeAlpha) {
        String strA = Integer.toHexString(Color.alpha(color));
        String strR = Integer.toHexString(Color.red(color));
        String strG = Integer.toHexString(Color.green(color));
        String strB = Integer.toHexString(Color.blue(color));
        if (strA.length() == 1) {
            strA = "0" + strA;
        }
        if (strR.length() == 1) {
            strR = "0" + strR;
        }
        if (strG.length() == 1) {
            strG = "0" + strG;
        }
        if (strB.length() == 1) {
            strB = "0" + strB;
        }
        if (includeAlpha) {
            String colorStr = strA + strR + strG + strB;
            DialogLog.print(String.format("%s to color string is %s", color, colorStr));
            return colorStr;
        } else {
            String colorStr = strR + strG + strB;
            DialogLog.print(String.format("%s to color string is %s%s%s%s, exclude alpha is %s", color, strA, strR, strG, strB, colorStr));
            return colorStr;
        }
    }
}
