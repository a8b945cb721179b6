/*
 * Stateless regex checks. isValidPhoneNumber strips separators and requires the E.164 shape. For a
 * region found in the MOBILE table it also requires that region's country code followed by its
 * mobile pattern.
 */
package com.zallavia.seaonlie.widget;

import java.util.regex.Pattern;

/**
 * Plain format checks for the contact fields. Phone numbers come in the international form "+"
 * country code and national number (e.g. "+8613812345678") together with the ISO region chosen
 * beside the field (e.g. "CN"). Regions listed below get their mobile pattern; any other region
 * only gets the general E.164 shape: "+" then 8 to 15 digits.
 */
public class PhoneNumberValidator {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private static final Pattern E164 = Pattern.compile("^\\+[1-9]\\d{7,14}$");

    /** Region, its country code and the national mobile number pattern. */
    private static final String[][] MOBILE = {
            {"CN", "86", "1[3-9]\\d{9}"},
            {"HK", "852", "[4-9]\\d{7}"},
            {"MO", "853", "6\\d{7}"},
            {"TW", "886", "9\\d{8}"},
    };

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidPhoneNumber(String phoneNumber, String region) {
        if (phoneNumber == null) {
            return false;
        }
        // Spaces and dashes typed between the digits do not count.
        String number = phoneNumber.replaceAll("[\\s-]", "");
        if (!E164.matcher(number).matches()) {
            return false;
        }
        if (region != null) {
            for (String[] mobile : MOBILE) {
                if (mobile[0].equalsIgnoreCase(region)) {
                    // String.matches tests the whole string: "CN" (in any letter case) builds
                    // \+861[3-9]\d{9}, which "+8613812345678" satisfies and "+85291234567" does
                    // not.
                    return number.matches("\\+" + mobile[1] + mobile[2]);
                }
            }
        }
        // A null region or one missing from the table passes once the E.164 shape holds.
        return true;
    }
}
