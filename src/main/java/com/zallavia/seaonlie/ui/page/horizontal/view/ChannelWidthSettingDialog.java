/*
 * A centred dialog for entering a numeric width. As the user types, a TextWatcher trims the input
 * to two decimal places and clamps any value above 2 down to 2. Close and cancel do not dismiss
 * the dialog themselves; they call the listener's onDismiss, so the listener decides when the
 * dialog closes. Confirm forwards any non-empty text through onConfirm.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

public class ChannelWidthSettingDialog extends Dialog {


    private ClickListener mListener;

    private EditText et_channel_width;

    public ChannelWidthSettingDialog(Context context) {
        super(context);
    }

    public ChannelWidthSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChannelWidthSettingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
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
        setContentView(R.layout.dialog_channel_width_setting);
        // Touches outside the dialog do not close it, so every exit goes through the listener
        // callbacks.
        setCanceledOnTouchOutside(false);
        initView();

    }

    private void initView() {

        findViewById(R.id.mClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Only notifies the listener; the dialog stays open unless the listener
                    // dismisses it.
                    mListener.onDismiss();
                }
            }
        });

        et_channel_width = findViewById(R.id.et_channel_width);
        et_channel_width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // 如果输入为空或只有"."，不处理
                if (str.isEmpty() || str.equals(".")) {
                    return;
                }

                // 处理小数位数，最多保留两位小数
                if (str.contains(".")) {
                    int index = str.indexOf(".");
                    // More than two digits after the point. For example, "1.234" has index 1 and
                    // length 5, and 5 − 1 = 4 > 3, so it becomes "1.23".
                    if (str.length() - index > 3) {
                        String result = str.substring(0, index + 3);
                        // setText fires afterTextChanged again. The trimmed text passes this
                        // check, so the recursion stops after one extra call.
                        et_channel_width.setText(result);
                        et_channel_width.setSelection(result.length());
                        // Returns before parsing, because the re-entrant call above has already
                        // checked the trimmed value.
                        return;
                    }
                }
                // 处理数值大小，转换为浮点数判断
                float f = Float.parseFloat(str);
                // For example, "2.5" parses to 2.5, which is over the limit, so the field is reset
                // to "2" and the cursor goes after its single character. The re-entrant call with
                // "2" is not over 2, so it makes no further change.
                if (f > 2) {
                    // 输入超过2，重置为2
                    et_channel_width.setText("2");
                    et_channel_width.setSelection(1);
                    Toast.makeText(getContext(), getContext().getString(com.zallavia.normalsrc.R.string.set_bandwidth_3), Toast.LENGTH_SHORT).show();
                }
            }
        });


        findViewById(R.id.ll_channel_width_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onDismiss();
                }
            }
        });

        findViewById(R.id.ll_channel_width_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input does nothing, with no message shown. Other text is forwarded as
                // typed, already limited by the watcher.
                if (StringUtil.isEmpty(et_channel_width.getText().toString())) {
                    return;
                }

                if (null != mListener) {
                    mListener.onConfirm(et_channel_width.getText().toString());
                }
            }
        });
    }

    public void setOnClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onConfirm(String bandwidth);

        void onDismiss();
    }
}
