/*
 * Parses a string to double, returning 0 for null, empty or unparseable input.
 */
package com.selvifen.util;

import android.text.TextUtils;

public class NumUtils {

	public static double string2double(String num) {
		double number = 0;

		if(!TextUtils.isEmpty(num)){
			try {
				number = Double.parseDouble(num);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return number;
	}
}
