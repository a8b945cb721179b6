// Stand-in for the pinyin helper of the app's blankj "subutil" module (not served here): gives the
// pinyin initial of a name's first character, which the app uses to sort and group lists.
package com.blankj.subutil.util;

import java.nio.charset.Charset;
import android.icu.text.Collator;
import java.util.Locale;

public class PinyinUtils {

    /**
     * First GB2312 area-position code of each initial; the level-1 hanzi (codes 1601-5589) are
     * ordered by pinyin. There are no hanzi starting with i, u or v.
     */
    private static final int[] GB_BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] GB_LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    /** The first character, in pinyin order, whose reading starts with each initial. */
    private static final String FIRST_HAN = "阿八嚓哒妸发旮哈讥咔垃妈拏噢妑七呥仨他哇夕丫帀";

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * The lower-case pinyin initial of the first character of text, e.g. "z" for "中国". A first
     * character that is not a hanzi is returned lower-cased as it is; null or "" gives "".
     */
    public static String getPinyinFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        char c = text.charAt(0);
        if (!Character.UnicodeScript.HAN.equals(Character.UnicodeScript.of(c))) {
            return String.valueOf(c).toLowerCase(Locale.ROOT);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < GB_LETTERS.length; i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(GB_LETTERS[i]);
                }
            }
        }
        // Rarer hanzi: place by the (pinyin) Chinese collation against the first hanzi of each
        // initial
        Collator collator = Collator.getInstance(Locale.CHINA);
        String s = String.valueOf(c);
        for (int i = FIRST_HAN.length() - 1; i >= 0; i--) {
            if (collator.compare(s, String.valueOf(FIRST_HAN.charAt(i))) >= 0) {
                return String.valueOf(GB_LETTERS[i]);
            }
        }
        return "a";
    }
}
