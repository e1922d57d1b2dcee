/*
 * Caps the cancel reason input at 20 bytes in GBK encoding, where a Chinese character takes two
 * bytes and an ASCII character one. Each over-limit change trims the text and shows a toast.
 */
package com.selvifen.driver.pinche;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.UnsupportedEncodingException;

/** 取消拼车原因输入框文本监听器，限制字节数并提示超限。 */
class DriverCancelTextWatcher implements TextWatcher {

    final DriverCancelAfterPayedActivity activity;

    DriverCancelTextWatcher(DriverCancelAfterPayedActivity ctx) {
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
        String temp = s.toString();
        try {
            //最大字节数20，约等于10个汉字
            int textNum = temp.getBytes("GBK").length;
            if (textNum > 20) {
                // Only the final character is removed, wherever the edit happened. The deletion
                // calls this method again, so longer pasted text is trimmed one character per pass
                // until it fits, with a toast each time.
                s.delete(temp.length() - 1, temp.length());
                activity.showToast("最多10个汉字(或20个字符)");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
