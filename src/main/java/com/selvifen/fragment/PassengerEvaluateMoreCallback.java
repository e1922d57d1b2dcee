/*
 * Handles the reply to a request for a further page of the passenger's evaluations, working
 * directly on the fragment's refreshScroll, evaluateAdapter, listView and pageIndex fields. On
 * success the first non-empty batch creates and attaches the adapter, and later batches are
 * appended to its list. On failure the fragment's page counter steps back by one.
 */
package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.adapter.EvaluateMineAdapter;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Evaluate;

import java.util.List;

import org.json.JSONException;

class PassengerEvaluateMoreCallback implements ResultCallback {

    final PassengerEvaluateMeFragment fragment;

    PassengerEvaluateMoreCallback(PassengerEvaluateMeFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        // The refresh indicator is stopped before parsing, so it stops even when parsing throws.
        fragment.refreshScroll.onRefreshComplete();
        try {
            List<Evaluate> evaluateList = ResponseParser.parseEvaluateList(content);
            // A null or empty batch leaves the adapter and list untouched.
            if (evaluateList != null && evaluateList.size() > 0) {
                if (fragment.evaluateAdapter == null) {
                    fragment.evaluateAdapter = new EvaluateMineAdapter(fragment.getActivity(), evaluateList);
                    fragment.listView.setAdapter(fragment.evaluateAdapter);
                } else {
                    fragment.evaluateAdapter.getEvaluateList().addAll(evaluateList);
                    fragment.evaluateAdapter.notifyDataSetChanged();
                }
            }
        } catch (IllegalArgumentException e) {
            // Argument and JSON errors are only logged, so the user sees nothing.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            // Response and session errors show their message as a toast.
            fragment.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            e.printStackTrace();
            fragment.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // pageIndex is decremented by one and the list is left as it was.
        fragment.pageIndex--;
        fragment.refreshScroll.onRefreshComplete();
    }
}
