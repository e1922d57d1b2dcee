/*
 * Callback that takes a map from each ShareSDK Platform to a HashMap of named values.
 */
package com.selvifen.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**主题FeedBack回调*/
public interface ThemeShareCallback {
	 public void doShare(HashMap<Platform, HashMap<String, Object>> report);
}
