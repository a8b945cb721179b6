/*
 * Shows a centred dialog with one numeric field and two actions: ignore closes the dialog, and the
 * other passes the field's text to the listener set with setSeaRouteDialogListener. Each
 * constructor inflates the layout and binds the views right away, so show(value) can fill the
 * field as soon as the dialog is shown. A text watcher keeps the entry to at most two decimal
 * places and no more than 2.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zallavia.seaonlie.R;

public class SeaRouteDialog extends Dialog {
  private static final String TAG = "SeaRouteDialog";
  private SeaRouteDialogListener mListener;
  private Context mContext;
  private EditText mET_dk;
  private TextView mTV_ignore, mTV_rescue;

  public SeaRouteDialog(Context context, int themeResId) {
    super(context, themeResId);
    mContext = context;
    init();
  }

  protected SeaRouteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    mContext = context;
    init();
  }

  public SeaRouteDialog(Context context) {
    super(context);
    mContext = context;
    init();
  }

  private void init() {
    Window window = getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    window.setGravity(Gravity.CENTER);
    setContentView(R.layout.dialog_sea_route);
    setCanceledOnTouchOutside(true);

    initView();
  }

  private void initView() {
    mET_dk = findViewById(R.id.mET_dk);
    mTV_ignore = findViewById(R.id.mTV_ignore);
    mTV_rescue = findViewById(R.id.mTV_rescue);

    mET_dk.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String mString = s.toString();

        // Empty text and a lone dot return early, so the user can start typing a value with the
        // decimal point without it being parsed.
        if (mString.isEmpty()) return;

        if (mString.equals(".")) {
          // 只输入“.”时不做解析处理
          return;
        }

        // 最多保留两位小数
        if (mString.contains(".")) {
          int indexPoint = mString.indexOf(".");
          // Digits beyond the second decimal place are cut off. For 12.345 the dot is at index 2
          // and 6 - 2 = 4 > 3, so the text becomes 12.34. Setting the text runs this watcher again
          // on the valid value, which is why the method returns here.
          if ((mString.length() - indexPoint) > 3) {
            String truncated = mString.substring(0, indexPoint + 3);
            mET_dk.setText(truncated);
            mET_dk.setSelection(truncated.length());
            return;
          }
        }

        float value = Float.parseFloat(mString);
        // A value above 2 is replaced by 2, the cursor moves to the end and a short toast appears;
        // the replacement re-enters the watcher and passes.
        if (value > 2) {
          mET_dk.setText("2");
          mET_dk.setSelection(1);
          Toast.makeText(mContext, mContext.getString(com.zallavia.normalsrc.R.string.set_bandwidth_3), Toast.LENGTH_SHORT).show();
        }
      }
    });

    mTV_ignore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    mTV_rescue.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog stays open after reporting, and if no listener is set the tap does nothing.
        if (mListener != null)
          mListener.rescue(mET_dk.getText().toString());
      }
    });
  }

  /**
   * Shows the dialog first and then writes the value, so the watcher may trim or clamp the given
   * text.
   */
  public void show(String value) {
    show();
    mET_dk.setText(value);
  }

  public void setSeaRouteDialogListener(SeaRouteDialogListener listener) {
    mListener = listener;
  }

  public interface SeaRouteDialogListener {
    void rescue(String dk);
  }
}
