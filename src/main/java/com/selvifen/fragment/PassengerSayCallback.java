/*
 * Loads one page of passenger entries into the fragment's sayList and hands that list to the
 * adapter. Each callback carries the page number it was created for. A non-empty result advances
 * fragment.page and is appended, while an empty one shows a toast and leaves page unchanged.
 * Failure only stops the refresh indicator.
 */
package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.DriverAndPassengerSayInfo;
import com.selvifen.util.AppUtils2;

import java.util.List;

import org.json.JSONException;

class PassengerSayCallback implements ResultCallback {

    final PassengerSayFragment fragment;
    /**
     * The page this request was made for, fixed at construction; fragment.page is the separate
     * shared counter.
     */
    final int pageNumber;

    PassengerSayCallback(PassengerSayFragment f, int page) {
        fragment = f;
        pageNumber = page;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        fragment.listView.onRefreshComplete();
        try {
            List<DriverAndPassengerSayInfo> passengerSayInfos = ResponseParser
                    .parseDriverPassengerSayList(content);
            // Clearing comes before the empty check, so an empty page 1 leaves the list empty and
            // also shows the toast.
            if (pageNumber == 1) {
                fragment.sayList.clear();
            }

            if (passengerSayInfos == null || passengerSayInfos.size() <= 0) {
                AppUtils2.showShortToast("没数据了,稍后刷新");
            } else {
                fragment.page++;
                fragment.sayList.addAll(passengerSayInfos);
            }

            // The adapter is reset and notified after every successful parse, including an empty
            // one.
            fragment.adapter.setListData(fragment.sayList);
            fragment.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            fragment.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            fragment.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        fragment.listView.onRefreshComplete();
    }
}
