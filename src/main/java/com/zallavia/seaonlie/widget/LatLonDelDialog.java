/*
 * Centered dialog for editing one point of a coordinate list. The user can add a new point before
 * or after the current one, move the current point, or delete it, and each outcome is reported
 * through OnViewClickListener. A radio group switches between the add panel and the move panel.
 * The OK button reads whichever mode is checked, validates latitude and longitude with
 * LatLonUtils, and then reports onAdd or onMove. setLatLng and setShowType work on LatLonEditBox
 * fields that are only found in onCreate, so they must be called after show() or create().
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.Layer.widget.customLatlonEdit.LatLonEditBox;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class LatLonDelDialog extends Dialog {
    /**
     * Each constructor keeps the context, which the OK handler uses for its toast text.
     */
    public LatLonDelDialog(Context context) {
        super(context);
        mContext = context;
    }

    public LatLonDelDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected LatLonDelDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private Context mContext;
    /**
     * mLat and mLon edit the moved position, while mLat_add and mLon_add edit the inserted point.
     */
    private LatLonEditBox mLat;
    private LatLonEditBox mLon;
    //添加坐标
    private LatLonEditBox mLat_add;
    private LatLonEditBox mLon_add;
    private OnViewClickListener mListener;
    private TextView mTextView_current_point_lat;
    private TextView mTextView_current_point_lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置页面窗口属性
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        // Unlike the bottom sheets, this window wraps its content and sits in the center.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.map_dialog_lat_lon_del);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        RadioGroup mRadioGroup = findViewById(R.id.mRadioGroup);
        LinearLayout mLL_add = findViewById(R.id.mLL_add);
        LinearLayout mLL_move = findViewById(R.id.mLL_move);
        RadioButton mRadioButton_add = findViewById(R.id.mRadioButton_add);
        RadioButton mRadioButton_move = findViewById(R.id.mRadioButton_move);
        // Only panel visibility changes here; the OK handler decides the mode by reading the radio
        // buttons directly.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.mRadioButton_add) {
                    mLL_add.setVisibility(View.VISIBLE);
                    mLL_move.setVisibility(View.GONE);
                } else if (checkedId == R.id.mRadioButton_move) {
                    mLL_add.setVisibility(View.GONE);
                    mLL_move.setVisibility(View.VISIBLE);
                }
            }
        });
        mLat_add = findViewById(R.id.mLat_add);
        mLon_add = findViewById(R.id.mLon_add);
        RadioButton mRadioButton_insert_before =
                findViewById(R.id.mRadioButton_insert_before);
        RadioButton mRadioButton_insert_after =
                findViewById(R.id.mRadioButton_insert_after);

        /*位置*/
        mTextView_current_point_lat = findViewById(R.id.mTextView_current_point_lat);
        mTextView_current_point_lon = findViewById(R.id.mTextView_current_point_lon);
        /*移动点*/
        mLat = findViewById(R.id.mLat);
        mLon = findViewById(R.id.mLon);

        TextView mOK = findViewById(R.id.mOk);
        TextView cancle = findViewById(R.id.cancle_tv);
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the OK button does nothing at all, not even dismiss.
                if (mListener != null) {
                    //添加
                    if (mRadioButton_add.isChecked()) {
                        // An invalid value shows a toast and returns before dismiss, leaving the
                        // user's input in place to correct.
                        if (!LatLonUtils.isLat(mLat_add.getRealValue())
                                || !LatLonUtils.isLon(mLon_add.getRealValue())) {
                            Toast.makeText(mContext,
                                           mContext.getString(com.zallavia.normalsrc.R.string.other_27),
                                           Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // If neither insert radio button is checked, no onAdd is sent, but the
                        // dialog still closes below.
                        if (mRadioButton_insert_before.isChecked()) {
                            mListener.onAdd(new LatLng(mLat_add.getRealValue(),
                                                       mLon_add.getRealValue()), true);
                        } else if (mRadioButton_insert_after.isChecked()) {
                            mListener.onAdd(new LatLng(mLat_add.getRealValue(),
                                                       mLon_add.getRealValue()), false);
                        }
                    }
                    //移动
                    if (mRadioButton_move.isChecked()) {
                        if (!LatLonUtils.isLat(mLat.getRealValue())
                                || !LatLonUtils.isLon(mLon.getRealValue())) {
                            Toast.makeText(mContext,
                                           mContext.getString(com.zallavia.normalsrc.R.string.other_27),
                                           Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mListener.onMove(new LatLng(mLat.getRealValue(), mLon.getRealValue()));
                    }
                    dismiss();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView mTextView_delete_point = findViewById(R.id.tv_delete_point);
        mTextView_delete_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting onDelete, so the listener runs with the dialog
                // already closed.
                dismiss();
                mListener.onDelete();
            }
        });
    }

    public void setLatLng(LatLng latLng) {
        // The move boxes and the add boxes start from the same point, so either mode begins at the
        // current position.
        mLat.setText(latLng.getLatitude());
        mLat_add.setText(latLng.getLatitude());
        mLon.setText(latLng.getLongitude());
        mLon_add.setText(latLng.getLongitude());
        // Reads the shared "LATLON_FORMAT" preference and falls back to 1 when nothing was saved;
        // LatLonFormatSwitchDialog writes 0, 1 or 2 there.
        int format =
                SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        mTextView_current_point_lat.setText(
                "" + LatLonUtils.formatLat(latLng.getLatitude(), format));
        mTextView_current_point_lon.setText(
                "" + LatLonUtils.formatLon(latLng.getLongitude(), format));
    }

    public void setShowType(int latLonType) {
        // Applies one display type to all four edit boxes so that add and move inputs use the same
        // notation.
        mLon.setLatLonType(latLonType);
        mLon_add.setLatLonType(latLonType);
        mLat.setLatLonType(latLonType);
        mLat_add.setLatLonType(latLonType);
    }

    public interface OnViewClickListener {
        void onAdd(LatLng latLng, boolean isInsertBefore);

        void onMove(LatLng latLng);

        void onDelete();
    }

    /**
     * Note the lowercase c in setOnclickListener; it stores the single listener used by both OK
     * and delete.
     */
    public void setOnclickListener(OnViewClickListener listener) {
        mListener = listener;
    }
}
