/*
 * Contract for a reset notification.
 */
package com.selvifen.driver.pinche.fragment;

public interface ResetListener {
	void onReset();
}
