/*
 * Limits the nickname field to a weighted length of 4. After each edit it walks the trimmed text,
 * adding each character's weight to a running count. It cuts the last character whenever the count
 * passes the limit or a character is neither a CJK ideograph nor a Latin letter. Afterwards it
 * moves the cursor to the end.
 */
package com.selvifen.user.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Pattern;

/**
 * 昵称输入监视器：中文计2，英文计1，超过4则截去末尾字符
 */
class AddBaseInfoNicknameWatcher
        implements
        TextWatcher
{
    final AddBaseInfoActivity activity;
    
    AddBaseInfoNicknameWatcher(AddBaseInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
        
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
        // Blank or whitespace-only text skips the check entirely, and the trimming means leading
        // and trailing spaces are never weighed.
        if (!TextUtils.isEmpty(s.toString().trim()))
        {
            if (s.length() > 0)
            {
                Pattern p1, p2;
                p1 = Pattern.compile("[\u4E00-\u9FA5]"); // 中文
                p2 = Pattern.compile("[a-zA-Z]+"); // 英文
                int count = 0;
                // For example, 张三a weighs 2, then 4, then 5; the third step passes 4, so the final
                // a is cut.
                for (int i = 0; i < s.toString().trim().length(); i++)
                {
                    boolean b1 = Pattern.matches("[\u4E00-\u9FA5]", s
                            .toString().trim().substring(i, i + 1));
                    if (b1)
                    {
                        count = count + 2;
                        if (count > 4)
                        {
                            // Truncation keeps the first trimmed-length-minus-one characters;
                            // replacing the text fires the field's text watchers again, so the
                            // field is checked once more.
                            activity.nameInput
                                    .setText(s.toString().substring(
                                            0,
                                            s.toString().trim().length() - 1));
                        }
                    }
                    else
                    {
                        boolean b2 = Pattern.matches("[a-zA-Z]+",
                                s.subSequence(i, i + 1));
                        if (b2)
                        {
                            count++;
                            if (count > 4)
                            {
                                activity.nameInput
                                        .setText(s.toString().substring(
                                                0,
                                                s.toString().trim().length() - 1));
                            }
                        }
                        else
                        {
                            // Any other character, such as a digit or a space inside the name,
                            // triggers truncation whatever the count is.
                            activity.nameInput.setText(s.toString().substring(
                                    0,
                                    s.toString().trim().length() - 1));
                        }
                    }
                }
                // Places the cursor in s at the trimmed length, which is the end of the typed
                // name.
                Selection.setSelection(s, s.toString().trim().length());
            }
        }
    }
}
