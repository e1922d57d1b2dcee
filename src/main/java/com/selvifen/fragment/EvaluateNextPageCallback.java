package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.adapter.EvaluateMineAdapter;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Evaluate;

import java.util.List;

import org.json.JSONException;

class EvaluateNextPageCallback implements ResultCallback {

    final DriverEvaluateMeFragment fragment;

    EvaluateNextPageCallback(DriverEvaluateMeFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String content) {
        fragment.refreshScrollView.onRefreshComplete();
        try {
            List<Evaluate> evaluateList = ResponseParser.parseEvaluateList(content);
            if (evaluateList != null && evaluateList.size() > 0) {
                if (fragment.adapter == null) {
                    fragment.adapter = new EvaluateMineAdapter(fragment.getActivity(), evaluateList);
                    fragment.listView.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.getEvaluateList().addAll(evaluateList);
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            fragment.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            e.printStackTrace();
            fragment.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        fragment.pageNumber--;
        fragment.refreshScrollView.onRefreshComplete();
    }
}
