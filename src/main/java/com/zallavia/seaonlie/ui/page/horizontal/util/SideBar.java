/*
 * Adds no behaviour to com.zallavia.seaonlie.widget.SideBar; each constructor passes its arguments
 * straight to the parent's matching constructor.
 */
package com.zallavia.seaonlie.ui.page.horizontal.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A-Z index bar of the tablet screens; it behaves as the phone screens' bar.
 */
public class SideBar extends com.zallavia.seaonlie.widget.SideBar {

    public SideBar(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor when the bar is declared in XML.
     */
    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
