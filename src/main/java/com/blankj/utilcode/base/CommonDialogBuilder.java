/*
 * Builds a two-button dialog from the common_dialog layout. create() inflates it into a new
 * CommonDialog and hides the title and content views when their text is empty. It replaces a
 * button label only when non-empty text was given, and wires each button to its optional listener
 * followed by dismiss. show() is create() plus Dialog.show().
 */
package com.blankj.utilcode.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.R;

public class CommonDialogBuilder extends AbstractDialog {

    private Context mContext;

    public CommonDialogBuilder(Context context) {
        mContext = context;
    }

    @Override
    public Dialog show() {
        Dialog d = create();
        d.show();
        return d;
    }

    public Dialog create() {

        // Every call makes a fresh dialog, so one builder can produce several dialogs with the
        // same settings.
        final CommonDialog dialog = new CommonDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_dialog, null);

        TextView tv = view.findViewById(R.id.title_tv);
        if (!hasTitle()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(mTitle);
        }

        TextView tvContent = view.findViewById(R.id.content_tv);
        if (!hasContent()) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(mContent);
        }

        TextView tvCancel = view.findViewById(R.id.cancle_tv);
        if (mCancelTv != null && mCancelTv.length() > 0) {
            tvCancel.setText(mCancelTv);
        }
        // The lambda reads mCancelListener when clicked, so a listener set after create() still
        // applies, and it runs before dismiss.
        tvCancel.setOnClickListener(v -> {
            if (mCancelListener != null) {
                mCancelListener.cancelEvent(dialog, v);
            }
            dialog.dismiss();
        });

        TextView tvConfirm = view.findViewById(R.id.confirm_tv);
        if (mConfirmTv != null && mConfirmTv.length() > 0) {
            tvConfirm.setText(mConfirmTv);
        }
        tvConfirm.setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.confirmEvent(dialog, v);
            }
            dialog.dismiss();
        });

        dialog.setContentView(view);
        return dialog;
    }
}
