/*
 * FrameLayout that stacks loading, error, empty and content views and shows the one that matches
 * an integer load status. Callers change the status through setLoadStatus or resetStatus, and each
 * of these posts an update to the UI thread that recalculates every visibility. The subclass
 * builds the content view lazily, the first time the status reaches SUCCEED. The retry button on
 * the error view hands control back to the subclass through reloadData.
 */
package com.selvifen.framework;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.selvifen.R;
import com.selvifen.banner.UiUtils;

public abstract class LoadingPage extends FrameLayout {

    private View loadingView;
    private View errorView;
    private View emptyView;
    private View succeedView;

    /**
     * 0 is the initial state; the other values come from LoadResult (1 loading, 3 error, 4 empty,
     * 5 succeed).
     */
    private int loadStatus;
    private boolean firstLayout = true;

    public LoadingPage(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {

        setBackgroundColor(UiUtils.getColor(R.color.bg));

        loadStatus = 0;

        // loading view
        loadingView = createLoadingView();

        if (loadingView != null) {
            addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        // error view
        errorView = createErrorView();
        if (errorView != null) {
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        // empty view
        emptyView = createEmptyView();

        if (emptyView != null) {

            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        // Posts the first visibility pass, which shows the loading view because the status is 0.
        scheduleUpdate();
    }

    private void scheduleUpdate() {
        UiUtils.runOnUiThread(new UpdateViewsTask(this));
    }

    final void updateViews() {
        if (!firstLayout) {
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            firstLayout = false;
        }

        if (loadingView != null) {
            // Status 0 and status 1 both count as loading, so a page that was just reset shows the
            // spinner.
            loadingView.setVisibility((loadStatus == 0 || loadStatus == 1) ? View.VISIBLE
                    : View.INVISIBLE);
        }

        if (errorView != null) {
            errorView.setVisibility(loadStatus == 3 ? View.VISIBLE
                    : View.INVISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(loadStatus == 4 ? View.VISIBLE
                    : View.INVISIBLE);
        }

        // Built only once, on the first SUCCEED; later passes just toggle its visibility, so
        // createSucceedView is not called again for this page.
        if (loadStatus == 5 && succeedView == null) {

            succeedView = createSucceedView();
            addView(succeedView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        if (succeedView != null) {
            succeedView.setVisibility(loadStatus == 5 ? View.VISIBLE
                    : View.INVISIBLE);
        }
    }

    public abstract View createSucceedView();

    public abstract void reloadData();

    public void resetStatus() {
        // Returns to the initial state, which brings the loading view back.
        loadStatus = 0;
        scheduleUpdate();
    }

    protected boolean isErrorOrEmpty() {
        return loadStatus == 3 || loadStatus == 4;
    }

    protected View createLoadingView() {

        return UiUtils.inflate(R.layout.loading_progress);
    }

    protected View createEmptyView() {
        return UiUtils.inflate(R.layout.loading_empty);
    }

    protected View createErrorView() {
        View errorView = UiUtils.inflate(R.layout.loading_error);
        View errorRetryButton = errorView.findViewById(R.id.loading_retry);
        // The retry handler is attached here, once for each page.
        errorRetryButton.setOnClickListener(new RetryClickListener(this));

        return errorView;
    }

    public void setLoadStatus(LoadResult result) {
        // Example: LoadResult.EMPTY stores 4, and the next pass shows only the empty view.
        loadStatus = result.getValue();
        scheduleUpdate();
    }

    public enum LoadResult {
        LOADING(1), ERROR(3), EMPTY(4), SUCCEED(5);

        int value;

        private LoadResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
