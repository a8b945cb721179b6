/*
 * A centered, wrap-content dialog that asks for a route name and hands it to a caller-supplied
 * ClickListener when the confirm control is tapped. onCreate sizes the window, inflates the layout
 * and then wires the controls in initView. The confirm handler reads mListener only at tap time,
 * so the listener can be set before or after the dialog is shown. Empty input shows a long toast
 * and stops, and a confirm never dismisses the dialog, so closing it is left to the listener or
 * the close icon.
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
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

/**
 * 保存路线
 */
public class SaveRouteDialog extends Dialog {

    /**
     * Receives the typed name. It may stay null, in which case a non-empty confirm does nothing.
     */
    private ClickListener mListener;
    private EditText et_save_route;

    public SaveRouteDialog(@NonNull Context context) {
        super(context);
    }

    public SaveRouteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SaveRouteDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // Clearing the decor background removes the default dialog frame so only the layout's own
        // drawing shows.
        window.getDecorView().setBackground(null);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_save_route);
        // Unlike the subscription record dialog, a tap outside closes this one.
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

        et_save_route = findViewById(R.id.et_save_route);

        findViewById(R.id.ll_collection_point_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the emptiness check guards input; the raw, untrimmed text is what reaches
                // confirm.
                if (StringUtil.isEmpty(et_save_route.getText().toString())) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_route_save_2));
                    return;
                }
                if (mListener != null) {
                    mListener.confirm(et_save_route.getText().toString());
                }
            }
        });
    }

    /**
     * Despite its name, this sets the confirm callback, not a view click listener; a second call
     * replaces the first.
     */
    public void setOnClickListener(ClickListener clickListener) {
        this.mListener = clickListener;
    }

    public interface ClickListener {
        void confirm(String str);
    }
}
