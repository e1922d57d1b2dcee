package com.selvifen.driver.pinche;

import android.text.TextUtils;

import com.selvifen.activity.ClickAction;
import com.selvifen.api.ApiClient;

/**
 * Submit action on apply impression label page — calls addUserTag API when
 * the input is non-empty.
 */
class ApplyImpressionSubmitListener implements ClickAction {

    final ApplyImpressionLabelActivity activity;

    ApplyImpressionSubmitListener(ApplyImpressionLabelActivity ctx) {
        activity = ctx;
    }

    @Override
    public void perform() {
        // Input is trimmed first, so whitespace-only text sends nothing and shows no message; the
        // trimmed text is what gets sent.
        String userTag = activity.inputEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(userTag)) {
            ApiClient.addUserTag(userTag, activity.requestCallback);
        }
    }

}
