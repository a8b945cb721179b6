/*
 * A centred yes-or-no prompt: close and cancel only dismiss, while confirm dismisses and then
 * calls the listener's onLogin. Window sizing and button wiring are done once, in onCreate on the
 * first show.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zallavia.seaonlie.R;

/**
 * Asks before leaving chart submission with a drawn area that has not been submitted. Confirm
 * dismisses the dialog, then notifies the listener, which closes the page.
 */
public class ReportedMapDialog extends Dialog {

    /**
     * With none set, confirm only dismisses.
     */
    private ReportedMapDialogListener mListener;

    public ReportedMapDialog(Context context) {
        super(context);
    }

    public ReportedMapDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReportedMapDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A null decor background and WRAP_CONTENT make the window match its layout; setAttributes
        // commits the edited params.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_reported_map_horizontal);
        // Outside taps and the back key act like cancel and never reach onLogin.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the listener means the dialog is closing whether or not the
                // listener closes the page.
                dismiss();
                if (mListener != null) {
                    mListener.onLogin();
                }
            }
        });
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setOnClickListener(ReportedMapDialogListener listener) {
        mListener = listener;
    }

    /**
     * onLogin is the only callback, and only confirm calls it.
     */
    public interface ReportedMapDialogListener {
        void onLogin();
    }
}
