/*
 * Reports true for any call within one second of the last accepted call, and only accepted calls
 * update the timestamp.
 */
package com.selvifen.util;

public class MultiClipleckUtil {
	
	private static long lastClickTime = 0;

	public static boolean isMultipleClick(){
		
		long current = System.currentTimeMillis();
		long time = current-lastClickTime;
		if(0<time && time<1000){
			return true;
		}else{
			lastClickTime = current;
			return false;
		}
		
	}
	
}
