/*
 * Input filter that drops any edit containing surrogate or other-symbol characters.
 */
package com.zallavia.seaonlie.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiExcludeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {  // 代理字符（Emoji）与其他符号均拒绝输入
                // An empty result rejects the whole inserted range; the null below accepts it
                // unchanged.
                return "";
            }
        }
        return null;
    }
}
