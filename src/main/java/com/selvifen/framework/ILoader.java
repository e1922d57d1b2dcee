/*
 * Contract for a loader that supplies its LoadingPage, data loading, loaded view and reload hooks.
 */
package com.selvifen.framework;

import android.view.View;

/**
 *
 * 加载管理器接口
 * */
public interface ILoader {

	public LoadingPage getContentView();

	void initBefore();

	public void initData();

	public View createLoadedView();

	public void reload();
}
