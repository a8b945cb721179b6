/*
 * A centred confirmation dialog sized to its content, whose layout comes from getLayoutId.
 * Subclasses change only that layout. onCreate sizes and centres the window, inflates the layout,
 * then wires close and cancel to dismiss and confirm to the listener set with setOnClickListener.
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
 * 删除收藏点 Dialog. Confirm only notifies the listener: the caller dismisses the dialog once the
 * deletion has succeeded. CollectionRouteDelDialog and CollectionShipDelDialog reuse it with their
 * own layouts.
 */
public class CollectionPointDelDialog extends Dialog {

    private CollectionPointDelDialogListener mListener;

    public CollectionPointDelDialog(Context context) {
        super(context);
    }

    public CollectionPointDelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CollectionPointDelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With the decor background removed, the layout's own background is the only one drawn.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        // WRAP_CONTENT in both directions sizes the window to the layout instead of the theme's
        // default dialog width.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // initView must follow, because findViewById returns null before setContentView and the
        // listener wiring would throw.
        setContentView(getLayoutId());
        // Touching outside cancels the dialog, as close and cancel do, and none of these paths
        // call the listener.
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * The layout must hold iv_close, tv_cancel and tv_confirm.
     */
    protected int getLayoutId() {
        return R.layout.dialog_collection_point_del_horizontal;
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
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mListener != null) {
                    mListener.confirm();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null turns confirm into a no-op. It sets the
     * confirm listener, not a View click listener.
     */
    public void setOnClickListener(CollectionPointDelDialogListener listener) {
        mListener = listener;
    }

    /**
     * confirm runs on every tap of tv_confirm, so a second tap before the caller dismisses calls
     * it again.
     */
    public interface CollectionPointDelDialogListener {
        void confirm();
    }
}
