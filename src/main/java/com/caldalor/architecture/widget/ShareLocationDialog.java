/*
 * Shows a centered, wrap-content dialog with the message of a ShareInfo and two buttons. The
 * confirm button posts that ShareInfo to the LiveDataBus channel
 * LiveDataBusConstants.LOCATION_SHARE, and both buttons dismiss the dialog and clear the
 * clipboard. setContent needs the text view that initView finds during onCreate, so it must be
 * called after the dialog has been shown or created.
 */
package com.caldalor.architecture.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldalor.architecture.R;
import com.caldalor.architecture.domain.LiveDataBus;
import com.caldalor.architecture.domain.LiveDataBusConstants;
import com.caldalor.architecture.utils.ClipboardManagerUtil;
import com.caldalor.architecture.utils.ShareInfo;

public class ShareLocationDialog extends Dialog {

    private final Context mContext;
    private TextView contentTv;

    private ShareInfo shareInfo;

    public ShareLocationDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ShareLocationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ShareLocationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // Dropping the decor background removes the default window frame, so only the layout's own
        // drawing is visible.
        window.getDecorView().setBackground(null);

        // The attributes object is edited and then written back with setAttributes; changing it
        // alone does not resize the window.
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_location_share);

        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        final TextView cancleTv = findViewById(R.id.cancle_tv);
        final TextView confirmTv = findViewById(R.id.confirm_tv);
        contentTv = findViewById(R.id.content);

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareLocationDialog.this.dismiss();
                ClipboardManagerUtil.clearClipboard(mContext);
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts whatever setContent stored last, which is null if setContent was never
                // called.
                LiveDataBus.get(LiveDataBusConstants.LOCATION_SHARE).post(shareInfo);
                ShareLocationDialog.this.dismiss();
                ClipboardManagerUtil.clearClipboard(mContext);
            }
        });
    }

    /**
     * Stores the ShareInfo that confirm will post and displays its message; contentTv is null
     * until onCreate has run, so calling this before show() or create() throws a
     * NullPointerException.
     */
    public void setContent(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        contentTv.setText(shareInfo.getMsg());
    }
}
