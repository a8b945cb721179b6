/*
 * Renames a saved route. show(HistoryCollectionLine) fills an edit field with the route's current
 * name, and confirm writes a non-empty name back into that same route object before passing it to
 * the ClickListener. onCreate runs once, on the first show, to size the window and wire the
 * buttons; each later show swaps in the route and refills the field. Close and cancel only
 * dismiss, leaving the route unchanged.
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
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.caldalor.basemap.utils.StringUtil;

/**
 * 修改航线名称. Confirm writes the new name into the route given to show() and passes it to the
 * listener; the dialog stays open until the caller dismisses it after the update.
 */
public class EditRouteNameDialog extends Dialog {

    private EditText et_name;
    /**
     * Holds the route from the latest show call, which confirm edits in place. show(null) would
     * fail when it reads the name.
     */
    private HistoryCollectionLine line;
    private ClickListener mListener;

    public EditRouteNameDialog(Context context) {
        super(context);
    }

    public EditRouteNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EditRouteNameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null decor background lets the layout draw its own shape, WRAP_CONTENT sizes the
        // window to it, and setAttributes applies the changed params.
        Window window = getWindow();
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_edit_route_name_horizontal);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        et_name = findViewById(R.id.et_name);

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
                // Blank input shows a toast, and the listener is not called.
                String name = et_name.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(R.string.hdlg_edit_route_name_hint));
                    return;
                }
                // Because the route is changed in place, a caller that keeps the same object in a
                // list sees the new name there too, even before it saves.
                line.setName(name);
                if (mListener != null) {
                    mListener.confirm(line);
                }
            }
        });
    }

    public void show(HistoryCollectionLine line) {
        // super.show() must come first: the first show runs onCreate, which assigns et_name.
        super.show();
        this.line = line;
        et_name.setText(line.getName());
    }

    /**
     * Replaces any earlier listener. With none set, confirm still renames the route, but nothing
     * else happens.
     */
    public void setOnClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void confirm(HistoryCollectionLine line);
    }
}
