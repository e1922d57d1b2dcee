/*
 * Result callback that carries a single string.
 */
package com.selvifen.view;

/**
 * 文本结果回调
 * 
 */
public interface StringCallback {
	 public void onResult(String txt);
}
