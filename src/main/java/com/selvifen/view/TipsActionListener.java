/*
 * Declares the confirm callback that the tips dialog's confirm listener calls.
 */
package com.selvifen.view;

public interface TipsActionListener {
	void confirm();
}
