/*
 * Lets the user choose among three coordinate formats with a radio group and stores the choice
 * through LocalSource. The saved format is read once, when onCreate builds the views on the first
 * show, to check the matching button. Confirm maps the checked button to 0, 1 or 2, saves it,
 * notifies the listener and dismisses; close and cancel dismiss without saving.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.util.LocalSource;

/**
 * Picks the coordinate format: 0 度分秒, 1 度分, 2 度, stored under "LATLON_FORMAT" like the phone's
 * LatLonFormatSwitchDialog. Confirm saves the choice before calling the listener, so a listener
 * that reads the preference sees the new value, then closes the dialog.
 */
public class LatitudeAndLongitudeFormatDialog extends Dialog {

    private RadioGroup radio_group;
    private ClickListener mListener;
    /**
     * Created with the dialog and used both to read the starting format and to save the confirmed
     * one.
     */
    private final LocalSource localSource = new LocalSource();

    public LatitudeAndLongitudeFormatDialog(Context context) {
        super(context);
    }

    public LatitudeAndLongitudeFormatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LatitudeAndLongitudeFormatDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null decor background lets the layout draw its own shape, WRAP_CONTENT sizes the
        // window to it, and setAttributes applies the changed params.
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_latitude_and_longitude_format_horizontal);
        // Outside taps and the back key close it like cancel, without saving.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        radio_group = findViewById(R.id.radio_group);
        RadioButton dms = findViewById(R.id.dialog_latitude_and_longitude_format_dms);
        RadioButton dm = findViewById(R.id.dialog_latitude_and_longitude_format_dm);
        RadioButton d = findViewById(R.id.dialog_latitude_and_longitude_format_d);
        // The same labels the user panel shows for types 0 to 2.
        dms.setText(R.string.edit_Lat_Lon_2);
        dm.setText(R.string.edit_Lat_Lon_3);
        d.setText(R.string.edit_Lat_Lon_4);

        // Because this runs only in onCreate, showing the same instance again does not re-read the
        // setting: a button that was checked and then cancelled stays checked on the next show. A
        // saved value outside 0 to 2 checks no button here.
        int type = localSource.getLatLonFormat();
        if (type == 0) {
            dms.setChecked(true);
        } else if (type == 1) {
            dm.setChecked(true);
        } else if (type == 2) {
            d.setChecked(true);
        }

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through
                // to the last branch.
                int checkedId = radio_group.getCheckedRadioButtonId();
                int type;
                if (checkedId == R.id.dialog_latitude_and_longitude_format_dms) {
                    type = 0;
                } else if (checkedId == R.id.dialog_latitude_and_longitude_format_dm) {
                    type = 1;
                } else if (checkedId == R.id.dialog_latitude_and_longitude_format_d) {
                    type = 2;
                } else {
                    // Nothing checked: nothing to save.
                    return;
                }
                localSource.saveLatLonFormat(type);
                if (mListener != null) {
                    mListener.confirm(type);
                }
                // Dismiss comes after the listener, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
    }

    /**
     * A later call replaces the earlier listener; with none, confirm still saves and closes.
     */
    public void setOnClickListener(ClickListener listener) {
        mListener = listener;
    }

    /**
     * type is the value just saved, from 0 to 2.
     */
    public interface ClickListener {
        void confirm(int type);
    }
}
