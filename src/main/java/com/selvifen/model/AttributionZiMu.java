/*
 * Pairs a ziMu string with a selection flag that starts false and changes only through
 * setIsSelected.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * 有关城市索引的字母
 * 
 */
public class AttributionZiMu implements Serializable {

	private String ziMu;
	private boolean isSelected;

	public AttributionZiMu(String ziMu) {

		this.ziMu = ziMu;
	}

	public String getZiMu() {

		return ziMu;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setZiMu(String ziMu) {

		this.ziMu = ziMu;
	}

}
