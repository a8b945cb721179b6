/*
 * A centred prompt where close and cancel dismiss the dialog and the login button calls the
 * NoLoginDialogListener without dismissing. The window is sized to its layout and the buttons are
 * wired once, in onCreate on the first show.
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
 * Tells the user to log in first. The login button only notifies the listener, which dismisses
 * the dialog and opens LoginView.
 */
public class NoLoginDialog extends Dialog {

    /**
     * Null until set; while it is null, the login button does nothing and the dialog stays open.
     */
    private NoLoginDialogListener mListener;

    public NoLoginDialog(Context context) {
        super(context);
    }

    public NoLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NoLoginDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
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
        setContentView(R.layout.dialog_no_login_horizontal);
        // Outside taps and the back key close it the same way as cancel.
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
                if (mListener != null) {
                    mListener.cancel();
                }
            }
        });
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setOnClickListener(NoLoginDialogListener listener) {
        mListener = listener;
    }

    /**
     * cancel() is what the login button calls; neither close nor cancel reaches it.
     */
    public interface NoLoginDialogListener {
        void cancel();
    }
}
