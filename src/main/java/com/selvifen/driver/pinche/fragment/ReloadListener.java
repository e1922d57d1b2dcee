/*
 * Contract for a refresh request.
 */
package com.selvifen.driver.pinche.fragment;

public interface ReloadListener {
	void refresh();
}
