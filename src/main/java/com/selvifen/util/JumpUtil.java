/*
 * Routes the driver to the screen that matches an order status string, forwards the extras to the
 * new activity and finishes the current one.
 */
package com.selvifen.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvifen.driver.pinche.DriverAcceptPincheActivity;
import com.selvifen.driver.pinche.EvaluateBothInDriverActiivity;
import com.selvifen.driver.pinche.PrompteAboutPassengerActivity;

import java.util.List;

public class JumpUtil {
	
	public static void driverJumpTarget(Activity activity, List<String> timeoutStatuses, String realStatus, Bundle extras){
		// Statuses in the caller's timeout list, and empty statuses, cause no navigation. A
		// non-numeric status throws NumberFormatException in parseInt.
		if (timeoutStatuses.contains(realStatus) || TextUtils.isEmpty(realStatus)) {
			return;
		}
		//判断订单状态，显示不同界面
		switch(Integer.parseInt(realStatus)){
			//0.生成预约请求  跳转到接单界面
			case 0:
				Intent intentAcceptOrder = new Intent(activity, DriverAcceptPincheActivity.class);
				intentAcceptOrder.putExtras(extras);
				activity.startActivity(intentAcceptOrder);
				// Codes with no case, such as -1, -2 or -7, skip every branch and leave the
				// current activity open.
				activity.finish();
				break;
			
			//1.司机接单，待支付
			//2.支付成功，待上车
			case 1:
			// The unpaid, paid and all listed cancelled states share the passenger prompt screen.
			case 2:
				//-3:  支付超时取消
			case -3:
				//-4:  乘客取消-支付前取消
			case -4:
				//-5:  乘客取消-支付后取消
			case -5:
				//-6:  司机取消
			case -6:
				//-9:  客服取消
			case -9:
				//待接乘客  入口
				Intent intentWaitPassengers = new Intent(activity, PrompteAboutPassengerActivity.class);
				intentWaitPassengers.putExtras(extras);
				activity.startActivity(intentWaitPassengers);
				activity.finish();
				break;
			
			//3：订单完成
			case 3:
				Intent intentComment = new Intent(activity, EvaluateBothInDriverActiivity.class);
				intentComment.putExtras(extras);
				activity.startActivity(intentComment);
				activity.finish();
				break;
		}
	}
}
