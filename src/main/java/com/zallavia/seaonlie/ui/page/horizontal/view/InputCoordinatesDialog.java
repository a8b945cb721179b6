/*
 * Collects a latitude and longitude for a new point and returns them as a LatLng. On each show,
 * the saved coordinate format from LocalSource is applied to both LatLonNovText fields and the
 * matching radio button is checked; later radio changes reformat both fields through setType.
 * Confirm rejects a zero in either field with a toast and otherwise passes the pair to the
 * listener. The views are built once, on the first show, so the fields keep their entries across
 * later shows of the same instance.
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
import android.widget.Toast;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.basemap.widget.LatLonNovText;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Entry of a new point, as EditLatLonDialog does for an existing one. The radio group picks the
 * display format of both fields and starts at the saved format. Close, cancel and confirm only
 * notify the listener, so the caller must dismiss the dialog.
 */
public class InputCoordinatesDialog extends Dialog {

    /**
     * Kept as fields because show checks one of them every time, while the group itself is only
     * needed in initView.
     */
    private RadioButton radio_button_1;
    private RadioButton radio_button_2;
    private RadioButton radio_button_3;
    private LatLonNovText mLatTv;
    private LatLonNovText mLonTv;
    private ClickListener mListener;

    public InputCoordinatesDialog(Context context) {
        super(context);
    }

    public InputCoordinatesDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputCoordinatesDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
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
        setContentView(R.layout.dialog_input_coordinates_horizontal);
        // Outside taps do not dismiss the dialog. Leaving goes through the listener, which also
        // resets the caller's button.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        RadioGroup radio_group = findViewById(R.id.radio_group);
        radio_button_1 = findViewById(R.id.radio_button_1);
        radio_button_2 = findViewById(R.id.radio_button_2);
        radio_button_3 = findViewById(R.id.radio_button_3);
        radio_button_1.setText(R.string.edit_Lat_Lon_2);
        radio_button_2.setText(R.string.edit_Lat_Lon_3);
        radio_button_3.setText(R.string.edit_Lat_Lon_4);
        mLatTv = findViewById(R.id.mLatTv);
        mLonTv = findViewById(R.id.mLonTv);
        // Only the ids of the three buttons map to a format; any other id leaves the fields as
        // they are.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button 1, 2 or 3 maps to type 0, 1 or 2, as in EditLatLonDialog.
                if (checkedId == R.id.radio_button_1) {
                    setType(0);
                } else if (checkedId == R.id.radio_button_2) {
                    setType(1);
                } else if (checkedId == R.id.radio_button_3) {
                    setType(2);
                }
            }
        });

        // Close and cancel have the same effect: only onDismiss is called, with no dismiss here,
        // so with no listener both buttons do nothing. The back key still cancels the dialog,
        // since it remains cancelable, and that path skips onDismiss.
        findViewById(R.id.mClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
        findViewById(R.id.mCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
        findViewById(R.id.mConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of exactly 0 in either field counts as unset, as in EditLatLonDialog.
                if (mLatTv.getRealValue() == 0 || mLonTv.getRealValue() == 0) {
                    Toast.makeText(getContext(), getContext().getString(com.zallavia.normalsrc.R.string.other_28), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mListener != null) {
                    // getRealValue is read again for each argument: the first is the latitude and
                    // the second the longitude, in LatLng's (lat, lon) order.
                    mListener.onConfirm(new LatLng(mLatTv.getRealValue(), mLonTv.getRealValue()));
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the views exist only after it.
        super.show();
        int latLonType = new LocalSource().getLatLonFormat();
        // setType runs directly as well as through the listener, because setChecked on an
        // already-checked button fires no change event. A format outside 0 to 2 still reaches
        // setType but checks no button.
        setType(latLonType);
        if (latLonType == 0) {
            radio_button_1.setChecked(true);
        } else if (latLonType == 1) {
            radio_button_2.setChecked(true);
        } else if (latLonType == 2) {
            radio_button_3.setChecked(true);
        }
    }

    /**
     * Every format change, whether from show or from a radio change, goes through here, so both
     * fields stay in step.
     */
    private void setType(int type) {
        mLatTv.setType(type);
        mLonTv.setType(type);
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setOnClickListener(ClickListener listener) {
        mListener = listener;
    }

    /**
     * onConfirm only receives points whose two values are both non-zero.
     */
    public interface ClickListener {
        void onConfirm(LatLng point);

        void onDismiss();
    }
}
