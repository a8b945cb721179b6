/*
 * Bottom sheet offering eight languages. Tapping one writes a tag under the "LANGUAGE" key of the
 * default SPUtils store and passes a matching Locale to the registered listener. Nothing is saved
 * or reported while no listener is set. The sheet does not close itself after a choice, so the
 * caller decides when to dismiss it or rebuild the screen; only the close icon or a touch outside
 * closes it.
 */
package com.zallavia.seaonlie.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;

import java.util.Locale;

public class LanguageSwitchDialog extends Dialog {

    /**
     * Set through setOnClickListener; each language row checks it before touching preferences.
     */
    private LanguageSwitchDialogListener mListener;

    public LanguageSwitchDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置页面窗口属性
        Window window = getWindow();
        // Same bottom-anchored, full-width window setup as the other sheets: with no decor
        // background or padding, the layout reaches both screen edges.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // setContentView must come before initView, whose findViewById calls need the inflated
        // layout.
        setContentView(R.layout.dialog_langyage_switch_item);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tv_chinese = findViewById(R.id.tv_chinese);
        TextView tv_chinese_traditional = findViewById(R.id.tv_chinese_traditional);
        TextView tv_english = findViewById(R.id.tv_english);
        TextView tv_korean = findViewById(R.id.tv_korean);
        TextView tv_japanese = findViewById(R.id.tv_japanese);
        TextView tv_spanish = findViewById(R.id.tv_spanish);
        TextView tv_german = findViewById(R.id.tv_german);
        TextView tv_french = findViewById(R.id.tv_french);

        //中文
        tv_chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference write sits inside the listener check, so with no listener the
                // stored language stays as it was.
                if (mListener != null) {
                    // The stored tag uses the form "zh-rCN" while the Locale gets language and
                    // region as separate arguments; anything reading the tag back must expect that
                    // form.
                    SPUtils.getInstance().put("LANGUAGE", "zh-rCN");
                    mListener.onLanguageSwitchDialogListener(new Locale("zh", "CN"));
                }
            }
        });

        //中文繁体
        tv_chinese_traditional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    SPUtils.getInstance().put("LANGUAGE", "zh-rTW");
                    mListener.onLanguageSwitchDialogListener(new Locale("zh", "TW"));
                }
            }
        });

        //英语
        tv_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // English is the only option that stores an empty tag instead of a language
                    // code, and its Locale is built from the same empty code.
                    SPUtils.getInstance().put("LANGUAGE", "");
                    mListener.onLanguageSwitchDialogListener(new Locale(""));
                }
            }
        });

        //韩语
        tv_korean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Single-language options store the bare code, which matches the one-argument
                    // Locale constructor used with it.
                    SPUtils.getInstance().put("LANGUAGE", "ko");
                    mListener.onLanguageSwitchDialogListener(new Locale("ko"));
                }
            }
        });

        //日语
        tv_japanese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    SPUtils.getInstance().put("LANGUAGE", "ja");
                    mListener.onLanguageSwitchDialogListener(new Locale("ja"));
                }
            }
        });

        //西班牙语
        tv_spanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    SPUtils.getInstance().put("LANGUAGE", "es");
                    mListener.onLanguageSwitchDialogListener(new Locale("es"));
                }
            }
        });
        //德语
        tv_german.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    SPUtils.getInstance().put("LANGUAGE", "de");
                    mListener.onLanguageSwitchDialogListener(new Locale("de"));
                }
            }
        });

        //法语
        tv_french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    SPUtils.getInstance().put("LANGUAGE", "fr");
                    mListener.onLanguageSwitchDialogListener(new Locale("fr"));
                }
            }
        });


    }


    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setOnClickListener(LanguageSwitchDialogListener listener) {
        this.mListener = listener;
    }

    public interface LanguageSwitchDialogListener {
        void onLanguageSwitchDialogListener(Locale locale);

    }


}
