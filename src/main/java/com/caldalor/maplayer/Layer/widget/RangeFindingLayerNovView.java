/*
 * Inflates a range-finding layout into this LinearLayout and shows a single text value in it, set
 * through updateDate. Every constructor stores the context and runs init; the attributes and
 * styles passed in go only to the LinearLayout superclass constructor.
 */
package com.caldalor.maplayer.Layer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalor.maplayer.R;

/**
 * Description : 方位测距图层自定义View
 */
public class RangeFindingLayerNovView extends LinearLayout {

    private final Context mContext;
    private View mView;
    private TextView range_finding_num;

    public RangeFindingLayerNovView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public RangeFindingLayerNovView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public RangeFindingLayerNovView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public RangeFindingLayerNovView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
        mView = View.inflate(mContext, R.layout.range_finding_layer_layout_nov, this);
        range_finding_num = mView.findViewById(R.id.range_finding_num);
    }

    /**
     * Shows the string exactly as given, with no formatting.
     */
    public void updateDate(String num) {
        range_finding_num.setText(num);
    }
}
