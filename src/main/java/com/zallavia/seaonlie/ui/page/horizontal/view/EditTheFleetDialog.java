/*
 * Edits a fleet's name and colour in a centred dialog. show(String, String) fills the name field
 * and, when given a colour, stores it and paints the swatch view with it. Tapping the swatch opens
 * a ColorPicker, whose pick overwrites the stored colour and repaints the swatch. Confirm hands
 * the current name text and the stored colour to the NewFleetDialogListener. The colour field
 * persists between shows, so an empty colour argument keeps whatever the previous show or pick
 * left.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import java.util.Locale;

/**
 * Edits an existing fleet: show() fills in its name and colour, and confirm passes the name and a
 * "#RRGGBB" colour to the listener, as NewFleetDialog does for a new fleet. The dialog stays open
 * until the caller dismisses it after the save.
 */
public class EditTheFleetDialog extends Dialog {

    /**
     * Kept from each constructor because the picker in setColor is built from it rather than from
     * getContext().
     */
    private Context context;
    private EditText et_collection_ship;
    /**
     * Painted from color in show and after each pick; before either, it keeps the layout's own
     * background.
     */
    private View collection_ship;
    /**
     * The fleet's colour from show(), or NewFleetDialog's default when it has none; each pick
     * replaces it.
     */
    private String color = "#FF9F19";
    private NewFleetDialogListener mListener;

    public EditTheFleetDialog(Context context) {
        super(context);
        this.context = context;
    }

    public EditTheFleetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected EditTheFleetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_edit_the_fleet_horizontal);
        setCanceledOnTouchOutside(true);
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
        // The close icon dismisses without calling the listener, so name edits and picks are not
        // reported.
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // Blank names show a toast and stop here, so the listener never gets an empty name.
            if (StringUtil.isEmpty(et_collection_ship.getText().toString())) {
                ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.add_ship_5));
                return;
            }
            // With no listener set, confirm does nothing and the dialog stays open.
            if (mListener != null)
                mListener.onConfirm(et_collection_ship.getText().toString(), color);
        });
    }

    public void show(String name, String color) {
        // super.show() must come first: the first show runs onCreate, which looks up the views.
        super.show();
        et_collection_ship.setText(name);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // non-empty colour must be in a form it accepts, such as "#RRGGBB".
        if (!StringUtil.isEmpty(color)) {
            this.color = color;
            collection_ship.setBackgroundColor(Color.parseColor(color));
        }
    }

    public interface NewFleetDialogListener {
        void onConfirm(String input, String colorStr);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setNewFleetDialogListener(NewFleetDialogListener listener) {
        mListener = listener;
    }

    private void setColor() {
        // Needs an Activity context, like NewFleetDialog's picker.
        ColorPicker picker = new ColorPicker((Activity) context);
        picker.setOnColorPickListener(new OnColorPickedListener() {
            @Override
            public void onColorPicked(final int pickedColor) {
                // The picked colour becomes "#" followed by NewFleetDialog.toHexString's digits,
                // upper-cased, and is parsed straight back to paint the swatch.
                color = "#" + NewFleetDialog.toHexString(pickedColor, false).toUpperCase(Locale.PRC);
                collection_ship.setBackgroundColor(Color.parseColor(color));
            }
        });
        picker.show();
    }
}
