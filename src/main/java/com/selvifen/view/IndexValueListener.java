/*
 * Declares one callback, onValue, that takes a single int index argument.
 */
package com.selvifen.view;

public interface IndexValueListener {
	void onValue(int index);
}
