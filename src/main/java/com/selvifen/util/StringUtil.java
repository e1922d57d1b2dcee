/*
 * Null-tolerant string comparison and number parsing helpers.
 */
package com.selvifen.util;

import android.os.Bundle;
import android.text.TextUtils;

public class StringUtil {

    /**
     * Returns false when either string is null or empty, so two empty strings count as not equal.
     */
    public static boolean isEquals(String str1, String str2) {
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            return str1.equals(str2);
        }
        return false;
    }

    /**
     * Also returns false when either side is null or empty. It is therefore not the negation of
     * isEquals: for an empty and a non-empty string, both methods return false.
     */
    public static boolean isNotEquals(String str1, String str2) {
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            return !str1.equals(str2);
        }
        return false;
    }

    //判断Bundle中的r_id与给定r_id是否相等
    public static boolean isEqual(Bundle bundle, String r_id) {
        String bundle_r_id = bundle.getString("r_id");
        // TextUtils.equals is null-safe, so a bundle without r_id matches a null r_id; bundle
        // itself must not be null.
        return TextUtils.equals(bundle_r_id, r_id);
    }

    /**
     * Empty input and unparsable text both yield 0, so a failure looks the same as a real zero.
     */
    public static double string2double(String val) {
        double res = 0;
        if (!TextUtils.isEmpty(val)) {
            try {
                res = Double.parseDouble(val);
            } catch (NumberFormatException e) {
                res = 0;
                e.printStackTrace();
            }
        }
        return res;
    }

}
