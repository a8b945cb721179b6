/*
 * Follows the same building steps as CommonDialogBuilder but inflates the common_dialog_two
 * layout. Title and content are hidden when empty, and button labels change only for non-empty
 * text. Each button calls its optional listener, which receives the dialog and the clicked view,
 * and then dismisses. show() creates and shows the dialog.
 */
package com.blankj.utilcode.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.R;

public class CommonTwoDialogBuilder extends AbstractDialog {

    private Context mContext;

    public CommonTwoDialogBuilder(Context context) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_two, null);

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
        // Null or empty cancel text leaves the label defined in the layout.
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
        // The listener field is read at click time, so later setConfirmListener calls still reach
        // this dialog; dismiss follows the callback.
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
