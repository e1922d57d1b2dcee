/*
 * Contract for applying a style to a subtitle TextView.
 */
package com.selvifen.driver.pinche.fragment;

import android.widget.TextView;

public interface SubtitleStyler {
	void applyStyle(TextView view);
}
