/*
 * Callback with no arguments; every implementation shown here finishes its activity.
 */
package com.selvifen.activity;

public interface FinishAction {
	public void execute();
}
