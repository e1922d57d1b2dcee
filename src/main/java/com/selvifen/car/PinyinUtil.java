/*
 * Converts text to pinyin with pinyin4j, one character at a time, leaving other characters as they
 * are.
 */
package com.selvifen.car;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
	// Replaces each Chinese character with its first pinyin reading, other characters are kept
	public static String toPinyin(String s) {
		char chars[];
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format;
		String pinyin;
		chars = s.toCharArray();
		format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		// Output is lowercase with no tone marks, and ü is written as v.
		format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
		int i = chars.length;
		pinyin = "";
		int j = 0;
		while (j < i) {
			try {
				// Each character is tested alone against the CJK range U+4E00 to U+9FA5; anything
				// else, such as "A1", is copied unchanged, case included.
				if (Character.toString(chars[j]).matches("[\\u4E00-\\u9FA5]+")) {
					pinyin = pinyin + net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(chars[j], format)[0];
				} else {
					pinyin = pinyin + Character.toString(chars[j]);
				}
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
				// On a format error the loop stops and returns the text converted so far.
				break;
			}
			j++;
		}

		return pinyin;
	}
}
