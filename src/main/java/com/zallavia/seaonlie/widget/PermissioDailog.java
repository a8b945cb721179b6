/*
 * Consent dialog at 85% of the screen width that cannot be cancelled. onCreate prepares the
 * window, inflates the layout and wires two buttons. Decline uses the context kept from the
 * constructor to finish the hosting activity. Agree is left entirely to the ClickListener from
 * setOnclickListener, and the dialog only closes itself when no listener is set.
 */
package com.zallavia.seaonlie.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zallavia.seaonlie.R;

/**
 * First-launch consent to the user agreement and privacy policy. Agreeing calls the ClickListener,
 * which closes the dialog and goes on; declining closes the dialog and finishes the activity that
 * shows it. Back and outside touches do nothing.
 */
public class PermissioDailog extends Dialog {

    private ClickListener mListener;
    /**
     * Kept as passed in, so decline can check for an Activity and finish it; the window width is
     * read from it too.
     */
    private final Context context;

    public PermissioDailog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        // 85% of the screen width: 1080 px gives 918 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_permission);
        setCancelable(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A context that is not an Activity only gets the dialog closed; nothing is
                // finished.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open until the listener closes it; only
                // without a listener does agree dismiss it here.
                if (mListener != null) {
                    mListener.click();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setOnclickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void click();
    }
}
