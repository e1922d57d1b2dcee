/*
 * Handles the banner request for an OwnerHomeFragment. A parsed list is stored in the fragment, a
 * non-empty one is handed to the banner view with a click listener, and auto-scroll may start. A
 * failure is only logged, parse and response errors are printed, and an invalid session shows a
 * toast.
 */
package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class OwnerBannerCallback implements ResultCallback {

    final OwnerHomeFragment fragment;

    OwnerBannerCallback(OwnerHomeFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        LogUtil2.debug("网址成功", content);
        try {
            // Replaces the fragment's banner list, which OwnerBannerClickListener later reads back
            // through this callback to resolve each tap.
            fragment.banners = ResponseParser.parseBanners(content);
            LogUtil2.debug("morgan车主", fragment.banners.toString());
            if (fragment.banners != null && fragment.banners.size() > 0) {
                fragment.bannerView.setData(fragment.banners);
                fragment.bannerView.setBannerClickListener(new OwnerBannerClickListener(this));
            }

            // Auto-scroll starts only when the stored "from" preference equals "passenger" and
            // there are at least two banners, so a single banner stays still.
            if (fragment.banners != null && "passenger".equals(fragment.appPrefs.getString("from"))
                    && fragment.banners.size() > 1) {
                fragment.bannerView.startAutoScroll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
        } catch (SessionInvalidException e) {
            AppUtils2.showShortToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil2.debug("网址失败", content);
    }
}
