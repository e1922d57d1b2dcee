/*
 * Contract for applying a style to a title TextView.
 */
package com.selvifen.driver.pinche.fragment;

import android.widget.TextView;

public interface TitleStyler {
	void applyStyle2(TextView view);
}
