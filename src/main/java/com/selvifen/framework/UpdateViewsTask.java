/*
 * Runnable that lets the page's visibility update be posted to the UI thread.
 */
package com.selvifen.framework;

class UpdateViewsTask implements Runnable {

    final LoadingPage page;
    UpdateViewsTask(LoadingPage loadingPage) {
        page = loadingPage;
    }

    @Override
    public void run() {
        page.updateViews();
    }
}
