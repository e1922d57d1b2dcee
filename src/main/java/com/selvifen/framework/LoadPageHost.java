/*
 * Hooks that a loading fragment must supply: one-time setup, the content view and data loading.
 */
package com.selvifen.framework;

import android.view.View;

public interface LoadPageHost {

    void initContent();

    View createContentView();

    void loadData();
}
