/*
 * Contract for the callback fired when a timeout occurs.
 */
package com.selvifen.driver.pinche.fragment;

public interface TimeoutListener {
	void onTimeout();
}
