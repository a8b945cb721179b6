/*
 * Centred two-button dialog. onCreate sizes and centres the window, inflates the exit layout and
 * wires the buttons. Cancel, a tap outside or the back key close it without a callback. Confirm
 * closes it and then calls onLogin on the listener from setOnClickListener. The interface is this
 * class's own, separate from the one in ReportedMapDialog.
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
 * Asks before leaving when the four-point area is drawn but not yet submitted. Confirming closes it
 * and calls onLogin, where the caller leaves; cancel stays on the screen.
 */
public class ReportedMapNovDialog extends Dialog {

    /**
     * Stays null until setOnClickListener is called; then confirm only closes the dialog.
     */
    private ReportedMapDialogListener mListener;

    public ReportedMapNovDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without the decor background, only the layout's own shape is drawn behind the content.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        // Centred, at 80% of the screen width.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        // On a 1440 px wide screen the width above is 1152 px; the height wraps the layout.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Must come before initView, which looks the buttons up in this layout.
        setContentView(R.layout.dialog_reported_map_nov_exit);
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

    public void setOnClickListener(ReportedMapDialogListener listener) {
        mListener = listener;
    }

    public interface ReportedMapDialogListener {
        void onLogin();
    }
}
