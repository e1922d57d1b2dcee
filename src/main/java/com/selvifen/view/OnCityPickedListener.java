/*
 * Declares the callback that receives the chosen province name and city name.
 */
package com.selvifen.view;

public interface OnCityPickedListener {
	void onCityPicked(String province, String city);
}
