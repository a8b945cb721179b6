/*
 * Builds a title-only confirm dialog from the common_confirm_dialog layout into a new
 * CommonDialog. Each button runs its optional listener and then dismisses, and show() is create()
 * followed by Dialog.show().
 */
package com.blankj.utilcode.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.R;

public class NormalDialogBuilder extends AbstractDialog {

    private Context mContext;

    public NormalDialogBuilder(Context context) {
        mContext = context;
    }

    @Override
    public Dialog show() {
        Dialog d = create();
        d.show();
        return d;
    }

    public Dialog create() {

        final CommonDialog dialog = new CommonDialog(mContext);
        // This layout path never looks up a content view, so text given to setContent has no
        // effect here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_confirm_dialog, null);

        TextView tv = view.findViewById(R.id.title_tv);
        // An empty or unset title hides the title view.
        if (!hasTitle()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(mTitle);
        }

        TextView tvCancel = view.findViewById(R.id.cancle_tv);
        if (mCancelTv != null && mCancelTv.length() > 0) {
            tvCancel.setText(mCancelTv);
        }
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
        // The confirm listener is read when clicked, not when the dialog is created, and receives
        // the dialog before it is dismissed.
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
