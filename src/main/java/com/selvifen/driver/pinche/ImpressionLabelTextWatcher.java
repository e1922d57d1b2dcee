/*
 * After each edit, sets the activity's selectedCount to the current text length and writes it to
 * the counter as "n/10". The counter is highlighted through the activity when the text is
 * non-empty and greyed when empty.
 */
package com.selvifen.driver.pinche;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Tracks the number of typed characters on the impression label input
 * ("n/10") and toggles highlighting on the counter.
 */
class ImpressionLabelTextWatcher implements TextWatcher {

    final ApplyImpressionLabelActivity activity;

    ImpressionLabelTextWatcher(ApplyImpressionLabelActivity ctx) {
        activity = ctx;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length counts UTF-16 units, so typing "abc" shows "3/10". Nothing here stops input
        // beyond 10.
        activity.selectedCount = s.length();
        activity.counterText.setText(activity.selectedCount + "/10");
        if (activity.selectedCount > 0) {
            activity.highlightSlash(activity.counterText);
        } else {
            activity.counterText.setTextColor(Color.parseColor("#c0c0c0"));
        }
        // Moves the cursor to the end after every change, including edits made in the middle of
        // the text.
        Selection.setSelection(s, s.length());
    }

}
