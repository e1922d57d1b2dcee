/*
 * Plain data holder pairing an enabled and a disabled bitmap with a click listener and a label.
 */
package com.selvifen.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	public Bitmap enableLogo;
	public Bitmap disableLogo;
	public View.OnClickListener listener;
	public String label;
}
