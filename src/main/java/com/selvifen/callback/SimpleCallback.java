/*
 * Callback with no arguments, invoked when some work has finished.
 */
package com.selvifen.callback;

public interface SimpleCallback {

  void onComplete();
}
