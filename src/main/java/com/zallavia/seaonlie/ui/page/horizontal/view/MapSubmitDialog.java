/*
 * A centred notice with a single button that both closes the dialog and calls the
 * MapSubmitDialogListener. onCreate, run on the first show, sizes the window to its layout and
 * wires that button.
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
 * Confirms a chart request has been submitted. The button dismisses the dialog, then notifies
 * the listener, which closes the page.
 */
public class MapSubmitDialog extends Dialog {

    private MapSubmitDialogListener mListener;

    public MapSubmitDialog(Context context) {
        super(context);
    }

    public MapSubmitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MapSubmitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null decor background and WRAP_CONTENT make the window match its layout; setAttributes
        // commits the edited params.
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_map_submit_horizontal);
        // Leaving goes through the button, whose listener closes the page.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        // This is the only button. The back key can still cancel the dialog, since it stays
        // cancelable, and that path skips the listener.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener runs;
                // with no listener, the button only dismisses.
                dismiss();
                if (mListener != null) {
                    mListener.cancel();
                }
            }
        });
    }

    public void setOnClickListener(MapSubmitDialogListener listener) {
        mListener = listener;
    }

    public interface MapSubmitDialogListener {
        void cancel();
    }
}
