/*
 * A centred dialog that collects the same value in two fields. Confirm checks, in order, that the
 * first field is non-empty, that the second is non-empty, and that both are equal. Each failed
 * check shows its own short toast and stops. Only when all three pass is the value given once to
 * the listener. The dialog is not dismissed here.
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
import android.widget.Toast;

import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

public class ChangePasswordDialog extends Dialog {

    private Context mContext;
    private ClickListener mListener;
    private EditText ed_password;
    private EditText ed_new_password;

    public ChangePasswordDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ChangePasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ChangePasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // mContext is kept so the validation toasts below can resolve strings and show themselves.
        mContext = context;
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
        setContentView(R.layout.dialog_change_password);
        setCanceledOnTouchOutside(true);
        // initView runs after setContentView, because the views it binds exist only in that
        // layout.
        initView();
    }

    private void initView() {


        findViewById(R.id.dialog_latitude_and_longitude_format_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ed_password = findViewById(R.id.ed_password);
        ed_new_password = findViewById(R.id.ed_new_password);
        findViewById(R.id.dialog_latitude_and_longitude_format_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(ed_password.getText().toString())) {
                    // The emptiness checks come before the equality check, so two empty fields
                    // report the first field as missing rather than as a mismatch.
                    Toast.makeText(mContext, mContext.getString(com.zallavia.normalsrc.R.string.change_password_2), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtil.isEmpty(ed_new_password.getText().toString())) {
                    Toast.makeText(mContext, mContext.getString(com.zallavia.normalsrc.R.string.change_password_3), Toast.LENGTH_SHORT).show();
                    return;
                }

                // An exact, case-sensitive comparison. For example, "abc" and "abd" show the
                // change_password_7 toast and skip the callback.
                if (!ed_password.getText().toString().equals(ed_new_password.getText().toString())) {
                    Toast.makeText(mContext, mContext.getString(com.zallavia.normalsrc.R.string.change_password_7), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (null != mListener) {
                    // Passes only the first field, because the equality check above makes both
                    // fields identical at this point.
                    mListener.confirm(ed_password.getText().toString());
                }
            }
        });
    }

    public void setOnClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void confirm(String phone);
    }
}
