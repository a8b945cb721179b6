/*
 * Implements masked coordinate entry: the visible text is a template (chartStr) of '_' slots with
 * degree, minute, second and dot marks, while inputCharTask holds only the digits typed so far. A
 * TextWatcher intercepts every edit. It appends a typed digit only if the whole digit string still
 * matches the regex for the current axis and display type, drops the last digit on deletion, and
 * rewrites the text by filling slots in order. onSelectionChanged keeps the caret after the last
 * filled slot, getRealValue turns a complete digit string into degrees, and setRealValue goes the
 * other way. initView has to run before typing or setRealValue, since chartStr and the watcher are
 * both set there.
 */
package com.caldalor.maplayer.Layer.widget.customLatlonEdit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 经纬度输入框
 */
public class LatLonEditText extends AppCompatEditText {

    private static String SPACER_CHAR      = " ";
    private static String DIGIT            = "0";
    /**
     * PLACEHOLDER_CHAR also serves as the replaceFirst regex, where "_" matches itself literally.
     */
    private static String PLACEHOLDER_CHAR = "_";
    private static String DEGREE_CHAR      = "°";//符号:°
    private static String MINUTE_CHAR      = "′";//符号:′
    private static String SECOND_CHAR      = "″";//符号:″
    private static String COMMA            = ",";
    private static String SEPARATOR        = ":";
    private static String DOT              = ".";

    private String       inputCharTask = "";//记录用户已经输入的值
    private TextWatcher  textWatcher;
    /**
     * This holds the last text the class wrote itself; the watcher compares against it to ignore
     * the echo of its own setText.
     */
    private String       tempString    = "";
    private Context      mContext;
    private boolean      isLat         = true;
    private String       typeString    = "N";
    /**
     * The template for the current axis and showType, built by initCharStr; its count of '_' is
     * the number of digit slots.
     */
    private String       chartStr;
    private int          showType;
    /**
     * 181 lies outside every latitude and longitude range and marks an incomplete or unparsable
     * entry.
     */
    private double       realValue     = 181;
    /**
     * Each pattern accepts every valid prefix of a digit string, because it is tested after each
     * keystroke. For latitude degrees-minutes-seconds the degrees are [0-8][0-9], the minutes and
     * seconds [0-5][0-9], then two decimal digits, or else a 9 followed only by zeros. Example:
     * "45" passes but "456" fails on the minute's first digit.
     */
    private static  String latDMMPatternStr = "([9][0]*)|([0-8][0-9][0-5][0-9][0-5][0-9][0-9][0-9])|([0-8][0-9][0-5][0-9][0-5][0-9][0-9])|([0-8][0-9][0-5][0-9][0-5][0-9])|([0-8][0-9][0-5][0-9][0-5])|([0-8][0-9][0-5][0-9])|([0-8][0-9][0-5])|([0-8][0-9])|([0-8])";
    private static  String latDMPatternStr  = "([9][0]*)|([0-8][0-9][0-5][0-9]*)|([0-8][0-9])|([0-8])";
    private static  String latDPatternStr   = "([9][0]*)|([0-8][0-9]*)";
    /**
     * Longitude patterns admit degrees 000 to 179 through [0][0-9]|[1][0-7] plus a third digit, or
     * else 18 followed only by zeros; the lone ([0-1]) branch lets the first keystroke be 0 or 1.
     */
    private static  String lonDMMPatternStr = "([1][8][0]*)|(([0][0-9]|[1][0-7])[0-9][0-5][0-9][0-5][0-9][0-9][0-9])|(([0][0-9]|[1][0-7])[0-9][0-5][0-9][0-5][0-9][0-9])|(([0][0-9]|[1][0-7])[0-9][0-5][0-9][0-5][0-9])|(([0][0-9]|[1][0-7])[0-9][0-5][0-9][0-5])|(([0][0-9]|[1][0-7])[0-9][0-5][0-9])|(([0][0-9]|[1][0-7])[0-9][0-5])|(([0][0-9]|[1][0-7])[0-9])|([0][0-9]|[1][0-7])|([0-1])";
    private static  String lonDMPatternStr  = "([1][8][0]*)|(([0][0-9]|[1][0-7])[0-9][0-5][0-9]*)|(([0][0-9]|[1][0-7])[0-9])|([0][0-9]|[1][0-7])|([0-1])";
    private static  String lonDPatternStr   = "([1][8][0]*)|(([0][0-9]|[1][0-7])[0-9]*)|([0-1])";


    public LatLonEditText(Context context) {
        super(context);
        mContext = context;

    }

    public LatLonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);

    }

    public LatLonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {

    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved, so range selections are left alone, and with no digits
        // stored the caret is not touched.
        if (selStart == selEnd && !StringUtil.isEmpty(inputCharTask)) {//焦点改变时候进行的操作
            //重新设置焦点位置
            int dig = inputCharTask.length();
            if (!isLat) {//经度
                if (dig > 3) {
                    dig = dig - 1;
                }
            }

            if (dig > 6) {
                dig = dig + 4;
            } else if (dig > 4) {
                dig = dig + 2;
            } else if (dig > 2) {
                dig = dig + 1;
            }
            if (!isLat) {//经度
                if (dig > 3) {
                    dig = dig + 1;
                }

            }
            // The index is clamped so setSelection never receives a position past the end of the
            // current text.
            if (dig > getText().length()) {
                dig = getText().length();
            }
            setSelection(dig);

        }

    }

    /**
     * realValue is only stored here; the text shown afterwards is built from the template and
     * inputCharTask, not from realValue.
     */
    public void initView(boolean isLat, double realValue, int showType) {
        this.isLat = isLat;
        this.showType = showType;
        this.realValue = realValue;

        initCharStr();
        // Number input limits the soft keyboard to digits; the marks come only from the template.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The watcher is installed before setText, so the template assignment below also passes
        // through it.
        setTextWatcher();

        setText(chartStr);

    }

    public void setTextWatcher() {
        // Removing the old watcher keeps repeated initView calls from stacking several handlers on
        // the same field.
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
        }


        textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher's own setText at the end re-enters here with the text it just built;
                // this equality check stops that recursion.
                if (s.toString().equals(tempString)) {
                    return;
                }
                //执行输入操作
                if (count > 0) {//输入过程
                    // Template length minus digits must exceed 4: the latitude
                    // degrees-minutes-seconds template has 12 characters and 8 slots, so digits
                    // are accepted only while fewer than 8 are held. The same arithmetic gives
                    // each layout exactly the digit count getRealValue requires.
                    if ((chartStr.length() - inputCharTask.length()) > 4) {//判断字符串适合已经全部输入完成
                        // start is where the edit began, so this reads the first inserted
                        // character; a rejected or non-digit character leaves inputCharTask
                        // unchanged, and the rebuild below removes it from the text.
                        char inputC = s.charAt(start);//提取输入的字符串
                        //根据输入字符串判断，如果合法，就重新添加
                        //如果不合法，不进行处理
                        inputCharTask = checkInputValue(inputC);//检查输入值是否匹配
                    }
                }
                // Any deletion, wherever the caret was and however many characters went, removes
                // only the last stored digit.
                if (before > 0) {//删除操作
                    if (inputCharTask.length() > 0)
                        inputCharTask = inputCharTask.substring(0, inputCharTask.length() - 1);//去掉最后一个字符
                }


                //遍历匹配
                tempString = chartStr;
                // Fills the '_' slots left to right, one per stored digit: "123" in the latitude
                // degrees-minutes-seconds template gives "12°3_′__″.__".
                for (int i = 0; i < inputCharTask.length(); i++) {
                    //依次匹配
                    tempString = tempString.replaceFirst(PLACEHOLDER_CHAR, inputCharTask.substring(i, i + 1));
                }

                //设置处理后的文本
                setText(tempString);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        addTextChangedListener(textWatcher);
    }

    /**
     * 根据输入检查数据是否可用,可用返回叠加值，不可用，返回原始值
     *
     * @param inputC 需要判断的数据
     * @return 判断后的值
     */
    private String checkInputValue(char inputC) {
        String matchPattern;
        if (isLat) {//纬度
            switch (showType) {


                case 1://度分
                    matchPattern = latDMPatternStr;
                    break;
                case 2://度
                    matchPattern = latDPatternStr;
                    break;
                case 0://度分秒
                default:
                    matchPattern = latDMMPatternStr;
                    break;
            }
        } else {
            switch (showType) {


                case 1://度分
                    matchPattern = lonDMPatternStr;
                    break;
                case 2://度
                    matchPattern = lonDPatternStr;
                    break;
                case 0://度分秒
                default:
                    matchPattern = lonDMMPatternStr;
                    break;
            }
        }

        // matches() requires the whole candidate string to fit a pattern; because the candidate is
        // the previous digits plus one, a rejected keystroke never alters what was accepted
        // before.
        String inputString = inputCharTask + inputC;

        boolean match = Pattern.compile(matchPattern).matcher(inputString).matches();//符合判断
        inputString = (match == true) ? inputString : inputCharTask;
        return inputString;
    }


    /**
     * 初始化字符串
     */
    private void initCharStr() {
        // The count of '_' slots here caps how many digits can be shown; showType 0 and any
        // unknown showType get the degrees-minutes-seconds layout.
        if (isLat) {//纬度
            switch (showType) {
                case 1://度分
                    chartStr = PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DEGREE_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DOT + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + MINUTE_CHAR;
                    break;
                case 2://度
                    chartStr = PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DOT + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DEGREE_CHAR;
                    break;
                case 0://度分秒
                default:
                    chartStr = PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DEGREE_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + MINUTE_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + SECOND_CHAR + DOT + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR;
                    break;
            }
        } else {//经度
            switch (showType) {
                case 1:
                    chartStr = PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DEGREE_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DOT + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + MINUTE_CHAR;
                    break;
                case 2:
                    chartStr = PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DOT + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DEGREE_CHAR;
                    break;
                case 0:
                default:
                    chartStr = PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + DEGREE_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + MINUTE_CHAR + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR + SECOND_CHAR + DOT + PLACEHOLDER_CHAR + PLACEHOLDER_CHAR;
                    break;
            }
        }

    }

    /**
     * 获取真实的返回值，必须满足输入完整条件
     *
     * @return
     */
    public double getRealValue() {

        // These defaults of 7 and 8 digits remain for any showType other than 0, 1 and 2.
        int latLength = 7;
        int lonLength = 8;

        //按显示类型确定所需的输入长度
        switch (showType) {
            case 0://度分秒

                latLength = 8;
                lonLength = 9;
                break;
            case 1://度分

                latLength = 7;
                lonLength = 8;
                break;
            case 2://度

                latLength = 6;
                lonLength = 7;
                break;
        }

        //判断是否满足要求输入状态
        if (isLat) {//纬度
            // Partial input, or input longer than expected, yields the 181 marker instead of a
            // value.
            if (inputCharTask.length() != latLength) {
                return 181;
            }
        } else {//经度
            if (inputCharTask.length() != lonLength) {
                return 181;
            }
        }

        try {
            List<String> strings = new ArrayList<>();
            String degree = "", min = "", sec = "";
            // Digits are split at fixed positions, with the last group read as a decimal fraction.
            // Latitude degrees-minutes "1234567" gives "12" and "34.567"; degrees "123456" gives
            // 12.3456; degrees-minutes-seconds "12345678" gives "12", "34" and "56.78".
            switch (showType) {
                case 1://度分
                    if (isLat) {//纬度
                        degree = inputCharTask.substring(0, 2);
                        min = inputCharTask.substring(2, 4);
                        min += "." + inputCharTask.substring(4);
                    } else {
                        degree = inputCharTask.substring(0, 3);
                        min = inputCharTask.substring(3, 5);
                        min += "." + inputCharTask.substring(5);
                    }
                    strings.add(degree);
                    strings.add(min);
                    // The parts go to LatLonUtils as a list in degree, minute order, and its
                    // string result is parsed and kept in realValue as well as returned.
                    realValue = Double.parseDouble(LatLonUtils.DMTurnD(strings));
                    break;
                case 2://度
                    if (isLat)//纬度
                        degree = inputCharTask.substring(0, 2) + "." + inputCharTask.substring(2);
                    else
                        degree = inputCharTask.substring(0, 3) + "." + inputCharTask.substring(3);

                    realValue = Double.parseDouble(degree);
                    break;
                case 0://度分秒
                default:
                    if (isLat) {//纬度
                        degree = inputCharTask.substring(0, 2);
                        min = inputCharTask.substring(2, 4);
                        sec = inputCharTask.substring(4, 6);
                        sec += "." + inputCharTask.substring(6);
                    } else {
                        degree = inputCharTask.substring(0, 3);
                        min = inputCharTask.substring(3, 5);
                        sec = inputCharTask.substring(5, 7);
                        sec += "." + inputCharTask.substring(7);
                    }
                    strings.add(degree);
                    strings.add(min);
                    strings.add(sec);
                    realValue = Double.parseDouble(LatLonUtils.DMSTurnD(strings));
                    break;
            }
        } catch (NumberFormatException e) {
            realValue = 181;
        }

        return realValue;
    }

    /**
     * No range check happens here; LatLonEditBox.setText checks the axis range before calling.
     */
    public void setRealValue(double realValue) {
        this.realValue = realValue;
        update();//刷新UI
    }

    /**
     * 刷新UI
     */
    private void update() {
        //更新输入文本
        String text;
        switch (showType) {
            case 1://度分
                if (isLat)//纬度
                    text = LatLonUtils.formatLat(realValue, LatLonUtils.DM);
                else
                    text = LatLonUtils.formatLon(realValue, LatLonUtils.DM);
                break;
            case 2://度
                if (isLat)//纬度
                    text = LatLonUtils.formatLat(realValue, LatLonUtils.D);
                else
                    text = LatLonUtils.formatLon(realValue, LatLonUtils.D);
                break;
            case 0://度分秒
            default:

                if (isLat)//纬度
                    text = LatLonUtils.formatLat(realValue, LatLonUtils.DMS);
                else
                    text = LatLonUtils.formatLon(realValue, LatLonUtils.DMS);
                break;
        }
        // Removes the final character, which the code treats as the direction letter, then every
        // mark and the dot, leaving only digits that map one-to-one onto the template's slots.
        text = text.substring(0, text.length() - 1);//切割掉最后方向类型
        text = text.replace("°", "");
        text = text.replace("′", "");
        text = text.replace("″", "");
        text = text.replace(".", "");//去掉小数点
        inputCharTask = text;


        // The digits are cut to the count getRealValue expects, e.g. 8 for latitude
        // degrees-minutes-seconds, so any further digits are dropped.
        switch (showType) {
            case 0://度分秒
                if (isLat)//纬度
                    inputCharTask = text.substring(0, 8);
                else
                    inputCharTask = text.substring(0, 9);
                break;
            case 1://度分
            default:
                if (isLat)//纬度
                    inputCharTask = text.substring(0, 7);
                else
                    inputCharTask = text.substring(0, 8);
                break;
            case 2://度
                if (isLat)//纬度
                    inputCharTask = text.substring(0, 6);
                else
                    inputCharTask = text.substring(0, 7);
                break;
        }

        //遍历匹配
        tempString = chartStr;
        // This is the same slot filling as in the watcher; tempString is set first, so the watcher
        // recognises the setText below as its own text and ignores it instead of treating it as
        // typing.
        for (int i = 0; i < inputCharTask.length(); i++) {
            //依次匹配
            tempString = tempString.replaceFirst(PLACEHOLDER_CHAR, inputCharTask.substring(i, i + 1));
        }

        //设置处理后的文本
        setText(tempString);

    }
}
