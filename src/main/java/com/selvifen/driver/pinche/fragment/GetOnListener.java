/*
 * Contract for the callback fired on the get-on event.
 */
package com.selvifen.driver.pinche.fragment;

public interface GetOnListener {
	void onGetOn();
}
