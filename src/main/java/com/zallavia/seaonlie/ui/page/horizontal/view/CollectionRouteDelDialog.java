/*
 * Reuses all of CollectionPointDelDialog's window setup and button wiring and changes only the
 * layout. That layout must still hold the iv_close, tv_cancel and tv_confirm ids the parent looks
 * up, or initView throws.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.Context;
import android.content.DialogInterface;

import com.zallavia.seaonlie.R;

/**
 * 删除收藏航线 Dialog: CollectionPointDelDialog with its own text. Confirm only notifies the
 * listener, and the caller dismisses the dialog once the deletion has succeeded.
 */
public class CollectionRouteDelDialog extends CollectionPointDelDialog {

    public CollectionRouteDelDialog(Context context) {
        super(context);
    }

    public CollectionRouteDelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The cancelable flag and cancel listener apply to cancels such as outside touches, not to
     * confirm.
     */
    protected CollectionRouteDelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        // The parent's onCreate reads this, so the layout swap takes effect the first time the
        // dialog is shown.
        return R.layout.dialog_collection_route_del_horizontal;
    }
}
