package com.selvifen.driver.pinche;

import android.text.Editable;
import android.text.TextWatcher;

/** 评价内容输入框文本监听器，限制字数并提示超限。 */
class EvaluateTextWatcher implements TextWatcher {

    final EvaluateDriverOrPassengerActivity activity;

    EvaluateTextWatcher(EvaluateDriverOrPassengerActivity ctx) {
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
        // 最多100个字
        if (s.length() > 100) {
            s.delete(100, s.length());
            activity.showToast("最多100个字");
        }
    }

}
