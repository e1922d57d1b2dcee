/*
 * Confirms the entered promotion code: the trimmed text goes back under promotionCode with result
 * code 200, and the screen closes.
 */
package com.selvifen.user.activity;

import android.content.Intent;

import com.selvifen.activity.ClickAction;

class PromotionCodeConfirmListener implements ClickAction
{
    final PromotionCodeActivity activity;
    
    PromotionCodeConfirmListener(PromotionCodeActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void perform()
    {
        Intent intent = new Intent();
        intent.putExtra("promotionCode",
                activity.codeInput.getText().toString().trim());
        // The caller must check for 200, not RESULT_OK, to pick up the code.
        activity.setResult(200, intent);
        activity.finish();
    }
}
