/*
 * Declares one callback method, invoke, which takes no arguments and returns nothing.
 */
package com.selvifen.view;

public interface ActionCallback {
	void invoke();
}
