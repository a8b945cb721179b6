/*
 * Lets the user edit a coordinate. show(latLng) fills two LatLonNovText fields and checks the
 * radio button for the format stored under the SPUtils key "LATLON_FORMAT", which defaults to 1.
 * Each of the three buttons sets display type 0, 1 or 2 on both fields together. Confirm reads
 * each field's real value, builds a LatLng and passes it to ClickListener.onConfirm. Confirming
 * does not close the dialog, so closing is left to the listener.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.widget.LatLonNovText;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class EditLatLonDialog extends Dialog {
    private Context mContext;
    private RadioGroup radio_group;
    private RadioButton radio_button_1;
    private RadioButton radio_button_2;
    private RadioButton radio_button_3;
    private LatLonNovText mLatTv;
    private LatLonNovText mLonTv;
    private ClickListener mListener;

    public EditLatLonDialog(Context context) {
        super(context);
        mContext = context;
    }

    public EditLatLonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected EditLatLonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Sizes the window to its content and centres it before inflating the layout; initView needs
     * the layout in place to find its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_edit_lat_lon);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        radio_group = findViewById(R.id.radio_group);
        radio_button_1 = findViewById(R.id.radio_button_1);
        radio_button_2 = findViewById(R.id.radio_button_2);
        radio_button_3 = findViewById(R.id.radio_button_3);
        mLatTv = findViewById(R.id.mLatTv);
        mLonTv = findViewById(R.id.mLonTv);
        // Both fields always get the same type, so latitude and longitude are shown in one format;
        // for example, radio_button_3 sets type 2 on each.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_1) {
                    mLatTv.setType(0);
                    mLonTv.setType(0);
                }
                else if (checkedId == R.id.radio_button_2) {
                    mLatTv.setType(1);
                    mLonTv.setType(1);
                }
                else if (checkedId == R.id.radio_button_3) {
                    mLatTv.setType(2);
                    mLonTv.setType(2);
                }
            }
        });
        findViewById(R.id.mClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A real value of exactly 0 in either field blocks confirmation with a toast, and
                // no LatLng is built.
                if (mLatTv.getRealValue() == 0 || mLonTv.getRealValue() == 0) {
                    Toast.makeText(mContext, getContext().getString(com.zallavia.normalsrc.R.string.other_28), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The LatLng is built from getRealValue, not the displayed text, so the chosen
                // display format does not change the coordinate sent.
                LatLng latLng = new LatLng(mLatTv.getRealValue(), mLonTv.getRealValue());
                // The dialog stays open after confirming; only mClose, mCancel or a touch outside
                // dismisses it.
                if (mListener != null)
                    mListener.onConfirm(latLng);
            }
        });
    }

    /**
     * super.show() runs onCreate on the first call, so mLatTv and the radio buttons are bound
     * before they are used below.
     */
    public void show(LatLng latLng) {
        super.show();
        // Only values 0, 1 and 2 check a button; any other stored value leaves the current
        // selection and field types as they were.
        int latLonType = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        mLatTv.setText(latLng.getLatitude());
        mLonTv.setText(latLng.getLongitude());
        if (latLonType == 0) {
            // Checking a button that is not already checked fires the group listener, which
            // applies the matching type to both fields.
            radio_button_1.setChecked(true);
        }
        else if (latLonType == 1){
            radio_button_2.setChecked(true);
        }
        else if (latLonType == 2){
            radio_button_3.setChecked(true);
        }
    }

    public void setOnClickListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ClickListener {
        void onConfirm(LatLng latLng);
    }
}
