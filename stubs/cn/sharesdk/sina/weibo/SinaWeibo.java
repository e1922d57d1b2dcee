/* Stand-in for ShareSDK's SinaWeibo platform (not served): Sina Weibo; shares need the client app com.sina.weibo. */
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
	public static final String NAME = "SinaWeibo";

	public SinaWeibo(Context context) {
		super(context, NAME, "com.sina.weibo");
	}
}
