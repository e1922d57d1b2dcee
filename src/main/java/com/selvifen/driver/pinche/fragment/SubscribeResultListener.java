/*
 * Receives whether a subscribe request succeeded.
 */
package com.selvifen.driver.pinche.fragment;

public interface SubscribeResultListener {
	void onResult(boolean success);
}
