/*
 * Contract for a retry request.
 */
package com.selvifen.driver.pinche.fragment;

public interface RetryListener {
	void retry();
}
