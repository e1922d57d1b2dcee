/*
 * Contract for any object that can hand back an image URL string.
 */
package com.selvifen.fragment;

public interface ImageUrlProvider {

	public String getImageUrl();
}
