/*
 * Receives the remaining time as total minutes and total seconds on each tick.
 */
package com.selvifen.view;

public interface TimeTickListener {
	void onMinutes(long minutes);
	void onSeconds(long seconds);
}
