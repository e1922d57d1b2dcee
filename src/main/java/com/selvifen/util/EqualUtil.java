package com.selvifen.util;

import android.os.Bundle;
import android.text.TextUtils;

//判断Bundle中的r_id与给定r_id是否相等的工具类
public class EqualUtil {

	public static boolean isEqual(Bundle bundle,String r_id){
		String bundle_r_id = bundle.getString("r_id");
		return TextUtils.equals(bundle_r_id, r_id);
	}
	
}
