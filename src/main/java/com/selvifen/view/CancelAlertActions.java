/*
 * Declares the two callbacks the cancel alert's button listeners call, onConfirm and onDismiss.
 */
package com.selvifen.view;

public interface CancelAlertActions {
	public void onConfirm();
	public void onDismiss();
}
