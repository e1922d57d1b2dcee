package com.selvifen.util.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selvifen.R;

/*分享：经 ShareSDK 分享到微信、朋友圈、QQ、微博；判断这些客户端和地图客户端是否已安装（微信见 AppUtils2.isWeChatInstalled）*/
public class ShareUtil {
	/** 分享框里的平台，顺序同 showShareDialog 的四个监听 */
	static final String[] PLATFORM_LABELS = { "微信好友", "微信朋友圈", "QQ", "新浪微博" };

	public static boolean isQqInstalled(Context context) {
		return isInstalled(context, "com.tencent.mobileqq");
	}

	public static boolean isWeiboInstalled(Context context) {
		return isInstalled(context, "com.sina.weibo");
	}

	public static boolean isBaiduMapInstalled(Context context) {
		return isInstalled(context, "com.baidu.BaiduMap");
	}

	public static boolean isAmapInstalled(Context context) {
		return isInstalled(context, "com.autonavi.minimap");
	}

	private static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** 选平台后把 params 分享出去 */
	public static void showShareDialog(Activity activity, Platform.ShareParams params) {
		showShareDialog(activity, null,
				new PlatformShareClickListener(activity, params, Wechat.NAME),
				new PlatformShareClickListener(activity, params, WechatMoments.NAME),
				new PlatformShareClickListener(activity, params, QQ.NAME),
				new PlatformShareClickListener(activity, params, SinaWeibo.NAME));
	}

	/** 分享框：微信好友、朋友圈、QQ、微博，点哪个调哪个监听；title 为空时标题为“分享到” */
	public static void showShareDialog(Activity activity, String title, View.OnClickListener wechatListener,
			View.OnClickListener momentsListener, View.OnClickListener qqListener, View.OnClickListener weiboListener) {
		View.OnClickListener[] listeners = { wechatListener, momentsListener, qqListener, weiboListener };
		new AlertDialog.Builder(activity)
				.setTitle(title == null ? "分享到" : title)
				.setItems(PLATFORM_LABELS, new ShareDialogItemListener(listeners))
				.show();
	}

	public static void shareToPlatform(Context context, Platform.ShareParams params, String platformName) {
		shareToPlatform(context, params, platformName, null);
	}

	/** 分享本应用（同“告诉朋友”页的内容），结果交给 listener */
	public static void shareAppToPlatform(Activity activity, String platformName, PlatformActionListener listener) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(activity.getString(R.string.wechat_title));
		params.setTitleUrl(activity.getString(R.string.wechat_website));
		params.setText(activity.getString(R.string.wechat_content));
		params.setImageUrl(activity.getString(R.string.tell_friends_logo));
		params.setUrl(activity.getString(R.string.wechat_website));
		shareToPlatform(activity, params, platformName, listener);
	}

	public static void shareToPlatform(Context context, Platform.ShareParams params, String platformName,
			PlatformActionListener listener) {
		ShareSDK.initSDK(context);
		Platform platform = ShareSDK.getPlatform(context, platformName);
		if (platform == null || params == null) {
			return;
		}
		platform.setPlatformActionListener(listener);
		platform.share(params);
	}
}
