/*
 * Declares one callback that receives a pair of selected strings.
 */
package com.selvifen.view;

public interface PairSelectListener {
	void onPairSelected(String s1, String s2);
}
