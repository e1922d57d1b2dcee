/*
 * Caps the setting-name field at seven characters and keeps the "n/7" counter beside it in step
 * after every edit.
 */
package com.selvifen.intercitycarpool;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class CounterTextWatcher implements TextWatcher {

    final ICAddNewSettingActivity activity;
    CounterTextWatcher(ICAddNewSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        activity.nameLength = s.length();
        // Typing an eighth letter after "abcdefg" gives length 8, so the text is cut back to
        // "abcdefg" and the counter reads "7/7"; the setText call fires this watcher again, but at
        // length 7 nothing more is trimmed.
        if (activity.nameLength > 7) {
            activity.nameLength = 7;
            activity.nameInput.setText(s.toString().substring(0, 7));
        }
        activity.countText.setText(activity.nameLength + "/" + 7);
        Selection.setSelection(s, s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
