/*
 * Full-screen result dialog that displays two caller-supplied texts and offers a quit button and
 * an action button. Callers fill the texts through show(String, String), which shows the dialog
 * first so that onCreate has bound both text views before they are written. The action button only
 * notifies the optional listener and leaves closing the dialog to the caller.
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
import android.widget.TextView;

import com.zallavia.seaonlie.R;

public class ChartExchangeResultDialog extends Dialog {

    public ChartExchangeResultDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_chart_exchange_result);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Both views are null until onCreate runs; the inherited no-argument show leaves whatever text
     * the layout defines.
     */
    private TextView tv_hy;
    private TextView tv_hy_time;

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
                if (mChartExchangeListener != null) {
                    mChartExchangeListener.mActivation();
                }
            }
        });
    }

    /**
     * Parameterless callback for the action button.
     */
    public interface ChartExchangeListener {
        void mActivation();
    }

    private ChartExchangeListener mChartExchangeListener;

    /**
     * super.show must come first because on first display it triggers onCreate; writing the texts
     * before that would reach unbound view fields.
     */
    public void show(String tv_hy, String tv_hy_time) {
        super.show();
        this.tv_hy.setText(tv_hy);
        this.tv_hy_time.setText(tv_hy_time);
    }

    public void setOnChartExchangeListener(ChartExchangeListener mChartExchangeListener) {
        this.mChartExchangeListener = mChartExchangeListener;
    }
}
