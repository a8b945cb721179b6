/*
 * Single-button notice. onCreate sizes and centres the window, inflates the layout, turns
 * cancelling off and wires the confirm button. Tapping that button closes the dialog and then
 * calls cancel on the listener set through setOnClickListener.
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
 * Confirms that a custom chart request was sent. Its one button closes it and calls cancel, where
 * callers leave the request screen.
 */
public class MapSubmitDialog extends Dialog {

    /**
     * Left null, the button still closes the dialog but no callback runs.
     */
    private MapSubmitDialogListener mListener;

    public MapSubmitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the decor background leaves only the layout's own background visible.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        // Centred, at 80% of the screen width.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        // On a 1440 px wide screen the width above is 1152 px; the height follows the layout.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Inflated before initView so the button lookup there finds tv_confirm.
        setContentView(R.layout.dialog_map_submit);
        // Only the button closes it, so the listener always hears about it.
        setCancelable(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, as the listener may finish the activity.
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
