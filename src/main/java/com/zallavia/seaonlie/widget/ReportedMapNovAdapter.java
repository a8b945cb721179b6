/*
 * A centred dialog, not a list adapter, that asks for a contact entry in one text field. When the
 * user confirms, it passes the entry to the listener set through setOnClickListener. Cancel closes
 * it without reporting anything.
 */
package com.zallavia.seaonlie.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

/**
 * 地图举报对话框
 */

@SuppressLint({"MissingInflatedId", "SetTextI18n"})
public class ReportedMapNovAdapter extends Dialog {
  private ReportedMapNovAdapterListener mListener;
  private Context context;

  public ReportedMapNovAdapter(Context context) {
    super(context);
    this.context = context;
  }

  @SuppressLint("ResourceType")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window win = getWindow();
    win.getDecorView().setBackground(null);
    WindowManager.LayoutParams params = win.getAttributes();

    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    win.setAttributes(params);
    win.setGravity(Gravity.CENTER);
    setContentView(R.layout.dialog_reported_map_nov);
    setCanceledOnTouchOutside(true);
    initView();
  }

  private void initView() {
    EditText et_phone = findViewById(R.id.et_phone);
    findViewById(R.id.log_out_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    findViewById(R.id.log_out_ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If StringUtil.isEmpty judges the entry empty, the dialog stays open and shows a long
        // toast instead. Any other text is passed on, and the dialog closes whether or not a
        // listener is set.
        String phone = et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
          ToastUtils.getInstance().showLongToast("请输入联系方式");
        } else {
          if (mListener != null) {
            // The text is read from the field again here; it is the same text that was checked
            // above.
            mListener.onOK(et_phone.getText().toString());
          }
          dismiss();
        }
      }
    });

  }

  public void setOnClickListener(ReportedMapNovAdapterListener listener) {
    mListener = listener;
  }

  public interface ReportedMapNovAdapterListener {
    void onOK(String phone);
  }
}
