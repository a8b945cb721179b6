/*
 * Dialog that is cancelable by back press and by outside touch from construction, and that wraps
 * any content whose root is not a RelativeLayout in a new RelativeLayout before handing it to the
 * framework.
 */
package com.blankj.utilcode.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.R;

public class CommonDialog extends BaseDialog {
    private Context mContext;

    public CommonDialog(Context context) {
        this(context, R.style.Hex_Normal_Dialog);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initConfig();
    }

    private void initConfig() {
        setCancelable(true);// 按返回键可以dismiss
        setCanceledOnTouchOutside(true);// 点击外部可以dismiss
    }

    /**
     * 这边处理了xml中越级有多个布局的问题
     *
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating with a null parent drops the XML root's layout params, and the wrapper gives
        // the view a parent. The resulting RelativeLayout has no parent, so it is its own root and
        // passes straight through setContentView(View).
        View inflate = LayoutInflater.from(mContext).inflate(layoutResID, null);
        RelativeLayout rl = new RelativeLayout(mContext);
        rl.addView(inflate);
        setContentView(rl);
    }

    @Override
    public void setContentView(View view) {
        // A view with no parent is its own root, so this effectively checks the view itself.
        // Wrapped views get full width and wrapped height.
        if (!(view.getRootView() instanceof RelativeLayout)) {
            RelativeLayout rl = new RelativeLayout(mContext);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rl.addView(view);
            super.setContentView(rl);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

}
