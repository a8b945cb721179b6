/*
 * Shows a centered, content-sized dialog for logging out and reports one button through
 * LogOutDialogListener. onCreate styles the window before setting the content view and wiring the
 * buttons, and the caller supplies the callback with setOnClickListener.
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
 * 退出登录 Dialog
 */
public class LogOutDialog extends Dialog {

    /**
     * 退出登录回调
     */
    public interface LogOutDialogListener {
        void onLogOut();
    }


    private LogOutDialogListener mListener;

    private Context context;

    public LogOutDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LogOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LogOutDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        //设置背景为透明
        window.getDecorView().setBackground(null);

        // Both sizes are set to WRAP_CONTENT so the dialog takes the size of its layout;
        // setAttributes then applies the changes to the window.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        // The content has to be set before initView, because its findViewById calls search this
        // layout.
        setContentView(R.layout.dialog_log_out_item);
        // Touching outside the dialog also dismisses it.
        setCanceledOnTouchOutside(true);
        initView();

    }



    private void initView() {
        // iv_close only dismisses, without calling the listener.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        //确定按钮
        findViewById(R.id.log_out_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //取消按钮
        findViewById(R.id.log_out_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLogOut();
                }
            }
        });
    }

    /**
     * Stores one listener, replacing any earlier one; it is read at click time, so it can be set
     * before or after show, and null means no callback.
     */
    public void setOnClickListener(LogOutDialogListener listener) {
        mListener = listener;
    }
}
