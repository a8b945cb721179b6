/*
 * Provides a compound input for one latitude or longitude. It accepts degrees-minutes-seconds,
 * degrees with decimal minutes, or decimal degrees, plus a tappable hemisphere letter that carries
 * the sign. Construction inflates the layout and wires all six fields to one shared text watcher.
 * The watcher rebuilds the signed decimal realValue from the group showType selects and hands it
 * to the listener. setText(double) goes the other way, splitting a value into the visible fields
 * through LatLonUtils and setting the letter from its sign. Field bounds and hints come from type
 * once, at construction, and no method here assigns type afterwards.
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

/**
 * 经纬度输入控件
 */
public class LatLonText extends LinearLayout {

    private TextView mTitleName;
    private TextView mType;
    private EditText mDText;

    /**
     * Receives the signed decimal value after edits and letter taps; when null, edits still update
     * realValue but nobody is told.
     */
    private LatLonTextListener mListener;

    public void setLatLonTextListener(LatLonTextListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Changes only the display format (0, 1 or 2), not latitude versus longitude; the stored value
     * is then re-rendered in the new group, so switching from DMS to decimal degrees keeps the
     * same number. The visibility switch is posted, but the fields are filled at once.
     */
    public void setType(int showType) {
        this.showType = showType;
        changeShowType();
        setText(realValue);
    }

    public interface LatLonTextListener {

        void onLatlonChange(double latLon);

    }

    /**
     * Shown for showType 2, 1 and 0 respectively by changeShowType.
     */
    private LinearLayout mDFBox, mDFMBox, mDBox;
    private EditText mFText;
    private EditText mSText;
    /**
     * mDText2 and mFText2 form the degrees plus decimal-minutes group; mDText3 alone holds decimal
     * degrees.
     */
    private EditText mDText2;
    private EditText mFText2;
    private EditText mDText3;

    private Context mContext;

    /**
     * Without attributes the field defaults hold: longitude (type 1) with the letter N until a
     * value or a tap replaces it.
     */
    public LatLonText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LatLonText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);

    }

    public LatLonText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);

    }

    public LatLonText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(attrs);

    }

    private String titleName = "经度";

    private String typeString = "N";

    private String text = "0";

    private View view;

    /**
     * The attribute constructors default this to 0 (latitude) while the initializer gives 1, so
     * the choice of constructor matters.
     */
    private int type = 1;//1为经度，0为纬度

    private void init() {
        // Inflating with this as root attaches the layout to the control, so view is the control
        // itself and the lookups below search its children.
        view = inflate(mContext, R.layout.lat_lon_text_layout, this);
        initView();
    }

    /**
     * Attributes are read before inflating because initView uses typeString and type to set the
     * letter, filters and hints.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.PointLayout);
        titleName = typedArray.getString(R.styleable.PointLayout_titleName);
        typeString = typedArray.getString(R.styleable.PointLayout_typeString);
        type = typedArray.getInt(R.styleable.PointLayout_type, 0);
        text = typedArray.getString(R.styleable.PointLayout_latlonText);

        view = inflate(mContext, R.layout.lat_lon_text_layout, this);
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

        // One watcher serves all six fields; any change, including programmatic setText calls,
        // recomputes realValue and may notify the listener.
        mDText.addTextChangedListener(customTetWatcher);
        mFText.addTextChangedListener(customTetWatcher);
        mSText.addTextChangedListener(customTetWatcher);

        mDText2.addTextChangedListener(customTetWatcher);
        mFText2.addTextChangedListener(customTetWatcher);

        mDText3.addTextChangedListener(customTetWatcher);

        // Degree fields followed by minutes stop one short of the limit (179 or 89), while the
        // decimal-degree field reaches it (180 or 90); the letter supplies the sign, so every
        // field is non-negative.
        if (type == 1) {
            mDText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 179, 0)});
            mFText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 59, 0)});
            mSText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 59.999, 3)});
            mDText2.setFilters(new InputFilter[]{new InputFilterMinMax(0, 179, 0)});
            mFText2.setFilters(new InputFilter[]{new InputFilterMinMax(0, 59.999, 3)});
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
            mSText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 59.999, 3)});
            mDText2.setFilters(new InputFilter[]{new InputFilterMinMax(0, 89, 0)});
            mFText2.setFilters(new InputFilter[]{new InputFilterMinMax(0, 59.999, 3)});
            mDText3.setFilters(new InputFilter[]{new InputFilterMinMax(0, 90, 3)});

            mDText.setHint("0-89");
            mFText.setHint("0-59");
            mSText.setHint("0-59.999");
            mDText2.setHint("0-89");
            mFText2.setHint("0-59.999");
            mDText3.setHint("0-90");
        }

        // Applies the initial format 0, degrees-minutes-seconds.
        changeShowType();
    }

    private void changeShowType() {
        // Posted to the view's queue, so the boxes switch on a later UI pass rather than during
        // the call. Invisible boxes keep their space, and a showType outside 0 to 2 leaves all
        // three hidden.
        post(() -> {
            mDBox.setVisibility(View.INVISIBLE);
            mDFBox.setVisibility(View.INVISIBLE);
            mDFMBox.setVisibility(View.INVISIBLE);

            switch (showType) {
                case 0:
                    mDFMBox.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mDFBox.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mDBox.setVisibility(View.VISIBLE);
                    break;
            }

            requestLayout();
            invalidate();
        });
    }

    /**
     * Clears all six fields regardless of format; each clear fires the watcher, which reparses
     * only the visible group.
     */
    public void setText() {
        mDText.setText("");
        mFText.setText("");
        mSText.setText("");
        mDText2.setText("");
        mFText2.setText("");
        mDText3.setText("");
    }

    /**
     * Unparseable text falls back to 0, which then shows as zero with the letter E or N.
     */
    public void setText(String text) {
        double d = 0;
        try {
            d = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            d = 0;
        }
        setText(d);
    }

    /**
     * Signed decimal degrees, negative for W or S. It starts at 181, beyond both ranges, so
     * rendering it before any value clears the fields and getRealValue returns 0.
     */
    private double realValue = 181;

    /**
     * A magnitude past the range (180 for longitude, 90 for latitude) clears the visible group and
     * returns early in formats 0 and 1. That leaves realValue out of range and the letter
     * unchanged, and getRealValue later turns such a value into 0.
     */
    public void setText(double d) {
        realValue = d;

        switch (showType) {
            case 0:
                if (type == 1) {
                    if (Math.abs(d) > 180) {
                        mDText.setText("");
                        mFText.setText("");
                        mSText.setText("");
                        return;
                    }
                } else if (type == 0) {
                    if (Math.abs(d) > 90) {
                        mDText.setText("");
                        mFText.setText("");
                        mSText.setText("");
                        return;
                    }
                }

                // LatLonUtils must return exactly three parts (degrees, minutes, seconds); any
                // other size clears the group instead of filling it.
                List<String> mDFMResult = LatLonUtils.DTurnDMS(d);

                if (mDFMResult.size() != 3) {
                    mDText.setText("");
                    mFText.setText("");
                    mSText.setText("");
                    return;
                }
                mDText.setText(mDFMResult.get(0));
                mFText.setText(mDFMResult.get(1));
                mSText.setText(mDFMResult.get(2));

                break;
            case 1:
                if (type == 1) {
                    if (Math.abs(d) > 180) {
                        mDText2.setText("");
                        mFText2.setText("");
                        return;
                    }
                } else if (type == 0) {
                    if (Math.abs(d) > 90) {
                        mDText2.setText("");
                        mFText2.setText("");
                        return;
                    }
                }

                // Same rule with two parts: degrees and decimal minutes.
                List<String> mDPFResult = LatLonUtils.DTurnDM(d);

                if (mDPFResult.size() != 2) {
                    mDText2.setText("");
                    mFText2.setText("");
                    return;
                }
                mDText2.setText(mDPFResult.get(0));
                mFText2.setText(mDPFResult.get(1));
                break;
            // Unlike the other formats this case does not return when out of range: longitude -200
            // empties the field but still sets W, while -116.5 shows 116.500000 with W.
            case 2:
                // Only the magnitude is shown; the letter carries the sign.
                mDText3.setText(Math.abs(d) > (type == 1 ? 180 : 90) ? "" : String.format("%.6f", Math.abs(d)));
                break;
        }

        // Zero counts as positive, so 0 shows E or N.
        if (type == 1) {
            if (d < 0) {
                typeString = "W";
            } else {
                typeString = "E";
            }
            mType.setText(typeString);
        } else if (type == 0) {
            if (d < 0) {
                typeString = "S";
            } else {
                typeString = "N";
            }
            mType.setText(typeString);
        }
        // Each filled field ran the watcher with the letter as it was before, so the value is
        // stored again to keep its sign (and its full precision).
        realValue = d;
    }

    /**
     * Bounds are inclusive, so ±180 and ±90 pass; anything beyond resets the stored field itself
     * to 0, not just the returned value.
     */
    public double getRealValue() {
        if (type == 0) {
            if (realValue > 90 || realValue < -90) {
                realValue = 0.0;
            }
        } else {
            if (realValue > 180 || realValue < -180) {
                realValue = 0.0;
            }
        }

        return realValue;
    }

    /**
     * Flips the letter and recomputes from the visible fields, so the magnitude stays and only the
     * sign changes; latitude 45.5 with N becomes -45.5 after tapping to S. If the visible group is
     * empty or unparseable, realValue is kept as it was and the listener still receives it.
     */
    public void changeType() {
        if (type == 1) {
            typeString = typeString.equals("E") ? "W" : "E";
            mType.setText(typeString);
        } else if (type == 0) {
            typeString = typeString.equals("N") ? "S" : "N";
            mType.setText(typeString);
        }
        updateRealValue();

        if (mListener != null) {
            mListener.onLatlonChange(getRealValue());
        }
    }

    /**
     * Reads only the group chosen by showType and converts it to decimal text through LatLonUtils;
     * the decimal field is used as typed. Empty text or a parse failure returns without touching
     * realValue. A magnitude past the range becomes 0, then W or S multiplies by -1. Example:
     * latitude, showType 2, field 45.5, letter S gives -45.5.
     */
    private void updateRealValue() {
        String text = "0";
        double result = 0;
        double p;
        try {
            switch (showType) {
                case 0:
                    List<String> mDPFMOldText = new ArrayList<>();
                    mDPFMOldText.add(mDText.getText().toString());
                    mDPFMOldText.add(mFText.getText().toString());
                    mDPFMOldText.add(mSText.getText().toString());

                    try {
                        text = LatLonUtils.DMSTurnD(mDPFMOldText);

                        if (StringUtil.isEmpty(text)) {
                            return;

                        }

                        if (type == 1) {
                            // Range checks run on the unsigned field value; the sign from the
                            // letter is applied afterwards.
                            text = Double.parseDouble(text) > 180 ? "0" : text;
                            text = Double.parseDouble(text) < -180 ? "0" : text;

                            p = "W".equals(typeString) ? -1 : 1;
                        } else if (type == 0) {
                            text = Double.parseDouble(text) > 90 ? "0" : text;
                            text = Double.parseDouble(text) < -90 ? "0" : text;

                            p = "S".equals(typeString) ? -1 : 1;
                        } else {
                            p = 1.0;
                        }

                        result = Double.parseDouble(text) * p;

                        realValue = result;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    break;
                case 1:
                    List<String> mDPFOldText = new ArrayList<>();
                    mDPFOldText.add(mDText2.getText().toString());
                    mDPFOldText.add(mFText2.getText().toString());

                    try {
                        text = LatLonUtils.DMTurnD(mDPFOldText);

                        if (StringUtil.isEmpty(text)) {
                            return;
                        }

                        if (type == 1) {
                            text = Double.parseDouble(text) > 180 ? "0" : text;
                            text = Double.parseDouble(text) < -180 ? "0" : text;

                            p = "W".equals(typeString) ? -1 : 1;
                        } else if (type == 0) {
                            text = Double.parseDouble(text) > 90 ? "0" : text;
                            text = Double.parseDouble(text) < -90 ? "0" : text;

                            p = "S".equals(typeString) ? -1 : 1;
                        } else {
                            p = 1.0;
                        }

                        result = Double.parseDouble(text) * p;

                        realValue = result;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    break;
                case 2:
                    text = mDText3.getText().toString();

                    if (StringUtil.isEmpty(text)) {
                        return;
                    }

                    try {
                        if (type == 1) {
                            text = Double.parseDouble(text) > 180 ? "0" : text;
                            text = Double.parseDouble(text) < -180 ? "0" : text;

                            p = "W".equals(typeString) ? -1 : 1;
                        } else if (type == 0) {
                            text = Double.parseDouble(text) > 90 ? "0" : text;
                            text = Double.parseDouble(text) < -90 ? "0" : text;

                            p = "S".equals(typeString) ? -1 : 1;
                        } else {
                            p = 1.0;
                        }

                        result = Double.parseDouble(text) * p;

                        realValue = result;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }


                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects which group is shown, parsed by updateRealValue and filled by setText; 0 means
     * degrees, minutes, seconds.
     */
    private int showType = 0;//0 显示D,M,S， 1 显示D,M，2显示D

    TextWatcher customTetWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener hears only values strictly inside the range. An edit landing exactly on
            // 180 or 90, or one left out of range, updates realValue without a callback.
            updateRealValue();
            if (mListener != null) {
                if (type == 1 && realValue < 180 && realValue > -180) {

                    mListener.onLatlonChange(getRealValue());
                } else if (type == 0 && realValue < 90 && realValue > -90) {
                    mListener.onLatlonChange(getRealValue());
                }
            }
        }
    };
}
