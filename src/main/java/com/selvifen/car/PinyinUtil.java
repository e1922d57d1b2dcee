package com.selvifen.car;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
	// Replaces each Chinese character with its first pinyin reading, other characters are kept
	public static String toPinyin(String s) {
		char c[];
		String as[];
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat hanyupinyinoutputformat;
		String s1;
		c = s.toCharArray();
		as = new String[c.length];
		hanyupinyinoutputformat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		hanyupinyinoutputformat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		hanyupinyinoutputformat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		hanyupinyinoutputformat.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
		int i = c.length;
		s1 = "";
		int j = 0;
		while (j < i) {
			try {
				if (Character.toString(c[j]).matches("[\\u4E00-\\u9FA5]+")) {
					s1 = s1 + net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c[j], hanyupinyinoutputformat)[0];
				} else {
					s1 = s1 + Character.toString(c[j]);
				}
			} catch (BadHanyuPinyinOutputFormatCombination badhanyupinyinoutputformatcombination) {
				badhanyupinyinoutputformatcombination.printStackTrace();
				break;
			}
			j++;
		}

		return s1;
	}
}
