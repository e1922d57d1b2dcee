/*
 * Base fragment whose root view is a LoadingPage, so subclasses provide setup, content and loading
 * through the LoadPageHost methods. The Android lifecycle sets the order: onAttach stores the
 * activity, onCreate runs prepareData, onCreateView builds the page, and onActivityCreated calls
 * initContent. A static toast and a static loading dialog are shared by all fragments, so there is
 * one on-screen instance of each.
 */
package com.selvifen.framework;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvifen.util.AppUtils2;
import com.selvifen.widget.LoadingDialog;

public abstract class LoadBaseFragment extends Fragment implements
        LoadPageHost {
    /**
     * Shared by every instance and reused, so a repeated call replaces the text instead of
     * stacking new toasts.
     */
    private static Toast toast;
    public static LoadingDialog loadingDialog = null;
    private LoadingPage loadingPage;
    public FragmentActivity activity;

    public static void showShortToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(AppUtils2.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();

    }

    /**
     * Hook that does nothing here; onCreate calls it before any view exists.
     */
    public void prepareData() {
    }

    public void showLoading(Context context) {
        // dismissLoading sets the field to null, so the null check below always passes and a new
        // dialog is built for the given context each time.
        dismissLoading();
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(context);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void showLoading(Context context, String label) {
        // Same flow as the one-argument overload, but with a caller-supplied message.
        dismissLoading();
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(context);
            loadingDialog.setMessage(label);
        }
        loadingDialog.show();
    }

    public LoadingPage getLoadingPage() {
        return loadingPage;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initContent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        if (loadingPage != null) {
            // Detaches a page left over from an earlier view creation before a fresh one is built.
            AppUtils2.removeFromParent(loadingPage);
        }
        // A new page is built on every view creation, and its success view is built again through
        // createContentView.
        loadingPage = new FragmentLoadingPage(this, getActivity());
        return loadingPage;
    }

}
