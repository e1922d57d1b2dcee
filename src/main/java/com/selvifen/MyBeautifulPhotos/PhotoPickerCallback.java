/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package com.selvifen.MyBeautifulPhotos;

public interface PhotoPickerCallback {

}
