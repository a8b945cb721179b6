/*
 * A centred dialog with one text field. Confirm rejects empty text with a long toast; otherwise it
 * passes the text to the listener. show(String) opens the dialog with the field pre-filled.
 * Confirm does not dismiss the dialog, so closing is left to the listener or the close icon.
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

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

public class ChangeNameDialog extends Dialog {

    private Context context;
    private EditText et_collection_route;
    private ClickListener mListener;

    public ChangeNameDialog(Context context) {
        super(context);
    }

    public ChangeNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChangeNameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Binds the layout before initView, which looks up et_collection_route and the buttons in
        // it.
        setContentView(R.layout.dialog_change_name);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        et_collection_route = findViewById(R.id.et_collection_route);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and returns before the listener is called.
                if (StringUtil.isEmpty(et_collection_route.getText().toString())) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_modify_name_2));
                    return;
                }

                if (null != mListener) {
                    // Passes the text as typed, without trimming.
                    mListener.confirm(et_collection_route.getText().toString());
                }
            }
        });
    }

    public void show(String name) {
        super.show();
        // setText runs after super.show(). The first show() triggers onCreate, and onCreate
        // assigns et_collection_route, so before that the field is not yet bound.
        et_collection_route.setText(name);
    }


    public void setOnClickListener(ClickListener listener) {
        // The listener can be set before or after show, since it is only read when confirm is
        // clicked.
        mListener = listener;
    }

    public interface ClickListener {
        void confirm(String phone);
    }
}
