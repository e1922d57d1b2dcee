/*
 * Limits the nickname on the person-info fragment by a weighted length after each edit. Characters
 * in the CJK range U+4E00–U+9FA5 weigh 2 and ASCII letters weigh 1. When the running weight passes
 * 4, or on any other character, the nickname field is set to the text cut to one less than its
 * trimmed length. The cursor then moves to the end of the trimmed text.
 */
package com.selvifen.user.fragment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Pattern;

class NameLengthWatcher implements TextWatcher {
    NameLengthWatcher(MinePersonInfoFragment minePersonInfoFragment) {
        this.owner = minePersonInfoFragment;
    }

    public void afterTextChanged(Editable s) {
        // Empty or whitespace-only input is left as is.
        if ((!TextUtils.isEmpty(s.toString().trim())) && (s.length() > 0)) {
            Pattern.compile("[一-龥]");
            Pattern.compile("[a-zA-Z]+");
            // Chinese characters count as 2, letters as 1; the limit is 4
            int weight = 0;
        
            // Weights are summed over the trimmed text. For example, "ab" plus one CJK character
            // weighs 4 and stays, while one more letter makes 5 and triggers the cut.
            for(int i = 0; i < s.toString().trim().length(); i++) {
            	boolean isChinese = false;
            	if (Pattern.matches("[一-龥]", s.toString().trim().substring(i, i+1))) 
                	isChinese = true;
            	if(isChinese) {
                    weight = weight + 2;
                    if (weight > 4) {
                    	this.owner.nicknameEdit.setText(s.toString().substring(0, s.toString().trim().length() - 1));
                    }
            	}else {
            		if(Pattern.matches("[a-zA-Z]+", s.subSequence(i, i + 1))) {
                        weight = weight + 1;
                        if (weight > 4) {
                        	this.owner.nicknameEdit.setText(s.toString().substring(0, s.toString().trim().length() - 1));
                        }
                    }else {
                    	// A digit or symbol anywhere in the name triggers the same cut, which
                    	// removes the last character, wherever the offending one is.
                    	this.owner.nicknameEdit.setText(s.toString().substring(0, s.toString().trim().length() - 1));
                    }
            	}
            }
            
            Selection.setSelection(s, s.toString().trim().length());
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final MinePersonInfoFragment owner;
}
