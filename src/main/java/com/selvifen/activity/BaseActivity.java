/*
 * Common base for the app's screens. onCreate registers each instance in
 * SelviFenApplication.activities and onDestroy removes it. onResume and onPause report to
 * MobclickAgent, while onResume and onStop start and stop location updates through static
 * LocationService flags as the app moves between foreground and background. The other methods
 * build the shared title bar from views found by id, and show or hide a loading dialog, a progress
 * DialogFragment, toasts and the soft keyboard.
 */
package com.selvifen.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.map.location.LocationService;
import com.selvifen.util.LogUtil2;
import com.selvifen.view.VVProgressDialog;
import com.selvifen.widget.LoadingDialog;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Static, so all screens share one loading dialog; showing it from one activity dismisses any
     * dialog another activity left open.
     */
    public static LoadingDialog loadingDialog = null;
    public Context appContext;
    protected boolean isActive;
    /**
     * Set to this in onCreate; the toast helpers and getActivity see null before that.
     */
    private BaseActivity activity;
    private Toast toast;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private TextView titleText;
    private TextView messageText;
    private VVProgressDialog progressDialog = null;
    private String TAG = getClass().getName();

    public void showLoading(Context context, String msg) {
        // hideLoading always sets the field to null, so the null check below always passes and
        // each call builds a new dialog for the given context with the new message.
        hideLoading();
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(context);
            loadingDialog.setMessage(msg);

        }
        loadingDialog.show();
    }

    public void showLoading(String msg) {
        showLoading(this, msg);
    }

    public void showLoading() {
        showLoading(this, "加载中...");
    }

    public void setTitleText(String title) {
        if (titleText == null) {
            titleText = ((TextView) findViewById(R.id.title));
        }
        titleText.setText(title);
    }

    public void setTitleBar(final FinishAction leftAction, String title, String msg, final ClickAction rightAction) {
        leftLayout = ((RelativeLayout) findViewById(R.id.left_layout));
        titleText = ((TextView) findViewById(R.id.title));
        messageText = ((TextView) findViewById(R.id.title_msg));

        // A null leftAction leaves the left area as the layout defines it; a non-null one shows
        // that area with the back image and wires the action.
        if (leftAction != null) {
            leftLayout.setVisibility(View.VISIBLE);

            findViewById(R.id.back_img).setVisibility(View.VISIBLE);
            leftLayout.setOnClickListener(new BaseConfirmClickListener(this, leftAction));
        }

        // A null or empty title clears the text. An empty msg also hides the message view, and a
        // null rightAction leaves the right area untouched.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        } else {
            titleText.setText("");
        }

        if (!TextUtils.isEmpty(msg)) {
            messageText.setText(msg);
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setText("");
            messageText.setVisibility(View.GONE);
        }

        if (rightAction != null) {
            rightLayout = ((RelativeLayout) findViewById(R.id.right_layout));
            rightLayout.setVisibility(View.VISIBLE);
            rightLayout.setOnClickListener(new BaseActionClickListener(this, rightAction));
        }
    }

    public void setMessage(String msg, final ClickAction rightAction) {
        if (messageText == null) {
            messageText = ((TextView) findViewById(R.id.title_msg));
        }
        if (!TextUtils.isEmpty(msg)) {
            messageText.setText(msg);
            messageText.setVisibility(View.VISIBLE);
            // The right area is wired only when there is a message to show.
            if (rightAction != null) {
                rightLayout = ((RelativeLayout) findViewById(R.id.right_layout));
                rightLayout.setVisibility(View.VISIBLE);
                rightLayout.setOnClickListener(new BaseOptionClickListener(this, rightAction));
            }
        } else {
            messageText.setText("");
            messageText.setVisibility(View.GONE);
        }
    }

    public void enableRightButton() {
        findViewById(R.id.right_layout).setEnabled(true);
    }

    public void disableRightButton() {
        findViewById(R.id.right_layout).setEnabled(false);
    }

    public void showToast(int message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        // One Toast is reused per activity, so a second quick message replaces the first one's
        // text instead of waiting behind it.
        if (toast == null) {
            toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void showProgress(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (progressDialog == null) {
            progressDialog = new VVProgressDialog();
        }
        Bundle data = new Bundle();
        data.putString("title", msg);
        progressDialog.setArguments(data);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme.
        progressDialog.setStyle(1, 0);
        progressDialog.show(getSupportFragmentManager(), "progress");
    }

    public void showBackTitle(String title) {
        setTitleBar(new BaseActivityBackListener(this), title, null, null);
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void hideProgress() {
        // The reference is cleared only when the dialog is attached and visible; otherwise it is
        // kept until the next showProgress dismisses and replaces it.
        if (progressDialog != null && progressDialog.getActivity() != null && progressDialog.isVisible()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public void showFinishTitle() {
        setTitleBar(new BaseActivityFinishListener(this), null, null, null);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        isActive = false;
        appContext = getApplicationContext();
        SelviFenApplication.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate so finished screens do not linger in the shared list.
        SelviFenApplication.activities.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // 回到前台时重新开始定位
        if (LocationService.forceUpdate == false) {
            if (LocationService.locationClient != null) {
                SelviFenApplication.getInstance().resetLocation();
                LocationService.locationClient.start();
                LocationService.refreshLocation(false);
                LocationService.started = true;
            }
            LogUtil2.log(TAG, ">>----------------------进入前台开始定位--------------------");
            LocationService.forceUpdate = true;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location is reset and forceUpdate cleared only when the whole app has left the
        // foreground, not just this screen, so the next resume starts location again.
        if (!LocationService.isAppInForeground(getApplicationContext())) {
            SelviFenApplication.getInstance().resetLocation();
            LocationService.started = false;
            LogUtil2.log(TAG, ">>----------------------进入后台停止定位--------------------");
            LocationService.forceUpdate = false;
        }
    }
}
