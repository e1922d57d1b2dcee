/*
 * Declares one callback, onPick, that takes two string arguments.
 */
package com.selvifen.view;

public interface StringPairCallback {
	void onPick(String s1, String s2);
}
