package com.selvifen.user.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 车牌号输入：字母自动转成大写
 */
public class PlateTextWatcher implements TextWatcher {

    public void afterTextChanged(Editable s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLowerCase(c)) {
                s.replace(i, i + 1, String.valueOf(Character.toUpperCase(c)));
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
