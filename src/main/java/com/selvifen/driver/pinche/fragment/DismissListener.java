/*
 * Contract for an action run when something is dismissed.
 */
package com.selvifen.driver.pinche.fragment;

public interface DismissListener {
	void dismiss();
}
