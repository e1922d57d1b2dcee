/*
 * Contract for writing an amount for a given minute count into a TextView.
 */
package com.selvifen.driver.pinche.fragment;

import android.widget.TextView;

public interface AmountBinder {
	void showAmount(long minutes, TextView view);
}
