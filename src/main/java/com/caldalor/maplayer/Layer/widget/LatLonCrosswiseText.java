/*
 * Lets the user enter one latitude or longitude as degrees-minutes-seconds, degrees-minutes or
 * decimal degrees, with a tappable hemisphere letter holding the sign. The methods share type (1:
 * longitude limits and E/W, 0: latitude limits and N/S), showType (the visible box), typeString
 * (the letter) and realValue (signed decimal degrees). setText(double) renders realValue into the
 * visible fields and sets the letter. Every field edit runs one shared watcher, which calls
 * updateRealValue to parse the visible fields back into signed degrees and then notifies the
 * listener. changeType flips the letter and recomputes the same way.
 */
package com.caldalor.maplayer.Layer.widget;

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

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.InputFilterMinMax;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description :输入经度纬度的输入框
 */
public class LatLonCrosswiseText extends LinearLayout  {
    private static final String TAG = "LonLatHelp";
    private LinearLayout mDFMBox,mDFBox,mDBox;
    private EditText mDText, mFText,mSText;  //度分秒(°′″)
    private EditText mDText2, mFText2;  //度分(°′)
    private EditText mDText3;           //度
    private TextView mTitleName;
    private TextView mType;
    private int showType = 2;   //用来控制组件的样式 0度分秒 1度分 2度（十进制）
    private View view;
    private Context mContext;
    private LatLonTextListener mListener;
    private String titleName = "经度";
    private String typeString = "N",text="0";
    /**
     * 1 means longitude (±180, E/W) and 0 means latitude (±90, N/S). The XML constructors
     * overwrite it from the type attribute, which defaults to 0, while the one-argument
     * constructor keeps 1. With any other value the hints and filters use the latitude set, but
     * setText and updateRealValue leave the letter and sign alone.
     */
    private int type=1;
    /**
     * Signed decimal degrees, negative for W or S. Its start value of 181 lies above both limits,
     * so calling setType before any setText shows blank fields in every format.
     */
    private double realValue=181;
    public LatLonCrosswiseText(Context context) {
        super(context);
        this.mContext=context;
        init();
    }

    public LatLonCrosswiseText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init(attrs);
    }

    public LatLonCrosswiseText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        init(attrs);
    }

    public LatLonCrosswiseText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext=context;
        init(attrs);
    }


    private void init(){
        view = inflate(mContext, R.layout.lat_lon_text_layout_nov, LatLonCrosswiseText.this);
        initView();
    }

    /**
     * The attributes are read before inflating because initView applies titleName, typeString and
     * type to the views and input filters.
     */
    private void init(AttributeSet attrs){
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.PointLayout);
        titleName=a.getString(R.styleable.PointLayout_titleName);
        typeString=a.getString(R.styleable.PointLayout_typeString);
        type=a.getInt(R.styleable.PointLayout_type,0);
        text=a.getString(R.styleable.PointLayout_latlonText);
        view = inflate(mContext, R.layout.lat_lon_text_layout_nov, LatLonCrosswiseText.this);
        initView();

    }

    private void initView(){
        mTitleName =  view.findViewById(R.id.mTitleName);
        mDText =  view.findViewById(R.id.mDText);
        mFText =  view.findViewById(R.id.mFText);
        mSText =  view.findViewById(R.id.mSText);
        mDText2 =  view.findViewById(R.id.mDText2);
        mFText2 =  view.findViewById(R.id.mFText2);
        mDText3 =  view.findViewById(R.id.mDText3);
        mType =  view.findViewById(R.id.mType);
        mDFMBox =  view.findViewById(R.id.mDFMBox);
        mDFBox =  view.findViewById(R.id.mDFBox);
        mDBox =  view.findViewById(R.id.mDBox);
        mTitleName.setText(titleName);
        mType.setText(typeString);
        mType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeType();
            }
        });

        // One watcher serves all six fields, so an edit re-reads the whole visible group through
        // updateRealValue, not just the edited field.
        mDText.addTextChangedListener(customTetWatcher);
        mFText.addTextChangedListener(customTetWatcher);
        mSText.addTextChangedListener(customTetWatcher);
        mDText2.addTextChangedListener(customTetWatcher);
        mFText2.addTextChangedListener(customTetWatcher);
        mDText3.addTextChangedListener(customTetWatcher);

        // The degree fields of the split formats stop one below the limit (179 or 89) because
        // minutes and seconds carry the rest, while the decimal field accepts the limit itself.
        if(type==1){
            mDText.setHint("0-179");
            mFText.setHint("0-59");
            mSText.setHint("0-59.999");
            mDText2.setHint("0-179");
            mFText2.setHint("0-59.999");
            mDText3.setHint("0-180,000");
            mDText.setFilters(new InputFilter[]{new InputFilterMinMax(0,179,0)});
            mFText.setFilters(new InputFilter[]{new InputFilterMinMax(0,59,0)});
            mSText.setFilters(new InputFilter[]{new InputFilterMinMax(0,59.99,3)});
            mDText2.setFilters(new InputFilter[]{new InputFilterMinMax(0,179,0)});
            mFText2.setFilters(new InputFilter[]{new InputFilterMinMax(0,59.99,3)});
            mDText3.setFilters(new InputFilter[]{new InputFilterMinMax(0,180,3)});
        }else{
            mDText.setHint("0-89");
            mFText.setHint("0-59");
            mSText.setHint("0-59.999");
            mDText2.setHint("0-89");
            mFText2.setHint("0-59.999");
            mDText3.setHint("0-90.000");
            mDText.setFilters(new InputFilter[]{new InputFilterMinMax(0,89,0)});
            mFText.setFilters(new InputFilter[]{new InputFilterMinMax(0,59,0)});
            mSText.setFilters(new InputFilter[]{new InputFilterMinMax(0,59.99,3)});
            mDText2.setFilters(new InputFilter[]{new InputFilterMinMax(0,89,0)});
            mFText2.setFilters(new InputFilter[]{new InputFilterMinMax(0,59.99,3)});
            mDText3.setFilters(new InputFilter[]{new InputFilterMinMax(0,90,3)});
        }
        // Applies the initial showType of 2, so only the decimal box is visible until setType is
        // called.
        changeShowType();
    }

    /**
     * All three boxes are hidden first so that exactly one shows afterwards; a showType outside 0
     * to 2 leaves all of them hidden.
     */
    private void changeShowType(){
        mDBox.setVisibility(GONE);
        mDFBox.setVisibility(GONE);
        mDFMBox.setVisibility(GONE);
        switch (showType){
            case 0:mDFMBox.setVisibility(VISIBLE);
                break;
            case 1:mDFBox.setVisibility(VISIBLE);
                break;
            case 2:mDBox.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Sets showType, the display format, not the longitude/latitude type. Re-rendering realValue
     * carries the current value over: 120.5 shown in decimal becomes 120 and 30.0 after
     * setType(1).
     */
    public void setType(int type){
        showType=type;
        changeShowType();
        setText(realValue);
    }

    /**
     * Clears all six fields; the watcher returns early on empty text, so realValue stays as it was
     * and the listener is not called.
     */
    public void setText(){
        mDText.setText("");
        mFText.setText("");
        mSText.setText("");
        mDText2.setText("");
        mFText2.setText("");
        mDText3.setText("");
    }

    /**
     * Text that is not a number falls back to 0, which is then shown and stored like any other
     * value.
     */
    public void setText(String text){
        double value = 0d;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        setText(value);
    }

    /**
     * Writing each field fires the watcher, which parses the partly written group and may call the
     * listener before this method returns. The group is blanked instead when the magnitude exceeds
     * the limit or the conversion fails.
     */
    public void setText(double value){
        realValue=value;
        switch (showType){
            case 0: //度分秒
                // && binds tighter than ||, so this reads as (longitude and over 180) or (latitude
                // and over 90).
                if(type == 1 && Math.abs(value) > 180 || type==0&&Math.abs(value)>90){
                    mDText.setText("");
                    mFText.setText("");
                    mSText.setText("");
                    return;
                }
                List<String> list = DTurnDMS(value);
                // The converter returns an empty list when it caught an exception, for example for
                // NaN, which passes the range test because every comparison with NaN is false.
                if(list.size()!=3){
                    mDText.setText("");
                    mFText.setText("");
                    mSText.setText("");
                    return;
                }
                mDText.setText(list.get(0));
                mFText.setText(list.get(1));
                mSText.setText(list.get(2));
                break;
            case 1: //度分
                if(type == 1 && Math.abs(value) > 180 || type==0&&Math.abs(value)>90){
                    mDText2.setText("");
                    mFText2.setText("");
                    return;
                }
                List<String> list2 = DTurnDM(value);
                if(list2.size()!=2){
                    mDText2.setText("");
                    mFText2.setText("");
                    return;
                }
                mDText2.setText(list2.get(0));
                mFText2.setText(list2.get(1));
                break;
            case 2: //度
                // Only the magnitude is shown; the letter carries the sign.
                mDText3.setText(Math.abs(value) > (type == 1 ? 180 : 90) ? "" : String.format("%.6f", Math.abs(value)));
                break;
        }

        // The sign goes only into the letter; zero counts as positive and gets E or N.
        if(type==1){
            if(value<0){
                typeString="W";
            }else{
                typeString="E";
            }
            mType.setText(typeString);
        }else if(type==0){
            if(value<0){
                typeString="S";
            }else{
                typeString="N";
            }
            mType.setText(typeString);
        }
        // Each filled field ran the watcher with the letter as it was before, so the value is
        // stored again to keep its sign (and its full precision).
        realValue=value;
    }

    public double getRealValue(){
        return realValue;
    }

    TextWatcher customTetWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is ignored, so clearing a field neither changes realValue nor calls the
            // listener.
            if(StringUtil.isEmpty(s.toString())){
                return;
            }
            updateRealValue();
            if(mListener!=null){
                // The listener hears only values strictly inside the range, so exactly ±180 or ±90
                // updates realValue without a callback.
                if(type==1&&(realValue<180&&realValue > -180)){
                    mListener.onLatlonChange();
                }else if( type==0&&(realValue<90&&realValue > -90)){
                    mListener.onLatlonChange();
                }
            }
        }
    };

    /**
     * Flips the letter between E and W or N and S, then recomputes realValue with the new sign.
     * Unlike the watcher it notifies with no range check, even when empty fields made
     * updateRealValue keep the old value.
     */
    public void changeType() {
        if(type==1){
            typeString="E".equals(typeString)?"W":"E";
            mType.setText(typeString);
        }else if(type==0){
            typeString="N".equals(typeString)?"S":"N";
            mType.setText(typeString);
        }
        updateRealValue();
        if(mListener!=null){
            mListener.onLatlonChange();
        }
    }

    /**
     * Parses the visible group into unsigned degrees, replaces a result beyond the limit with 0,
     * and multiplies by -1 when the letter is W or S. In the split formats an empty or non-numeric
     * field makes the converter return "", so realValue changes only once every field of the group
     * is filled. Example: 30, 15, 36 with W gives -(30 + 0.25 + 0.01) = -30.26.
     */
    private void updateRealValue (){
        // Stays 1 when type is neither 0 nor 1.
        int flag = 1;
        switch (showType){
            case 0: //度分秒
                List<String> dmsParts = new ArrayList<>();

                dmsParts.add(mDText.getText().toString());
                dmsParts.add(mFText.getText().toString());
                dmsParts.add(mSText.getText().toString());
                String doubleString1 ;
                try {
                    doubleString1 = DMSTurnD(dmsParts);
                    if(StringUtil.isEmpty(doubleString1)){
                        return;
                    }
                    if(type==1){
                        if( Double.parseDouble(doubleString1) > 180
                                || Double.parseDouble(doubleString1) < -180){
                            doubleString1="0";
                        }
                        flag = "W".equals(typeString)?-1:1;
                    }else if(type==0){
                        if(Double.parseDouble(doubleString1) > 90
                                || Double.parseDouble(doubleString1) < -90){
                            doubleString1="0";
                        }
                        flag = "S".equals(typeString)?-1:1;
                    }
                    realValue =  Double.parseDouble(doubleString1)*flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: //度分
                List<String> dmParts = new ArrayList<>();
                dmParts.add(mDText2.getText().toString());
                dmParts.add(mFText2.getText().toString());
                String doubleString2 ;
                try {
                    doubleString2 = DMTurnD(dmParts);
                    if(StringUtil.isEmpty(doubleString2)){
                        return;
                    }
                    if(type==1){
                        if( Double.parseDouble(doubleString2) > 180
                                || Double.parseDouble(doubleString2) < -180){
                            doubleString2="0";
                        }
                        flag = "W".equals(typeString)?-1:1;
                    }else if(type==0){
                        if(Double.parseDouble(doubleString2) > 90
                                || Double.parseDouble(doubleString2) < -90){
                            doubleString2="0";
                        }
                        flag = "S".equals(typeString)?-1:1;
                    }
                    realValue =  Double.parseDouble(doubleString2)*flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2: //度
                // The decimal field is read directly, with no converter; a string that fails to
                // parse throws inside the try and leaves realValue as it was.
                String doubleString3 = mDText3.getText().toString();
                try {
                    if(StringUtil.isEmpty(doubleString3)){
                        return;
                    }
                    if(type==1){
                        if( Double.parseDouble(doubleString3) > 180
                                || Double.parseDouble(doubleString3) < -180){
                            doubleString3="0";
                        }
                        flag = "W".equals(typeString)?-1:1;
                    }else if(type==0){
                        if(Double.parseDouble(doubleString3) > 90
                                || Double.parseDouble(doubleString3) < -90){
                            doubleString3="0";
                        }
                        flag = "S".equals(typeString)?-1:1;
                    }
                    realValue =  Double.parseDouble(doubleString3)*flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void setLatLonTextListener(LatLonTextListener mListener){
        this.mListener = mListener;
    }

    public interface LatLonTextListener{
        void onLatlonChange();
    }

    /**
     * 度转度分秒
     * @param value 度
     * @return List
     */
    public static List<String> DTurnDMS(double value){
        // The sign is dropped because the letter carries it. For 30.26, degrees is 30, the
        // fraction times 60 is about 15.6 so minute is 15, and the remainder times 60 rounds to
        // 36.0 seconds, giving "30", "15", "36.0".
        value=Math.abs(value);
        int degrees;     //原度数
        double minutes;  //分
        double seconds;  //秒
        int minute;
        List<String> result = new ArrayList<String>();

        degrees=(int)value;
        try {
            // new BigDecimal(double) keeps the exact binary value, so rounding happens only once,
            // on the seconds, to two decimals half-up; NaN makes it throw, which leaves the list
            // empty.
            BigDecimal b1= new BigDecimal(value-degrees);
            BigDecimal b2= new BigDecimal(60);

            minutes=b1.multiply(b2).doubleValue();

            minute = (int)minutes;
            BigDecimal b3= new BigDecimal(minutes-minute);
            seconds=b3.multiply(b2)
                    .setScale(2,   BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            // Rounding can reach 60. For 10.9999999 the seconds round from about 59.9996 to 60.00,
            // so they become 0, minute 59 carries to 60 and wraps to 0, and degrees become 11.
            if(seconds>=60){
                seconds=0.0;
                minute++;
                if(minute>=60){
                    minute=0;
                    degrees++;
                }
            }

            result.add(degrees+"");
            result.add(minute+"");
            result.add(seconds+"");
        } catch (Exception e) {
            Log.v(TAG, "度转换度分秒错误$d");
        }

        return result;
    }

    /**
     * 度转度分
     * @param value 度
     * @return List
     */
    public static List<String> DTurnDM(double value){
        // Drops the sign and rounds the minutes to two decimals half-up: 120.5 gives "120" and
        // "30.0". An empty list means an exception was caught.
        value=Math.abs(value);
        int degrees;     //原度数
        double minutes;  //分

        List<String> result = new ArrayList<String>();

        degrees=(int)value;

        try {
            BigDecimal b1= new BigDecimal(value-degrees);
            BigDecimal b2= new BigDecimal(60);
            minutes=b1.multiply(b2)
                    .setScale(2,   BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            result.add(degrees+"");
            result.add(minutes+"");
        } catch (Exception e) {
            Log.v(TAG, "度转换度分错误$d");
        }
        return result;
    }

    /**
     * 度分秒转度
     * @param str 度分秒 度(x):[0] 分(x):[1] 秒(x):[2]
     * @return str 度
     */
    public static String DMSTurnD(List<String> str){
        // Minutes/60 and seconds/3600 are each rounded to six decimals half-up before being added
        // to the degrees. An empty, non-numeric or missing entry returns "" instead of throwing.
        // Example: 30, 15, 36 gives "30.260000".
        try {
            BigDecimal b1= new BigDecimal("60");
            BigDecimal b2= new BigDecimal(Double.parseDouble(str.get(0)));
            BigDecimal b3= new BigDecimal(Double.parseDouble(str.get(1)));
            BigDecimal b4= new BigDecimal(Double.parseDouble(str.get(2)));
            return String.valueOf(  b2.add(
                    b3.divide(b1, 6, BigDecimal.ROUND_HALF_UP)
                            .add( b4.divide( b1.multiply(b1), 6,   BigDecimal.ROUND_HALF_UP) )
            )  );
        } catch (Exception e) {
            Log.v(TAG, "度分秒转换错误1");
            return "";
        }
    }

    /**
     * 度分转度
     * @param str 度分 度(x):[0] 分(x):[1]
     * @return str 度
     */
    public static String DMTurnD(List<String> str){
        // Works like DMSTurnD with two parts: 120 and 30 give 120 + 0.500000 = "120.500000". Any
        // failure returns "".
        try {
            BigDecimal b1= new BigDecimal("60");
            BigDecimal b2= new BigDecimal(Double.parseDouble(str.get(0)));
            BigDecimal b3= new BigDecimal(Double.parseDouble(str.get(1)));
            return String.valueOf(  b2.add(
                    b3.divide(b1, 6, BigDecimal.ROUND_HALF_UP)
            ));
        } catch (Exception e) {
            Log.v(TAG, "度分秒转换错误2");
            return "";
        }
    }
}
