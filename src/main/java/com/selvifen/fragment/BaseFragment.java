/*
 * Shared base for the app's fragments. It gives subclasses toasts, loading and progress dialogs,
 * keyboard control and an abstract loadData hook. It also reports each page's visible span to the
 * analytics library between onResume and onPause. The loading dialog sits in one static field, so
 * every fragment shares it and any hideLoading closes whatever another fragment showed.
 */
package com.selvifen.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.selvifen.view.VVProgressDialog;
import com.selvifen.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {

	/**
	 * Set by the host through setParentCallback and null until then; subclasses read it to decide
	 * whether to reload.
	 */
	public ImageUrlProvider parentCallback;
	public static LoadingDialog loadingDialog = null;

	/*
	 * 显示对话框
	 */
	public void showLoading(Context context) {
		// Dismisses and clears any dialog first, so the null check below always passes and each
		// call builds a new dialog with the given context.
		hideLoading();
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.createDialog(context);
			loadingDialog.setMessage("加载中...");
		}
		loadingDialog.show();
	}

	public void setParentCallback(ImageUrlProvider callback) {
		this.parentCallback = callback;
	}

	public abstract void loadData();

	protected FragmentActivity activity;

	public void showToast(final String message) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}

	private VVProgressDialog progressDialog = null;

	/**
	 * Does nothing while detached; otherwise replaces any earlier progress dialog with a new one
	 * titled through its "title" argument and tagged "progress".
	 */
	public void showProgress(final String title) {
		if (getActivity() == null) {
			return;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (progressDialog == null) {
			progressDialog = new VVProgressDialog();
			Bundle args = new Bundle();
			args.putString("title", title);
			progressDialog.setArguments(args);
			progressDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
			progressDialog.show(getActivity().getSupportFragmentManager(), "progress");

		}
	}

	/**
	 * Dismisses only a visible dialog and keeps the reference, which the next showProgress
	 * dismisses and replaces.
	 */
	public void hideProgress() {
		if (progressDialog != null) {
			if (progressDialog.isVisible()) {
				progressDialog.dismiss();
			}
		}
	}

	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Acts only when a view in the activity has focus, using that view's window token.
	 */
	protected void hideKeyboard() {
		InputMethodManager imm;
		View v = getActivity().getCurrentFocus();
		if (v != null) {
			imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	protected void showKeyboard() {
		InputMethodManager imm;
		View v = getActivity().getCurrentFocus();
		if (v != null) {
			imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(v, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException unless the host is a FragmentActivity.
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the span opened in onResume, keyed by the runtime subclass name so each fragment
		// is counted separately.
		MobclickAgent.onPageEnd(getClass().getSimpleName());//友盟统计
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());//友盟统计
	}
}
