/*
 * Dialog base that mirrors the cancelable and cancel-on-outside-touch flags in fields, so
 * subclasses can hook cancelability changes and read the outside-touch setting.
 */
package com.blankj.utilcode.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public abstract class BaseDialog extends AppCompatDialog {
    /**
     * 这个boolean用来判断canceledOnTouchOutside有没有对应InflateContentView的xml里的windowCloseOnTouchOutside，还是手动set进去的
     */
    private boolean canceledOnTouchOutsideSet;
    boolean cancelabel = true;
    private boolean canceledOnTouchOutside = true;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Window features must be requested before content is set, so this is done in the
        // constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void onSetCancelable(boolean cancelable) {
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The hook fires only on a change. cancelabel starts true, so setCancelable(true) on a new
        // dialog never calls onSetCancelable.
        if (cancelabel != cancelable) {
            cancelabel = cancelable;
            onSetCancelable(cancelable);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // 只要触摸外部消失，就要可以取消，否则看起来有问题
        if (cancel && !cancelabel) {
            // Only the field changes here; onSetCancelable is not called.
            cancelabel = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    protected boolean shouldWindowCloseOnTouchOutSide() {
        // Without an explicit setCanceledOnTouchOutside call, this reads windowCloseOnTouchOutside
        // from the theme once, defaulting to true, and caches the result.
        if (!canceledOnTouchOutsideSet) {
            TypedArray ta = getContext().obtainStyledAttributes(
                    new int[]{
                            android.R.attr.windowCloseOnTouchOutside
                    }
            );
            canceledOnTouchOutside = ta.getBoolean(0, true);
            ta.recycle();
            canceledOnTouchOutsideSet = true;
        }
        return canceledOnTouchOutside;
    }
}
