/*
 * Callback with no arguments that the click listeners invoke on each click.
 */
package com.selvifen.activity;

public interface ClickAction {
	public void perform();
}
