/*
 * Shows a centred dialog that edits one latitude/longitude pair and lets the caller insert a point
 * before or after it, or delete it. The caller shows the dialog, then fills the two coordinate
 * fields with setLatLng and picks their display format with setShowType. Both methods touch views
 * found in initView, which runs inside onCreate. The OK and delete buttons pass results to the
 * listener from setOnclickListener and close the dialog.
 */
package com.zallavia.seaonlie.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zallavia.seaonlie.R;
import com.caldalor.maplayer.Layer.widget.LatLonCrosswiseText;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * 向指定点前后添加坐标点
 */

@SuppressLint({"MissingInflatedId", "SetTextI18n"})
public class NovLatLonDelDialog extends Dialog {
  private OnViewClickListener mListener;
  private Context mContext;
  // Coordinate fields bound in initView; they stay null until onCreate has run.
  private LatLonCrosswiseText mLat_add, mLon_add;

  /**
   * 自定义主题的构造方法
   */
  public NovLatLonDelDialog(Context context, int theme) {
    super(context, theme);
    mContext = context;
  }

  protected NovLatLonDelDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    mContext = context;
  }

  public NovLatLonDelDialog(Context context) {
    super(context);
    mContext = context;
  }

  @SuppressLint("ResourceType")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window win = getWindow();
    win.getDecorView().
    setBackground(null);
    WindowManager.LayoutParams params = win.getAttributes();

    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    win.setAttributes(params);
    // 设置居中弹出：
    win.setGravity(Gravity.CENTER);
    setContentView(R.layout.nov_map_dialog_lat_lon_del);
    setCanceledOnTouchOutside(true);
    initView();
  }

  private void initView() {
    mLat_add = findViewById(R.id.mLat_add);
    mLon_add = findViewById(R.id.mLon_add);

    RadioButton mRadioButton_insert_before = findViewById(R.id.mRadioButton_insert_before);
    RadioButton mRadioButton_insert_after = findViewById(R.id.mRadioButton_insert_after);
    findViewById(R.id.icon_member_vip).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    findViewById(R.id.mOk).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // If no listener is set, the OK tap does nothing and the dialog stays open.
        if (mListener != null) {

          // The point is built from each field's getRealValue, and the checked radio button picks
          // the side: before gives true, after gives false. If neither is checked, nothing is
          // reported, but the dialog still closes.
          if (mRadioButton_insert_before.isChecked()) {
            mListener.onAdd(new LatLng(mLat_add.getRealValue(), mLon_add.getRealValue()), true);
          } else if (mRadioButton_insert_after.isChecked()) {
            mListener.onAdd(new LatLng(mLat_add.getRealValue(), mLon_add.getRealValue()), false);
          }
          dismiss();
        }
      }
    });

    TextView tv_delete_point = findViewById(R.id.tv_delete_point);
    tv_delete_point.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is closed before onDelete runs, so the listener sees it already dismissed.
        dismiss();
        mListener.onDelete();
      }
    });
  }

  // Call this only after the dialog has been shown, because the fields are assigned during
  // onCreate; latitude and longitude each go to their own field.
  public void setLatLng(LatLng latLng) {
    mLat_add.setText(latLng.getLatitude());
    mLon_add.setText(latLng.getLongitude());
  }

  // Passes the same format type to both fields so the two coordinates display the same way.
  public void setShowType(int type) {
    mLon_add.setType(type);
    mLat_add.setType(type);
  }

  /**
   * 设置监听
   */
  public void setOnclickListener(OnViewClickListener listener) {
    mListener = listener;
  }

  /**
   * 自定义Dialog监听器
   */
  public interface OnViewClickListener {
    void onAdd(LatLng latLng, boolean isInsertBefore);

    void onDelete();

    void onMove(LatLng latLng);
  }
}
