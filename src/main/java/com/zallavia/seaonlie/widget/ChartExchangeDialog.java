/*
 * Shows a centered, full-width dialog where the user types an activation code and submits it. A
 * blank entry only raises a long toast and keeps the dialog open. A non-blank entry is passed as
 * text to the registered listener, and the dialog then closes. The listener is read only at click
 * time, so it may be set before or after the dialog is shown.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

public class ChartExchangeDialog extends Dialog {

    public ChartExchangeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Removing the decor view's default background leaves only the layout's own drawing
        // visible.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_chart_exchange);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Assigned in initView, so it stays null until the dialog has been created.
     */
    private EditText mActivationCode;

    private void initView() {
        mActivationCode = findViewById(R.id.mActivationCode);
        findViewById(R.id.mQuit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mActivation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(mActivationCode.getText().toString())) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.chart_exchange_2));
                } else {
                    // Without a listener the code is discarded, but the dialog still closes.
                    if (mChartExchangeListener != null)
                        mChartExchangeListener.mActivation(mActivationCode.getText().toString());
                    dismiss();
                }
            }
        });
    }

    /**
     * Callback that receives the entered code exactly as typed.
     */
    public interface ChartExchangeListener {
        void mActivation(String mActivationCode);
    }

    private ChartExchangeListener mChartExchangeListener;

    public void setOnChartExchangeListener(ChartExchangeListener mChartExchangeListener) {
        this.mChartExchangeListener = mChartExchangeListener;
    }
}
