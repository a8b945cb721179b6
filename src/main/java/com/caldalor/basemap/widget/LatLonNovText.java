/*
 * A compound Android view for entering one latitude or longitude as degrees-minutes-seconds,
 * degrees-minutes or decimal degrees, with a tappable hemisphere letter that carries the sign.
 * showType picks which of three boxes is visible. setText(double) writes a signed value into that
 * box's fields. Every field edit runs the shared TextWatcher, which rebuilds realValue through
 * updateRealValue from the visible fields and the letter. A registered LatLonTextListener hears of
 * in-range results after edits and of every letter toggle. type (1 longitude, 0 latitude) chooses
 * the letters, input limits and range checks, and nothing changes it after init.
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
 * 经纬度类
 */
public class LatLonNovText extends LinearLayout {
    private String titleName = "经度";
    /**
     * Hemisphere letter shown in mType; updateRealValue treats only W (longitude) or S (latitude)
     * as negative, and any other text as positive.
     */
    private String typeString = "N";
    private String text = "0";
    private int type = 1;//1:经度，0:纬度
    /**
     * Fields used for showType 0 are mDText, mFText and mSText, for 1 mDText2 and mFText2, and for
     * 2 mDText3.
     */
    private EditText mDText, mFText, mSText, mDText2, mFText2, mDText3;
    private TextView mType, mTitleName;
    /**
     * Starts beyond both limits (181), so getRealValue returns 0 and setType leaves the fields
     * blank until a value is set.
     */
    private double realValue = 181.0;
    private View view;
    private LatLonTextListener mListener;
    private LinearLayout mDFMBox, mDFBox, mDBox;

    private int showType = 0;//0：度分秒，1：度分，2：度

    /**
     * Without attributes the field initializers stand: title 经度, letter N, type 1 (longitude) and
     * degrees-minutes-seconds display.
     */
    public LatLonNovText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LatLonNovText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public LatLonNovText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    public LatLonNovText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(attrs);
    }

    /**
     * Each constructor assigns this before init, because init needs it to read attributes and
     * inflate the layout.
     */
    private Context mContext;

    private void init() {
        view = View.inflate(mContext, R.layout.lat_lon_nov_text_layout, this);
        initView();
    }

    private void init(AttributeSet attrs) {
        // Attributes come from the PointLayout styleable; a missing type falls back to 0
        // (latitude), unlike the field default of 1, and a missing string attribute leaves
        // titleName or typeString null.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.PointLayout);
        titleName = typedArray.getString(R.styleable.PointLayout_titleName);
        typeString = typedArray.getString(R.styleable.PointLayout_typeString);
        type = typedArray.getInt(R.styleable.PointLayout_type, 0);
        text = typedArray.getString(R.styleable.PointLayout_latlonText);
        // Inflating with this view as root attaches the layout to it, so the later findViewById
        // calls search this view's own children.
        view = View.inflate(mContext, R.layout.lat_lon_nov_text_layout, this);
        initView();
    }

    private void initView() {
        // The same title goes into all three boxes, so it stays visible whichever format is shown.
        TextView mDFMTitle = view.findViewById(R.id.mDFMText_title);
        TextView mDFTitle = view.findViewById(R.id.mDFText_title);
        TextView mDTitle = view.findViewById(R.id.mDText_title);
        mDFMTitle.setText(titleName);
        mDFTitle.setText(titleName);
        mDTitle.setText(titleName);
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
            public void onClick(View view) {
                changeType();
            }
        });
        // All six fields share one watcher, so any edit, including those made by setText,
        // recomputes realValue from the box that showType selects rather than from the field that
        // changed.
        mDText.addTextChangedListener(customTetWatcher);
        mFText.addTextChangedListener(customTetWatcher);
        mSText.addTextChangedListener(customTetWatcher);
        mDText2.addTextChangedListener(customTetWatcher);
        mFText2.addTextChangedListener(customTetWatcher);
        mDText3.addTextChangedListener(customTetWatcher);
        // Limits depend on type and are set only here; the whole-degree fields in the first two
        // formats stop one below the limit (179 or 89), while mDText3 allows the limit itself.
        if (type == 1) {
            mDText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 179.0, 0)});
            mFText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 59.0, 0)});
            mSText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 59.999, 3)});
            mDText2.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 179.0, 0)});
            mFText2.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 59.999, 3)});
            mDText3.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 180.0, 3)});
            mDText.setHint("0-179");
            mFText.setHint("0-59");
            mSText.setHint("0-59.999");
            mDText2.setHint("0-179");
            mFText2.setHint("0-59.999");
            mDText3.setHint("0-180");
        } else {
            mDText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 89.0, 0)});
            mFText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 59.0, 0)});
            mSText.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 59.999, 3)});
            mDText2.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 89.0, 0)});
            mFText2.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 59.999, 3)});
            mDText3.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 90.0, 3)});
            mDText.setHint("0-89");
            mFText.setHint("0-59");
            mSText.setHint("0-59.999");
            mDText2.setHint("0-89");
            mFText2.setHint("0-59.999");
            mDText3.setHint("0-90");
        }
        changeShowType();
    }

    private void changeShowType() {
        // Posted to the view's message queue, so the visibility change runs after the current call
        // returns; INVISIBLE keeps hidden boxes' space, and a showType outside 0 to 2 leaves all
        // three hidden.
        post(() -> {
            mDBox.setVisibility(INVISIBLE);
            mDFBox.setVisibility(INVISIBLE);
            mDFMBox.setVisibility(INVISIBLE);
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
                default:
                    break;
            }
            requestLayout();
            invalidate();
        });
    }

    /**
     * Changes only the display format (showType), not type; the current realValue is written into
     * the newly selected fields at once, while the box switch waits for the posted runnable.
     */
    public void setType(int type) {
        showType = type;
        changeShowType();
        setText(realValue);
    }

    /**
     * Clearing fires the watcher six times; for the decimal field an empty string returns early,
     * so realValue keeps its last value instead of becoming 0.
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
     * Text that does not parse as a number is logged and treated as 0, e.g. "abc" shows as 0 with
     * letter E or N.
     */
    public void setText(String text) {
        double d = 0;
        try {
            d = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        setText(d);
    }

    public void setText(double arg) {
        // Stored before the range check, so an out-of-range argument stays in realValue until
        // getRealValue resets it to 0.
        realValue = arg;
        // Zero counts as positive and gets E or N.
        if (type == 1) {
            if (arg < 0) {
                typeString = "W";
            } else {
                typeString = "E";
            }
            mType.setText(typeString);
        } else if (type == 0) {
            if (arg < 0) {
                typeString = "S";
            } else {
                typeString = "N";
            }
            mType.setText(typeString);
        }
        switch (showType) {
            case 0:
                // The bounds are inclusive, so exactly 180 or 90 still gets converted.
                if ((type == 1 && Math.abs(arg) > 180) || (type == 0 && Math.abs(arg) > 90)) {
                    mDText.setText("");
                    mFText.setText("");
                    mSText.setText("");
                    return;
                } else {
                    // Each setText on a field fires customTetWatcher, which recomputes realValue
                    // from the fields and the current letter. The letter is set at the start of
                    // this method.
                    List<String> result = LonLatFormatHelp.DTurnDMS(arg);
                    // Any result whose length is not three is treated as unusable and blanks the
                    // fields.
                    if (result.size() != 3) {
                        mDText.setText("");
                        mFText.setText("");
                        mSText.setText("");
                        return;
                    } else {
                        mDText.setText(result.get(0));
                        mFText.setText(result.get(1));
                        mSText.setText(result.get(2));
                    }
                }
                break;
            case 1:
                if ((type == 1 && Math.abs(arg) > 180) || (type == 0 && Math.abs(arg) > 90)) {
                    mDText2.setText("");
                    mFText2.setText("");
                    return;
                } else {
                    List<String> result = LonLatFormatHelp.DTurnDM(arg);
                    if (result.size() != 2) {
                        mDText2.setText("");
                        mFText2.setText("");
                        return;
                    } else {
                        mDText2.setText(result.get(0));
                        mFText2.setText(result.get(1));
                    }
                }
                break;
            case 2:
                // Only the magnitude is written, e.g. -12.5 on a longitude shows W with 12.500000;
                // the sign lives only in the letter.
                if ((type == 1 && Math.abs(arg) <= 180) || (type == 0 && Math.abs(arg) <= 90)) {
                    mDText3.setText(String.format("%.6f", Math.abs(arg)));
                } else {
                    mDText3.setText("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Out-of-range values are reset to 0 and written back, so this getter changes realValue, e.g.
     * the starting 181 on a longitude becomes 0.
     */
    public double getRealValue() {
        if (type == 0) {
            if (realValue > 90 || realValue < -90) {
                realValue = 0;
            }
        }else{
            if (realValue > 180 || realValue < -180) {
                realValue = 0;
            }
        }
        return realValue;
    }

    /**
     * A letter other than E (longitude) or N (latitude), including N on a longitude, becomes E or
     * N. The listener is then called without the watcher's range check, relying on getRealValue's
     * reset to 0.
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
     * Only afterTextChanged does work, so realValue is rebuilt once the edit has landed in the
     * field.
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
                // Notification needs a value strictly inside the range, so exactly 180 or 90,
                // which mDText3 accepts, updates realValue but sends nothing.
                if (type == 1) {
                    if (realValue < 180 && realValue > -180) {
                        mListener.onLatlonChange(getRealValue());
                    }
                } else if (type == 0) {
                    if (realValue < 90 && realValue > -90) {
                        mListener.onLatlonChange(getRealValue());
                    }
                }
            }
        }
    };

    /**
     * Builds the magnitude from the visible box, replaces a magnitude beyond the limit with 0,
     * then applies the letter's sign; e.g. 120.5 in the decimal field with W gives -120.5, while
     * 200 gives 0.
     */
    private void updateRealValue() {
        // Stays 1 if type is neither 0 nor 1, so such a value is never negated.
        double flag = 1;
        switch (showType) {
            case 0:
                List<String> dmsParts = new ArrayList<>();
                dmsParts.add(mDText.getText().toString());
                dmsParts.add(mFText.getText().toString());
                dmsParts.add(mSText.getText().toString());
                try {
                    String result = LatLonUtils.DMSTurnD(dmsParts);
                    // An empty conversion result leaves realValue unchanged.
                    if (StringUtil.isEmpty(result)) {
                        return;
                    }
                    if (type == 1) {
                        if (Double.parseDouble(result) > 180 || Double.parseDouble(result) < -180) {
                            result = "0";
                        }
                        flag = "W".equals(typeString) ? -1 : 1;
                    } else if (type == 0) {
                        if (Double.parseDouble(result) > 90 || Double.parseDouble(result) < -90) {
                            result = "0";
                        }
                        flag = "S".equals(typeString) ? -1 : 1;
                    }
                    realValue = Double.parseDouble(result) * flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                List<String> dmParts = new ArrayList<>();
                dmParts.add(mDText2.getText().toString());
                dmParts.add(mFText2.getText().toString());
                try {
                    // Same steps as the first case, using the two degree-minute fields.
                    String result = LatLonUtils.DMTurnD(dmParts);
                    if (StringUtil.isEmpty(result)) {
                        return;
                    }
                    if (type == 1) {
                        if (Double.parseDouble(result) > 180 || Double.parseDouble(result) < -180) {
                            result = "0";
                        }
                        flag = "W".equals(typeString) ? -1 : 1;
                    } else if (type == 0) {
                        if (Double.parseDouble(result) > 90 || Double.parseDouble(result) < -90) {
                            result = "0";
                        }
                        flag = "S".equals(typeString) ? -1 : 1;
                    }
                    realValue = Double.parseDouble(result) * flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // The decimal field is parsed directly, with no conversion helper.
                    String result = mDText3.getText().toString();
                    if (StringUtil.isEmpty(result)) {
                        return;
                    }
                    if (type == 1) {
                        if (Double.parseDouble(result) > 180 || Double.parseDouble(result) < -180) {
                            result = "0";
                        }
                        flag = "W".equals(typeString) ? -1 : 1;
                    } else if (type == 0) {
                        if (Double.parseDouble(result) > 90 || Double.parseDouble(result) < -90) {
                            result = "0";
                        }
                        flag = "S".equals(typeString) ? -1 : 1;
                    }
                    realValue = Double.parseDouble(result) * flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One listener at a time; a new call replaces the old one, and null stops notifications.
     */
    public void setLatLonTextListener(LatLonTextListener latLonTextListener) {
        mListener = latLonTextListener;
    }

    /**
     * Receives signed decimal degrees, negative for W or S, already limited by getRealValue.
     */
    public interface LatLonTextListener {
        void onLatlonChange(double resultD);
    }

}
