/*
 * Result callback that carries one string and one boolean flag.
 */
package com.selvifen.view;

/**
 * 带文本和布尔值的结果回调
 * 
 */
public interface StringBoolCallback {
	 public void onResult(String year, boolean flag);
}
