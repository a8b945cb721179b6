/*
 * Shows a centered, content-sized popup with two texts passed in at show time, a quit button that
 * dismisses it and an activation button that forwards to an optional listener. Window setup and
 * view binding happen in onCreate, so the two-argument show must run the base show before it
 * touches the text views.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallavia.seaonlie.R;

public class ChartExchangeResultHorizontalDialog extends Dialog {

    private TextView tv_hy, tv_hy_time;

    public ChartExchangeResultHorizontalDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //消除圆角
        window.getDecorView().setBackground(null);
        // Both dimensions wrap the layout's own size instead of the default dialog width, and the
        // changed attributes only apply once they are written back with setAttributes.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_chart_exchange_result_horizontal);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tv_hy = findViewById(R.id.tv_hy);
        tv_hy_time = findViewById(R.id.tv_hy_time);
        findViewById(R.id.mQuit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.mActivation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the activation button does nothing and the dialog
                // stays open.
                if (mChartExchangeListener != null) {
                    mChartExchangeListener.mActivation();
                }
            }
        });
    }

    public void show(String tv_hy, String tv_hy_time) {
        // The base show creates the dialog on first use, which runs onCreate and binds tv_hy and
        // tv_hy_time; setting the text before this call would dereference null fields the first
        // time.
        super.show();
        this.tv_hy.setText(tv_hy);
        this.tv_hy_time.setText(tv_hy_time);
    }

    private ChartExchangeListener mChartExchangeListener;

    public void setOnChartExchangeListener(ChartExchangeListener mChartExchangeListener) {
        this.mChartExchangeListener = mChartExchangeListener;
    }

    public interface ChartExchangeListener {
        void mActivation();
    }
}
