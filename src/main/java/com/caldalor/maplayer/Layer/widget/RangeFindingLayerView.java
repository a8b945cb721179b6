/*
 * Inflates range_finding_layer_layout into this LinearLayout and shows one integer in its
 * range_finding_num label, set through updateDate. Every constructor stores the context and runs
 * the same init.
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
public class RangeFindingLayerView extends LinearLayout {

    private final Context mContext;
    private View mView;
    private TextView range_finding_num;

    public RangeFindingLayerView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public RangeFindingLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public RangeFindingLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public RangeFindingLayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }


    private void init() {
        mView = View.inflate(mContext, R.layout.range_finding_layer_layout, this);
        range_finding_num =mView.findViewById(R.id.range_finding_num);
    }

    /**
     * The int is concatenated with "" because TextView.setText(int) would treat it as a string
     * resource id rather than as text.
     */
    public void updateDate(int num) {
        range_finding_num.setText(num+"");
    }
}
