/*
 * Pairs a masked latitude/longitude input field with a clickable hemisphere label and turns the
 * field's unsigned reading into a signed coordinate. Every constructor reads the attributes and
 * inflates the layout through init, which hands the axis, starting value and display type to the
 * field. Tapping the label flips between N and S, or between E and W. getRealValue recomputes the
 * sign from the label on every call, so its result follows the current digits and hemisphere.
 */
package com.caldalor.maplayer.Layer.widget.customLatlonEdit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.R;

/**
 * 有UI的 可以输入经纬度的 盒子
 */
public class LatLonEditBox extends LinearLayout {

    private       LatLonEditText mLatLonEdit;
    private       TextView       mType;
    private       Context        mContext;
    /**
     * <p/>
     * 显示类型：0：度分秒，1：度分， 2：度
     */
    private       int            showType;
    /**
     * true：纬度，false：经度
     */

    private boolean isLat    = true;
    /**
     * 北半球是“N”，南半球是“S”
     * 东半球是“E”，西半球是“W”
     **/
    private String  typeString = "N";

    /**
     * 真实地理值
     */
    private double realValue = 181;
    /**
     * This is the root returned by inflate; since this box is passed as root, it is the box
     * itself.
     */
    private View   view;

    /**
     * Like the other constructors this calls init, here with no attributes, so the defaults apply.
     */
    public LatLonEditBox(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public LatLonEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);

    }

    public LatLonEditBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    public LatLonEditBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Attributes are read from the field's styleable, so the same typeUnit, isLat, realValue
        // and showType XML attributes configure this box; the showType default of 3 matches none
        // of the field's explicit cases 0, 1 and 2.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LatLonEditText);
        String typeUnit = typedArray.getString(R.styleable.LatLonEditText_typeUnit);
        if (typeUnit != null) {
            // Only a non-null attribute replaces the "N" default, so a longitude box without
            // typeUnit starts labelled N, and its first tap turns the label into E.
            typeString = typeUnit;
        }
        isLat = typedArray.getBoolean(R.styleable.LatLonEditText_isLat, true);
        realValue = typedArray.getFloat(R.styleable.LatLonEditText_realValue, 181);
        showType = typedArray.getInt(R.styleable.LatLonEditText_showType, 3);
        view = inflate(mContext, R.layout.view_lat_lon_edit_text, this);
        initView();

    }

    private void initView() {
        mLatLonEdit = view.findViewById(R.id.mCusTEdit);
        mType = view.findViewById(R.id.mType);
        // The field builds its placeholder template from these values and stays unsigned; the
        // hemisphere is carried only by the label set below.
        mLatLonEdit.initView(isLat, realValue, showType);

        //更新UI上的类型
        mType.setText(typeString);

        mType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeType();
            }
        });

    }

    /**
     * 修改经纬度显示模式，
     *
     * @param showType
     */
    public void setLatLonType(int showType) {
        // Re-initialising the field swaps in the template for the new display type, while the
        // hemisphere label keeps its letter.
        this.showType = showType;
        mLatLonEdit.initView(isLat, realValue, showType);
        //更新UI上的类型
        mType.setText(typeString);

    }

    public  void changeType() {
        if (!isLat) {//经度
            //更新数据值
            if (typeString.equals("E")) {
                typeString = "W";
            } else {
                typeString = "E";
            }
            //更新UI上的类型
            mType.setText(typeString);

        } else {// 纬度
            if (typeString.equals("N")) {
                typeString = "S";
            } else {
                typeString = "N";
            }
            //更新UI上的类型
            mType.setText(typeString);

        }
        // The value is recomputed right after the flip so realValue carries the new sign without
        // waiting for getRealValue.
        updateRealValue();
    }

    private void updateRealValue() {
        //北半球是“N”，南半球是“S”,东半球是“E”，西半球是“W”
        double flag = 1;
        if (isLat) {//纬度-----北半球是“N”，南半球是“S”
            if ("S".equals(typeString)) {
                flag = -1;
            }
        } else {//经度---东半球是“E”，西半球是“W”
            if ("W".equals(typeString)) {
                flag = -1;
            }
        }
        // Example: a latitude field reading 30.5 with label S gives -30.5; an incomplete field
        // reports 181, which becomes -181 under S or W.
        realValue = mLatLonEdit.getRealValue() * flag;

    }

    /**
     * A value that LatLonUtils rejects for this axis is dropped without notice; an accepted value
     * goes to the field as given, and the label is not changed to match its sign.
     */
    public void setText(double text) {
        if (isLat) {//纬度
            if (!LatLonUtils.isLat(text)) {
                return;
            }
        } else {//经度
            if (!LatLonUtils.isLon(text)) {
                return;
            }
        }
        mLatLonEdit.setRealValue(text);
    }

    /**
     * 获取真实的返回值，此处会经过修改UI更新数据
     *
     * @return
     */
    public double getRealValue() {
        // The value is recomputed on every call so that digits typed since the last flip are
        // included.
        updateRealValue();
        return realValue;

    }

}
