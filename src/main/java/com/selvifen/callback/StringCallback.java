/*
 * Callback that receives a single string result.
 */
package com.selvifen.callback;

public interface StringCallback {

  void onResult(String result);
}
