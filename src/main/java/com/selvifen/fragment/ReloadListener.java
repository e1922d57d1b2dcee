/*
 * Single-method callback that asks a listener to reload its data.
 */
package com.selvifen.fragment;

public interface ReloadListener {
    void onReload();
}
