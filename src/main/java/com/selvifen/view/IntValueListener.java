/*
 * Declares one callback, onValue, that takes a single int value.
 */
package com.selvifen.view;

public interface IntValueListener {
	void onValue(int value);
}
