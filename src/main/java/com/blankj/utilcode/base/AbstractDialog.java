/*
 * Holds the text and click callbacks that the dialog builders in this package read when they build
 * a CommonDialog. Each setter returns the builder so calls can be chained, and subclasses
 * implement show() to create and display the dialog.
 */
package com.blankj.utilcode.base;

import android.app.Dialog;
import android.view.View;

public abstract class AbstractDialog {

    String mTitle;
    String mContent;
    String mCancelTv;
    String mConfirmTv;
    onCancelListener mCancelListener;
    onConfirmListener mConfirmListener;

    /**
     * Null or empty titles are ignored, so a title that has been set cannot be cleared through
     * this setter. setContent behaves the same way.
     */
    public AbstractDialog setTitle(String title) {
        if (title != null && title.length() > 0) {
            mTitle = title;
        }
        return this;
    }

    public AbstractDialog setContent(String content) {
        if (content != null && content.length() > 0) {
            mContent = content;
        }
        return this;
    }

    /**
     * Unlike setTitle, this accepts null or empty text, which the builders treat as keeping the
     * layout's own label.
     */
    public AbstractDialog setCancelTv(String cancelTv) {
        mCancelTv = cancelTv;
        return this;
    }

    public AbstractDialog setConfirmTv(String confirmTv) {
        mConfirmTv = confirmTv;
        return this;
    }

    public AbstractDialog setCancelListener(onCancelListener l) {
        mCancelListener = l;
        return this;
    }

    public AbstractDialog setConfirmListener(onConfirmListener l) {
        mConfirmListener = l;
        return this;
    }

    boolean hasTitle() {
        return mTitle != null && mTitle.length() > 0;
    }

    boolean hasContent() {
        return mContent != null && mContent.length() > 0;
    }

    public abstract Dialog show();

    public interface onConfirmListener {
        void confirmEvent(CommonDialog dialog, View view);
    }

    public interface onCancelListener {
        void cancelEvent(CommonDialog dialog, View view);
    }
}
