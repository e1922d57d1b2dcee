/*
 * Opens the phone dialer prefilled with a fixed service number; the user still places the call
 * themselves.
 */
package com.selvifen.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CustomServiceUtil{

	/**拨打客服电话**/
	public static void callService(Activity activity) 
	{
		Uri uri = Uri.parse("tel:"+"4000000000");
		Intent intent = new Intent(Intent.ACTION_DIAL,uri);
		if (activity!=null) {
			activity.startActivity(intent);
		}
	}
}
