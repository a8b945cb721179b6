/*
 * Full-width centered dialog where the user types a latitude and longitude and confirms them to a
 * LatLonDialogListener. Its layout and click handlers are built in the constructor rather than in
 * onCreate, so the views exist as soon as the object is made. A format row opens
 * LatLonFormatSwitchDialog, and once a format is picked, the stored format is re-applied to both
 * input lines.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.util.LocalSource;
import com.caldalor.basemap.widget.LatLonTextLine;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class LatLonDialog extends Dialog {

    private LatLonTextLine mLatTv, mLonTv;
    private LocalSource localSource;
    private LatLonDialogListener mListener;

    private Context mContext;

    public LatLonDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        Window window = getWindow();
        // A transparent window background lets the layout draw its own frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Created before initView because changeLatLonType, reached from the format dialog, reads
        // the format through it.
        localSource = new LocalSource();
        setContentView(R.layout.dialog_lat_lon);
        setCanceledOnTouchOutside(true);
        initView();
    }


    private void initView() {
        mLatTv = findViewById(R.id.mLatTv);
        mLonTv = findViewById(R.id.mLonTv);

        //关闭
        findViewById(R.id.mQuitIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //切换经纬度格式
        findViewById(R.id.mCutLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LatLonFormatSwitchDialog dialog = new LatLonFormatSwitchDialog(getContext());
                dialog.setOnClickListener(new LatLonFormatSwitchDialog.LatLonFormatSwitchDialogListener() {
                    @Override
                    public void onLatLonFormatSwitchDialogListener(int type) {
                        changeLatLonType();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        findViewById(R.id.mSureTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Both values must be nonzero; a value of exactly 0 on either line keeps the
                    // dialog open and reports nothing.
                    if ((mLatTv.getRealValue() != 0) && (mLonTv.getRealValue() != 0)) {

                        LatLng tLatLong = new LatLng(mLatTv.getRealValue(),
                                mLonTv.getRealValue());
                        mListener.setLatLng(tLatLong);
                        dismiss();
                    }
                }
            }
        });

    }


    private void changeLatLonType() {
        // Both lines always get the same type.
        int latLonType = localSource.getLatLonFormat();
        mLatTv.setType(latLonType);
        mLonTv.setType(latLonType);
    }

    public void setLatLonDialogListener(LatLonDialogListener listener) {
        this.mListener = listener;
    }

    public interface LatLonDialogListener {
        void setLatLng(LatLng tLatLong);
    }

}
