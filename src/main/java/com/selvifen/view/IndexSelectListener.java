/*
 * Declares one callback that receives a selected position as an int.
 */
package com.selvifen.view;

public interface IndexSelectListener {
	void onIndexSelected(int index);
}
