/*
 * Centred confirmation dialog: onCreate prepares the window, inflates the layout and then wires
 * cancel and confirm. Cancel, a tap outside or the back key close it without any callback. Confirm
 * closes it and then calls the listener registered through setOnClickListener, if there is one.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zallavia.seaonlie.R;

/**
 * Tells a guest that the action needs an account. Confirming closes it and calls onLogin, where
 * callers open the login screen; cancel only closes it.
 */
public class LogInDialog extends Dialog {

    /**
     * Optional; when unset, confirm just closes the dialog.
     */
    private LogInDialogDialogListener mListener;

    public LogInDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without the decor background, only the layout's own shape shows behind the content.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        // Centred, at 80% of the screen width.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        // Height wraps the layout; on a 1080 px wide screen the width above comes to 864 px.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Must come before initView, which looks the buttons up in this layout.
        setContentView(R.layout.dialog_log_in);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, as the listener may finish the activity.
                dismiss();
                if (mListener != null) {
                    mListener.onLogin();
                }
            }
        });
    }

    public void setOnClickListener(LogInDialogDialogListener listener) {
        mListener = listener;
    }

    public interface LogInDialogDialogListener {
        void onLogin();
    }
}
