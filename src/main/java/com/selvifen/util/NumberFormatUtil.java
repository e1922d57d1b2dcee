/*
 * Converts strings to numbers, with optional rounding through DecimalFormat.
 */
package com.selvifen.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/*数据格式工具类*/
public class NumberFormatUtil {

	public static int string2Int(String string,int defaultInt) {
		int number = 0;
		if(!TextUtils.isEmpty(string)){
			// Only empty input gets defaultInt, while non-numeric text throws
			// NumberFormatException.
			number = Integer.parseInt(string);
		}else{
			return defaultInt;
		}
		return number;
	}

	public static double string2Double(String num,String format) {
		double number = 0;
		if(!TextUtils.isEmpty(num)){
			number = Double.parseDouble(num);
		}
		if(!TextUtils.isEmpty(format)){
			// Locale.US keeps the dot as the decimal separator, so Double.parseDouble can read the
			// rounded text back.
			DecimalFormat decimalFormat  = new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.US));
			number = Double.parseDouble(decimalFormat.format(number));
		}
		return number;
	}
	
	public static int double2Percentage(double num) {
		// Rounds to two decimals and then scales, so 0.456 becomes 0.46 and then 46.
		return (int) Math.round(Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(num))*100);
	}

}
