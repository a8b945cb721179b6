/*
 * A centred dialog for entering a code. Pressing activation with empty input shows a long toast
 * and keeps the dialog open. Otherwise the code goes to the listener's mActivation callback and
 * the dialog closes. The quit button only dismisses.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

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

public class ChartExchangeHorizontalDialog extends Dialog {

    private ChartExchangeListener mChartExchangeListener;
    private EditText mActivationCode;

    public ChartExchangeHorizontalDialog(Context context) {
        super(context);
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
        setContentView(R.layout.dialog_chart_exchange_horizontal);
        setCanceledOnTouchOutside(true);

        // initView runs after setContentView, because it looks up mActivationCode and the buttons
        // in that layout.
        initView();

    }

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
                // An empty code stops here, before the listener is called and before the dialog is
                // dismissed.
                if (StringUtil.isEmpty(mActivationCode.getText().toString())) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_chart_exchange_2));
                    return;
                }

                if (null != mChartExchangeListener) {
                    mChartExchangeListener.mActivation(mActivationCode.getText().toString());
                }
                // Dismisses the dialog whether or not a listener is set, so a valid code is
                // consumed even with no listener.
                dismiss();
            }
        });


    }

    public void setOnChartExchangeListener(ChartExchangeListener listener) {
        mChartExchangeListener = listener;
    }

    public interface ChartExchangeListener {
        void mActivation(String code);
    }
}
