/*
 * Displays a centred, content-sized dialog with the app's installed version name and a description
 * from the caller; either the close icon or the confirm button closes it. Callers use show(String)
 * rather than show(). The window and views are set up once in onCreate, and each show(String) then
 * rewrites both text views, so one instance can be shown again with new text.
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
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.zallavia.seaonlie.R;

/**
 * Shows the installed version and the description the version check returned.
 */
public class CurrentVersionDialog extends Dialog {

    /**
     * Looked up in initView, so null until the first show.
     */
    private TextView tv_version;
    private TextView tv_description;

    public CurrentVersionDialog(Context context) {
        super(context);
    }

    public CurrentVersionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CurrentVersionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the decor background leaves only the layout's own background visible, and
        // WRAP_CONTENT in both directions sizes the window to that layout. The changed attributes
        // take effect only once they are passed back through setAttributes.
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_current_version_horizontal);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tv_version = findViewById(R.id.tv_version);
        tv_description = findViewById(R.id.tv_description);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(String description) {
        // super.show() runs onCreate on the first call, so the text views exist only after it.
        super.show();
        // The version name is read again at every show and formatted into the hdlg_current_version
        // string.
        tv_version.setText(getContext().getString(R.string.hdlg_current_version, AppUtils.getAppVersionName()));
        tv_description.setText(description);
    }
}
