/*
 * Declares one callback method, run, which takes no arguments and returns nothing.
 */
package com.selvifen.view;

public interface FinishCallback {
	void run();
}
