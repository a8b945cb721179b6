/*
 * Shows a popup panel 306 dp wide with wrapped height and a transparent background. It closes on
 * its close icon, an outside tap or the back key. showAtLocation places it to the right of an
 * anchor view, vertically centred on a parent view.
 */
package com.zallavia.seaonlie.ui.page.horizontal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zallavia.seaonlie.R;

public class SatelliteMapDialog extends PopupWindow {
    private ClickListener mListener;

    public SatelliteMapDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_satellite_map, null);
        setContentView(view);
        // The width in pixels scales by screen density; for example, a density of 2.0 gives 612
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        setWidth((int) (306 * density));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置外部是否可触摸
        setOutsideTouchable(true);
        // 设置是否可获取焦点，如果不设置点击空白处或者返回键不会取消弹窗
        setFocusable(true);
        initView(view);
    }

    private void initView(View parentView) {
        parentView.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
    }

    /**
     * 在 anchorView 右侧弹出，垂直方向与 parentView 居中对齐
     *
     * @param anchorView anchorView
     */
    public void showAtLocation(View anchorView, View parentView) {
        // Calls made while the popup is already showing do nothing.
        if (!isShowing()) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);

            int[] parentLocation = new int[2];
            parentView.getLocationOnScreen(parentLocation);

            int popupWidth = getContentView().getWidth();
            int popupHeight = getContentView().getHeight();
            // Before the first layout the content has zero size, so it is measured unconstrained
            // to get its natural size.
            if (popupWidth == 0 || popupHeight == 0) {
                getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                popupWidth = getContentView().getMeasuredWidth();
                popupHeight = getContentView().getMeasuredHeight();
            }
            // Example: an anchor at (100, 400) sized 60×50, with a parent top of 200, parent
            // height 600 and popup height 300, gives popupX 160 and popupY 350. The offsets are
            // then 60 and 350 − 450 = −100, which places the popup 100 px above the anchor's
            // bottom edge.
            int popupX = location[0] + anchorView.getWidth();
            int popupY = parentLocation[1] + parentView.getHeight() / 2 - popupHeight / 2;
            // popupWindow出现位置 = 在anchor view的左下角
            int xOffInAnchor = popupX - location[0];
            // 以anchorView左下角为原点，+ 代表Y轴向下，- 代表Y轴向上
            int yOffInAnchor = popupY - (location[1] + anchorView.getHeight());
            showAsDropDown(anchorView, xOffInAnchor, yOffInAnchor);
        }
    }

    public void setOnClickListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ClickListener {
        void click();
    }
}
