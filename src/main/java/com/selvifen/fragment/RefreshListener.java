/*
 * Single-method callback that asks a listener to refresh its content.
 */
package com.selvifen.fragment;

public interface RefreshListener {
    void onRefresh();
}
