/*
 * Asks the user for a name and one of three categories, then hands both to a registered
 * ClickListener. The window loses its background, is sized to its content and is centered before
 * the layout is set. The confirm button validates in order: an empty name, then an unchecked
 * category, each showing a long toast and stopping there. The dialog never dismisses itself after
 * a confirm; closing is left to the close icon, an outside touch or the listener.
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
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.subutil.util.ToastUtils;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.StringUtil;

public class CollectionDialog extends Dialog {

    public CollectionDialog(@NonNull Context context) {
        super(context);
    }

    public CollectionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CollectionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private EditText et_collection_point;
    private RadioGroup rg_collection_point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //消除圆角
        window.getDecorView().setBackground(null);
        // Wrap-content width and height replace the default dialog width, so the layout decides
        // its own size.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_collection);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        et_collection_point = findViewById(R.id.et_collection_point);
        rg_collection_point = findViewById(R.id.rg_collection_point);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ll_collection_point_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the category, so a missing name is reported first
                // even when no button is chosen.
                if (StringUtil.isEmpty(et_collection_point.getText().toString())) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_collection_dialog_2));
                    return;
                }
                int checkedId = rg_collection_point.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when no button in the group is checked.
                if (checkedId == -1) {
                    ToastUtils.getInstance().showLongToast(getContext().getString(com.zallavia.normalsrc.R.string.horizontal_collection_dialog_7));
                } else if (checkedId == R.id.rb_fishing_spot) {
                    if (mListener != null) {
                        mListener.confirm(et_collection_point.getText().toString(), 3);
                    }
                } else if (checkedId == R.id.rb_school_of_fish) {
                    if (mListener != null) {
                        mListener.confirm(et_collection_point.getText().toString(), 4);
                    }
                } else if (checkedId == R.id.rb_other) {
                    if (mListener != null) {
                        mListener.confirm(et_collection_point.getText().toString(), 1);
                    }
                }
            }
        });
    }

    /**
     * Stays null until setOnClickListener is called, and until then a valid confirm press does
     * nothing.
     */
    private ClickListener mListener;

    public void setOnClickListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ClickListener {
        void confirm(String name, int types);
    }
}
