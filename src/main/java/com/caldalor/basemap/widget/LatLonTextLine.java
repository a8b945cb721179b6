/*
 * Edits one coordinate, longitude or latitude, as a row of text fields plus a tappable hemisphere
 * letter. It offers three formats, degrees-minutes-seconds, degrees-minutes or decimal degrees,
 * each in its own box, and only one box is visible at a time. setText(double) converts a signed
 * value through LatLonUtils into the visible fields and sets the letter from the sign. Every field
 * edit then runs one shared watcher that parses the visible fields back, applies the letter's sign
 * and reports the result to the listener. setType re-renders realValue after switching boxes, so
 * the value survives a format change.
 */
package com.caldalor.basemap.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalor.basemap.R;
import com.caldalor.basemap.utils.InputFilterMinMax;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LatLonTextLine extends LinearLayout {
    private Context mContext;
    private View view;
    private String titleName = "经度"; //经度还是纬度
    /**
     * The letter is the only source of sign when fields are parsed back: W or S makes realValue
     * negative.
     */
    private String typeString = "N"; //方位
    private String text = "0"; //显示的文本
    private int type = 1; // 1界定东经西经 0界定南北纬
    /**
     * Starts outside both ranges, so getRealValue returns 0 until a value is set or typed; for
     * longitude, 181 > 180.
     */
    private double realValue = 181;
    /**
     * Selects the visible box: 0 degrees-minutes-seconds, 1 degrees-minutes, 2 decimal degrees.
     */
    private int showType = 0;

    private LinearLayout mDFMBox, mDFBox, mDBox;
    private TextView mType;
    private EditText mDText, mFText, mSText, mDText2, mFText2, mDText3;


    public LatLonTextLine(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public LatLonTextLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public LatLonTextLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    public LatLonTextLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init(attrs);
    }


    private void init() {
        // Without attributes the field defaults stay: type 1 bounds longitude, while the letter
        // starts as N until setText sets E or W.
        view = inflate(mContext, R.layout.lat_lon_text_line_layout, this);
        initView();
    }

    /**
     * When the type attribute is absent, getInt falls back to 0, so the widget bounds latitude,
     * unlike the attribute-less constructor, which keeps 1.
     */
    private void init(AttributeSet attrs) {
        TypedArray typeArray = mContext.obtainStyledAttributes(attrs, R.styleable.PointLayout);
        titleName = typeArray.getString(R.styleable.PointLayout_titleName);
        typeString = typeArray.getString(R.styleable.PointLayout_typeString);
        type = typeArray.getInt(R.styleable.PointLayout_type, 0);
        text = typeArray.getString(R.styleable.PointLayout_latlonText);
        view = inflate(mContext, R.layout.lat_lon_text_line_layout, this);
        initView();
    }

    private void initView() {
        mDText = view.findViewById(R.id.mDText);
        mFText = view.findViewById(R.id.mFText);
        mSText = view.findViewById(R.id.mSText);
        mDText2 = view.findViewById(R.id.mDText2);
        mFText2 = view.findViewById(R.id.mFText2);
        mDText3 = view.findViewById(R.id.mDText3);

        mType = view.findViewById(R.id.mType);

        mDFMBox = view.findViewById(R.id.mDFMBox);
        mDFBox = view.findViewById(R.id.mDFBox);
        mDBox = view.findViewById(R.id.mDBox);

        mType.setText(typeString);
        mType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeType();
            }
        });


        // All six fields share one watcher, so programmatic setText calls also re-parse the value
        // and may notify the listener.
        mDText.addTextChangedListener(customTetWatcher);
        mFText.addTextChangedListener(customTetWatcher);
        mSText.addTextChangedListener(customTetWatcher);
        mDText2.addTextChangedListener(customTetWatcher);
        mFText2.addTextChangedListener(customTetWatcher);
        mDText3.addTextChangedListener(customTetWatcher);
        // type is only assigned during construction, so these input ranges and hints stay fixed
        // for the widget's life; only the format can change later.
        if (type == 1) {
            mDText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 179, 0)});
            mFText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 59, 0)});
            mSText.setFilters(new InputFilter[]{new InputFilterMinMax(0.000, 59.999, 3)});
            mDText2.setFilters(new InputFilter[]{new InputFilterMinMax(0, 179, 0)});
            mFText2.setFilters(new InputFilter[]{new InputFilterMinMax(0.000, 59.999, 3)});
            mDText3.setFilters(new InputFilter[]{new InputFilterMinMax(0, 180, 3)});
            mDText.setHint("0-179");
            mFText.setHint("0-59");
            mSText.setHint("0-59.999");
            mDText2.setHint("0-179");
            mFText2.setHint("0-59.999");
            mDText3.setHint("0-180");
        } else {
            mDText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 89, 0)});
            mFText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 59, 0)});
            mSText.setFilters(new InputFilter[]{new InputFilterMinMax(0.000, 59.999, 3)});
            mDText2.setFilters(new InputFilter[]{new InputFilterMinMax(0, 89, 0)});
            mFText2.setFilters(new InputFilter[]{new InputFilterMinMax(0.000, 59.999, 3)});
            mDText3.setFilters(new InputFilter[]{new InputFilterMinMax(0, 90, 3)});
            mDText.setHint("0-89");
            mFText.setHint("0-59");
            mSText.setHint("0-59.999");
            mDText2.setHint("0-89");
            mFText2.setHint("0-59.999");
            mDText3.setHint("0-90");
        }


        // showType starts at 0, so the degrees-minutes-seconds box is shown first.
        changeShowType();
    }


    /**
     * All boxes are hidden first so that exactly one is visible; a showType other than 0, 1 or 2
     * leaves none visible.
     */
    private void changeShowType() {
        mDBox.setVisibility(GONE);
        mDFBox.setVisibility(GONE);
        mDFMBox.setVisibility(GONE);
        switch (showType) {
            case 0:
                mDFMBox.setVisibility(VISIBLE);
                break;
            case 1:
                mDFBox.setVisibility(VISIBLE);
                break;
            case 2:
                mDBox.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The argument sets showType, the format, not the longitude/latitude type. The stored
     * realValue is then written into the newly visible fields, so a value shown in decimal mode is
     * redrawn in the degrees-minutes fields after setType(1).
     */
    public void setType(int type) {
        showType = type;
        changeShowType();
        setText(realValue);
    }


    /**
     * Text that does not parse logs the exception and falls back to 0, so "abc" shows zero and the
     * letter E or N.
     */
    public void setText(String value) {
        double realValue = 0;
        try {
            realValue = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        setText(realValue);
    }

    public void setText(double value) {
        realValue = value;
        // Only the visible box is filled; the other boxes keep whatever they held before.
        switch (showType) {
            case 0:
                // An out-of-range value empties the fields and returns before the letter is
                // touched. realValue keeps the out-of-range number, which getRealValue later turns
                // into 0.
                if (type == 1 && Math.abs(value) > 180) {//界定东经西经
                    mDText.setText("");
                    mFText.setText("");
                    mSText.setText("");
                    return;
                } else if (type == 0 && Math.abs(value) > 90) {//界定南北纬
                    mDText.setText("");
                    mFText.setText("");
                    mSText.setText("");
                    return;
                }
                // The conversion is expected to yield exactly three parts; any other count leaves
                // the fields empty.
                List<String> dms = LatLonUtils.DTurnDMS(value);
                if (dms.size() != 3) {
                    mDText.setText("");
                    mFText.setText("");
                    mSText.setText("");
                    return;
                }
                mDText.setText(dms.get(0));
                mFText.setText(dms.get(1));
                mSText.setText(dms.get(2));
                break;
            case 1:
                if (type == 1 && Math.abs(value) > 180) {//界定东经西经
                    mDText2.setText("");
                    mFText2.setText("");
                    return;
                } else if (type == 0 && Math.abs(value) > 90) {//界定南北纬
                    mDText2.setText("");
                    mFText2.setText("");
                    return;
                }
                List<String> dm = LatLonUtils.DTurnDM(value);
                if (dm.size() != 2) {
                    mDText2.setText("");
                    mFText2.setText("");
                    return;
                }
                mDText2.setText(dm.get(0));
                mFText2.setText(dm.get(1));
                break;
            case 2:
                // Only the magnitude is shown; the letter carries the sign.
                mDText3.setText(Math.abs(value) > (type == 1 ? 180 : 90) ? "" : String.format("%.6f", Math.abs(value)));
                break;
        }

        // Zero counts as positive and shows E or N.
        if (type == 1) {//界定东经西经
            typeString = value < 0 ? "W" : "E";
            mType.setText(typeString);
        } else if (type == 0) {//界定南北纬
            typeString = value < 0 ? "S" : "N";
            mType.setText(typeString);
        }
        // Each filled field ran the watcher with the letter as it was before, so the value is
        // stored again to keep its sign (and its full precision).
        realValue = value;
    }


    /**
     * Reading resets an out-of-range realValue to 0 in place, so later reads also give 0; for
     * longitude, the initial 181 becomes 0.
     */
    public double getRealValue() {
        if (type == 0) {//南北纬
            if (realValue > 90 || realValue < -90) {
                realValue = 0;
            }
        } else {//东西经
            if (realValue > 180 || realValue < -180) {
                realValue = 0;
            }
        }
        return realValue;
    }


    /**
     * After the letter flips, the visible fields are parsed again with the new sign, so 30.5 shown
     * with E becomes -30.5 after a tap. The listener is called here without the strict range check
     * the watcher applies.
     */
    public void changeType() {
        if (type == 1) {//界定东经西经
            typeString = typeString.equals("E") ? "W" : "E";
            mType.setText(typeString);
        } else if (type == 0) {//界定南北纬
            typeString = typeString.equals("N") ? "S" : "N";
            mType.setText(typeString);
        }
        updateRealValue();
        if (mListener != null) {
            mListener.onLatlonChange(getRealValue());
        }
    }

    /**
     * Only the visible box is read. Its parts become a degree string, a magnitude beyond the limit
     * is replaced by 0, and the letter supplies the sign. When the conversion result is empty, or
     * parsing throws, realValue is left as it was. For example, latitude in decimal mode with
     * "95.5" and letter S gives 0 × -1, i.e. -0.0.
     */
    private void updateRealValue() {
        switch (showType) {
            case 0:
                List<String> dmsParts = new ArrayList<>();
                dmsParts.add(mDText.getText().toString());
                dmsParts.add(mFText.getText().toString());
                dmsParts.add(mSText.getText().toString());
                try {
                    String dValue = LatLonUtils.DMSTurnD(dmsParts);
                    if (StringUtil.isEmpty(dValue)) {
                        return;
                    }
                    double sign = 1;
                    if (type == 1) {//界定东经西经
                        if (Double.parseDouble(dValue) > 180 || Double.parseDouble(dValue) < -180) {
                            dValue = "0";
                        }
                        sign = "W".equals(typeString) ? -1 : 1;
                    } else if (type == 0) {//界定南北纬
                        if (Double.parseDouble(dValue) > 90 || Double.parseDouble(dValue) < -90) {
                            dValue = "0";
                        }
                        sign = "S".equals(typeString) ? -1 : 1;
                    }
                    realValue = Double.parseDouble(dValue) * sign;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                List<String> dmParts = new ArrayList<>();
                dmParts.add(mDText2.getText().toString());
                dmParts.add(mFText2.getText().toString());
                try {
                    String dValue2 = LatLonUtils.DMTurnD(dmParts);
                    if (StringUtil.isEmpty(dValue2)) {
                        return;
                    }
                    double sign = 1;
                    if (type == 1) {//界定东经西经
                        if (Double.parseDouble(dValue2) > 180 || Double.parseDouble(dValue2) < -180) {
                            dValue2 = "0";
                        }
                        sign = "W".equals(typeString) ? -1 : 1;
                    } else if (type == 0) {//界定南北纬
                        if (Double.parseDouble(dValue2) > 90 || Double.parseDouble(dValue2) < -90) {
                            dValue2 = "0";
                        }
                        sign = "S".equals(typeString) ? -1 : 1;
                    }
                    realValue = Double.parseDouble(dValue2) * sign;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    String dValue3 = mDText3.getText().toString();
                    if (StringUtil.isEmpty(dValue3)) {
                        return;
                    }
                    double sign = 1;
                    if (type == 1) {//界定东经西经
                        if (Double.parseDouble(dValue3) > 180 || Double.parseDouble(dValue3) < -180) {
                            dValue3 = "0";
                        }
                        sign = "W".equals(typeString) ? -1 : 1;
                    } else if (type == 0) {//界定南北纬
                        if (Double.parseDouble(dValue3) > 90 || Double.parseDouble(dValue3) < -90) {
                            dValue3 = "0";
                        }
                        sign = "S".equals(typeString) ? -1 : 1;
                    }
                    realValue = Double.parseDouble(dValue3) * sign;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }



    /**
     * One watcher serves all six fields, and only afterTextChanged does work, so every edit, typed
     * or set in code, re-parses the visible box.
     */
    TextWatcher customTetWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateRealValue();
            if (mListener != null) {
                // The bounds are strict, so exactly 180 or -180 for longitude, or 90 or -90 for
                // latitude, is stored but not reported.
                if (type == 1 && realValue < 180 && realValue > -180) {//界定东经西经
                    mListener.onLatlonChange(getRealValue());
                } else if (type == 0 && realValue < 90 && realValue > -90) {//界定南北纬
                    mListener.onLatlonChange(getRealValue());
                }
            }
        }
    };


    /**
     * Only one listener is held; setting another replaces it, and null stops notifications since
     * every call is guarded.
     */
    private LatLonTextListener mListener;

    public void setLatLonTextListener(LatLonTextListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the signed value in degrees, negative for W or S.
     */
    public interface LatLonTextListener {
        void onLatlonChange(double latlon);
    }


}
