/*
 * Shows a centred, full-width choice dialog with two rows and a close icon. A tap on either row
 * sends a fixed type code to the listener set through setOnclickListener and then closes the
 * dialog. The layout is inflated in onCreate, so the click handlers only exist once the dialog has
 * been shown.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zallavia.seaonlie.R;

public class LatLonPointDialog extends Dialog {
  private OnViewClickListener mListener;
  private Context mContext;

  /**
   * 自定义主题的构造方法
   */
  public LatLonPointDialog(Context context, int theme) {
    super(context, theme);
    mContext = context;
  }

  protected LatLonPointDialog(Context context, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    mContext = context;
  }

  public LatLonPointDialog(Context context) {
    super(context);
    mContext = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window win = getWindow();
    // Clearing the decor background leaves only the layout's own background visible, and the
    // MATCH_PARENT width below lets the content span the screen.
    win.getDecorView().
    setBackground(null);
    WindowManager.LayoutParams params = win.getAttributes();

    // 高度设置为内容的高度：
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    win.setAttributes(params);
    // 设置居中弹出：
    win.setGravity(Gravity.CENTER);
    setContentView(R.layout.map_dialog_lat_lon_point);
    setCanceledOnTouchOutside(true);

    initView();
  }

  private void initView() {

    findViewById(R.id.mLinearLayout1).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // If no listener is set, the tap is ignored and the dialog stays open, because dismiss
        // sits inside the null check.
        if (mListener != null) {
          mListener.onAdd(1);
          dismiss();
        }
      }
    });

    findViewById(R.id.mLinearLayout2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (mListener != null) {
          mListener.onAdd(2);
          dismiss();
        }
      }
    });

    // The image only closes the dialog; nothing is reported to the listener.
    findViewById(R.id.mImageView).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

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
    void onAdd(int type);
  }
}
